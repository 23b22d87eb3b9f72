/*
 * Binds basketball schedule rows into a grouped RecyclerView whose groups expand and collapse,
 * with no group headers or footers. Each child row shows the league, an optional note, the start
 * time, per-period scores in two GridViews fed by CxBasketballScoreAdapter, totals, odds and a
 * status line whose styling depends on the group index and the isCare flag. Tapping the star opens
 * login or sends a follow or unfollow request. A successful response updates the bean's
 * is_favorite flag, refreshes or removes the row, saves the user's collection to shared
 * preferences and posts a "care" event on RxBus. Expansion state lives in each ExpandableSched, so
 * collapsed groups report no children.
 */
package com.selvidex.cx001score.score.basketballscore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.http.CXAPIErrorCode;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.comm.utils.CXDateUtil;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.utils.CXLogUtils;
import com.selvidex.cx001score.my.CXLoginActivity;
import com.selvidex.cx001score.my.bean.CollectRxObj;
import com.selvidex.cx001score.score.basketballdetail.CXBasketballLiveActivity;
import com.selvidex.cx001score.score.model.apibean.Collect;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.selvidex.cx001score.score.model.bean.ExpandableSched;
import com.selvidex.cx001score.score.model.bean.LeagueBean;
import com.selvidex.cx001score.score.model.bean.TeamBean;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球赛程分组列表的适配器
 */
public class CXBScheduleAllAdapter extends GroupedRecyclerViewAdapter {
    /**
     * The constructor stores the caller's list itself, so expanding, collapsing and removing
     * children here change the same objects the caller holds.
     */
    private ArrayList<ExpandableSched> mGroups;
    /**
     * These three fields are shared by the follow and unfollow requests. Each response reads the
     * The unfollow response reads the values set by the most recent call, not the ones passed to
     * its own request.
     */
    private int selectedGroupPosition; //选中的group下标
    private int selectedChildPosition;//选中的child下标
    private long selectedGame_id;//选中的game_id
    private Context context;
    /**
     * True on the followed-games page. It changes which groups show totals, styles group 2 as
     * finished, and makes a successful unfollow remove the row instead of clearing its star.
     */
    private boolean isCare;


    public CXBScheduleAllAdapter(Context context, ArrayList<ExpandableSched> groups, boolean isCare) {
        super(context);
        this.isCare = isCare;
        this.mGroups = groups;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // A null group list is reported as zero groups.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Collapsed groups report no children, so expandGroup and collapseGroup only need to flip
        // the flag and notify for rows to appear or vanish.
        if (isExpand(groupPosition)) {
            List<BScheduleBean> channelsBeans = mGroups.get(groupPosition).getChildren();
            return channelsBeans == null ? 0 : channelsBeans.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // childPosition indexes into the group's current child list, which an unfollow on the
        // followed page can shorten.
        BScheduleBean scheduleBean = getChildListByGroupId(groupPosition).get(childPosition);
        // Missing team or league objects are replaced by empty beans stored back on the schedule,
        // so the name getters below always have an object to call on.
        if (scheduleBean.getHome() == null) scheduleBean.setHome(new TeamBean());
        if (scheduleBean.getCom() == null) scheduleBean.setCom(new LeagueBean());
        if (scheduleBean.getAway() == null) scheduleBean.setAway(new TeamBean());
        //---联赛名称
        if (scheduleBean.getCom().getShort_name_zh().isEmpty())
            holder.setText(R.id.game_name, scheduleBean.getCom().getName_zh());
        else
            holder.setText(R.id.game_name, scheduleBean.getCom().getShort_name_zh());
        //---备注

        String tvNote = scheduleBean.getNote();
        // With no note, both the divider and the text are hidden so the row collapses; otherwise
        // both are shown with the note text.
        if (TextUtils.isEmpty(tvNote)) {
            holder.get(R.id.lineNote).setVisibility(View.GONE);
            holder.get(R.id.tvNote).setVisibility(View.GONE);
        } else {
            holder.get(R.id.lineNote).setVisibility(View.VISIBLE);
            holder.get(R.id.tvNote).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvNote,tvNote);
        }



        // The date is in seconds. The long literal makes the product long, so 1,600,000,000 s
        // becomes 1,600,000,000,000 ms without int overflow.
        holder.setText(R.id.game_time, CXDateUtil.getTime(scheduleBean.getDate() * 1000l)); //开场时间
        // is_favorite values other than 0 or 1 leave the icon as a recycled view last showed it.
        if (scheduleBean.getIs_favorite() == 1) {
            holder.setImageResource(R.id.icon_collect, R.mipmap.icon_collect_checked);
        } else if (scheduleBean.getIs_favorite() == 0) {
            holder.setImageResource(R.id.icon_collect, R.mipmap.icon_collect_unchecked);
        }
        // Positions are kept as view tags so the click reads the row currently bound to this view,
        // not positions captured in an earlier bind.
        holder.get(R.id.icon_collect).setTag(R.id.groupPosition, groupPosition);
        holder.get(R.id.icon_collect).setTag(R.id.childPosition, childPosition);
        holder.get(R.id.icon_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int groupPosition = (int) v.getTag(R.id.groupPosition);
                int childPosition = (int) v.getTag(R.id.childPosition);
                BScheduleBean scheduleBean = getChildListByGroupId(groupPosition).get(childPosition);
                // With no logged-in user the login screen opens; otherwise 0 follows and 1
                // unfollows, and any other value does nothing.
                if (CXApplication.getInstance().user == null) {
                    CXLoginActivity.startAction(mContext);
                } else if (scheduleBean.getIs_favorite() == 0) {
                    requestCollectGameApi(groupPosition, childPosition, scheduleBean.getGame_id());
                } else if (scheduleBean.getIs_favorite() == 1) {
                    requestDelctionGameApi(groupPosition, childPosition, scheduleBean.getGame_id());
                }
            }
        });
        int host_score_all = scheduleBean.getHome_score_all(); //主队总分
        int guest_score_all = scheduleBean.getAway_score_all(); //客队总分

        GridView gvHost = (GridView) holder.get(R.id.host_score_list);
        // The bean rides on the GridView's tag, so a click on any score cell in either grid opens
        // the live screen for the row currently bound.
        gvHost.setTag(scheduleBean);
        gvHost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BScheduleBean item = (BScheduleBean) parent.getTag();
                CXBasketballLiveActivity.startAction(mContext,item);
            }
        });
        GridView gvGuest = (GridView) holder.get(R.id.guest_score_list);
        gvGuest.setTag(scheduleBean);
        gvGuest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BScheduleBean item = (BScheduleBean) parent.getTag();
                CXBasketballLiveActivity.startAction(mContext,item);
            }
        });


        // 每队5格：-1显示"-"，-2显示为空
        int state = scheduleBean.getStatus();
        // Every branch below adds exactly five entries per team, so each grid always gets five
        // cells.
        List<Integer> homesource = new ArrayList<>(5);
        List<Integer> awaysource = new ArrayList<>(5);
        // Only statuses 2 to 10 show real scores, and every value in that range has a branch
        // below. Any other status, including 1, gets a blank cell followed by four dashes.
        if(state > 1 && state < 11){
            if(state == 10){
                // For status 10, when both a-scores are 0, a blank cell leads the four period
                // scores. Otherwise the four period scores come first and the a-score fills the
                // fifth cell.
                if(scheduleBean.getHome_scorea() == 0 && scheduleBean.getAway_scorea() == 0){
                    homesource.add(-2);
                    homesource.add( scheduleBean.getHome_score1());
                    homesource.add( scheduleBean.getHome_score2());
                    homesource.add( scheduleBean.getHome_score3());
                    homesource.add( scheduleBean.getHome_score4());
                    awaysource.add(-2);
                    awaysource.add( scheduleBean.getAway_score1());
                    awaysource.add( scheduleBean.getAway_score2());
                    awaysource.add( scheduleBean.getAway_score3());
                    awaysource.add( scheduleBean.getAway_score4());
                }else {
                    homesource.add( scheduleBean.getHome_score1());
                    homesource.add( scheduleBean.getHome_score2());
                    homesource.add( scheduleBean.getHome_score3());
                    homesource.add( scheduleBean.getHome_score4());
                    homesource.add( scheduleBean.getHome_scorea());
                    awaysource.add( scheduleBean.getAway_score1());
                    awaysource.add( scheduleBean.getAway_score2());
                    awaysource.add( scheduleBean.getAway_score3());
                    awaysource.add( scheduleBean.getAway_score4());
                    awaysource.add( scheduleBean.getAway_scorea());
                }
            }else if(state == 9){
                    homesource.add( scheduleBean.getHome_score1());
                    homesource.add( scheduleBean.getHome_score2());
                    homesource.add( scheduleBean.getHome_score3());
                    homesource.add( scheduleBean.getHome_score4());
                    homesource.add( scheduleBean.getHome_scorea());
                    awaysource.add( scheduleBean.getAway_score1());
                    awaysource.add( scheduleBean.getAway_score2());
                    awaysource.add( scheduleBean.getAway_score3());
                    awaysource.add( scheduleBean.getAway_score4());
                    awaysource.add( scheduleBean.getAway_scorea());
            }else if(state == 8){
                homesource.add(-2);
                homesource.add( scheduleBean.getHome_score1());
                homesource.add( scheduleBean.getHome_score2());
                homesource.add( scheduleBean.getHome_score3());
                homesource.add( scheduleBean.getHome_score4());
                awaysource.add(-2);
                awaysource.add( scheduleBean.getAway_score1());
                awaysource.add( scheduleBean.getAway_score2());
                awaysource.add( scheduleBean.getAway_score3());
                awaysource.add( scheduleBean.getAway_score4());
            }else if(state == 7 || state == 6){
                homesource.add(-2);
                homesource.add(-1);
                homesource.add( scheduleBean.getHome_score1());
                homesource.add( scheduleBean.getHome_score2());
                homesource.add( scheduleBean.getHome_score3());
                awaysource.add(-2);
                awaysource.add(-1);
                awaysource.add( scheduleBean.getAway_score1());
                awaysource.add( scheduleBean.getAway_score2());
                awaysource.add( scheduleBean.getAway_score3());
            }else if(state == 4 || state == 5){
                homesource.add(-2);
                homesource.add(-1);
                homesource.add(-1);
                homesource.add( scheduleBean.getHome_score1());
                homesource.add( scheduleBean.getHome_score2());
                awaysource.add(-2);
                awaysource.add(-1);
                awaysource.add(-1);
                awaysource.add( scheduleBean.getAway_score1());
                awaysource.add( scheduleBean.getAway_score2());

            }else if(state == 2 || state == 3){
                homesource.add(-2);
                homesource.add(-1);
                homesource.add(-1);
                homesource.add(-1);
                homesource.add( scheduleBean.getHome_score1());
                awaysource.add(-2);
                awaysource.add(-1);
                awaysource.add(-1);
                awaysource.add(-1);
                awaysource.add( scheduleBean.getAway_score1());

            }
        }else{
            homesource.add(-2);
            homesource.add(-1);
            homesource.add(-1);
            homesource.add(-1);
            homesource.add(-1);
            awaysource.add(-2);
            awaysource.add(-1);
            awaysource.add(-1);
            awaysource.add(-1);
            awaysource.add(-1);
        }


        // -1 becomes "-" and -2 becomes "" for the cell adapter; other values are printed as
        // decimal text.
        List<String> homeS = new ArrayList<>();
        for (Integer integer : homesource) {
            if (integer == -1){
                homeS.add("-");
            }else if(integer == -2){
                homeS.add("");
            }else{
                homeS.add(integer+"");
            }
        }
        List<String> guestS = new ArrayList<>();
        for (Integer integer : awaysource) {
            if (integer == -1){
                guestS.add("-");
            }else if(integer == -2){
                guestS.add("");
            }else{
                guestS.add(integer+"");
            }
        }

        // New cell adapters are built on every bind, one per team, from the strings above.
        CxBasketballScoreAdapter host =new CxBasketballScoreAdapter(homeS,context);
        CxBasketballScoreAdapter guest=new CxBasketballScoreAdapter(guestS,context);

        gvHost.setAdapter(host);
        gvGuest.setAdapter(guest);
        // Totals appear when isCare is set and the group is not 1, or when it is clear and the
        // group is 0. For example, isCare with group 1 shows "-" for both teams.
        if ((isCare && groupPosition != 1) || (!isCare && groupPosition == 0)) {
            holder.setText(R.id.host_count_score, host_score_all + "");
            holder.setText(R.id.guest_count_score, guest_score_all + "");
        } else {
            holder.setText(R.id.host_count_score, "-");
            holder.setText(R.id.guest_count_score, "-");
        }

        //---主客队名称
        holder.setText(R.id.host_name, scheduleBean.getHome().getName_zh()); //主队名称
        holder.setText(R.id.guest_name, scheduleBean.getAway().getName_zh()); //客队名称
        //---分水+大小球
        if (!(scheduleBean.getOdds_label().isEmpty() || scheduleBean.getOdds_da_label().isEmpty())) {
            double game_odds2new = Double.parseDouble(scheduleBean.getOdds_label().get(1));
            double game_odds3new = Double.parseDouble(scheduleBean.getOdds_da_label().get(1));
            holder.setText(R.id.game_data, game_odds2new + "/" + game_odds3new);
        } else {
            holder.setText(R.id.game_data, "-/-");
        }
        // The global isShowFlag decides visibility of the odds text whatever its content.
        if (CXApplication.isShowFlag) {
            holder.setVisible(R.id.game_data, View.VISIBLE);
        } else {
            holder.setVisible(R.id.game_data, View.GONE);
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift between
        // rows.
        if ("1".equals(scheduleBean.getReport())) {
            holder.get(R.id.game_information).setVisibility(View.VISIBLE);
        } else {
            holder.get(R.id.game_information).setVisibility(View.INVISIBLE);
        }

        // Group 0 shows status and time labels in the theme colour, with the live icon driven by
        // the action field.
        if (groupPosition == 0) {
            if ("1".equals(scheduleBean.getAction())) {
                holder.get(R.id.icon_gif_live).setVisibility(View.VISIBLE);
            } else {
                holder.get(R.id.icon_gif_live).setVisibility(View.GONE);
            }

            holder.setText(R.id.gaming_time, scheduleBean.getStatus_label() + " " + scheduleBean.getTime_label());
            holder.setTextColor(R.id.gaming_time, mContext.getResources().getColor(R.color.appThemeColor));
            holder.setTextColor(R.id.guest_count_score, mContext.getResources().getColor(R.color.appThemeColor));
            holder.setTextColor(R.id.host_count_score, mContext.getResources().getColor(R.color.appThemeColor));
            holder.setTextColor(R.id.game_name, mContext.getResources().getColor(R.color.appThemeColor));

        //是否属于关注页面并且是已结束列表
        } else if (isCare && groupPosition == 2) {
            // The live icon is always hidden in the finished group.
            holder.get(R.id.icon_gif_live).setVisibility(View.GONE);
            holder.setText(R.id.gaming_time, R.string.game_status_over);
            holder.setTextColor(R.id.gaming_time, mContext.getResources().getColor(R.color.appThemeColor));
            holder.setTextColor(R.id.guest_count_score, mContext.getResources().getColor(R.color.appThemeColor));
            holder.setTextColor(R.id.host_count_score, mContext.getResources().getColor(R.color.appThemeColor));
            holder.setTextColor(R.id.game_name, mContext.getResources().getColor(R.color.appThemeColor));
        } else {
            //非进行中和已结束页面
            holder.setTextColor(R.id.gaming_time, mContext.getResources().getColor(R.color.color_666666));
            holder.setTextColor(R.id.game_name, mContext.getResources().getColor(R.color.text_tab_home_dark));
            holder.setTextColor(R.id.guest_count_score, mContext.getResources().getColor(R.color.color_444444));
            holder.setTextColor(R.id.host_count_score, mContext.getResources().getColor(R.color.color_444444));
            // The status text and colours are reset here because a recycled view may still carry
            // the group 0 or finished styling.
            holder.setText(R.id.gaming_time, "");
            if ("1".equals(scheduleBean.getAction())) {
                holder.get(R.id.icon_gif_live).setVisibility(View.VISIBLE);
            } else {
                holder.get(R.id.icon_gif_live).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Every row gets a 6 dp top margin. The layout params are changed and reassigned on each
        // bind, so a recycled view keeps the same spacing.
        layoutParams.topMargin = CXDeviceUtil.dp2px(mContext, 6);
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        // A layout of 0 is never inflated, because hasHeader and hasFooter always return false.
        return 0;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.item_basketball_score_all_list;
    }

    /**
     * group是否展开
     *
     * @param groupPosition
     * @return
     */
    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    /**
     * 展开group
     *
     * @param groupPosition
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * 展开group
     *
     * @param groupPosition
     */
    public void expandGroup(int groupPosition, boolean isAnimate) {
        // The flag is set before notifying, so getChildrenCount already returns the real count
        // when the adapter asks. The animated path inserts the group's children, and the other
        // path refreshes everything.
        mGroups.get(groupPosition).setExpand(true);
        if (isAnimate) {
            insertChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    /**
     * 收起group
     *
     * @param groupPosition
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * 收起group
     *
     * @param groupPosition
     */
    public void collapseGroup(int groupPosition, boolean isAnimate) {
        // Clearing the flag makes getChildrenCount return 0. Without animation the whole data set
        // is rebound.
        mGroups.get(groupPosition).setExpand(false);
        if (isAnimate) {
            removeChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    /**
     * 通过ID查找对应联赛列表(篮球)
     *
     * @return
     */
    public List<BScheduleBean> getChildListByGroupId(int groupPosition) {
        // Returns the group's own child list, so changes through it, such as removal after
        // unfollow, change the data the adapter shows.
        return mGroups.get(groupPosition).getChildren();
    }

    //关注赛事统一
    private void requestCollectGameApi(final int groupPosition, final int childPosition, final long game_id) {
        // The selected fields are recorded, but the success handler below uses the final
        // parameters captured by this call.
        selectedGroupPosition = groupPosition;
        selectedChildPosition = childPosition;
        selectedGame_id = game_id;
        CXHttp.getInstance().cxapiService.collectGame(1, game_id)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<Collect>(mContext, false) {
                    @Override
                    public void onHandlerData(Collect bean) {
                        // Status 1 means success. The user's collection is replaced and the whole
                        // user string is saved under "user". The bean is marked as followed, its
                        // row is refreshed, and a "care" event with is_favorite 1, this game_id
                        // and type 1 is posted for other screens.
                        if (bean.getStatus() == 1) {
                            CXApplication.getInstance().user.setCollection(bean.getCollection());
                            CXAppSharePreference.put(CXApplication.getInstance(), "user", CXApplication.getInstance().user.toString());
                            getChildListByGroupId(groupPosition).get(childPosition).setIs_favorite(1);
                            changeChild(groupPosition, childPosition);
                            CollectRxObj collectRxObj = new CollectRxObj();
                            collectRxObj.setIs_favorite(1);
                            collectRxObj.setGame_id(game_id);
                            collectRxObj.setType(1);
                            RxBus.get().post("care", collectRxObj);
                        } else if (bean.getStatus() == CXAPIErrorCode.HTTP_CODE_PLEASE_LOGIN) {
                            CXLoginActivity.startAction(mContext);
                        } else {
                            CXLogUtils.e(mContext.getString(R.string.toast_follow_failed));
                        }
                    }

                });
    }


    private void requestDelctionGameApi(int groupPosition, int childPosition, long game_id) {
        selectedGroupPosition = groupPosition;
        selectedChildPosition = childPosition;
        selectedGame_id = game_id;
        CXHttp.getInstance().cxapiService.delctionGame(1, game_id)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<Collect>(mContext, false) {
                    @Override
                    public void onHandlerData(Collect bean) {
                        // Only status 1 is handled; other statuses leave the row and the user
                        // unchanged.
                        if (bean.getStatus() == 1) {
                            if (isCare) {
                                // The bean is removed from the data list before removeChild
                                // notifies, so the group's child count already matches the
                                // removal.
                                getChildListByGroupId(selectedGroupPosition).remove(selectedChildPosition);
                                removeChild(selectedGroupPosition, selectedChildPosition);
                            } else {
                                Log.e("CXBScheduleAllAdapter", "--取消--selectedGroupPosition=" + selectedGroupPosition + "   selectedChildPosition=" + selectedChildPosition);
                                getChildListByGroupId(selectedGroupPosition).get(selectedChildPosition).setIs_favorite(0);
                                changeChild(selectedGroupPosition, selectedChildPosition);
                            }
                            CXApplication.getInstance().user.setCollection(bean.getCollection());
                            CXAppSharePreference.put(CXApplication.getInstance(), "user", CXApplication.getInstance().user.toString());
                            CollectRxObj collectRxObj = new CollectRxObj();
                            collectRxObj.setIs_favorite(0);
                            // The event carries the game id from the shared field, so it matches
                            // the positions used above.
                            collectRxObj.setGame_id(selectedGame_id);
                            collectRxObj.setType(1);
                            RxBus.get().post("care", collectRxObj);
                        }
                    }

                });
    }


}
