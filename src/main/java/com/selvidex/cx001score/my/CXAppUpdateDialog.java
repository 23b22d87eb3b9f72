/*
 * Shows a newer version's release notes with an update button. The button opens the download
 * address through ACTION_VIEW in whatever app handles it. mustUpdate is fixed at construction. It
 * both hides the cancel button and stops back presses or outside taps from dismissing, so a forced
 * update leaves the update button as the only way forward.
 */
package com.selvidex.cx001score.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.view.CXMsgDialog;
import com.selvidex.cx001score.home.CXGlobalConfigUtil;

/**
 * 版本更新弹框: 新版本说明, 更新 / 取消. 更新用浏览器打开下载地址; 强制更新时没有取消, 也不能返回关闭
 */
public class CXAppUpdateDialog extends CXMsgDialog {

    private boolean mustUpdate;

    public CXAppUpdateDialog(Context context, boolean mustUpdate) {
        super(context);
        this.mustUpdate = mustUpdate;
        // Applies to both back presses and outside touches, since setCancelable covers both.
        setCancelable(!mustUpdate);
    }

    @Override
    public void setDialogLayout() {
        setContentView(R.layout.dialog_app_update);
    }

    public void show(final CXGlobalConfigUtil.CXAppUpdateInfo info) {
        // A null version name becomes empty so the formatted title never shows the word null.
        String name = info.getSerAppVersionName() == null ? "" : info.getSerAppVersionName();
        setTitleText(String.format(getContext().getString(R.string.find_new_edition), name));
        setTitleVisible(View.VISIBLE);
        // Only hides the button; setCancelable in the constructor is what blocks other ways of
        // closing.
        setCancelButtonVisible(mustUpdate ? View.GONE : View.VISIBLE);
        show(getContext().getString(R.string.cancel), "立即更新", info.getReleaseNotes(), null, new VZOnOKListener() {
            @Override
            public void onOk() {
                // getDownloadAppUrl must be non-null, because Uri.parse throws on null.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getDownloadAppUrl()));
                getContext().startActivity(intent);
            }
        });
    }
}
