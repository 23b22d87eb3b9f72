package com.selvidex.cx001score.comm.utils;

import android.content.Context;
import android.net.Uri;

import com.selvidex.cx001score.comm.utils.imagechooser.ImageChooserFileUtils;

/**
 * 文件工具类
 */
public class CXFileUtils {

    /**
     * 由 Uri 得到本地文件路径，与图片选择用同一规则
     */
    public static String getPath(Context context, Uri uri) {
        return ImageChooserFileUtils.getPath(context, uri);
    }
}
