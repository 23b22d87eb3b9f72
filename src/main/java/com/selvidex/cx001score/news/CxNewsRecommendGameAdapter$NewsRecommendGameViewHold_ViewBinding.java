/*
 * Binds and releases the view fields of the recommended-game row holder. The constructor looks up
 * each required child of the source view by id, checks its widget type and stores it on the
 * holder. unbind drops the holder reference first and then nulls each field, so a second unbind
 * throws instead of quietly repeating.
 */
package com.selvidex.cx001score.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CxNewsRecommendGameAdapter$NewsRecommendGameViewHold_ViewBinding implements Unbinder {
    private CxNewsRecommendGameAdapter.NewsRecommendGameViewHold target;

    /**
     * If any id is absent from source or has a different widget type, findRequiredViewAsType
     * throws, and the quoted field name goes into its message.
     */
    @UiThread
    public CxNewsRecommendGameAdapter$NewsRecommendGameViewHold_ViewBinding(CxNewsRecommendGameAdapter.NewsRecommendGameViewHold target, View source) {
        this.target = target;

        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        target.ivHostImage = Utils.findRequiredViewAsType(source, R.id.ivHostImage, "field 'ivHostImage'", ImageView.class);
        target.ivHostName = Utils.findRequiredViewAsType(source, R.id.ivHostName, "field 'ivHostName'", TextView.class);
        target.ivHostScore = Utils.findRequiredViewAsType(source, R.id.ivHostScore, "field 'ivHostScore'", TextView.class);
        target.ivGuestImage = Utils.findRequiredViewAsType(source, R.id.ivGuestImage, "field 'ivGuestImage'", ImageView.class);
        target.ivGuestName = Utils.findRequiredViewAsType(source, R.id.ivGuestName, "field 'ivGuestName'", TextView.class);
        target.ivGuestScore = Utils.findRequiredViewAsType(source, R.id.ivGuestScore, "field 'ivGuestScore'", TextView.class);
        target.tvComName = Utils.findRequiredViewAsType(source, R.id.tvComName, "field 'tvComName'", TextView.class);
        target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.tvGameDate, "field 'tvGameDate'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CxNewsRecommendGameAdapter.NewsRecommendGameViewHold target = this.target;
        // A null target means unbind has already run, and a repeated call is an error rather than
        // a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer holds the holder
        // even though the fields are still being reset.
        this.target = null;

        target.llParent = null;
        target.ivHostImage = null;
        target.ivHostName = null;
        target.ivHostScore = null;
        target.ivGuestImage = null;
        target.ivGuestName = null;
        target.ivGuestScore = null;
        target.tvComName = null;
        target.tvGameDate = null;
    }
}
