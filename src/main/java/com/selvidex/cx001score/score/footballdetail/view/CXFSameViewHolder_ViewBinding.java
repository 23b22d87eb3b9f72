/*
 * Butter Knife binding for CXFSameViewHolder. The constructor looks up seven TextViews by id in
 * the row view and stores them in the holder's public fields, and unbind reverses this by setting
 * each field to null.
 */
package com.selvidex.cx001score.score.footballdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXFSameViewHolder_ViewBinding implements Unbinder {
  private CXFSameViewHolder target;

  @UiThread
  public CXFSameViewHolder_ViewBinding(CXFSameViewHolder target, View source) {
    this.target = target;

    // All seven lookups are required and typed. The first missing id or non-TextView throws, which
    // leaves the remaining fields unassigned.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.tvMatch = Utils.findRequiredViewAsType(source, R.id.match, "field 'tvMatch'", TextView.class);
    target.tvUpper = Utils.findRequiredViewAsType(source, R.id.upper, "field 'tvUpper'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.original, "field 'tvOriginal'", TextView.class);
    target.tvLower = Utils.findRequiredViewAsType(source, R.id.lower, "field 'tvLower'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'tvScore'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'tvPlate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXFSameViewHolder target = this.target;
    // The target is cleared before the fields, so only the first unbind succeeds and any later
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMatch = null;
    target.tvUpper = null;
    target.tvOriginal = null;
    target.tvLower = null;
    target.tvScore = null;
    target.tvPlate = null;
  }
}
