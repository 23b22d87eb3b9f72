/*
 * Binds and unbinds the fifteen view fields of CXBasketballAllViewHolder. The constructor resolves
 * each one by id within the row view and writes it into the holder, and unbind nulls every one so
 * the holder stops referencing the row's views.
 */
package com.selvidex.cx001score.score.basketballdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXBasketballAllViewHolder_ViewBinding implements Unbinder {
  private CXBasketballAllViewHolder target;

  @UiThread
  public CXBasketballAllViewHolder_ViewBinding(CXBasketballAllViewHolder target, View source) {
    this.target = target;

    // Typed lookups throw if the id is missing under source or the found view is not of the
    // requested class; the quoted field name only labels that error.
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'tvGameName'", TextView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.game_time, "field 'tvGameTime'", TextView.class);
    target.tvGamingTime = Utils.findRequiredViewAsType(source, R.id.gaming_time, "field 'tvGamingTime'", TextView.class);
    target.tvGameOdds = Utils.findRequiredViewAsType(source, R.id.game_data, "field 'tvGameOdds'", TextView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'tvHostName'", TextView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.guest_name, "field 'tvGuestName'", TextView.class);
    // The two score grids are checked as GridView, so the layout must supply GridViews at these
    // ids.
    target.gvHostScore = Utils.findRequiredViewAsType(source, R.id.host_score_list, "field 'gvHostScore'", GridView.class);
    target.gvGuestScore = Utils.findRequiredViewAsType(source, R.id.guest_score_list, "field 'gvGuestScore'", GridView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.icon_collect, "field 'ivCollect'", ImageView.class);
    target.gameInformation = Utils.findRequiredViewAsType(source, R.id.game_information, "field 'gameInformation'", ImageView.class);
    target.tvGuestScoreSum = Utils.findRequiredViewAsType(source, R.id.guest_count_score, "field 'tvGuestScoreSum'", TextView.class);
    target.tvHostScoreSum = Utils.findRequiredViewAsType(source, R.id.host_count_score, "field 'tvHostScoreSum'", TextView.class);
    // Looked up as an ImageView to match the field's declared type.
    target.tvGifLive = Utils.findRequiredViewAsType(source, R.id.icon_gif_live, "field 'tvGifLive'", ImageView.class);
    // lineNote is taken as a plain View, so any view type at this id is accepted.
    target.lineNote = Utils.findRequiredView(source, R.id.lineNote, "field 'lineNote'");
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballAllViewHolder target = this.target;
    // unbind works once: it clears target before the fields, so a repeated call throws here
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound.
    target.tvGameName = null;
    target.tvGameTime = null;
    target.tvGamingTime = null;
    target.tvGameOdds = null;
    target.tvHostName = null;
    target.tvGuestName = null;
    target.gvHostScore = null;
    target.gvGuestScore = null;
    target.ivCollect = null;
    target.gameInformation = null;
    target.tvGuestScoreSum = null;
    target.tvHostScoreSum = null;
    target.tvGifLive = null;
    target.lineNote = null;
    target.tvNote = null;
  }
}
