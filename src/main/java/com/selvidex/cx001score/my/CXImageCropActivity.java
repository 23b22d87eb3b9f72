/*
 * Shows the image at a given file path in a cropping view and, on OK, saves the cropped bitmap to
 * a file and uploads it as the user's new avatar. The path arrives in the launch intent built by
 * getIntent, is kept across recreation through the saved state, and must be set before initView
 * decodes it. A successful upload (status 1) stores the returned avatar on the application user
 * and posts it on RxBus, and the activity finishes after any handled response. Cancel just
 * finishes without uploading.
 */
package com.selvidex.cx001score.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXCaptureUtil;
import com.selvidex.cx001score.comm.view.CXImageCropView;
import com.selvidex.cx001score.my.bean.Avatar;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CXImageCropActivity extends CXBaseActivity implements View.OnClickListener {

    private static final String TAG = "VZImageCropActivity";

    private CXImageCropView mImageCropView;
    private Button mOkButton;
    private Button mCancelButton;

    private String mFilePath;

    /**
     * Builds the launch intent; the path goes under "filePath", the same key that onCreate and
     * onSaveInstanceState use.
     */
    public static Intent getIntent(Context context, String filePath){
        Intent intent = new Intent(context,CXImageCropActivity.class);
        intent.putExtra("filePath",filePath);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate and unregistered in onDestroy, so the RxBus
        // subscription matches the activity's lifetime.
        RxBus.get().register(this);
        // A restored state takes priority over the intent; after recreation the path comes from
        // the Bundle written by onSaveInstanceState.
        if(savedInstanceState != null){
            mFilePath = savedInstanceState.getString("filePath");
        }else{
            mFilePath = getIntent().getStringExtra("filePath");
        }
        // mFilePath is assigned before super.onCreate, so it is already set for any setup the base
        // class runs from there.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_image_crop;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mImageCropView = (CXImageCropView) findViewById(R.id.image_crop_view);
        mOkButton = (Button) findViewById(R.id.crop_ok_button);
        mCancelButton = (Button) findViewById(R.id.crop_cancel_button);
        mOkButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);

        // BitmapFactory.decodeFile returns null when the file can't be decoded, and the crop view
        // then receives that null.
        Bitmap bmp = BitmapFactory.decodeFile(mFilePath);
        mImageCropView.setImageBitmap(bmp);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath",mFilePath);
    }

    private void requestUpload(File file){
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), file);
        // The form part is named "avatar" and carries the saved file's name, with the body typed
        // as multipart/form-data.
        MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", file.getName(), requestBody);
        CXHttp.getInstance().cxapiService
                .updateAvatar(body)
                .compose(CXRxSchedulers.<Avatar>compose())
                .subscribe(new CXBaseObserver<Avatar>(this,true) {
                    @Override
                    public void onHandlerData(Avatar avatar) {

                        if (avatar.getStatus() == 1) {
                            //返回状态(1:成功，0:失败)
                            CXApplication.getInstance().user.setAvatar(avatar.getAvatar());
                            RxBus.get().post(avatar.getAvatar());
                        }
                        // Finishing sits outside the status check, so the screen closes after any
                        // handled response, successful or not.
                        CXImageCropActivity.this.finish();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.crop_ok_button:
                // OK saves the crop through CXCaptureUtil and uploads the returned file; the
                // upload's observer is what closes the activity.
                Bitmap cropped = mImageCropView.getCropImage();
                File file = CXCaptureUtil.getInstance().saveCroppedImage(this,cropped);
                requestUpload(file);
                break;
            case R.id.crop_cancel_button:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
