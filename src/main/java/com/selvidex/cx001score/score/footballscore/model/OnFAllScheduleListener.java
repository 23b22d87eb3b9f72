/*
 * Receives the outcome of a full football schedule load: the assembled lists, or a failure.
 */
package com.selvidex.cx001score.score.footballscore.model;

import com.selvidex.cx001score.score.footballscore.apibean.FAllSchedule;

public interface OnFAllScheduleListener {
    void onApiSuccess(FAllSchedule.ListBean footballScheduleBean);

    void onApiFailure();
}
