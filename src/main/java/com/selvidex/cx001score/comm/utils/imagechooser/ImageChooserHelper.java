/*
 * Starts a camera capture or a gallery pick from an Activity and turns the result into a processed
 * image file. choose launches the intent with a request code equal to the choose type. For a
 * capture, it keeps the target file path in mOriginalImagePath. The Activity must then pass its
 * onActivityResult to this same object. That call resolves the source path and hands it, with the
 * option and listener, to ImageChooserProcessor to run in the background. Being Parcelable, the
 * pending path, option and type can be saved in a Bundle and restored through CREATOR between
 * those two calls.
 */
package com.selvidex.cx001score.comm.utils.imagechooser;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.selvidex.cx001score.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片选择拍照帮助类 用于Activity中调用{@link #choose(Activity)}方法
 */
public class ImageChooserHelper implements Parcelable {

    private static final String TAG         = "ImageChooserHelper";
    /**
     * Source image path. After a capture it is the file the camera writes to; after a pick it is
     * the resolved file path. It is null until choose or a successful pick sets it.
     */
    private              String mOriginalImagePath;
    private ImageChooserOption mOption;
    /**
     * One of the ChooserType values. It also serves as the activity request code and is passed
     * back to listener.onError.
     */
    private int mChooseType;

    public ImageChooserHelper(int chooseType, ImageChooserOption option) {
        mChooseType = chooseType;
        mOption = option;
    }

    public void choose(Activity activity) {
        // Processing needs the option later, so a null option is rejected before any intent is
        // launched.
        if (mOption == null) {
            throw new IllegalArgumentException("param option can't be null");
        }
        switch (mChooseType) {
            case ChooserType.TAKE_PICTURE:
                // The camera's result Intent is not read for captures; processTakePicture rebuilds
                // the File from this stored path. It is null when no camera app resolves the
                // intent.
                mOriginalImagePath = takePicture(activity);
                break;
            case ChooserType.CHOOSE_PICTURE:
                choosePicture(activity);
                break;
            default:
                throw new IllegalArgumentException("can't resolve choose type value " + mChooseType);
        }
    }

    private String takePicture(Activity activity) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles the intent. Starting it
        // anyway would throw ActivityNotFoundException, so the user sees a toast instead.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the image should go
            String originalImagePath = generatorOriginalFilePath(activity);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.selvidex.cx001score.provider",
                        new File(originalImagePath)));
            } else {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(originalImagePath)));
            }
            activity.startActivityForResult(takePictureIntent, ChooserType.TAKE_PICTURE);
            return originalImagePath;
        } else {
            Log.e(TAG, "can't find camera app");
            Toast.makeText(activity, activity.getString(R.string.capture_no_camera), Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    private void choosePicture(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any image MIME type is requested here; the extension check on the result later narrows
        // this to png and jpg files.
        intent.setType("image/*");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, ChooserType.CHOOSE_PICTURE);
        } else {
            Log.e(TAG, "can't find gallery app");
            Toast.makeText(activity, activity.getString(R.string.capture_no_gallery), Toast.LENGTH_SHORT).show();
        }
    }

    public void onActivityResult(Activity activity, int requestCode, Intent data, OnImageChoosenListener listener) {
        // Results for other request codes are ignored, and so are results when there is no
        // listener to report to.
        if (requestCode != ChooserType.TAKE_PICTURE && requestCode != ChooserType.CHOOSE_PICTURE) {
            return;
        }
        if (listener == null) {
            return;
        }
        switch (requestCode) {
            case ChooserType.TAKE_PICTURE:
                processTakePicture(activity, listener);
                break;
            case ChooserType.CHOOSE_PICTURE:
                processChoosePicture(activity, data, listener);
                break;
            default:
                break;
        }
    }

    /**
     * Relies on mOriginalImagePath having been set by choose on this same object, or restored from
     * a parcel. When addToGallery is set, a media scanner broadcast with the file Uri lets gallery
     * apps see the capture before processing starts.
     */
    private void processTakePicture(Context context, OnImageChoosenListener listener) {
        File originFile = new File(mOriginalImagePath);
        Log.d(TAG, "originFileLength:" + originFile.length() / 1024 + "KB");
        if (mOption.isAddToGallery()) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri             contentUri       = Uri.fromFile(originFile);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
        }
        ImageChooserProcessor processor = new ImageChooserProcessor(mOriginalImagePath, mOption, listener, mChooseType);
        processor.process();
    }

    private void processChoosePicture(Context context, Intent imageReturnedIntent, OnImageChoosenListener listener) {
        // Each failure branch below reports onError with mChooseType and stops. Only an existing
        // png or jpg file path reaches the processor.
        if (imageReturnedIntent != null && imageReturnedIntent.getData() != null) {
            Uri imageUri = imageReturnedIntent.getData();
            Log.d(TAG, "choose picture imageUri:" + imageUri);
            String scheme = imageUri.getScheme();
            if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme) || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {

                String imagePath = ImageChooserFileUtils.getPath(context, imageUri);
                if (imagePath == null) {
                    onError(listener);
                    Log.e(TAG, "image path is null");
                    return;
                }
                File image = new File(imagePath);
                if (!image.exists()) {
                    onError(listener);
                    Log.e(TAG, "image file does not exists");
                    return;
                }
                // The match runs on the lower-cased path and needs at least one character before
                // .png, .jpg or .jpeg. For example, /a/B.JPG becomes /a/b.jpg and passes, while
                // /a/b.gif goes to onNotImgFile instead of onError.
                if (!imagePath.toLowerCase(Locale.US).matches("(.+\\.png|.+\\.jpg|.+\\.jpeg)")) {
                    if (listener != null) {
                        listener.onNotImgFile(context);
                    }
                    Log.e(TAG, "is not image file");
                    return;
                }
                // The picked file is read in place; unlike a capture, nothing is written to the
                // Pictures directory.
                mOriginalImagePath = imagePath;
                Log.d(TAG, "choose picture originalImagePath:" + mOriginalImagePath);
                Log.d(TAG, "choose picture original file length:" + new File(mOriginalImagePath).length() / 1024 + "KB");

                ImageChooserProcessor processor = new ImageChooserProcessor(mOriginalImagePath, mOption, listener, mChooseType);
                processor.process();
            } else {
                onError(listener);
                Log.d(TAG, "the scheme " + scheme + " of " + imageUri.toString() + " is not support");
            }
        } else {
            onError(listener);
            Log.e(TAG, "image uri is null");
        }
    }

    private void onError(OnImageChoosenListener listener) {
        if (listener != null) {
            listener.onError(mChooseType);
        }
    }

    private String generatorOriginalFilePath(Context context) {
        // Captures go in the shared public Pictures directory, created when absent. The path is
        // built before the camera runs, and the camera app writes the file there.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        String originalImagePath = storageDir + File.separator + generatorOriginalFileName();
        Log.d(TAG, "originalPath:" + originalImagePath);
        return originalImagePath;
    }

    private String generatorOriginalFileName() {
        // Names take the form IMG_ plus a yyyyMMdd_HHmmss timestamp plus .jpg, so two captures
        // within the same second get the same path.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the private Parcel constructor, or
        // values land in the wrong fields.
        dest.writeString(this.mOriginalImagePath);
        dest.writeParcelable(this.mOption, flags);
        dest.writeInt(this.mChooseType);
    }

    private ImageChooserHelper(Parcel in) {
        this.mOriginalImagePath = in.readString();
        this.mOption = in.readParcelable(ImageChooserOption.class.getClassLoader());
        this.mChooseType = in.readInt();
    }

    public static final Creator<ImageChooserHelper> CREATOR = new Creator<ImageChooserHelper>() {
        @Override
        public ImageChooserHelper createFromParcel(Parcel source) {
            return new ImageChooserHelper(source);
        }

        @Override
        public ImageChooserHelper[] newArray(int size) {
            return new ImageChooserHelper[size];
        }
    };


    /**
     * These values double as request codes, so they must not clash with other request codes the
     * hosting Activity uses.
     */
    public static class ChooserType {
        public static final int TAKE_PICTURE   = 10000;
        public static final int CHOOSE_PICTURE = 10001;
    }
}
