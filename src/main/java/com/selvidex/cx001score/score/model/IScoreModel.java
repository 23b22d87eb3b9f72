package com.selvidex.cx001score.score.model;

/**
 * Counts a user's collected games per sport and clears the whole collection.
 */
public interface IScoreModel {
    int getCollectedCount(int sportType);
    void clearAllCollect();
}
