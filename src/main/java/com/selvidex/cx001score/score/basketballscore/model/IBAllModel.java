/*
 * Contract for loading a basketball schedule and cancelling the request.
 */
package com.selvidex.cx001score.score.basketballscore.model;

public interface IBAllModel {
    void getBAllSchedule(String sport, OnBScheduleListener listener);
    void cancleRequsetApi();
}
