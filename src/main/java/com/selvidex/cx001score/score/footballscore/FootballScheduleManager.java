/*
 * Caches league and team beans for the whole process and records ids that were looked up but not
 * found in the cache. A lookup returns the cached bean, or a placeholder that holds only the id
 * and is flagged onlyId; the id is then queued once in a pending list. listIntToString turns a
 * pending list into a comma-separated string and empties it. After full beans are added through
 * addNewLeagueBeanList and addNewTeamBeanList, supplementFsMissingData fills the placeholders
 * inside schedule entries from the cache. So the call order is: lookups, then building the id
 * string, then adding beans, then supplementing.
 */
package com.selvidex.cx001score.score.footballscore;

import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.selvidex.cx001score.score.model.bean.LeagueBean;
import com.selvidex.cx001score.score.model.bean.TeamBean;

import java.util.ArrayList;
import java.util.List;

public class FootballScheduleManager {

    /**
     * Created on the first getInstance call; every list below lives in this single instance.
     */
    private static FootballScheduleManager instance;

    /**
     * Filled only by the add methods, which append without removing duplicates, so every linear
     * search here takes the first bean with a matching id.
     */
    private List<LeagueBean> cacheLeagueBeanList = new ArrayList<>();
    private List<TeamBean> cacheTeamBeanList = new ArrayList<>();

    /**
     * Ids that missed the cache, each held at most once. The getters hand out these same lists, so
     * passing one to listIntToString empties the pending queue.
     */
    private List<Integer> newLeagueIdList = new ArrayList<>();
    private List<Integer> newTeamIdList = new ArrayList<>();

    private FootballScheduleManager() {

    }

    /*唯一实例 方法*/
    public static FootballScheduleManager getInstance() {
        if (instance == null) {
            instance = new FootballScheduleManager();
        }
        return instance;
    }

    public List<Integer> getNewLeagueIdList() {
        return newLeagueIdList;
    }

    public List<Integer> getNewTeamIdList() {
        return newTeamIdList;
    }

    public void addNewLeagueBeanList(List<LeagueBean> list) {
        cacheLeagueBeanList.addAll(list);
    }

    public void addNewTeamBeanList(List<TeamBean> list) {
        cacheTeamBeanList.addAll(list);
    }

    /**
     * 检查是否有联赛数据
     */
    public LeagueBean chechHasLeagueBeanData(int leagueId) {

        LeagueBean cacheLeagueBean = null;

        // Linear scan; the first bean whose com_id matches is returned as is.
        for (LeagueBean leagueBean : cacheLeagueBeanList) {
            if (leagueBean.getCom_id() == leagueId) {
                cacheLeagueBean = leagueBean;
                break;
            }
        }

        //如果没有缓存，需要请求ID
        if (cacheLeagueBean == null) {
            // Placeholder with only the id set; onlyId marks it so supplementFsMissingData can
            // fill it in later.
            cacheLeagueBean = new LeagueBean();
            cacheLeagueBean.setCom_id(leagueId);
            cacheLeagueBean.setOnlyId(true);

            // Queues the id for a request; the return value is ignored, and a repeated miss does
            // not queue the id a second time.
            checkIfBeComId(leagueId);
        }

        return cacheLeagueBean;
    }

    /**
     * 看是不是已经在联赛ID列表前当中了
     *
     * @return true 已经在列表中了，false 不在列表中，则加入它
     */
    public boolean checkIfBeComId(int leagueId) {
        // For example, with the list [5, 9], leagueId 9 returns true and adds nothing, while 7
        // returns false and the list becomes [5, 9, 7].
        boolean isInTheList = false;

        for (int id : newLeagueIdList) {
            if (id == leagueId) {
                isInTheList = true;
                break;
            }
        }

        if (!isInTheList) {
            newLeagueIdList.add(leagueId);
        }

        return isInTheList;
    }

    /**
     * 检查是否有球队数据
     */
    public TeamBean chechHasTeamData(int teamId) {

        TeamBean cacheTeamBean = null;

        for (TeamBean teamBean : cacheTeamBeanList) {
            if (teamBean.getTeam_id() == teamId) {
                cacheTeamBean = teamBean;
                break;
            }
        }

        //如果没有缓存，需要请求ID
        if (cacheTeamBean == null) {
            cacheTeamBean = new TeamBean();
            cacheTeamBean.setTeam_id(teamId);
            cacheTeamBean.setOnlyId(true);

            // Same queueing as for leagues, but into newTeamIdList.
            checkIfBeTeamId(teamId);
        }

        return cacheTeamBean;
    }

    /**
     * 看是不是已经在TeamID列表前当中了
     */
    public boolean checkIfBeTeamId(int teamId) {
        boolean isInTheList = false;

        for (int id : newTeamIdList) {
            if (id == teamId) {
                isInTheList = true;
                break;
            }
        }

        if (!isInTheList) {
            newTeamIdList.add(teamId);
        }

        return isInTheList;
    }

    /**
     * 把ID数组转成字符串
     */
    public String listIntToString(List<Integer> intList){
        // A null list returns null and clears nothing.
        if(intList != null){

            StringBuffer sb = new StringBuffer();

            int count = intList.size();
            // A comma goes after every element except the last, so [3, 8, 12] gives "3,8,12" and
            // an empty list gives "".
            for (int i=0; i < count;i++){

                if (i== count -1){
                    sb.append(intList.get(i));
                }else{
                    sb.append(intList.get(i));
                    sb.append(",");
                }
            }

            //清空数组
            intList.clear();

            // The list has just been emptied, so these ids are not sent again unless a later
            // lookup misses and queues them again.
            return sb.toString();
        }else{
            return null;
        }
    }


    /**
     * 补充数组中只有ID队伍的资料
     */

    public void supplementFsMissingData(List<FScheduleBean> fsList){
        // The league, away team and home team of each entry are checked separately; a placeholder
        // with no matching cached bean keeps onlyId set.
        for (FScheduleBean fsBean : fsList){

            //看看是不是只有球队ID数据

            LeagueBean cLeagueBean = fsBean.getCom();
            // The bean inside the entry is filled in place, so the entry holds the full data with
            // no reassignment.
            if (cLeagueBean.isOnlyId()){
                for (LeagueBean leagueBean : cacheLeagueBeanList){
                    if (leagueBean.getCom_id() == cLeagueBean.getCom_id()){
                        //補充數據
                        cLeagueBean.supplementMissDataFiled(leagueBean);

                        break;
                    }
                }
            }

            TeamBean cTeamBean = fsBean.getAway();
            if (cTeamBean.isOnlyId()){
                for (TeamBean teamBean : cacheTeamBeanList){
                    if (teamBean.getTeam_id() == cTeamBean.getTeam_id()){
                        //補充之
                        cTeamBean.supplementMissDataFiled(teamBean);

                        break;
                    }
                }
            }


            TeamBean cHomeBean = fsBean.getHome();
            if (cHomeBean.isOnlyId()){
                for (TeamBean teamBean : cacheTeamBeanList){
                    if (teamBean.getTeam_id() == cHomeBean.getTeam_id()){
                        //補充之
                        cHomeBean.supplementMissDataFiled(teamBean);
                        break;
                    }
                }
            }
        }
    }
}
