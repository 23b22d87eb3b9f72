/*
 * Renders basketball schedule rows in a RecyclerView from a shared list of BScheduleBean, with one
 * status value applied to every row. onCreateViewHolder inflates each row and onBindViewHolder
 * fills it. Finished games (status 3) show per-period scores and totals. Other games show dash
 * placeholders and a favorite toggle. The toggle calls a collect or uncollect request; on success
 * it flips the bean's is_favorite, rebinds the row, saves the user's collection to preferences and
 * posts a "care" event on RxBus. Taps on the row or its score grids go to the listener with tab 1.
 */
package com.selvidex.cx001score.score.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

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
import com.selvidex.cx001score.score.basketballdetail.view.CXBasketballAllViewHolder;
import com.selvidex.cx001score.score.basketballscore.adapter.CxBasketballScoreAdapter;
import com.selvidex.cx001score.score.model.apibean.Collect;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.selvidex.cx001score.score.model.bean.LeagueBean;
import com.selvidex.cx001score.score.model.bean.TeamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so each holder is cast to CXBasketballAllViewHolder in
 * onBindViewHolder.
 */
public class CXBScheduleListAdapter extends RecyclerView.Adapter {


    /**
     * Holds the caller's list by reference, so the null-team fixes and favorite changes made here
     * are seen by whoever owns the list.
     */
    private List<BScheduleBean> mDatas;
    private Context mContext;
    /**
     * Only compared with 3; any other value takes the not-finished branch for every row.
     */
    private int mStatus; // 赛事状态

    /**
     * The listener is stored without a null check, so every click path needs it to be non-null.
     */
    public CXBScheduleListAdapter(Context context, List<BScheduleBean> datas, int status, OnItemClickListener itemClickListener) {
        mDatas = datas;
        mContext = context;
        mStatus = status;
        mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application instance as context rather than the parent's context.
        View inflater = LayoutInflater.from(CXApplication.getInstance()).inflate(R.layout.item_basketball_score_all_list, parent, false);
        CXBasketballAllViewHolder all = new CXBasketballAllViewHolder(inflater);
        // Odds visibility is read from the global flag only when a holder is created, so holders
        // that already exist keep their old visibility if the flag changes.
        if (CXApplication.isShowFlag) {
            all.tvGameOdds.setVisibility(View.VISIBLE);
        } else {
            all.tvGameOdds.setVisibility(View.GONE);
        }
        return all;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        CXBasketballAllViewHolder all = (CXBasketballAllViewHolder) holder;
        // Both branches set the same 6dp top margin, so every row, including the first, gets it.
        if (position == 0) {    //第一个有margin-top
            RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) all.itemView.getLayoutParams();
            linearParams.topMargin = CXDeviceUtil.dp2px(mContext, 6);
            all.itemView.setLayoutParams(linearParams);
        } else {
            RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) all.itemView.getLayoutParams();
            linearParams.topMargin = CXDeviceUtil.dp2px(mContext, 6);
            all.itemView.setLayoutParams(linearParams);
        }
        // The position is captured when the row is bound and passed with a fixed tab value of 1.
        all.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onBItemClick(position, 1);
            }
        });

        // The score GridViews handle their own item taps, so these listeners forward them to the
        // same callback as the row click.
        all.gvHostScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                mItemClickListener.onBItemClick(position, 1);
            }
        });
        all.gvGuestScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                mItemClickListener.onBItemClick(position, 1);
            }
        });
        final BScheduleBean scheduleBean = mDatas.get(position);
        // Missing home, league or away objects are replaced with empty beans on the shared item,
        // so the later getName_zh and getShort_name_zh calls have an object to read.
        if (scheduleBean.getHome() == null) {
            scheduleBean.setHome(new TeamBean());
        }
        if (scheduleBean.getCom() == null) {
            scheduleBean.setCom(new LeagueBean());
        }
        if (scheduleBean.getAway() == null) {
            scheduleBean.setAway(new TeamBean());
        }

        // The divider line and the note text are shown or hidden together, and only a non-empty
        // note shows them.
        String note = scheduleBean.getNote();
        if (TextUtils.isEmpty(note)) {
            all.lineNote.setVisibility(View.GONE);
            all.tvNote.setVisibility(View.GONE);
        } else {
            all.lineNote.setVisibility(View.VISIBLE);
            all.tvNote.setVisibility(View.VISIBLE);
            all.tvNote.setText(note);
        }

        all.tvGameName.setText(scheduleBean.getCom().getShort_name_zh());
        // Falls back to the full name when the short name is null or empty, so the text set on the
        // line above is always overwritten.
        if (scheduleBean.getCom().getShort_name_zh() == null || scheduleBean.getCom().getShort_name_zh().isEmpty()) {
            all.tvGameName.setText(scheduleBean.getCom().getName_zh());
        } else {
            all.tvGameName.setText(scheduleBean.getCom().getShort_name_zh());
        }

        // The date is in seconds; multiplying by 1000L keeps the math in long, because
        // 3,000,000,000 ms would already exceed the int range.
        all.tvGameTime.setText(CXDateUtil.getTime(scheduleBean.getDate() * 1000L));

        // Reads index 1 of each odds list, so each needs at least two entries whose second entry
        // parses as a number. Parsing to double makes "2.5" and "180" show as "2.5/180.0".
        if (!scheduleBean.getOdds_label().isEmpty() && !scheduleBean.getOdds_da_label().isEmpty()) {

            double target = Double.parseDouble(scheduleBean.getOdds_label().get(1));

            double target1 = Double.parseDouble(scheduleBean.getOdds_da_label().get(1));

            all.tvGameOdds.setText(target + "/" + target1);

        } else {
            all.tvGameOdds.setText("-/-");
        }
        int home_score_all = scheduleBean.getHome_score_all();    //主队总得分
        int away_score_all = scheduleBean.getAway_score_all();    //客队总得分
        // Five columns hold either a blank lead cell plus four quarters, or four quarters plus
        // overtime.
        all.gvHostScore.setNumColumns(5);
        all.gvGuestScore.setNumColumns(5);

        // A default colour is set before the branch because holders are recycled; each branch then
        // sets its own colours and visibilities so values from an earlier row don't stay.
        all.tvGamingTime.setTextColor(mContext.getResources().getColor(R.color.text_tab_home_dark));
        // For finished games the favorite, live and info views are hidden, and the gaming-time
        // label is narrowed to 30dp to fit the "over" text.
        if (mStatus == 3) {    //已完赛
            all.ivCollect.setVisibility(View.INVISIBLE);
            all.tvGamingTime.setTextColor(mContext.getResources().getColor(R.color.appThemeColor));
            all.tvGameName.setTextColor(mContext.getResources().getColor(R.color.appThemeColor));
            all.tvGamingTime.setText(R.string.game_status_over);
            all.tvGifLive.setVisibility(View.GONE);
            all.gameInformation.setVisibility(View.GONE);
            RelativeLayout.LayoutParams paramsGamingTime = (RelativeLayout.LayoutParams) all.tvGamingTime.getLayoutParams();
            paramsGamingTime.width = CXDeviceUtil.dp2px(mContext, 30);
            all.tvGamingTime.setLayoutParams(paramsGamingTime);

            List<Integer> homeArray = new ArrayList<>(5);
            List<Integer> guestArray = new ArrayList<>(5);

            // When both overtime scores are 0, -2 puts a blank cell first. For example, 0/0 gives
            // ["", q1, q2, q3, q4], and a home overtime of 8 gives [q1, q2, q3, q4, "8"].
            if (scheduleBean.getHome_scorea() == 0 && scheduleBean.getAway_scorea() == 0) {
                homeArray.add(-2);
                homeArray.add(scheduleBean.getHome_score1());
                homeArray.add(scheduleBean.getHome_score2());
                homeArray.add(scheduleBean.getHome_score3());
                homeArray.add(scheduleBean.getHome_score4());

                guestArray.add(-2);
                guestArray.add(scheduleBean.getAway_score1());
                guestArray.add(scheduleBean.getAway_score2());
                guestArray.add(scheduleBean.getAway_score3());
                guestArray.add(scheduleBean.getAway_score4());

            } else {
                homeArray.add(scheduleBean.getHome_score1());
                homeArray.add(scheduleBean.getHome_score2());
                homeArray.add(scheduleBean.getHome_score3());
                homeArray.add(scheduleBean.getHome_score4());
                homeArray.add(scheduleBean.getHome_scorea());

                guestArray.add(scheduleBean.getAway_score1());
                guestArray.add(scheduleBean.getAway_score2());
                guestArray.add(scheduleBean.getAway_score3());
                guestArray.add(scheduleBean.getAway_score4());
                guestArray.add(scheduleBean.getAway_scorea());
            }


            // Converts scores to cell text: -1 becomes "-", -2 becomes blank, and any other value
            // prints as its number.
            List<String> tempHome = new ArrayList<>();
            List<String> tempGuest = new ArrayList<>();

            // Each Integer is unboxed for the == comparisons, so the values are compared, not the
            // references.
            for (Integer anArray : homeArray) {
                if (anArray == -1) {
                    tempHome.add("-");
                } else if (anArray == -2) {
                    tempHome.add("");
                } else {
                    tempHome.add("" + anArray);
                }
            }

            for (Integer anArray : guestArray) {
                if (anArray == -1) {
                    tempGuest.add("-");
                } else if (anArray == -2) {
                    tempGuest.add("");
                } else {
                    tempGuest.add("" + anArray);
                }
            }
            // Each bind creates new grid adapters from the prepared strings.
            all.gvHostScore.setAdapter(new CxBasketballScoreAdapter(tempHome, mContext));
            all.gvGuestScore.setAdapter(new CxBasketballScoreAdapter(tempGuest, mContext));

            all.tvHostScoreSum.setText(home_score_all + "");
            all.tvGuestScoreSum.setText(away_score_all + "");
            all.tvGuestScoreSum.setTextColor(mContext.getResources().getColor(R.color.appThemeColor));
            all.tvHostScoreSum.setTextColor(mContext.getResources().getColor(R.color.appThemeColor));

        } else {
            // Not-finished games show an empty time, a blank lead cell, four "-" period cells and
            // "-" totals.
            all.tvGamingTime.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            all.tvGamingTime.setText("");
            all.tvGameName.setTextColor(mContext.getResources().getColor(R.color.text_tab_home_dark));
            List<String> homeArray = new ArrayList<>();

            homeArray.add("");
            homeArray.add("-");
            homeArray.add("-");
            homeArray.add("-");
            homeArray.add("-");

            List<String> guestArray = new ArrayList<>();
            guestArray.add("");
            guestArray.add("-");
            guestArray.add("-");
            guestArray.add("-");
            guestArray.add("-");

            all.gvHostScore.setAdapter(new CxBasketballScoreAdapter(homeArray, mContext));
            all.gvGuestScore.setAdapter(new CxBasketballScoreAdapter(guestArray, mContext));
            all.tvHostScoreSum.setText("-");
            all.tvGuestScoreSum.setText("-");
            all.tvGuestScoreSum.setTextColor(mContext.getResources().getColor(R.color.color_444444));
            all.tvHostScoreSum.setTextColor(mContext.getResources().getColor(R.color.color_444444));


            // The icon changes only for 0 or 1; any other value leaves the image from the recycled
            // holder's previous row.
            if (scheduleBean.getIs_favorite() == 1) {
                all.ivCollect.setImageResource(R.mipmap.icon_collect_checked);
            } else if (scheduleBean.getIs_favorite() == 0) {
                all.ivCollect.setImageResource(R.mipmap.icon_collect_unchecked);
            }
            // An action value of "1" shows the live badge.
            if ("1".equals(scheduleBean.getAction())) {
                all.tvGifLive.setVisibility(View.VISIBLE);
            } else {
                all.tvGifLive.setVisibility(View.GONE);
            }
            // Reads is_favorite when tapped, not when bound, so a change made by the request
            // callbacks decides the next toggle. Without a logged-in user it opens the login
            // screen instead.
            all.ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CXApplication.getInstance().user == null) {
                        CXLoginActivity.startAction(mContext);
                    } else {
                        if (scheduleBean.getIs_favorite() == 0) {
                            requestCollectGameApi(position, scheduleBean.getGame_id());
                        } else if (scheduleBean.getIs_favorite() == 1) {
                            requestDelctionGameApi(position, scheduleBean.getGame_id());
                        }
                    }
                }
            });
            // A report value of "1" shows the game-information view.
            if ("1".equals(scheduleBean.getReport())) {
                all.gameInformation.setVisibility(View.VISIBLE);
            } else {
                all.gameInformation.setVisibility(View.GONE);
            }
        }
        // Team names are set in both branches; home and away are non-null because of the
        // replacement above.
        all.tvHostName.setText(scheduleBean.getHome().getName_zh());
        all.tvGuestName.setText(scheduleBean.getAway().getName_zh());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * 关注赛事
     */
    private void requestCollectGameApi(final int position, final long rid) {
        // On status 1 it marks the bean as favorite, rebinds the row, stores the returned
        // collection on the user, and persists the user's toString under "user". It then posts a
        // "care" CollectRxObj with is_favorite 1 and type 1 so other subscribers can update. A
        // please-login status opens the login screen, and any other status only logs the failure
        // text.
        CXHttp.getInstance().cxapiService
                .collectGame(1, rid)
                .compose(CXRxSchedulers.<Collect>compose())
                .subscribe(new CXBaseObserver<Collect>(mContext, false) {
                    @Override
                    public void onHandlerData(Collect collect) {
                        if (collect.getStatus() == 1) {
                            mDatas.get(position).setIs_favorite(1);
                            notifyItemChanged(position);

                            CXApplication.getInstance().user.setCollection(collect.getCollection());
                            CXAppSharePreference.put(CXApplication.getInstance(), "user", CXApplication.getInstance().user.toString());
                            CollectRxObj collectRxObj = new CollectRxObj();
                            collectRxObj.setIs_favorite(1);
                            collectRxObj.setGame_id(rid);
                            collectRxObj.setType(1);
                            RxBus.get().post("care", collectRxObj);
                        } else if (collect.getStatus() == CXAPIErrorCode.HTTP_CODE_PLEASE_LOGIN) {
                            CXLoginActivity.startAction(mContext);
                        } else {
                            CXLogUtils.e(mContext.getString(R.string.toast_follow_failed));
                        }
                    }
                });
    }


    /**
     * Mirrors requestCollectGameApi with is_favorite 0, but only status 1 is handled; other
     * statuses do nothing.
     */
    private void requestDelctionGameApi(final int position, final long rid) {
        CXHttp.getInstance().cxapiService
                .delctionGame(1, rid)
                .compose(CXRxSchedulers.<Collect>compose())
                .subscribe(new CXBaseObserver<Collect>(mContext, false) {
                    @Override
                    public void onHandlerData(Collect collect) {
                        if (collect.getStatus() == 1) {
                            mDatas.get(position).setIs_favorite(0);
                            notifyItemChanged(position);
                            CXApplication.getInstance().user.setCollection(collect.getCollection());
                            CXAppSharePreference.put(CXApplication.getInstance(), "user", CXApplication.getInstance().user.toString());
                            CollectRxObj collectRxObj = new CollectRxObj();
                            collectRxObj.setIs_favorite(0);
                            collectRxObj.setGame_id(rid);
                            collectRxObj.setType(1);
                            RxBus.get().post("care", collectRxObj);
                        }
                    }
                });
    }

    /**
     * Receives row and grid taps through onBItemClick, always with tab 1 from this adapter.
     */
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onBItemClick(int position, int tab);

        void onBCollectClick(int position);
    }

}
