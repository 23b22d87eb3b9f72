/*
 * Runs as an AsyncTask that turns a source image path into a saved JPEG. It decodes with
 * down-sampling, recompresses to fit a byte limit, rotates by the EXIF orientation and writes to
 * the option's output dir and name. The listener gets onStart before the work and onProcessing
 * once as the work begins, both on the UI thread. It then gets onSuccess with the saved path, or
 * onError with the choose type when the result is null. process starts the task only when a
 * listener exists, and as an AsyncTask each instance can be executed once.
 */
package com.selvidex.cx001score.comm.utils.imagechooser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理
 */
public class ImageChooserProcessor extends AsyncTask {
    private static final String TAG = "ImageChooserProcessor";

    private String                imagePath;
    private ImageChooserOption    option;
    private OnImageChoosenListener listener;
    private int chooseType;

    public ImageChooserProcessor(String imagePath, ImageChooserOption option, OnImageChoosenListener listener,int chooseType) {
        this.imagePath = imagePath;
        this.option = option;
        this.listener = listener;
        this.chooseType = chooseType;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        if (listener != null) {
            listener.onProcessing();
        }
    }

    @Override
    protected void onPostExecute(Object o) {
        if (listener != null) {
            if (o != null) {
                String filePath = (String) o;
                listener.onSuccess(filePath);
            } else {
                listener.onError(this.chooseType);
            }
        } else {
            Log.d(TAG, "Image chooser listener is null");
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        Log.d(TAG, option.toString());
        Bitmap bitmap = null, resultBitmap = null;
        String resultPath = null;
        // Triggers onProgressUpdate, so onProcessing fires once on the UI thread before decoding
        // starts.
        publishProgress();
        // Any exception in these steps is caught and leaves resultPath null, which onPostExecute
        // reports as onError. That includes an unreadable EXIF source, and a null decode that
        // fails in a later step.
        try {
            // 按照指定大小缩放图片
            bitmap = resizeBitmap(imagePath, option.getTargetWidth(), option.getTargetHeight());
            // 按照指定字节大小进行质量压缩，压缩图片品质
            resultBitmap = compressBitmapQuality(bitmap, option.getMaxBytes());
            // 计算需要旋转的角度
            int rotateDegree = caculateRotateDegree(imagePath);
            // Orientation is read from the source file because decoded bitmaps carry no EXIF data.
            // After rotating, the unrotated bitmap is recycled at once and bitmap holds the
            // rotated copy.
            if (rotateDegree != 0) {
                // 根据旋转角度，调整图片方向
                bitmap = rotateBitmap(resultBitmap, rotateDegree);
                resultBitmap.recycle();
            } else {
                // With no rotation, both variables point to one bitmap. The finally block recycles
                // it through bitmap, and the isRecycled check then skips resultBitmap.
                bitmap = resultBitmap;
            }
            // 保存到目标文件夹
            resultPath = saveToOutDir(bitmap, option.getOutputDir(), option.getOutputName());
            Log.d(TAG, "processed image path:" + resultPath);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 释放bitmap资源
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (resultBitmap != null && !resultBitmap.isRecycled()) {
                resultBitmap.recycle();
            }
        }
        return resultPath;
    }

    /**
     * Calculate an inSampleSize for use in a {@link BitmapFactory.Options} object when decoding
     * bitmaps using the decode* methods from {@link BitmapFactory}. The value is the average of the
     * width and height ratios if the image is larger than requested, otherwise 1.
     *
     * @param options   An options object with out* params already populated (run through a decode*
     *                  method with inJustDecodeBounds==true
     * @param reqWidth  The requested width of the resulting bitmap
     * @param reqHeight The requested height of the resulting bitmap
     *
     * @return The value to be used for inSampleSize
     */
    private int caculateScale(BitmapFactory.Options options,
                              int reqWidth, int reqHeight) {
        // A zero bound means no target, so the image is decoded at full size.
        if (reqWidth == 0 || reqHeight == 0) {
            return 1;
        }
        final int     height      = options.outHeight;
        final int     width       = options.outWidth;
        final float   heightRatio = (float) height / (float) reqHeight;
        final float   widthRatio  = (float) width / (float) reqWidth;
        final boolean tooBig      = (width > reqWidth) || (height > reqHeight);
        // Example: a 3000x4000 source with 480x800 bounds gives ratios 6.25 and 5.0, which average
        // to 5.625, so scale is 5.
        int           scale       = tooBig ? (int) ((widthRatio + heightRatio) / 2.0f) : 1;
        // This happens when only one side is too big. For example, 500x300 against 480x800 gives
        // ratios 1.04 and 0.375, averaging 0.71, which truncates to 0; resetting to 1 keeps
        // inSampleSize valid.
        if (scale == 0) {
            scale = 1;
        }

        return scale;
    }

    private int caculateRotateDegree(String imagePath) throws IOException {
        int degree = 0;

        int           orientation;
        ExifInterface exifReader = new ExifInterface(imagePath);
        orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        // Only the three plain rotations map to an angle; normal, missing and mirrored
        // orientations give 0. An unreadable file makes the ExifInterface constructor throw
        // IOException.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
        }
        return degree;
    }

    /**
     * 通过调整图片宽高缩放图片
     *
     * @param imagePath 图片路径
     * @param reqWidth  目标宽度
     * @param reqHeight 目标高度
     *
     * @return 目标宽高的bitmap对象
     *
     * @see #caculateScale
     */
    private Bitmap resizeBitmap(String imagePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels, so the
        // sample size is known before the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);

        int scale = caculateScale(opts, reqWidth, reqHeight);

        Log.d(TAG, "origin bitmap width:" + opts.outWidth + ",height:" + opts.outHeight);
        Log.d(TAG, "scale:" + scale);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = scale;

        // The second pass decodes with inSampleSize, and outWidth and outHeight now hold the
        // sampled size. decodeFile returns null for an undecodable file; that null fails in the
        // next step and is caught in doInBackground.
        Bitmap scaledBitmap = BitmapFactory.decodeFile(imagePath, opts);
        Log.d(TAG, "scaled bitmap width:" + opts.outWidth + ",height:" + opts.outHeight);
        return scaledBitmap;
    }

    /**
     * 通过质量压缩图片品质
     *
     * @param scaledBitmap 二次采样得到的图片，缩小比例后的图片
     * @param maxBytes     最大存储空间，单位byte
     *
     * @return 压缩后的bitmap对象
     */
    private Bitmap compressBitmapQuality(Bitmap scaledBitmap, int maxBytes) {
        // Zero means no limit, and the same bitmap is returned, so the caller's two references may
        // point to one object.
        if (maxBytes == 0) {
            return scaledBitmap;
        }
        ByteArrayOutputStream baos     = new ByteArrayOutputStream();
        int                   quality  = 90;
        // The first try uses quality 100. Each later pass lowers quality by 10 before compressing,
        // so the sequence is 100, 80, 70 and so on until the bytes fit maxBytes.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (baos.toByteArray().length > maxBytes) {
            baos.reset();
            quality -= 10;
            Log.d(TAG, "quality:" + quality);
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] qualityData = baos.toByteArray();
        Log.d(TAG, "compressed length:" + qualityData.length / 1024 + "KB");
        // Decoding the bytes gives a new bitmap of the same size that carries the lossy JPEG
        // content.
        return BitmapFactory.decodeByteArray(qualityData, 0, qualityData.length);
    }

    /**
     * 旋转bitmap
     *
     * @param scaledBitmap 目标bitmap
     * @param degree       旋转角度
     *
     * @return 旋转后的bitmap
     */
    private Bitmap rotateBitmap(Bitmap scaledBitmap, int degree) {
        Matrix matrix = new Matrix();
        // Rotates about the centre. The translation is then replaced so the image fits a canvas
        // with width and height swapped for 90 and 270.
        matrix.setRotate(degree, scaledBitmap.getWidth() / 2f, scaledBitmap.getHeight() / 2f);
        float translateX = 0;
        float translateY = 0;
        // Example for 90 degrees on a 400x300 bitmap: the rotation maps (x, y) to (-y, x), and the
        // translation is set to (300, 0). The corners then land at x 0..300 and y 0..400, which
        // fills a 300x400 canvas. Any degree other than 90 or 180 takes the 270 branch.
        if (degree == 90) {
            translateX = scaledBitmap.getHeight();
        } else if (degree == 180) {
            translateX = scaledBitmap.getWidth();
            translateY = scaledBitmap.getHeight();
        } else {
            translateY = scaledBitmap.getWidth();
        }
        // 计算偏移量
        float[] values = new float[9];
        // values holds the translation that setRotate about the centre produced. Subtracting it in
        // postTranslate leaves the final translation exactly (translateX, translateY).
        matrix.getValues(values);
        // 计算角度后的偏移量
        float offsetX = values[Matrix.MTRANS_X];
        float offsetY = values[Matrix.MTRANS_Y];
        // 应用matrix映射
        matrix.postTranslate(translateX - offsetX, translateY - offsetY);
        // 创建画布
        Bitmap rotatedBitmap = degree == 180
                ? Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888)
                : Bitmap.createBitmap(scaledBitmap.getHeight(), scaledBitmap.getWidth(), Bitmap.Config.ARGB_8888);
        Paint  paint         = new Paint();
        // The canvas is ARGB_8888 and has width and height swapped except at 180 degrees, matching
        // the translation chosen above.
        Canvas canvas        = new Canvas(rotatedBitmap);
        canvas.drawBitmap(scaledBitmap, matrix, paint);
        return rotatedBitmap;
    }

    /**
     * 保存bitmap到指定路径
     *
     * @param scaledBitmap 内存中bitmap
     * @param outputDir    文件保存目录
     * @param outputName   文件名
     *
     * @return 保存文件的路径
     */
    private String saveToOutDir(Bitmap scaledBitmap, String outputDir, String outputName) throws FileNotFoundException {
        // The stream is opened without append, so an existing file of the same name is replaced.
        // Null is returned when compress reports failure, and onPostExecute turns that into
        // onError.
        String           outputPath = outputDir + File.separator + outputName;
        FileOutputStream fos        = new FileOutputStream(outputPath, false);
        if (scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
            return outputPath;
        }
        return null;
    }

    public void process() {
        if (listener != null) {
            // Without a listener no task runs, so there is no callback and no output file.
            this.execute();
        }
    }
}
