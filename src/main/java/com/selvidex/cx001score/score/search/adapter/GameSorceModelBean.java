/*
 * Holds one row of the search result list: either a date header with a date and a game status, or
 * a match row with its schedule bean. The type given to the constructor is what getItemType
 * returns, and the multi-type adapter uses it to pick the row layout.
 */
package com.selvidex.cx001score.score.search.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;

public class GameSorceModelBean  implements MultiItemEntity {

    public static final int DATE_TYPE = 1;
    public static final int FOOTBALL_CONTENT_TYPE = 2;
    public static final int BASKETBALL_CONTENT_TYPE = 3;
    private int itemType, gameStatus;
    private long date;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public GameSorceModelBean(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setBean(FScheduleBean bean) {
        this.bean = bean;
    }


    /**
     * Set only on content rows; header rows leave it null.
     */
    private FScheduleBean bean;

    public FScheduleBean getBean() {
        return bean;
    }


}
