/*
 * Assigns, and later clears, the 26 view fields of a CXFAllViewHolder, following the same pattern
 * as CXFAllLossViewHolder_ViewBinding but for the single-score layout. Construction looks up each
 * id in the row view and casts it to the field's declared type. unbind nulls the same 26 fields
 * and may run only once per instance. A field added to the holder needs a lookup line and a
 * clearing line here, or it stays null or keeps its view after unbind.
 */
package com.selvidex.cx001score.score.footballscore.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXFAllViewHolder_ViewBinding implements Unbinder {
  /**
   * This field is non-null from construction until the first unbind, and the null check in unbind
   * relies on that.
   */
  private CXFAllViewHolder target;

  @UiThread
  public CXFAllViewHolder_ViewBinding(CXFAllViewHolder target, View source) {
    this.target = target;

    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'tvGameName'", TextView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.game_time, "field 'tvGameTime'", TextView.class);
    // The class passed here must equal the declared field type, and since tvGameInfo is an
    // ImageView in this holder, the layout's game_information must be an ImageView or the cast
    // check throws.
    target.tvGameInfo = Utils.findRequiredViewAsType(source, R.id.game_information, "field 'tvGameInfo'", ImageView.class);
    target.tvGamingTime = Utils.findRequiredViewAsType(source, R.id.gaming_time, "field 'tvGamingTime'", TextView.class);
    target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.game_date, "field 'tvGameDate'", TextView.class);
    target.ivGifLive = Utils.findRequiredViewAsType(source, R.id.icon_gif_live, "field 'ivGifLive'", ImageView.class);
    target.ivVedioLive = Utils.findRequiredViewAsType(source, R.id.icon_vedio_live, "field 'ivVedioLive'", ImageView.class);
    target.tvGameScore = Utils.findRequiredViewAsType(source, R.id.game_score, "field 'tvGameScore'", TextView.class);
    // game_team_host feeds tvGameTeamHost here, whereas the loss binding sends the same id to
    // tvHostName and sends host_team to tvGameTeamHost.
    target.tvGameTeamHost = Utils.findRequiredViewAsType(source, R.id.game_team_host, "field 'tvGameTeamHost'", TextView.class);
    target.tvGameTeamGuest = Utils.findRequiredViewAsType(source, R.id.game_team_guest, "field 'tvGameTeamGuest'", TextView.class);
    target.ivCare = Utils.findRequiredViewAsType(source, R.id.icon_care, "field 'ivCare'", ImageView.class);
    target.tvGameScoroBan = Utils.findRequiredViewAsType(source, R.id.score_ban, "field 'tvGameScoroBan'", TextView.class);
    target.tvGameScoroJiao = Utils.findRequiredViewAsType(source, R.id.score_jiao, "field 'tvGameScoroJiao'", TextView.class);
    target.tvHostYCard = Utils.findRequiredViewAsType(source, R.id.host_y_card, "field 'tvHostYCard'", TextView.class);
    target.tvHostRCard = Utils.findRequiredViewAsType(source, R.id.host_r_card, "field 'tvHostRCard'", TextView.class);
    target.tvGuestYCard = Utils.findRequiredViewAsType(source, R.id.guest_y_card, "field 'tvGuestYCard'", TextView.class);
    target.tvGuestRCard = Utils.findRequiredViewAsType(source, R.id.guest_r_card, "field 'tvGuestRCard'", TextView.class);
    target.tvYapan = Utils.findRequiredViewAsType(source, R.id.tvYapan, "field 'tvYapan'", TextView.class);
    // ivLeagueRank and tvBs are looked up after tvYapan although the holder declares them first,
    // but each lookup is independent, so the order does not change the result.
    target.ivLeagueRank = Utils.findRequiredViewAsType(source, R.id.ivLeagueRank, "field 'ivLeagueRank'", ImageView.class);
    target.tvBs = Utils.findRequiredViewAsType(source, R.id.tvBs, "field 'tvBs'", TextView.class);
    target.lineNote = Utils.findRequiredView(source, R.id.lineNote, "field 'lineNote'");
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvHostRank = Utils.findRequiredViewAsType(source, R.id.tvHostRank, "field 'tvHostRank'", TextView.class);
    target.tvGusetRank = Utils.findRequiredViewAsType(source, R.id.tvGusetRank, "field 'tvGusetRank'", TextView.class);
    target.llHostTechnologyData = Utils.findRequiredViewAsType(source, R.id.llHostTechnologyData, "field 'llHostTechnologyData'", LinearLayout.class);
    target.llGuestTechnologyData = Utils.findRequiredViewAsType(source, R.id.llGuestTechnologyData, "field 'llGuestTechnologyData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXFAllViewHolder target = this.target;
    // A repeated unbind throws here, because the previous call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared below, and a field missing from this list would
    // keep its view after unbind.
    target.tvGameName = null;
    target.tvGameTime = null;
    target.tvGameInfo = null;
    target.tvGamingTime = null;
    target.tvGameDate = null;
    target.ivGifLive = null;
    target.ivVedioLive = null;
    target.tvGameScore = null;
    target.tvGameTeamHost = null;
    target.tvGameTeamGuest = null;
    target.ivCare = null;
    target.tvGameScoroBan = null;
    target.tvGameScoroJiao = null;
    target.tvHostYCard = null;
    target.tvHostRCard = null;
    target.tvGuestYCard = null;
    target.tvGuestRCard = null;
    target.tvYapan = null;
    target.ivLeagueRank = null;
    target.tvBs = null;
    target.lineNote = null;
    target.tvNote = null;
    target.tvHostRank = null;
    target.tvGusetRank = null;
    target.llHostTechnologyData = null;
    target.llGuestTechnologyData = null;
  }
}
