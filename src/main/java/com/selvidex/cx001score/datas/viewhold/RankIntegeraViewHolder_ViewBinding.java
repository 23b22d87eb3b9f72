/*
 * Binder that assigns each view field of RankIntegeraViewHolder from the given row view by id and
 * type, then nulls them all on unbind. Every lookup is required, so a row layout that lacks one of
 * the nine ids, or holds a view of another class, fails here rather than later in loadData.
 */
package com.selvidex.cx001score.datas.viewhold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class RankIntegeraViewHolder_ViewBinding implements Unbinder {
  private RankIntegeraViewHolder target;

  @UiThread
  public RankIntegeraViewHolder_ViewBinding(RankIntegeraViewHolder target, View source) {
    this.target = target;

    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    // The logo ImageView goes into the field named tvTeamImage; the quoted description must use
    // that same field name so that a binding error points at the right member.
    target.tvTeamImage = Utils.findRequiredViewAsType(source, R.id.ivTeamImageRank, "field 'tvTeamImage'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tvTeamNameRank, "field 'tvTeamName'", TextView.class);
    target.tvSai = Utils.findRequiredViewAsType(source, R.id.tvSai, "field 'tvSai'", TextView.class);
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tvSheng, "field 'tvSheng'", TextView.class);
    target.tvPing = Utils.findRequiredViewAsType(source, R.id.tvPing, "field 'tvPing'", TextView.class);
    target.tvFu = Utils.findRequiredViewAsType(source, R.id.tvFu, "field 'tvFu'", TextView.class);
    target.tvDeShi = Utils.findRequiredViewAsType(source, R.id.tvDeShi, "field 'tvDeShi'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tvJifen, "field 'tvJifen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankIntegeraViewHolder target = this.target;
    // Clearing target first makes unbind a one-time operation; a repeated call throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the row's views reachable
    // once unbound.
    target.tvRank = null;
    target.tvTeamImage = null;
    target.tvTeamName = null;
    target.tvSai = null;
    target.tvSheng = null;
    target.tvPing = null;
    target.tvFu = null;
    target.tvDeShi = null;
    target.tvJifen = null;
  }
}
