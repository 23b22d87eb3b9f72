/*
 * Callbacks for image processing: start, progress, error with choose type, saved path, non-image
 * file.
 */
package com.selvidex.cx001score.comm.utils.imagechooser;

import android.content.Context;

/**
 * 图片选择拍照异步处理回调
 */
public interface OnImageChoosenListener {

    void onStart();

    void onProcessing();

    void onError(int chooseType);

    void onSuccess(String filePath);

    void onNotImgFile(Context context);

}
