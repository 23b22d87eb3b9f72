package com.umeng.socialize.shareboard;

import android.view.Gravity;

/**
 * Stand-in for the UMeng share/login SDK (not served by any registry): how
 * {@code ShareAction.open} shows the share board.
 */
public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = Gravity.BOTTOM;
    public static final int BG_SHAPE_CIRCULAR = 1;

    public String mTitleText;
    /** The board window's gravity. */
    public int mPosition = Gravity.CENTER;

    public void setTitleText(String title) {
        mTitleText = title;
    }

    public void setShareboardPostion(int position) {
        mPosition = position;
    }

    /** The board lists its platforms as plain text rows: no item backgrounds. */
    public void setMenuItemBackgroundShape(int shape) {
    }

    /** The board is one list: no page indicator. */
    public void setIndicatorVisibility(boolean visible) {
    }
}
