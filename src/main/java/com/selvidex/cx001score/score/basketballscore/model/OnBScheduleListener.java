/*
 * Receives either the parsed schedule or a bare failure from a schedule load.
 */
package com.selvidex.cx001score.score.basketballscore.model;

import com.selvidex.cx001score.score.basketballscore.model.apibean.BAllSchedule;

public interface OnBScheduleListener {
    void onApiSuccess(BAllSchedule.ScheduleBean scheduleBean);
    void onApiFailure();
}
