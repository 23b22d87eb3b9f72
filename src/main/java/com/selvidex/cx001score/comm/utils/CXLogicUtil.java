/*
 * Filters football and basketball lists down to the competitions named in a comma-separated id
 * string, keeping the input order. The two schedule filters compare parsed integer ids against the
 * bean's league. The goal and foul filters compare ids as strings. When the static attention flag
 * is on and the current user has a non-empty collection, they additionally keep only items whose
 * game id matches a type-2 collection entry. All four filters return a new list, which is empty
 * for null input.
 */
package com.selvidex.cx001score.comm.utils;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.my.bean.CollectBean;
import com.selvidex.cx001score.score.footballscore.bean.GoalIn;
import com.selvidex.cx001score.score.footballscore.bean.TeamFoulInfoBean;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.selvidex.cx001score.score.model.bean.LeagueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 逻辑处理工具
 */
public class CXLogicUtil {

    /**
     * str must be non-null and every comma-separated part must parse as an integer, or parseInt
     * throws NumberFormatException. That includes a part like " 2" with a space. For example,
     * "3,7" keeps beans whose com id is 3 or 7.
     */
    public static List<FScheduleBean> filterFootballListByComId(String str, List<FScheduleBean> list) {
        List<FScheduleBean> resultlist = new ArrayList<>();
        if (list != null) {
            String[] strs = str.split(",");
            for (FScheduleBean bean : list) {
                LeagueBean com = bean.getCom();
                if (com != null) {
                    for (String id : strs) {
                        // break stops at the first matching id, so a bean is added at most once
                        // even if str repeats an id.
                        if (Integer.parseInt(id) == com.getCom_id()) {
                            resultlist.add(bean);
                            break;
                        }
                    }
                }
            }
        }
        return resultlist;
    }
    public static List<GoalIn> filterFootballGoalInListByComId(String str, List<GoalIn> list) {
        List<GoalIn> resultlist = new ArrayList<>();
        if (list != null) {
            boolean isCollection = false;
            // Attention-only mode needs every condition at once: the flag is true, the list is
            // non-empty, a user exists, and the user's collection is non-null and non-empty.
            // Otherwise every competition match is kept.
            if (CXApplication.myAttention && !list.isEmpty() &&
                    CXApplication.getInstance().user !=null && CXApplication.getInstance().user.getCollection()!=null
                    && !CXApplication.getInstance().user.getCollection().isEmpty()){
                isCollection = true;
            }

            List<CollectBean> collectlist = null;
            if (isCollection) {
                collectlist = CXApplication.getInstance().user.getCollection();
            }

            String[] strs = str.split(",");
            for (GoalIn bean : list) {
                String comId = bean.getComId();
                if (comId != null) {
                    for (String id : strs) {
                        // This is plain string equality with no trimming, so "07" does not match
                        // "7", unlike the schedule filters, which parse to integers.
                        if (comId.equals(id)) {
                            if (isCollection && collectlist!=null) {
                                // 只保留已收藏的比赛
                                for (CollectBean collectBean : collectlist) {
                                    long game_id = collectBean.getGame_id();
                                    // Only collection entries of type 2 are compared. The bean is
                                    // kept once its game id equals one of their game ids.
                                    if (collectBean.getType() == 2 && bean.getGameId() == game_id){
                                        resultlist.add(bean);
                                        break;
                                    }
                                }
                                // Once the competition has matched, the other ids are skipped. The
                                // bean stays out of the result if no collection entry matched its
                                // game.
                                break;
                            }else {
                                resultlist.add(bean);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return resultlist;
    }
    public static List<TeamFoulInfoBean> filterFootballFoulInfoListByComId(String str, List<TeamFoulInfoBean> list) {
        List<TeamFoulInfoBean> resultlist = new ArrayList<>();
        if (list != null) {
            boolean isCollection = false;
            // This uses the same attention-only gate as the goal filter, so both filters narrow
            // their results under the same conditions.
            if (CXApplication.myAttention && !list.isEmpty() && CXApplication.getInstance().user !=null &&
                    CXApplication.getInstance().user.getCollection()!=null && !CXApplication.getInstance().user.getCollection().isEmpty()){
                isCollection = true;
            }

            List<CollectBean> collectlist = null;
            if (isCollection) {
                collectlist = CXApplication.getInstance().user.getCollection();
            }
            String[] strs = str.split(",");
            for (TeamFoulInfoBean bean : list) {
                String comId = bean.getComId();
                if (comId != null) {
                    for (String id : strs) {
                        if (comId.equals(id)) {
                            if (isCollection && collectlist!=null) {
                                for (CollectBean collectBean : collectlist) {
                                    long game_id = collectBean.getGame_id();
                                    if (collectBean.getType() == 2 && bean.getGameId() == game_id){
                                        resultlist.add(bean);
                                        break;
                                    }
                                }
                                break;
                            }else {
                                resultlist.add(bean);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return resultlist;
    }

    /**
     * The basketball counterpart of the football schedule filter, with the same integer-parsing
     * preconditions on str.
     */
    public static List<BScheduleBean> filterBasketballListByComId(String str, List<BScheduleBean> list) {
        List<BScheduleBean> resultlist = new ArrayList<>();
        if (list != null) {
            String[] strs = str.split(",");
            for (BScheduleBean bean : list) {
                LeagueBean com = bean.getCom();
                if (com != null) {
                    for (String id : strs) {
                        if (Integer.parseInt(id) == com.getCom_id()) {
                            resultlist.add(bean);
                            break;
                        }
                    }
                }
            }
        }
        return resultlist;
    }

}
