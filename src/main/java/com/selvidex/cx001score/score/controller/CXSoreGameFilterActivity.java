/*
 * Lets the user choose which leagues filter a football or basketball score list, then hands the
 * choice back. initData reads the score type, caller type, comma-separated ids and date from the
 * launching intent, and initView uses them to build one fragment per tab title. It also wires the
 * select-all checkbox to the visible fragment's adapter. The checkbox and the count text are
 * shared state, driven both by the checkbox listener and by the public changeCheckBox and
 * setSelectedLeagueDesc. Confirming reads the checked ids from the current fragment and either
 * posts them on RxBus or returns them as an activity result, depending on the caller type.
 */
package com.selvidex.cx001score.score.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.score.adapter.CXScoreFragmentAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CXSoreGameFilterActivity extends CXBaseActivity {

    /**
     * Intent extra keys used by the two launch helpers and read back in initData.
     */
    private static final String KEY_COMID = "key_comid";
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_DATE = "key_date";
    private static final String KEY_SCORETYPE = "key_scoretype";
    /**
     * Result extra holding the checked string, and the request code that starActionForResult uses,
     * for callers to match in onActivityResult.
     */
    public static final  String KEY_CHECKED   = "checked";
    public static final  int    REQ_CODE      = 1;


    /**
     * One fragment per tab title, in the same order as mTitles, so tab and page indexes index
     * straight into this list.
     */
    private List<CXBaseFragment> mFagments;
    private String[] mTitles;
    private int     type;
    public String[] comIdArr;
    private int    scoreType;
    private String date;
    @BindView(R.id.activity_title)
    TextView           tvActivityTitle;
    @BindView(R.id.icon_confirm)
    TextView           iconConfirm;
    @BindView(R.id.game_filter_tab)
    SlidingTabLayout   tabLayout;
    @BindView(R.id.viewpager)
    ViewPager          viewPager;
    @BindView(R.id.select_all)
    public AppCompatCheckBox  checkBox;
    @BindView(R.id.tvDesc)
    TextView           tvDesc;

    /**
     * Last counts passed to setSelectedLeagueDesc; the select-all listener adds them to move every
     * league into one side.
     */
    private int selectedLeagueGameNum;
    private int noSelectedLeagueGameNum;

    /**
     * 跳转到该页面
     */
    public static void starAction(Context context, int scoreType, int type, String comId, String
            date) {
        // Plain start with no result; the confirm path for caller types 0 and 1 reports back
        // through RxBus instead.
        Intent intent = new Intent(context, CXSoreGameFilterActivity.class);
        intent.putExtra(KEY_SCORETYPE, scoreType);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_COMID, comId);
        intent.putExtra(KEY_DATE, date);
        context.startActivity(intent);
    }

    public static void starActionForResult(Context context, int scoreType, int type, String
            comId, String date) {
        Intent intent = new Intent(context, CXSoreGameFilterActivity.class);
        intent.putExtra(KEY_SCORETYPE, scoreType);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_COMID, comId);
        intent.putExtra(KEY_DATE, date);
        ((Activity) context).startActivityForResult(intent, REQ_CODE);
    }


    @Override
    protected void initView() {
        // Start with the description hidden, because zero selected and zero hidden makes
        // setSelectedLeagueDesc hide it.
        tvActivityTitle.setText(R.string.game_filter);
        setSelectedLeagueDesc(true, 0, 0);
        // A score type of 0 picks the football titles; any other value picks the basketball ones.
        if (scoreType == 0) {
            //FOOTBALL_TYPE

            mTitles = this.getResources().getStringArray(R.array.football_game_filter_tag);
        } else {
            //BASKETBALL_TYPE

            mTitles = this.getResources().getStringArray(R.array.basketball_game_filter_tag);
        }
        mFagments = new ArrayList<>();
        // Tab 0 always gets the letter-grouped fragment and every later tab a plain filter
        // fragment; each one is given its own tab index.
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0) {
                mFagments.add(CXGameLetterFilterFragment.newInstance(scoreType, i, type, date));
            } else {
                mFagments.add(CXGameFilterFragment.newInstance(scoreType, i, type, date));
            }
        }

        CXScoreFragmentAdapter mAdapter =
                new CXScoreFragmentAdapter(getSupportFragmentManager(), mFagments, mTitles);
        viewPager.setAdapter(mAdapter);
        // A limit equal to the page count keeps every page alive around the current one, so
        // fragments and their adapters are not rebuilt while switching tabs.
        viewPager.setOffscreenPageLimit(mTitles.length);
        tabLayout.setViewPager(viewPager, mTitles);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // When a page becomes current, its fragment is asked to refresh through
                // initHandlerData; only the two fragment types built above can occur.
                CXBaseFragment fragment = mFagments.get(i);
                if (fragment instanceof CXGameFilterFragment) {
                    ((CXGameFilterFragment) fragment).initHandlerData();
                } else if (fragment instanceof CXGameLetterFilterFragment) {
                    ((CXGameLetterFilterFragment) fragment).initHandlerData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Set by changeCheckBox so its silent checkbox changes don't reach the adapters.
                if (ignoreChange) {
                    return;
                }
                int index = viewPager.getCurrentItem();
                CXBaseFragment fragment = mFagments.get(index);
                // Both branches do the same work on different adapter fields; pages other than tab
                // 0 are CXGameFilterFragment, so the else branch casts without a check.
                if (fragment instanceof CXGameFilterFragment) {
                    CXGameFilterFragment f = (CXGameFilterFragment) fragment;
                    if (f.adapter != null) {
                        if (isChecked) {
                            // Checking moves every league to selected: with 5 selected and 2
                            // hidden, the text shows 7 and 0, all adapter items are set to state 1
                            // and confirm is enabled.
                            setSelectedLeagueDesc(true, selectedLeagueGameNum +
                                    noSelectedLeagueGameNum, 0);
                            f.adapter.changeState(1);
                            iconConfirm.setBackgroundColor(Color.parseColor("#f06354"));
                            iconConfirm.setEnabled(true);
                        } else {
                            // Unchecking moves everything to hidden (0 and 7 in the same example)
                            // and disables confirm.
                            setSelectedLeagueDesc(false, 0, selectedLeagueGameNum +
                                    noSelectedLeagueGameNum);
                            f.adapter.changeState(0);
                            iconConfirm.setBackgroundColor(Color.parseColor("#b5b5b9"));
                            iconConfirm.setEnabled(false);
                        }
                    } else {
                        // No adapter yet: the description is hidden and both confirm and the
                        // checkbox are disabled, until changeCheckBox enables the checkbox again.
                        setSelectedLeagueDesc(false, 0, 0);
                        iconConfirm.setBackgroundColor(Color.parseColor("#b5b5b9"));
                        iconConfirm.setEnabled(false);
                        checkBox.setEnabled(false);
                    }
                } else {
                    CXGameLetterFilterFragment f = (CXGameLetterFilterFragment) fragment;
                    if (f.cxGameLetterFilterGridViewAdapter != null) {
                        if (isChecked) {
                            setSelectedLeagueDesc(true, selectedLeagueGameNum +
                                    noSelectedLeagueGameNum, 0);
                            f.cxGameLetterFilterGridViewAdapter.changeState(1);
                            iconConfirm.setBackgroundColor(Color.parseColor("#f06354"));
                            iconConfirm.setEnabled(true);
                        } else {
                            setSelectedLeagueDesc(false, 0, selectedLeagueGameNum +
                                    noSelectedLeagueGameNum);
                            f.cxGameLetterFilterGridViewAdapter.changeState(0);
                            iconConfirm.setBackgroundColor(Color.parseColor("#b5b5b9"));
                            iconConfirm.setEnabled(false);
                        }
                    } else {
                        setSelectedLeagueDesc(false, 0, 0);
                        iconConfirm.setBackgroundColor(Color.parseColor("#b5b5b9"));
                        iconConfirm.setEnabled(false);
                        checkBox.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the bus never holds a destroyed
        // activity.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    protected void initData() {
        // The ids arrive as one comma-joined string, for example "3,7" gives {"3", "7"}; a missing
        // extra makes split throw.
        comIdArr = getIntent().getStringExtra(KEY_COMID).split(",");
        scoreType = getIntent().getIntExtra(KEY_SCORETYPE, 0);
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        date = getIntent().getStringExtra(KEY_DATE);
    }

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cxsore_game_filter;
    }

    @OnClick(R.id.icon_confirm)
    public void onClick() {
        //点击确定按钮事件
        CXBaseFragment fragment = mFagments.get(tabLayout.getCurrentTab());
        if (fragment instanceof CXGameFilterFragment) {
            CXGameFilterFragment f = (CXGameFilterFragment) fragment;
            if (f != null && f.adapter != null) {
                String checkedStr;
                // On the first tab with select-all checked, an empty string is sent instead of the
                // adapter's checked list.
                if (tabLayout.getCurrentTab() == 0 && checkBox.isChecked()) {
                    checkedStr = "";
                } else {
                    checkedStr = f.adapter.getCheckedObj();
                }
                // Types 0 and 1 close and then post on the "game_filter" bus tag; types 2 and 3
                // return the string as a result; any other type leaves the screen open.
                if (type == 0 || type == 1) {
                    finish();
                    RxBus.get().post("game_filter", checkedStr);
                } else if (type == 2 || type == 3) {
                    setResult(RESULT_OK, getIntent().putExtra(KEY_CHECKED, checkedStr));
                    finish();
                }
            } else {
                // With no adapter, an empty string is returned as a result, whatever the caller
                // type.
                setResult(RESULT_OK, getIntent().putExtra(KEY_CHECKED, ""));
                finish();
            }
        } else if (fragment instanceof CXGameLetterFilterFragment) {
            CXGameLetterFilterFragment f = (CXGameLetterFilterFragment) fragment;
            if (f != null && f.cxGameLetterFilterGridViewAdapter != null) {
                String checkedStr;

                if (tabLayout.getCurrentTab() == 0 && checkBox.isChecked()) {
                    checkedStr = "";
                } else {
                    checkedStr = f.cxGameLetterFilterGridViewAdapter.getCheckedObj();
                }
                if (type == 0 || type == 1) {
                    finish();
                    RxBus.get().post("game_filter", checkedStr);
                } else if (type == 2 || type == 3) {
                    setResult(RESULT_OK, getIntent().putExtra(KEY_CHECKED, checkedStr));
                    finish();
                }
            } else {
                setResult(RESULT_OK, getIntent().putExtra(KEY_CHECKED, ""));
                finish();
            }
        }

    }

    /**
     * 改变状态
     *
     * @param state 1 全选  2 全不选 0 中间状态
     */
    public void changeCheckBox(int state) {
        if (checkBox == null) {
            return;
        }
        checkBox.setEnabled(true);
        // setChecked only notifies when the value changes, so the box is first flipped silently to
        // the opposite value; setting it back with the listener active then always fires the
        // select-all or clear-all path.
        if (state == 1) {
            ignoreChange = true;
            checkBox.setChecked(false);
            ignoreChange = false;
            checkBox.setChecked(true);
        } else if (state == 2) {
            ignoreChange = true;
            checkBox.setChecked(true);
            ignoreChange = false;
            checkBox.setChecked(false);
        } else if (state == 0) {
            // The mixed state unchecks the box silently, so adapter selections stay as they are,
            // and enables confirm.
            iconConfirm.setBackgroundColor(Color.parseColor("#f06354"));
            iconConfirm.setEnabled(true);
            ignoreChange = true;
            checkBox.setChecked(false);
            ignoreChange = false;
        }
    }

    /**
     * False by default; it is only true for the short spans inside changeCheckBox.
     */
    private boolean ignoreChange = false;

    /**
     * 设置描述
     *
     * @param isEnable    是否高亮显示数目
     * @param selectNum   选中的所有数目
     * @param nonSedelect 隐藏的数目
     */
    public void setSelectedLeagueDesc(boolean isEnable, int selectNum, int nonSedelect) {
        // Stores the counts first, so the select-all listener can later sum them.
        selectedLeagueGameNum = selectNum;
        noSelectedLeagueGameNum = nonSedelect;
        // With both counts zero there is nothing to show, so the text is hidden instead of reading
        // zero and zero.
        if (noSelectedLeagueGameNum == 0 && selectedLeagueGameNum == 0) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            builder.append("共 ");
            // Span bounds are taken from the builder length around each number; with 12 and 3 the
            // first number spans 2 to 4 and the second 10 to 11.
            int color1Idx_f = builder.length();
            int color1Idx_l = 0;
            builder.append(selectNum + "");
            color1Idx_l = builder.length();

            builder.append(" 场 隐藏 ");
            int color2Idx_f = builder.length();
            int color2Idx_l = 0;
            builder.append(nonSedelect + "");
            color2Idx_l = builder.length();

            builder.append(" 场");

            SpannableString spannableString = new SpannableString(builder);
            // The highlight flag picks the same two colors used for the enabled and disabled
            // confirm button.
            if (isEnable) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f06354")),
                        color1Idx_f, color1Idx_l, Spanned
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f06354")),
                        color2Idx_f, color2Idx_l, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b9")),
                        color1Idx_f, color1Idx_l, Spanned
                                .SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b9")),
                        color2Idx_f, color2Idx_l, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            tvDesc.setText(spannableString);
        }
    }

}
