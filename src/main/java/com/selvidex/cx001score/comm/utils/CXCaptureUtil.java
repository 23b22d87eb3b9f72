/*
 * Obtains a profile image from the camera or a gallery app, then rotates and compresses it into a
 * fixed cache file. A caller first runs captureFromCamera or captureFromGallery. These check
 * hardware, writable external storage and free space, report problems through VZOnCaptureListener
 * codes, and start an activity with REQ_CODE_CAMERA_CAPTURE or REQ_CODE_GALLERY_CAPTURE. When that
 * activity returns, the caller passes the result to onCameraCaptureResult or
 * onGalleryCaptureResult on the same singleton, because both read the output directory stored by
 * the earlier capture call. saveCroppedImage and clear work in the same cache directory.
 */
package com.selvidex.cx001score.comm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.selvidex.cx001score.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像上传获取头像的工具
 */
public class CXCaptureUtil {

    private final static String TAG = "CXCaptureUtil";

    /**
     * Negative codes passed to VZOnCaptureListener.onFailed; VZSimpleCaptureListener maps each one
     * to a log line and a long toast.
     */
    public final static int ERR_CODE_NO_CAMERA = -1;
    public final static int ERR_CODE_UNAVAILABLE_SDCARD = -2;
    public final static int ERR_CODE_NO_MORE_SPACE = -3;
    public final static int ERR_CODE_UNKNOW = -4;
    public final static int ERR_CODE_NO_GALLERY = -5;

    /**
     * In megabytes: hasEnoughSpace requires 5*1024*1024 = 5242880 free bytes.
     */
    private static final int DEFAULT_MIN_CACHE_SIZE = 5;
    public static final int REQ_CODE_CAMERA_CAPTURE = 10;
    public static final int REQ_CODE_GALLERY_CAPTURE = 11;
    /**
     * 1024*1024 = 1048576, passed as a size argument to CXImageUtil.compressImage.
     */
    private static final int DEFAULT_ZIP_SIZE = 1024 * 1024;
    /**
     * The camera output and processed gallery images share this one name, so each capture
     * overwrites the previous one.
     */
    private static final String DEFAULT_CACHE_FILE_NAME = "img_default_cache.jpg";
    private static final String DEFAULT_CACHE_CROP_FILE_NAME = "img_default_cache_cropped.jpg";

    private static CXCaptureUtil mInstance = new CXCaptureUtil();

    private boolean mSaveToAlbum;
    private long mCameraCaptureLimitSize;
    /**
     * Set by both capture methods and read by the result handlers; it stays null until a capture
     * method has run on this instance.
     */
    private String mCameraCaptureOutputDir;

    public interface VZOnCaptureListener {
        void onFailed(int errCode);
    }

    public static class VZSimpleCaptureListener implements VZOnCaptureListener {
        private Context mContext;

        public VZSimpleCaptureListener(Context context) {
            this.mContext = context;
        }

        @Override
        public void onFailed(int errCode) {
            // Codes without a case, including any positive value, are ignored silently.
            switch (errCode) {
                case ERR_CODE_NO_CAMERA:
                    Log.e(TAG, "no camera hardware");
                    Toast.makeText(mContext, R.string.capture_no_camera, Toast.LENGTH_LONG).show();
                    break;

                case ERR_CODE_UNAVAILABLE_SDCARD:
                    Log.e(TAG, "unavailable sdcard");
                    Toast.makeText(mContext, R.string.capture_invalid_sd, Toast.LENGTH_LONG).show();
                    break;

                case ERR_CODE_NO_GALLERY:
                    Log.e(TAG, "no gallery apps");
                    Toast.makeText(mContext, R.string.capture_no_gallery, Toast.LENGTH_LONG).show();
                    break;

                case ERR_CODE_NO_MORE_SPACE:
                    Log.e(TAG, "there are no more space on sdcard");
                    Toast.makeText(mContext, R.string.capture_no_enough_space, Toast.LENGTH_LONG).show();
                    break;

                case ERR_CODE_UNKNOW:
                    Log.e(TAG, "unknow error");
                    Toast.makeText(mContext, R.string.capture_unknow, Toast.LENGTH_LONG).show();
                    break;

                default:
                    break;
            }
        }
    }

    public static CXCaptureUtil getInstance() {
        return mInstance;
    }


    private CXCaptureUtil() {
    }

    /**
     * @param saveToAlbum 是否保存到相册, 默认不保存相册
     */
    public void setSaveToAlbum(boolean saveToAlbum) {
        this.mSaveToAlbum = saveToAlbum;
    }


    public void captureFromCamera(Activity activity, VZOnCaptureListener listener) {
        // A missing listener throws at once, while the runtime conditions below are reported
        // through the listener.
        if (listener == null) {
            throw new RuntimeException("you must set VZOnCaptureListener before call this method");
        }

        // The checks run in a fixed order and stop at the first failure, so a call reports at most
        // one error code.
        if (!checkCameraHardware(activity)) {
            listener.onFailed(ERR_CODE_NO_CAMERA);
            return;
        }

        if (!CXFileCacheUtil.isExternalStorageWriteable()) {
            listener.onFailed(ERR_CODE_UNAVAILABLE_SDCARD);
            return;
        }

        // The directory is created before its free space is measured, so the check runs on an
        // existing path.
        mCameraCaptureOutputDir = getDefaultCameraCaptureOuputDir(activity);
        createOutputDirIfNeed(mCameraCaptureOutputDir);
        if (!hasEnoughSpace(mCameraCaptureOutputDir)) {
            listener.onFailed(ERR_CODE_NO_MORE_SPACE);
            return;
        }

        // The camera app writes the full image to this file URI instead of returning a thumbnail
        // in the result intent.
        Uri imageUri = Uri.fromFile(new File(mCameraCaptureOutputDir, DEFAULT_CACHE_FILE_NAME));
        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(getImageByCamera, REQ_CODE_CAMERA_CAPTURE);
    }


    public void captureFromGallery(Activity activity, VZOnCaptureListener listener) {
        if (listener == null) {
            throw new RuntimeException("you must set VZOnCaptureListener before call this method");
        }

        if (!CXFileCacheUtil.isExternalStorageWriteable()) {
            listener.onFailed(ERR_CODE_UNAVAILABLE_SDCARD);
            return;
        }

        // The gallery path also records the output directory, because onGalleryCaptureResult
        // writes the processed copy there.
        mCameraCaptureOutputDir = getDefaultCameraCaptureOuputDir(activity);
        createOutputDirIfNeed(mCameraCaptureOutputDir);
        if (!hasEnoughSpace(mCameraCaptureOutputDir)) {
            listener.onFailed(ERR_CODE_NO_MORE_SPACE);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");

        // resolveActivity returns null when no installed app handles ACTION_GET_CONTENT for
        // images, which is reported as ERR_CODE_NO_GALLERY.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQ_CODE_GALLERY_CAPTURE);
        } else {
            listener.onFailed(ERR_CODE_NO_GALLERY);
        }
    }


    public interface VZOnCaptureResultListener {
        void onCameraCaptureResult(File file);

        void onGalleryCaptureResult(File file);
    }

    public void onCameraCaptureResult(Context context, VZOnCaptureResultListener listener) {
        if (listener == null) {
            return;
        }
        // Reads back the file the camera wrote; processImage uses it as both input and output, so
        // the result replaces it.
        File f = new File(mCameraCaptureOutputDir, DEFAULT_CACHE_FILE_NAME);
        // 1M = 1 * 1024 * 1024
        Log.d(TAG, "拍照返回图片大小:" + f.length() / 1024f / 1024f);


        File result = null;

        result = processImage(context, f);

        listener.onCameraCaptureResult(result);
    }


    public void onGalleryCaptureResult(Context context, Intent intent, VZOnCaptureResultListener listener) {
        if (listener == null) {
            return;
        }
        Uri uri = intent.getData();
        Log.d(TAG, "选择图片Uri=" + uri);
        String path = null;
        File temp = null;

        boolean pass = false;
        if (uri.toString().matches("content://.+")) {   // From content provider
            path = CXFileUtils.getPath(context, uri);
            pass = true;
        } else if (uri.toString().matches("file://.+")) {  // From explore
            path = CXFileUtils.getPath(context, uri);
            if (path.matches(".+\\.jpg") || path.matches(".+\\.png") || path.matches(".+\\.jpeg")) {
                pass = true;
            }
        }

        if (pass) {
            Log.d(TAG, "选择的文件路径:" + path);

            temp = new File(path);
            if (!temp.exists()) {
                Toast.makeText(context, R.string.capture_file_not_exits, Toast.LENGTH_LONG).show();
            } else {
                File result = null;

                // The chosen image is left untouched, and the processed copy goes to the shared
                // cache file name.
                File output = new File(mCameraCaptureOutputDir, DEFAULT_CACHE_FILE_NAME);

                result = processImage(context, temp, output);
                listener.onGalleryCaptureResult(result);
            }
        } else {
            Toast.makeText(context, R.string.capture_not_img_file, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * jpeg压缩
     *
     * @param output  被压缩的文件，同时也是压缩后的输出文件
     */
    private File processImage(Context context, File output) {
        return processImage(context, output, output);
    }

    /**
     * jpeg压缩
     *
     * @param temp    临时文件，用于纠正方向和缩小，每张图片大小取决于屏幕大小
     * @param output  压缩后的输出文件
     */
    private File processImage(Context context, File temp, File output) {
        File rotateFile = null;
        try {
            // If rotation throws, null is returned, and the result listener receives that null as
            // its file.
            rotateFile = CXImageUtil.roateImage(temp.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        int picSize = CXDeviceUtil.getScreenWidth(context);
        // The returned file comes straight from compressImage, which gets DEFAULT_ZIP_SIZE and the
        // value from CXDeviceUtil.getScreenWidth.
        return CXImageUtil.compressImage(rotateFile.getAbsolutePath(), output.getAbsolutePath(), DEFAULT_ZIP_SIZE, picSize, 0);
    }

    private String getDefaultCameraCaptureOuputDir(Context context) {
        File f = CXFileCacheUtil.getExternalCacheDir(context);
        Log.d(TAG, "getDefaultCameraCaptureOuputDir:" + f);
        return f.getAbsolutePath();
    }


    /*check if target Android device has camera hardware.*/
    private static boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * @param output
     * @return true - enough, false - no enough
     */
    private static boolean hasEnoughSpace(String output) {
        // Example: 4194304 free bytes (4 MiB) is below 5242880, so this returns false.
        if (CXFileCacheUtil.getFreeSpaceOfPath(output) < DEFAULT_MIN_CACHE_SIZE * 1024 * 1024) {
            return false;
        }
        return true;
    }


    /**
     * A failure to create the directory is only logged, and the caller carries on.
     */
    private static void createOutputDirIfNeed(String output) {
        File f = new File(output);
        if (!f.exists()) {
            if (f.mkdirs()) {
                Log.d(TAG, "create output dir success");
            } else {
                Log.e(TAG, "create output dir failed");
            }
        }
    }

    /**
     * @param context
     * @param bitmap
     * @return saved file object
     */
    public File saveCroppedImage(Context context, Bitmap bitmap) {
        // Uses a name apart from the capture output and deletes any earlier crop first.
        File output = new File(getDefaultCameraCaptureOuputDir(context), DEFAULT_CACHE_CROP_FILE_NAME);
        if (output.exists()) {
            output.delete();
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(output);
            // JPEG at quality 100; write errors are only printed, and the same File is returned
            // whether or not it was written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The bitmap is recycled in every case, so the caller must not draw or reuse it after
            // this call.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        return output;
    }


    /**
     * clear cached image files on exit
     *
     * @param context
     */
    public void clear(Context context) {
        File captureFile = new File(getDefaultCameraCaptureOuputDir(context), DEFAULT_CACHE_FILE_NAME);
        File cropFile = new File(getDefaultCameraCaptureOuputDir(context), DEFAULT_CACHE_CROP_FILE_NAME);
        // deleteOnExit only registers these files for deletion when the JVM exits; nothing is
        // removed now.
        captureFile.deleteOnExit();
        cropFile.deleteOnExit();
    }

    /**
     * delay implementation
     *
     * @param file
     */
    private void inserToSystemGallery(File file) {
    }
}
