/*
 * Binds the fragment's RecyclerView field to its layout view on construction and clears it on
 * unbind.
 */
package com.selvidex.cx001score.score.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class LeagueOrTeamFragment_ViewBinding implements Unbinder {
    private LeagueOrTeamFragment target;

    @UiThread
    public LeagueOrTeamFragment_ViewBinding(LeagueOrTeamFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException if the layout lacks this id or the view is not a
        // RecyclerView.
        target.rvTeamLeagueGame = Utils.findRequiredViewAsType(source, R.id.rv_team_league_game, "field 'rvTeamLeagueGame'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeagueOrTeamFragment target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTeamLeagueGame = null;
    }
}
