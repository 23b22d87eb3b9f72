package com.selvidex.cx001score.comm.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类：按 EXIF 纠正方向、缩放并压缩成 jpeg
 */
public class CXImageUtil {

    /**
     * 按 EXIF 方向把图片转正，写回原文件
     *
     * @param path 图片路径
     * @return 转正后的文件（同一路径）
     */
    public static File roateImage(String path) throws IOException {
        File file = new File(path);
        int degree = readPictureDegree(path);
        if (degree != 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                FileOutputStream fos = new FileOutputStream(file);
                rotateBitmap(bitmap, degree).compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            }
        }
        return file;
    }

    /**
     * 压缩图片
     *
     * @param srcPath  原图路径
     * @param destPath 输出路径
     * @param maxSize  输出文件的最大字节数
     * @param picSize  长边的最大像素
     * @param degree   额外旋转的角度，0 为不旋转
     * @return 压缩后的文件，失败时为 null
     */
    public static File compressImage(String srcPath, String destPath, int maxSize, int picSize, int degree) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        int longSide = Math.max(opts.outWidth, opts.outHeight);
        int sampleSize = 1;
        while (picSize > 0 && longSide / (sampleSize * 2) >= picSize) {
            sampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
        if (bitmap == null) {
            return null;
        }
        if (degree != 0) {
            bitmap = rotateBitmap(bitmap, degree);
        }
        // 质量从 100 开始每次降 10，直到不超过 maxSize
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() > maxSize && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File dest = new File(destPath);
        try {
            FileOutputStream fos = new FileOutputStream(dest);
            baos.writeTo(fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return dest;
    }

    private static int readPictureDegree(String path) throws IOException {
        ExifInterface exif = new ExifInterface(path);
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
