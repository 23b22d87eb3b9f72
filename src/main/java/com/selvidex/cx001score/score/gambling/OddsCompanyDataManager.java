/*
 * Holds one shared list of odds entries in a lazily created singleton. The getter returns exactly
 * the list last set, and it stays null until setOddsCompanyDataList is first called.
 */
package com.selvidex.cx001score.score.gambling;

import com.selvidex.cx001score.score.model.bean.Odds;

import java.util.List;

public class OddsCompanyDataManager {
    private static OddsCompanyDataManager instance;

    private OddsCompanyDataManager(){

    }

    public static OddsCompanyDataManager getInstance() {
        if (instance == null) {
            instance = new OddsCompanyDataManager();
        }
        return instance;
    }

    /**
     * Shared by every caller of getInstance. Replacing it affects all of them.
     */
    private List<Odds.OddsBean> oddsCompanyDataList;

    public List<Odds.OddsBean> getOddsCompanyDataList() {
        return oddsCompanyDataList;
    }

    public void setOddsCompanyDataList(List<Odds.OddsBean> oddsCompanyDataList) {
        this.oddsCompanyDataList = oddsCompanyDataList;
    }
}
