/*
 * Fills, and later clears, the view fields of a CXFAllLossViewHolder. The constructor runs when
 * the holder calls ButterKnife.bind: it looks up each of 31 ids inside the row view and assigns
 * the result to the matching public field. unbind reverses this by nulling the same 31 fields. The
 * lookups here and the @BindView list in the holder must match one for one, so a field added to
 * the holder needs both a lookup line and a clearing line. Each binding instance allows only one
 * unbind call.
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

public class CXFAllLossViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind reaches the holder through this field, and setting it to null is how a second unbind is
   * detected.
   */
  private CXFAllLossViewHolder target;

  @UiThread
  public CXFAllLossViewHolder_ViewBinding(CXFAllLossViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and then casts the view to the given class. A missing
    // id or a view of another type throws at once, with a message that includes the quoted field
    // description, so a layout mismatch shows up when the row is created rather than at first use.
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'tvGameName'", TextView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.game_time, "field 'tvGameTime'", TextView.class);
    target.tvGameInfo = Utils.findRequiredViewAsType(source, R.id.game_information, "field 'tvGameInfo'", TextView.class);
    target.tvGamingTime = Utils.findRequiredViewAsType(source, R.id.gaming_time, "field 'tvGamingTime'", TextView.class);
    target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.game_date, "field 'tvGameDate'", TextView.class);
    target.ivGifLive = Utils.findRequiredViewAsType(source, R.id.icon_gif_live, "field 'ivGifLive'", ImageView.class);
    target.ivVedioLive = Utils.findRequiredViewAsType(source, R.id.icon_vedio_live, "field 'ivVedioLive'", ImageView.class);
    target.tvHostScore = Utils.findRequiredViewAsType(source, R.id.host_team_score, "field 'tvHostScore'", TextView.class);
    target.tvGuestScore = Utils.findRequiredViewAsType(source, R.id.guest_team_score, "field 'tvGuestScore'", TextView.class);
    target.tvGameTeamHost = Utils.findRequiredViewAsType(source, R.id.host_team, "field 'tvGameTeamHost'", TextView.class);
    target.tvGameTeamGuest = Utils.findRequiredViewAsType(source, R.id.guest_team, "field 'tvGameTeamGuest'", TextView.class);
    target.ivCare = Utils.findRequiredViewAsType(source, R.id.icon_care, "field 'ivCare'", ImageView.class);
    target.tvGameScoroBan = Utils.findRequiredViewAsType(source, R.id.score_ban, "field 'tvGameScoroBan'", TextView.class);
    target.tvGameScoroJiao = Utils.findRequiredViewAsType(source, R.id.score_jiao, "field 'tvGameScoroJiao'", TextView.class);
    target.tvOdds1 = Utils.findRequiredViewAsType(source, R.id.odds_1, "field 'tvOdds1'", TextView.class);
    target.tvOdds2 = Utils.findRequiredViewAsType(source, R.id.odds_2, "field 'tvOdds2'", TextView.class);
    target.tvOdds3 = Utils.findRequiredViewAsType(source, R.id.odds_3, "field 'tvOdds3'", TextView.class);
    target.tvOddsHda1 = Utils.findRequiredViewAsType(source, R.id.odds_hda_1, "field 'tvOddsHda1'", TextView.class);
    target.tvOddsHda2 = Utils.findRequiredViewAsType(source, R.id.odds_hda_2, "field 'tvOddsHda2'", TextView.class);
    target.tvOddsHda3 = Utils.findRequiredViewAsType(source, R.id.odds_hda_3, "field 'tvOddsHda3'", TextView.class);
    target.tvOddsOu1 = Utils.findRequiredViewAsType(source, R.id.odds_ou_1, "field 'tvOddsOu1'", TextView.class);
    target.tvOddsOu2 = Utils.findRequiredViewAsType(source, R.id.odds_ou_2, "field 'tvOddsOu2'", TextView.class);
    target.tvOddsOu3 = Utils.findRequiredViewAsType(source, R.id.odds_ou_3, "field 'tvOddsOu3'", TextView.class);
    // lineNote uses findRequiredView with no class because the field is a plain View, so no cast
    // is needed, but an absent id still throws.
    target.lineNote = Utils.findRequiredView(source, R.id.lineNote, "field 'lineNote'");
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvHostRank = Utils.findRequiredViewAsType(source, R.id.tvHostRank, "field 'tvHostRank'", TextView.class);
    target.tvGusetRank = Utils.findRequiredViewAsType(source, R.id.tvGusetRank, "field 'tvGusetRank'", TextView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.game_team_host, "field 'tvHostName'", TextView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.game_team_guest, "field 'tvGuestName'", TextView.class);
    target.llHostTechnologyData = Utils.findRequiredViewAsType(source, R.id.llHostTechnologyData, "field 'llHostTechnologyData'", LinearLayout.class);
    target.llGuestTechnologyData = Utils.findRequiredViewAsType(source, R.id.llGuestTechnologyData, "field 'llGuestTechnologyData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local first lets the instance field be cleared before the views are,
    // while the rest of the method keeps its reference to the holder.
    CXFAllLossViewHolder target = this.target;
    // The first unbind sets target to null, so a second call on the same instance reaches this
    // check with null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so any later access
    // through these fields meets null rather than the old views.
    target.tvGameName = null;
    target.tvGameTime = null;
    target.tvGameInfo = null;
    target.tvGamingTime = null;
    target.tvGameDate = null;
    target.ivGifLive = null;
    target.ivVedioLive = null;
    target.tvHostScore = null;
    target.tvGuestScore = null;
    target.tvGameTeamHost = null;
    target.tvGameTeamGuest = null;
    target.ivCare = null;
    target.tvGameScoroBan = null;
    target.tvGameScoroJiao = null;
    target.tvOdds1 = null;
    target.tvOdds2 = null;
    target.tvOdds3 = null;
    target.tvOddsHda1 = null;
    target.tvOddsHda2 = null;
    target.tvOddsHda3 = null;
    target.tvOddsOu1 = null;
    target.tvOddsOu2 = null;
    target.tvOddsOu3 = null;
    target.lineNote = null;
    target.tvNote = null;
    target.tvHostRank = null;
    target.tvGusetRank = null;
    target.tvHostName = null;
    target.tvGuestName = null;
    target.llHostTechnologyData = null;
    target.llGuestTechnologyData = null;
  }
}
