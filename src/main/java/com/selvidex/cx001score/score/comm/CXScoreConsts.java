/*
 * Shared integer and string constants for the score module: status and category codes, bundle and
 * preference keys, and message-type tags. Nested holder classes group related codes, so callers
 * write, for example, CXScoreConsts.ScoreType.FOOTBALL.
 */
package com.selvidex.cx001score.score.comm;

public class CXScoreConsts {

    public static final String SP_KEY_GAMETYPE = "sp_key_gametype";

    /**
     * 竞彩赛事状态
     */
    public static final class MatchStatus {
        public static final int ALL = 0;
        public static final int BEING = 1;
        public static final int SCHEDULE = 2;
        public static final int RESULT = 3;//结果
    }

    /**
     * 赛事分析类型
     */
    public static final class MatchAnalysisType {
        public static final int HISTORY_AGAINST = 0;// 历史交锋
        public static final int NEAR_PERFORMANCE = 1;// 近期战绩
        public static final int HISTORY_LOSS_DATA = 2;// 历史战绩
        public static final int FURTURE_3GAME = 3;
        public static final int LEAGUE_ODDS = 4;// 联赛赔率
    }

    /**
     * 赛事阵容
     */
    public static final class MatchLineupType {
        public static final int HOST_STARTING = 0;//主队首发
        public static final int GUEST_STARTING = 1;//客队首发
        public static final int ALTERNATE = 2;//替补
    }

    /**
     * Sport selector passed to the filter fragments. They compare only against FOOTBALL, so any
     * other value, including BASKETBALL, leads to the basketball request.
     */
    public static final class ScoreType {
        public static final int FOOTBALL = 0;
        public static final int BASKETBALL = 1;
    }


    /**
     * News type codes start at 1, unlike ScoreType, so the two sets are not interchangeable:
     * football is 0 there but 1 here.
     */
    public static final int NEWS_TYPE_FOOTBALL = 1;

    public static final int NEWS_TYPE_BASKETBALL = 2;

    //是否关注 1-是，0-否
    public static final int IS_FAVORATE = 1;
    public static final int IS_NOT_FAVORATE = 0;

    public static final String KEY_GAME_TYPE = "key_game_type";
    public static final String KEY_GAME_ID = "key_game_id";
    public static final String KEY_SCHED = "key_sched";


    public final static String CHAT_ROOM_LIVE_FCHAT_MSG = "live_fchat";
    public final static String CHAT_ROOM_LIVE_BCHAT_MSG = "live_bchat";

    //推送指定类型
    /**
     * 足球正式、滚球
     */
    public static final String ON_FOOTBALL_MSG = "live_football";

    /**
     * 篮球正式、滚球
     */
    public static final String ON_BASKETBALL_MSG = "live_basketball";
}
