/*
 * Default listener that logs start, progress and the saved path. It shows a toast when a picked
 * file is not png or jpg and takes no action in onError.
 */
package com.selvidex.cx001score.comm.utils.imagechooser;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.selvidex.cx001score.R;

public class SimpleOnImageChoosenListener implements OnImageChoosenListener {
    private static final String TAG = "SimpleOnImageChoosenListener";

    @Override
    public void onStart() {
        Log.d(TAG, "onStart");
    }

    @Override
    public void onProcessing() {
        Log.d(TAG, "onProcessing");
    }

    @Override
    public void onError(int chooseType) {

    }

    @Override
    public void onSuccess(String filePath) {
        Log.d(TAG, "filePath:" + filePath);
    }

    @Override
    public void onNotImgFile(Context context) {
        Toast.makeText(context, context.getString(R.string.capture_not_img_file), Toast.LENGTH_SHORT).show();
    }
}
