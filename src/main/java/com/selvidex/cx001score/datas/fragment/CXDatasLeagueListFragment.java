/*
 * Shows one season's schedule and standings, for either a league (dataType 1) or a cup (dataType
 * 2), from a LeagueDataModle passed in the arguments. initParam reads the arguments, and initView
 * then builds a strip of round or stage buttons in rvStage and fills rvDatas with rows for the
 * selected round or stage. Tapping a button updates currentSelectedIndex and rebuilds rvDatas
 * through callBackLiansai or callBackCupGame. Tapping llMoreAction switches the strip between at
 * most MAX_NUM buttons and all of them. In grouped cup stages, the list adapter hands items back
 * through callback, and lookIntegralOrBackGameData uses them to switch each group between
 * standings and matches.
 */
package com.selvidex.cx001score.datas.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.datas.adapter.CxStageAdapter;
import com.selvidex.cx001score.datas.adapter.DataScheduleIntegralAdapter;
import com.selvidex.cx001score.datas.adapter.DataScheduleIntegralMultiItem;
import com.selvidex.cx001score.datas.adapter.StageAdapterBean;
import com.selvidex.cx001score.datas.bean.IntegralBean;
import com.selvidex.cx001score.datas.bean.LeagueDataModle;
import com.selvidex.cx001score.datas.bean.MatchesBean;
import com.selvidex.cx001score.datas.bean.StagesBean;

import java.util.ArrayList;
import java.util.List;

public class CXDatasLeagueListFragment extends CXBaseFragment {

    @BindView(R.id.data_list)
    RecyclerView rvDatas;
    @BindView(R.id.rv_stage)
    RecyclerView rvStage;
    @BindView(R.id.ivRightArrow)
    ImageView ivRightArrow;
    @BindView(R.id.tvCurrentDesc)
    TextView tvCurrentDesc;
    @BindView(R.id.llMoreAction)
    LinearLayout llMoreAction;

    /**
     * True while the button strip is collapsed. initView builds it collapsed, and each
     * llMoreAction tap flips the flag and rebuilds the strip in the new state.
     */
    private boolean arrowUpDown = true; //true 下 false 上
    /**
     * Zero-based index of the round or stage whose rows rvDatas shows. It is passed to the strip
     * adapters as the highlighted button, and lookIntegralOrBackGameData reads it again to find
     * the stage id.
     */
    private int currentSelectedIndex = 0;
    /**
     * Marks the round or stage in progress, or -1 when the opened season is not the model's
     * current season. For leagues it holds a one-based round number, and for cups a zero-based
     * stage index, matching how each strip builder compares it.
     */
    private int currentIndex = 0;
    private int dataType; //1 联赛 2 杯赛
    /**
     * Number of buttons shown while the strip is collapsed, which fills one row of the five-column
     * grid set in initView. It is also the count above which llMoreAction becomes visible.
     */
    private static final int MAX_NUM = 5;


    /**
     * Argument keys shared by getInstance and initParam, so a value written under one key is read
     * back under the same key.
     */
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_SEASON = "KEY_SEASON";
    private static final String KEY_SEASONID = "key_seasonid";
    /**
     * initView and every row builder except loadGameData dereference this without a null check, so
     * the parcelable argument must be present when initParam runs.
     */
    private LeagueDataModle currentData;
    /**
     * Season the fragment was opened for. It is compared with the model's own season id to decide
     * whether a round or stage is marked as in progress.
     */
    private int seasonId;


    /**
     * Flips arrowUpDown and rebuilds the strip expanded if it was collapsed, or collapsed if it
     * was expanded, keeping currentSelectedIndex as the selection. League strips take their button
     * count from the first stage's round count only. The arrow is then rotated to match the new
     * state.
     */
    @OnClick(R.id.llMoreAction)
    public void llRightFunction() {
        if (arrowUpDown) {
            //箭头往上
            arrowUpDown = false;
            if (dataType == 1) {
                //联赛
                leagueMatchOpenOrCloseData(currentData.getStages().get(0).getRound_count(),
                        currentSelectedIndex, currentIndex, true);
            } else if (dataType == 2) {
                //杯赛
                List<StagesBean> stagesBeans = currentData.getStages();
                cupMatchOpenOrCloseData(currentSelectedIndex, currentIndex, stagesBeans, true);
            }
        } else {
            arrowUpDown = true;
            if (dataType == 1) {
                //联赛
                leagueMatchOpenOrCloseData(currentData.getStages().get(0).getRound_count(),
                        currentSelectedIndex, currentIndex, false);
            } else if (dataType == 2) {
                List<StagesBean> stagesBeans = currentData.getStages();
                cupMatchOpenOrCloseData(currentSelectedIndex, currentIndex, stagesBeans, false);
            }
        }
        // With true the arrow ends at 180 degrees, and with false at 360, which is the starting
        // orientation.
        rotateArrow(ivRightArrow, arrowUpDown);
    }

    /**
     * Builds one button per cup stage, named by its name_zh, carrying its groups and id. The
     * parameter currentIndex is the selected stage and roundIndex is the in-progress stage;
     * callers pass the fields currentSelectedIndex and currentIndex in that order.
     */
    private void cupMatchOpenOrCloseData(int currentIndex, int roundIndex, List<StagesBean> stagesBeans, boolean isOpen) {
        List<StageAdapterBean> stageAdapterBeans = new ArrayList<>();
        int size = stagesBeans.size();

        // Stages are cut only when there are more than MAX_NUM and the strip is collapsed. For
        // example, 8 stages give 5 buttons collapsed and 8 expanded, so a selected stage 6 has no
        // highlighted button while collapsed.
        if (size > MAX_NUM) {
            if (!isOpen) size = MAX_NUM;
        }

        for (int i = 0; i < size; i++) {
            StagesBean stagesBean = stagesBeans.get(i);
            StageAdapterBean bean = new StageAdapterBean();
            bean.setName(stagesBean.getName_zh());
            bean.setIndex(i);
            if (roundIndex == i) {
                bean.setCurrentFlag(true);
            } else {
                bean.setCurrentFlag(false);
            }

            if (currentIndex == i) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
            bean.setGroupList(stagesBean.getGroup());
            bean.setStagesId(stagesBean.getId());
            stageAdapterBeans.add(bean);
        }
        CxStageAdapter cxStageAdapter = new CxStageAdapter(getContext());
        // This reads the field currentSelectedIndex, because the parameter named currentIndex
        // shadows the other field.
        cxStageAdapter.setCurrentSelectedIndex(currentSelectedIndex);
        cxStageAdapter.setCallBack(callBackCupGame);
        // A fresh adapter is attached on every rebuild, and addNewList fills it after it is set on
        // rvStage.
        rvStage.setAdapter(cxStageAdapter);
        cxStageAdapter.addNewList(stageAdapterBeans);

    }

    /**
     * The tapped index is the zero-based position given by setIndex, so it indexes getStages
     * directly.
     */
    private CxStageAdapter.AdapterActionCallBack callBackCupGame = new CxStageAdapter.AdapterActionCallBack() {
        @Override
        public void onClickItemAction(int index) {
            currentSelectedIndex = index;
            loadCupGameData(currentSelectedIndex);
        }
    };

    /**
     * Builds rvDatas rows for the cup stage at index and matches rows by stage id. Grouped stages
     * get a title row per group followed by that group's rows. Ungrouped stages get a schedule
     * header followed by the stage's matches.
     */
    private void loadCupGameData(int index) {
        List<StagesBean> stages = currentData.getStages();
        StagesBean stagesBean = stages.get(index);
        int stageId = stagesBean.getId();
        if (stagesBean.hasGroupData()) {
            //  杯赛 分组
            List<String> group = stagesBean.getGroup();
            List<MatchesBean> matches = currentData.getMatches();
            // Null and empty count alike. When matches exist, every group lists its matches, and
            // otherwise every group lists standings.
            boolean matchesIsEmpty = matches == null || matches.size() <= 0;
            List<IntegralBean> integral = currentData.getIntegral();
            List<DataScheduleIntegralMultiItem> dataScheduleIntegralMultiItems = new ArrayList<>();
            for (String letters : group) {
                boolean isEmpty = true;
                if (!matchesIsEmpty) {
                    DataScheduleIntegralMultiItem letter = new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.GROUP_TITLE_TYPE);
                    letter.setLetters(letters);
                    dataScheduleIntegralMultiItems.add(letter);
                    dataScheduleIntegralMultiItems.add(new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.SCHEDULE_TITLE_TYPE)); //赛程提视图
                    // One-based position of the group letter in R.array.letter_array, or 0 if it
                    // is absent. If letters is the second entry, only matches whose group_num is 2
                    // are listed.
                    int groupIndex = getIndexByLetters(letters);
                    int length = matches.size();
                    for (int i = 0; i < length; i++) {
                        MatchesBean matchesBean = matches.get(i);
                        int group_num = matchesBean.getGroup_num();
                        int stage_id = matchesBean.getStage_id();
                        if (stage_id == stageId) {
                            if (group_num == groupIndex) {
                                DataScheduleIntegralMultiItem dataScheduleIntegralMultiItem = new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.SCHEDULE_TITLE_CONTENT_TYPE);
                                dataScheduleIntegralMultiItem.setMatchesBean(matchesBean);
                                dataScheduleIntegralMultiItems.add(dataScheduleIntegralMultiItem);
                                isEmpty = false;
                            }
                        }
                    }
                } else {
                    DataScheduleIntegralMultiItem letterItem = new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.GROUP_TITLE_TYPE);
                    letterItem.setLetters(letters);
                    dataScheduleIntegralMultiItems.add(letterItem);   //类型1
                    int size = integral.size();
                    for (int i = 0; i < size; i++) {
                        IntegralBean integralBean = integral.get(i);
                        int stage_id = integralBean.getStage_id();
                        if (stage_id == stageId) {
                            DataScheduleIntegralMultiItem dataScheduleIntegralMultiItem = new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.RANK_TITLE_CONTENT_TYPE);
                            dataScheduleIntegralMultiItem.setIntegralBean(integralBean);
                            dataScheduleIntegralMultiItems.add(dataScheduleIntegralMultiItem);
                            isEmpty = false;
                        }
                    }
                }
                // A group that produced no rows gets an EMPTY_TYPE row right after its title.
                if (isEmpty) {
                    dataScheduleIntegralMultiItems.add(new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.EMPTY_TYPE)); //空视图
                }
            }
            DataScheduleIntegralAdapter dataScheduleIntegralAdapter = new DataScheduleIntegralAdapter(currentData.getTeams(),
                    dataScheduleIntegralMultiItems, getContext());
            // Only the grouped list receives callback, so only grouped stages can switch a group
            // between standings and schedule.
            dataScheduleIntegralAdapter.setCallBack(callback);
            rvDatas.setAdapter(dataScheduleIntegralAdapter);
        } else {
            //  杯赛 不分组
            List<MatchesBean> matches = currentData.getMatches();
            boolean matchesIsEmpty = matches == null || matches.size() <= 0;
            List<DataScheduleIntegralMultiItem> dataScheduleIntegralMultiItems = new ArrayList<>();
            boolean isEmpty = true;
            if (!matchesIsEmpty) {
                dataScheduleIntegralMultiItems.add(new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.SCHEDULE_TITLE_TYPE)); //赛程提视图
                int length = matches.size();
                for (int i = 0; i < length; i++) {
                    MatchesBean matchesBean = matches.get(i);
                    int stage_id = matchesBean.getStage_id();
                    if (stage_id == stageId) {
                        DataScheduleIntegralMultiItem dataScheduleIntegralMultiItem = new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.SCHEDULE_TITLE_CONTENT_TYPE);
                        dataScheduleIntegralMultiItem.setMatchesBean(matchesBean);
                        dataScheduleIntegralMultiItems.add(dataScheduleIntegralMultiItem);
                        isEmpty = false;
                    }
                }
            } else {
                // With no matches, isEmpty stays true, so the header is followed by one empty row.
                dataScheduleIntegralMultiItems.add(new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.SCHEDULE_TITLE_TYPE)); //赛程提视图
            }
            if (isEmpty) {
                dataScheduleIntegralMultiItems.add(new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.EMPTY_TYPE)); //空视图
            }
            DataScheduleIntegralAdapter dataScheduleIntegralAdapter = new DataScheduleIntegralAdapter(currentData.getTeams(),
                    dataScheduleIntegralMultiItems, getContext());
            rvDatas.setAdapter(dataScheduleIntegralAdapter);
        }
    }

    /**
     * Rebuilds the whole list from the items the adapter hands back. Every item, whatever its
     * type, yields one group block: a title that keeps the item's letters and isLookIntegralInfor
     * flag, then a rank header with that group's standings or a schedule header with its matches.
     * The stage id comes from currentSelectedIndex, so the field must still point at the stage
     * being shown.
     */
    private void lookIntegralOrBackGameData(List<DataScheduleIntegralMultiItem> list) {
        int currentSelectedIndex = this.currentSelectedIndex;
        int stageId = currentData.getStages().get(currentSelectedIndex).getId();
        List<MatchesBean> matches = currentData.getMatches();
        List<IntegralBean> integral = currentData.getIntegral();
        List<DataScheduleIntegralMultiItem> data = new ArrayList<>();

        for (DataScheduleIntegralMultiItem item : list) {
            String letters = item.getLetters();
            boolean lookIntegralInfor = item.isLookIntegralInfor();
            int index = getIndexByLetters(letters);
            boolean isEmpty = true;
            DataScheduleIntegralMultiItem letterItem = new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.GROUP_TITLE_TYPE);
            letterItem.setLookIntegralInfor(item.isLookIntegralInfor());
            letterItem.setLetters(letters);
            data.add(letterItem);
            if (lookIntegralInfor) {
                //查看积分
                data.add(new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.RANK_TITLE_TYPE)); //积分头部

                int length = integral.size();
                for (int i = 0; i < length; i++) {
                    IntegralBean integralBean = integral.get(i);
                    int stage_id = integralBean.getStage_id();
                    int group = integralBean.getGroup();
                    if (stage_id == stageId) {
                        // Standings rows match on getGroup while match rows use getGroup_num. Both
                        // are compared with the same one-based letter index.
                        if (group == index) {
                            DataScheduleIntegralMultiItem dataScheduleIntegralMultiItem = new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.RANK_TITLE_CONTENT_TYPE);
                            dataScheduleIntegralMultiItem.setIntegralBean(integralBean);
                            data.add(dataScheduleIntegralMultiItem);
                            isEmpty = false;
                        }
                    }
                }
            } else {
                //查看赛程视图
                data.add(new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.SCHEDULE_TITLE_TYPE)); //赛程提视图
                // Null matches count as zero, so the group gets its header and an empty row.
                int length = matches == null ? 0 : matches.size();
                for (int i = 0; i < length; i++) {
                    MatchesBean matchesBean = matches.get(i);
                    int group = matchesBean.getGroup_num();
                    int stage_id = matchesBean.getStage_id();
                    if (stage_id == stageId) {
                        if (group == index) {
                            DataScheduleIntegralMultiItem dataScheduleIntegralMultiItem = new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.SCHEDULE_TITLE_CONTENT_TYPE);
                            dataScheduleIntegralMultiItem.setMatchesBean(matchesBean);
                            data.add(dataScheduleIntegralMultiItem);
                            isEmpty = false;
                        }
                    }
                }
            }
            if (isEmpty) {
                data.add(new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.EMPTY_TYPE)); //空视图
            }
        }
        DataScheduleIntegralAdapter dataScheduleIntegralAdapter = new DataScheduleIntegralAdapter(
                currentData.getTeams(), data, getContext());
        // The callback is set on each new adapter so the user can keep toggling groups.
        dataScheduleIntegralAdapter.setCallBack(callback);
        rvDatas.setAdapter(dataScheduleIntegralAdapter);
    }

    /**
     * Returns the one-based position of letters in R.array.letter_array, for example 3 for the
     * third entry, or 0 when there is no match. letters must not be null, since equals is called
     * on it.
     */
    private int getIndexByLetters(String letters) {
        int index = 0;
        String[] letter_array = getResources().getStringArray(R.array.letter_array);
        int length = letter_array.length;
        for (int i = 0; i < length; i++) {
            if (letters.equals(letter_array[i])) {
                index = i + 1;
                break;
            }
        }
        return index;
    }

    /**
     * Passes the adapter's item list straight to lookIntegralOrBackGameData.
     */
    private DataScheduleIntegralAdapter.CallBack callback = new DataScheduleIntegralAdapter.CallBack() {
        @Override
        public void integralScheduleAction(List<DataScheduleIntegralMultiItem> data) {
            lookIntegralOrBackGameData(data);
        }
    };


    /**
     * Stores the model, type and season id in the fragment arguments under the same keys initParam
     * reads. Arguments are restored by Android when the fragment is recreated.
     */
    public static CXDatasLeagueListFragment getInstance(LeagueDataModle currentData, int type, int seasonId) {
        CXDatasLeagueListFragment cxFragment = new CXDatasLeagueListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_SEASONID, seasonId);
        bundle.putParcelable(KEY_SEASON, currentData);
        cxFragment.setArguments(bundle);
        return cxFragment;
    }


    @Override
    protected void initParam() {
        // initView reads dataType, currentData and seasonId, so these must be set before it runs.
        dataType = getArguments().getInt(KEY_TYPE);
        currentData = getArguments().getParcelable(KEY_SEASON);
        seasonId = getArguments().getInt(KEY_SEASONID);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxdatas_leaguelist;
    }

    @Override
    protected void initView() {
        rvDatas.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvStage.setLayoutManager(new GridLayoutManager(getContext(), 5));

        // Decides whether the opened season is the one currently in progress.
        int currentSeasonId = currentData.getCom().getSeason_id();

        if (dataType == 1) {
            //联赛
            List<StagesBean> stages = currentData.getStages();
            // Only a league with exactly one stage is built. With zero or several stages, neither
            // the strip nor the list is filled.
            if (stages.size() == 1) {
                StagesBean stagesBean = stages.get(0);
                int round_count = stagesBean.getRound_count();
                boolean type = round_count > MAX_NUM;
                if (type) {
                    llMoreAction.setVisibility(View.VISIBLE);
                } else {
                    llMoreAction.setVisibility(View.INVISIBLE);
                }
                if (currentSeasonId == seasonId) {
                    //同赛季
                    int currentRound = currentData.getCom().getRound();
                    // A round of 0 is treated as the last round. With 38 rounds and round 0, the
                    // selected index is 37 and currentIndex is 38. With round 12, they are 11 and
                    // 12.
                    if (currentRound == 0) currentRound = round_count;
                    currentSelectedIndex = currentRound - 1;
                    currentIndex = currentRound;
                    tvCurrentDesc.setText("当前轮次进行到" + currentRound + "轮");
                } else {
                    // For another season, the last round is selected and no button is marked in
                    // progress.
                    currentSelectedIndex = round_count - 1;
                    tvCurrentDesc.setText("当前轮次进行到" + round_count + "轮");
                    currentIndex = -1;
                }
                // Builds the strip collapsed. With 38 rounds and selected index 11, buttons 1 to 5
                // show and none is highlighted until the strip is expanded.
                leagueMatchOpenOrCloseData(round_count, currentSelectedIndex, currentIndex, false);
                loadGameData(currentSelectedIndex);
            }
        } else if (dataType == 2) {
            //杯赛 当前阶段
            String currentStageName = "";
            // The in-progress stage is the one whose id equals the model's stage id.
            int currentStageId = currentData.getCom().getStage_id();
            List<StagesBean> stages = currentData.getStages();
            int length = stages.size();
            boolean type = length > MAX_NUM;
            if (type) llMoreAction.setVisibility(View.VISIBLE);
            else llMoreAction.setVisibility(View.INVISIBLE);
            // Stays -1 when no stage id matches.
            int currentStageIndex = -1;
            for (int i = 0; i < length; i++) {
                StagesBean stagesBean = stages.get(i);
                int id = stagesBean.getId();
                if (id == currentStageId) {
                    currentStageName = stagesBean.getName_zh();
                    currentStageIndex = i;
                    break;
                }
            }

            if (currentSeasonId == seasonId) {
                //同一个赛季
                currentSelectedIndex = currentStageIndex >= 0 ? currentStageIndex : length - 1;
                currentIndex = currentStageIndex;
                tvCurrentDesc.setText("进行到" + currentStageName);
            } else {
                // stages.get(length - 1) requires at least one stage.
                currentSelectedIndex = length - 1;
                String name_zh = stages.get(currentSelectedIndex).getName_zh();
                currentIndex = -1;
                tvCurrentDesc.setText("进行到" + name_zh);
            }
            cupMatchOpenOrCloseData(currentSelectedIndex, currentIndex, stages, false);
            loadCupGameData(currentSelectedIndex);
        }
        // The arrow's pivot comes from getWidth and getHeight, which read 0 until the view has
        // been laid out. The rotation is therefore posted 100 ms after initView returns.
        uiHandler.sendEmptyMessageDelayed(0, 100);
    }

    @Override
    protected void initData() {

    }

    /**
     * Any message sets the arrow to the collapsed orientation, whatever its content. The
     * no-argument Handler uses the looper of the thread that creates the fragment.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rotateArrow(ivRightArrow, true);
        }
    };

    /**
     * Lists the schedule header and every match whose one-based round_num equals matchDateIndex +
     * 1, so index 11 shows round 12. If matches is null, the current adapter is left in place. If
     * no match fits, an empty row follows the header.
     */
    private void loadGameData(int matchDateIndex) {
        if (currentData != null) {
            List<MatchesBean> matches = currentData.getMatches();
            if (matches != null) {
                List<DataScheduleIntegralMultiItem> dataScheduleIntegralMultiItems = new ArrayList<>();
                dataScheduleIntegralMultiItems.add(new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.SCHEDULE_TITLE_TYPE));
                boolean isEmpty = true;
                if (matches != null && matches.size() > 0) {
                    for (MatchesBean matchesBean : matches) {
                        if (matchesBean.getRound_num() == matchDateIndex + 1) {
                            DataScheduleIntegralMultiItem dataScheduleIntegralMultiItem = new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.SCHEDULE_TITLE_CONTENT_TYPE);
                            dataScheduleIntegralMultiItem.setMatchesBean(matchesBean);
                            dataScheduleIntegralMultiItems.add(dataScheduleIntegralMultiItem);
                            isEmpty = false;
                        }
                    }
                }
                if (isEmpty) dataScheduleIntegralMultiItems.add(new DataScheduleIntegralMultiItem(DataScheduleIntegralMultiItem.EMPTY_TYPE)); //空视图
                DataScheduleIntegralAdapter dataScheduleIntegralAdapter = new DataScheduleIntegralAdapter(
                        currentData.getTeams(), dataScheduleIntegralMultiItems, getContext());
                rvDatas.setAdapter(dataScheduleIntegralAdapter);
            }
        }
    }


    /**
     * Builds round buttons named 1 to count, cut to MAX_NUM when type is false. A button is
     * selected when currentIndex equals its zero-based i. It is flagged in progress when
     * roundIndex, a one-based round, equals i + 1, so roundIndex 12 flags the button named 12 at
     * index 11.
     */
    private void leagueMatchOpenOrCloseData(int count, int currentIndex, int roundIndex, boolean type) {
        List<StageAdapterBean> stagesSize = new ArrayList<>();
        if (count > MAX_NUM) {
            if (!type)
                count = MAX_NUM;
        }
        for (int i = 0; i < count; i++) {
            StageAdapterBean bean = new StageAdapterBean();
            bean.setName((i + 1) + "");
            bean.setIndex(i);
            if (roundIndex == (i + 1)) {
                bean.setCurrentFlag(true);
            } else {
                bean.setCurrentFlag(false);
            }

            if (currentIndex == i) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
            stagesSize.add(bean);
        }
        CxStageAdapter cxStageAdapter = new CxStageAdapter(getContext());
        // The field currentSelectedIndex is read here, because the parameter currentIndex shadows
        // the other field.
        cxStageAdapter.setCurrentSelectedIndex(currentSelectedIndex);
        cxStageAdapter.setCallBack(callBackLiansai);
        rvStage.setAdapter(cxStageAdapter);
        cxStageAdapter.addNewList(stagesSize);
    }

    /**
     * Stores the tapped zero-based round index and rebuilds the league rows for it.
     */
    private CxStageAdapter.AdapterActionCallBack callBackLiansai = new CxStageAdapter.AdapterActionCallBack() {
        @Override
        public void onClickItemAction(int index) {
            currentSelectedIndex = index;
            loadGameData(currentSelectedIndex);
        }
    };


    /**
     * A zero-length animation with fillAfter makes the arrow jump to toDegrees and stay there: 180
     * when flag is true, 360 when it is false. The pivot is the view's centre in pixels.
     */
    private void rotateArrow(ImageView ivRightArrow, boolean flag) {
        float pivotXValue = ivRightArrow.getWidth() / 2f;
        float pivotYValue = ivRightArrow.getHeight() / 2f;
        float fromDegrees = 0f;
        float toDegrees = 0f;
        if (flag) {
            fromDegrees = 0f;
            toDegrees = 180f;
        } else {
            fromDegrees = 180f;
            toDegrees = 360f;
        }

        RotateAnimation rotate =
                new RotateAnimation(fromDegrees, toDegrees,
                        pivotXValue, pivotYValue);
        rotate.setDuration(0);
        rotate.setFillAfter(true);
        ivRightArrow.startAnimation(rotate);
    }

}
