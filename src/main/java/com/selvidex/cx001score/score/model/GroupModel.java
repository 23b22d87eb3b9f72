/*
 * Builds the expandable group lists for schedule screens and later swaps fresh match lists into
 * them. The four builders wrap each schedule bean's lists in ExpandableSched groups. All-schedule
 * beans give two groups (getIng, getWait), and care-schedule beans give three (adding getOver).
 * The two refill methods find groups by their header text, so the header literals here must stay
 * identical across builders and refill methods.
 */
package com.selvidex.cx001score.score.model;

import com.selvidex.cx001score.score.basketballscore.model.apibean.BAllSchedule;
import com.selvidex.cx001score.score.basketballscore.model.apibean.BCareSchedule;
import com.selvidex.cx001score.score.footballscore.apibean.FAllSchedule;
import com.selvidex.cx001score.score.footballscore.apibean.FCareSchedule;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.selvidex.cx001score.score.model.bean.ExpandableSched;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;

import java.util.ArrayList;
import java.util.List;

public class GroupModel {
    public static ArrayList<ExpandableSched> getExpandableGroups(FAllSchedule.ListBean bean) {
        ArrayList<ExpandableSched> groupItems = new ArrayList<>();
        // Group order is fixed: the getIng group is first, then getWait, then getOver in the care
        // variants.
        ExpandableSched item = new ExpandableSched("进行中的比赛", bean.getIng(), true);
        groupItems.add(item);

        item = new ExpandableSched("未开始的比赛", bean.getWait(), true);
        groupItems.add(item);
        return groupItems;
    }

    public static ArrayList<ExpandableSched> getBExpandableGroups(BAllSchedule.ScheduleBean bean) {
        ArrayList<ExpandableSched> groupItems = new ArrayList<>();
        ExpandableSched item = new ExpandableSched("进行中的比赛", bean.getIng(), true);
        groupItems.add(item);

        item = new ExpandableSched("未开始的比赛", bean.getWait(), true);
        groupItems.add(item);
        return groupItems;
    }

    public static ArrayList<ExpandableSched> getFCExpandableGroups(FCareSchedule.ListBean bean) {
        ArrayList<ExpandableSched> groupItems = new ArrayList<>();
        ExpandableSched item = new ExpandableSched("进行中的比赛", bean.getIng(), true);
        groupItems.add(item);

        item = new ExpandableSched("未开始的比赛", bean.getWait(), true);
        groupItems.add(item);

        item = new ExpandableSched("完赛", bean.getOver(), true);
        groupItems.add(item);
        return groupItems;
    }

    public static ArrayList<ExpandableSched> getBCExpandableGroups(BCareSchedule.ListBean bean) {
        ArrayList<ExpandableSched> groupItems = new ArrayList<>();
        ExpandableSched item = new ExpandableSched("进行中的比赛", bean.getIng(), true);
        groupItems.add(item);

        item = new ExpandableSched("未开始的比赛", bean.getWait(), true);
        groupItems.add(item);

        item = new ExpandableSched("完赛", bean.getOver(), true);
        groupItems.add(item);
        return groupItems;
    }


    /**
     * Updates the given groups in place and returns a new list holding the same objects. A group
     * whose header matches none of the three literals keeps its old children. For a two-group list
     * from getBExpandableGroups, ing and wait are applied and over is ignored.
     */
    public static ArrayList<ExpandableSched> getBaseketBallNewListDataGroups(ArrayList<ExpandableSched> groupFItems, List<BScheduleBean> ing, List<BScheduleBean> wait, List<BScheduleBean> over) {
        ArrayList<ExpandableSched> newGroupFItems = new ArrayList<>();
        for (ExpandableSched sched : groupFItems) {
            String header = sched.getHeader();
            if ("进行中的比赛".equals(header)) {
                sched.setChildren(ing);
            } else if ("未开始的比赛".equals(header)) {
                sched.setChildren(wait);
            } else if ("完赛".equals(header)) {
                // Only reached for three-group lists such as those from getBCExpandableGroups.
                sched.setChildren(over);
            }
            newGroupFItems.add(sched);
        }
        return newGroupFItems;
    }


    /**
     * Football twin of the basketball refill: same header matching, same in-place mutation of the
     * passed groups.
     */
    public static ArrayList<ExpandableSched> getBaseFootballNewListDataGroups(ArrayList<ExpandableSched> groupFItems, List<FScheduleBean> ing, List<FScheduleBean> wait, List<FScheduleBean> over) {
        ArrayList<ExpandableSched> newGroupFItems = new ArrayList<>();
        for (ExpandableSched sched : groupFItems) {
            String header = sched.getHeader();
            if ("进行中的比赛".equals(header)) {
                sched.setChildren(ing);
            } else if ("未开始的比赛".equals(header)) {
                sched.setChildren(wait);
            } else if ("完赛".equals(header)) {
                sched.setChildren(over);
            }
            newGroupFItems.add(sched);
        }
        return newGroupFItems;
    }

}
