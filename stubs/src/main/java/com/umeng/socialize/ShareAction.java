package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Stand-in for the UMeng share/login SDK (not served by any registry). open() shows the share
 * board as a list dialog of the display platforms and tells the board listener which one was
 * chosen; share() is a plain local share: nothing leaves the device, the listener is told it
 * started and succeeded, on the main thread.
 */
public class ShareAction {
    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private ShareBoardlistener mBoardListener;
    private AlertDialog mBoard;
    private UMWeb mMedia;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    /** 弹出分享面板 */
    public void open(ShareBoardConfig config) {
        // UMeng's board is a popup of platform icons, but this one is an AlertDialog of text rows.
        // Only the config's title and position are read.
        final SnsPlatform[] platforms = new SnsPlatform[mDisplayList.length];
        String[] words = new String[mDisplayList.length];
        for (int i = 0; i < mDisplayList.length; i++) {
            platforms[i] = new SnsPlatform(mDisplayList[i]);
            words[i] = platforms[i].mShowWord;
        }
        mBoard = new AlertDialog.Builder(mActivity)
                .setTitle(config.mTitleText)
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mBoardListener.onclick(platforms[which], platforms[which].mPlatform);
                    }
                })
                .create();
        mBoard.getWindow().setGravity(config.mPosition);
        mBoard.show();
    }

    public void close() {
        if (mBoard != null && mBoard.isShowing()) {
            mBoard.dismiss();
        }
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /** Shares mMedia to mPlatform and reports the result to the callback. */
    public void share() {
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener listener = mListener;
        // mMedia is never read, and the result is always success. onError and onCancel are never
        // called, whereas the SDK reports errors such as the platform app not being installed.
        listener.onStart(platform);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(platform);
            }
        });
    }
}
