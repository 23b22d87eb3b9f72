/*
 * Counts and clears the current user's collected games, which are held on CXApplication's user.
 * getCollectedCount reads that collection; clearAllCollect empties it and saves the user to shared
 * preferences.
 */
package com.selvidex.cx001score.score.model;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.my.bean.CollectBean;

import java.util.List;

public class ScoreModelImpl implements IScoreModel {
    @Override
    public int getCollectedCount(int sportType) {
        // No user or an empty collection gives 0; a null collection passes this test but is caught
        // by the null check below and ends as 0.
        if ((CXApplication.getInstance().user == null)
                ||
                (CXApplication.getInstance().user.getCollection() != null
                        &&
                        CXApplication.getInstance().user.getCollection().size() == 0)) {
            return 0;
        }
        // Holds the game id of the last counted entry, starting at 0, so an entry with game id 0
        // counts as a repeat from the start.
        long tempGameId = 0;
        int fCount = 0;
        int bCount = 0;
        List<CollectBean> mDataList = CXApplication.getInstance().user.getCollection();
        if (mDataList != null && !mDataList.isEmpty()) {
            // an entry repeating the previous game id takes one off the count
            for (CollectBean info : mDataList) {
                // sportType 0 counts entries of type 2 into bCount; sportType 1 counts type 1 into
                // fCount. Only one branch can run per call, so tempGameId tracks a single sport.
                // For example, football ids [5, 5, 8] go 1, 0, 1.
                if (sportType == 0 && info.getType() == 2) {
                    if (tempGameId == info.getGame_id()) {
                        --bCount;
                    } else {
                        tempGameId = info.getGame_id();
                        ++bCount;
                    }
                }
                if (sportType == 1 && info.getType() == 1) {
                    if (tempGameId == info.getGame_id()) {
                        --fCount;
                    } else {
                        tempGameId = info.getGame_id();
                        ++fCount;
                    }
                }
            }
        }
        // Any sportType other than 0 or 1 returns 0.
        switch (sportType) {
            case 0:
                return bCount;
            case 1:
                return fCount;
            default:
                return 0;
        }
    }

    @Override
    public void clearAllCollect() {
        // Requires a user with a non-null collection; the change is persisted by storing the
        // user's toString under the "user" key.
        CXApplication.getInstance().user.getCollection().clear();
        CXAppSharePreference.put(CXApplication.getInstance(), "user", CXApplication.getInstance().user.toString());
    }
}
