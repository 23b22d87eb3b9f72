/*
 * Resolves app-private and shared storage directories, checks external storage state and free
 * space, measures and formats directory sizes, and deletes directory contents. getExternalCacheDir
 * falls back to the internal cache directory when the primary external cache is unavailable.
 * deleteDirectory and deleteFile work together recursively and stop at the first failure.
 * getDirSize returns a byte total that formatFileSize can turn into a display label.
 */
package com.selvidex.cx001score.comm.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存文件工具类
 */

public class CXFileCacheUtil {

    /**
     * 得到外部存储文件路径
     *
     * @param type
     * @return
     */
    public static File getExternalFilesDir(Context context, String type) {
        // The array holds one entry per storage volume, with the primary volume at index 0. That
        // entry can be null when the volume is unavailable, and it is returned as is.
        File[] files = ContextCompat.getExternalFilesDirs(context, type);
        if (files==null)
            return null;
        return files[0];
    }


    /**
     * 得到外部缓存路径
     *
     * @param context
     * @return
     */
    public static File getExternalCacheDir(Context context) {
        Log.d("VZFileCacheUtil", "#########################################");
        File[] files = ContextCompat.getExternalCacheDirs(context);
        Log.d("VZFileCacheUtil", "getExternalCacheDir:" + files);
        // Both a null array and a null primary entry fall back to internal cache, which is the
        // basis for the claim below.
        if (files == null) {
            return getInternalCacheDir(context);
        } else {
            if (files[0] == null) {
                return getInternalCacheDir(context);
            } else {
                return files[0]; // never return null!!!
            }
        }
    }

    /**
     * 获取外部共享存储空间的根目录
     * 一般目录都是 ： /storage/emulated/0/
     *
     * type 常用目录：
     * {@link android.os.Environment#DIRECTORY_MUSIC}
     * {@link android.os.Environment#DIRECTORY_PODCASTS}
     * {@link android.os.Environment#DIRECTORY_RINGTONES}
     * {@link android.os.Environment#DIRECTORY_ALARMS}
     * {@link android.os.Environment#DIRECTORY_NOTIFICATIONS}
     * {@link android.os.Environment#DIRECTORY_PICTURES}
     * {@link android.os.Environment#DIRECTORY_MOVIES}
     * {@link android.os.Environment#DIRECTORY_DOWNLOADS}
     * {@link android.os.Environment#DIRECTORY_DCIM}
     * {@link android.os.Environment#DIRECTORY_DOCUMENTS}
     * @return
     */
    public static File getExternalPublicDirectory(Context context, String type) {
        // type selects a shared folder such as Environment.DIRECTORY_PICTURES. The result of
        // mkdirs is ignored, so the returned File may not exist if creation failed.
        String path = Environment.getExternalStoragePublicDirectory(type).getAbsolutePath();
        File file = new File(path);
        file.mkdirs();
        return file;
    }

    /**
     * 得到内部存储文件路径
     *
     * @param context
     * @return
     */
    public static File getInternalFilesDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * 得到内部缓存路径
     *
     * @param context
     * @return
     */
    public static File getInternalCacheDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * 内部路径
     *
     * @param context
     * @return
     */
    public static String getInternalAppDir(Context context) {
        // Returns the app's private data root as a path string rather than as a File.
        return context.getApplicationInfo().dataDir;
    }

    /**
     * 可用空间
     *
     * @param path
     * @return
     */
    public static long getFreeSpaceOfPath(String path) {
        StatFs stat = new StatFs(path);
        // The cast to long comes before the multiply so the product cannot overflow int. For
        // example, 3,000,000 blocks of 4096 bytes is 12,288,000,000, which is beyond the int
        // range.
        return (long) stat.getAvailableBlocks() * stat.getBlockSize();
    }

    /* Checks if external storage is available for read and write */
    public static boolean isExternalStorageWriteable() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts as writeable here. A read-only mount gives false here but true
        // in isExternalStorageReadable.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /* Checks if external storage is available to at least read */
    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }


    /**
     * 取得文件大小
     *
     * @param f
     * @return
     */
    public static long getDirSize(File f) {
        long size = 0;
        // Null, missing or non-directory input returns 0, so passing a plain file reports 0 rather
        // than its length.
        if (f != null && f.isDirectory() && f.exists()) {
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isFile()) {
                    size = size + flist[i].length();
                } else if (flist[i].isDirectory()) {
                    // The directory entry's own length is added as well as its contents. Java
                    // leaves File.length() unspecified for directories, so the total may include a
                    // small extra amount per subdirectory.
                    size = size + flist[i].length();
                    size = size + getDirSize(flist[i]);
                }
            }
        }
        return size;
    }

    public static String formatFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("0.00");
        String fileSizeString = "";
        // The thresholds are 1024, 1024² and 1024³, and every label has two decimals. For example,
        // 500 gives "500.00b" and 1536 gives "1.50Kb".
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "b";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "Kb";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "Mb";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "Gb";
        }
        return fileSizeString;
    }

    /**
     * 删除目录下的所有文件和子目录
     */
    public static boolean deleteDirectory(File file) {
        boolean flag = true;
        // Only an existing directory is processed. A plain file argument returns false and is not
        // deleted. Only files are removed: neither this directory nor any nested directory is
        // itself deleted.
        if (file.exists() && file.isDirectory()) {
            File[] allfiles = file.listFiles();
            // The first failing entry breaks the loop, so the remaining entries are left untouched
            // and false is returned.
            for (int i = 0; i < allfiles.length; i++) {
                if (allfiles[i].isFile()) {
                    flag = deleteFile(allfiles[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                } else {
                    flag = deleteDirectory(allfiles[i]);
                    if (!flag) {
                        break;
                    }
                }
            }
            if (!flag) {
                System.out.println("删除目录失败");
                return false;
            } else {
                return true;
            }
        } else {
            System.out.println("删除目录失败，目录不存在！");
            return false;
        }
    }

    /**
     * 删除单个文件
     *
     * @param fileName
     * @return
     */
    public static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        if (file.isFile() && file.exists()) {
            // The return value of delete() is not checked, so true means the path existed as a
            // file, not that deletion succeeded.
            file.delete();
            System.out.println("删除单个文件" + fileName + "成功！");
            return true;
        } else {
            System.out.println("删除单个文件" + fileName + "失败！");
            return false;
        }
    }
}
