/*
 * Lets the user search matches by team or league keyword and shows the result in one of three
 * fragments swapped inside flContent. Index 0 shows hot and history items, index 1 shows league
 * and team results, and index 2 shows the no-result view. onSearchAction trims the typed key,
 * appends it to a comma-joined history in shared preferences, then calls sendSearch, which picks
 * the fragment from the response. After a result arrives, clearing the input field switches back
 * to the history fragment and reloads it. The keyboard opens 500 ms after initView and closes on
 * back, on search and on return to history.
 */
package com.selvidex.cx001score.score.search;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.utils.CXToastUtil;
import com.selvidex.cx001score.score.search.bean.KeyWordSearchModel;
import com.selvidex.cx001score.score.search.fragment.HotOrHistoryInfoFragment;
import com.selvidex.cx001score.score.search.fragment.LeagueOrTeamFragment;
import com.selvidex.cx001score.score.search.fragment.NoResultFragment;
import com.flyco.tablayout.utils.FragmentChangeManager;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;

/**
 * @功能描述 搜索赛事
 */
public class SearchGameActivity extends CXBaseActivity {
    /**
     * These three view fields are filled by SearchGameActivity_ViewBinding and set back to null
     * when it unbinds.
     */
    @BindView(R.id.etSearchKey)
    EditText etSearchKey;
    @BindView(R.id.activity_title)
    TextView tvTitle;
    @BindView(R.id.flContent)
    FrameLayout flContent;

    /**
     * Created in initView over mFragments; the indexes passed to setFragments match the order in
     * which the fragments are added there.
     */
    private FragmentChangeManager fragmentChangeManager;
    //标记是否已搜索过
    private boolean firstFlag = false;

    /**
     * Fixed order: 0 HotOrHistoryInfoFragment, 1 LeagueOrTeamFragment, 2 NoResultFragment; the
     * casts in afterTextChanged and sendSearch rely on it.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * A Handler built with no Looper argument uses the looper of the creating thread, the UI
     * thread here. Any message opens the keyboard, and the only sender is the delayed message from
     * initView.
     */
    private Handler keySoftHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            openKeyboard();
        }
    };

    @Override
    public void onBackButtonClick(View v) {
        super.onBackButtonClick(v);
        closeKeyboard();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_search_game;
    }

    @Override
    protected void initData() {

    }

    /**
     * The fragments must be added before FragmentChangeManager is built over the list; index 0 is
     * then shown first.
     */
    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_search_game);
        mFragments.add(HotOrHistoryInfoFragment.newInstance(1));
        mFragments.add(LeagueOrTeamFragment.newInstance(1));
        mFragments.add(NoResultFragment.newInstance(1));

        fragmentChangeManager = new FragmentChangeManager(getSupportFragmentManager(), R.id.flContent, mFragments);

        //默认显示
        fragmentChangeManager.setFragments(0);

        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty field after a completed search (firstFlag true) returns to
                // history. Clearing firstFlag means further empty edits do nothing until the next
                // result arrives. Setting non-empty text, as historySearch does, passes through
                // this check without effect.
                if (TextUtils.isEmpty(s.toString())) {
                    if (firstFlag) {
                        firstFlag = false;
                        //显示历史搜索
                        ((HotOrHistoryInfoFragment) mFragments.get(0)).loadHistorySearch();
                        fragmentChangeManager.setFragments(0);

                        //关闭键盘
                        closeKeyboard();
                    }
                }

            }
        });

        // This cast assumes flContent sits inside a LinearLayout. The bottom margin is set to the
        // navigation bar height so the content stays above the bar.
        if (CXApplication.showNavigationFlag) {
            //适配底部虚拟栏
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flContent.getLayoutParams();
            layoutParams.bottomMargin = CXDeviceUtil.getNavigationBarHeight(ContextUtil.getContext());
            flContent.setLayoutParams(layoutParams);
        }

        // Opens the keyboard 500 ms after the views are set up, through keySoftHandler.
        keySoftHandler.sendEmptyMessageDelayed(0, 500);

    }

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    //搜索
    public void onSearchAction(View v) {
        //关闭键盘
        closeKeyboard();

        // Trimming makes an input of only spaces count as empty, which shows the prompt toast and
        // sends no request.
        String key = etSearchKey.getText().toString().trim();

        if (TextUtils.isEmpty(key)) {
            //提示输入
            CXToastUtil.getInstance(this);
            CXToastUtil.showShortToast("请输入球队或联赛关键字");
        } else {
            // History is a single comma-joined string under "game_search_history_key". An exact
            // match against any split item skips the write; otherwise the key is appended at the
            // end. For example, stored "Lakers,Real" with key "Milan" becomes "Lakers,Real,Milan",
            // while key "Real" leaves the stored value unchanged.
            String oldContent = (String) CXAppSharePreference.get(CXApplication.getInstance(), "game_search_history_key", "");

            if (!TextUtils.isEmpty(oldContent)) {
                boolean isContain = false;
                String[] oldArray = oldContent.split(",");

                for (String oldStr : oldArray) {
                    if (key.equals(oldStr)) {
                        isContain = true;
                        break;
                    }
                }

                if (!isContain) {
                    //手输搜索内容 追加
                    String newContent = oldContent + "," + key;
                    CXAppSharePreference.put(CXApplication.getInstance(), "game_search_history_key", newContent);
                }
            } else {
                CXAppSharePreference.put(CXApplication.getInstance(), "game_search_history_key", key);
            }

            // Runs whether or not the history was changed.
            sendSearch(key);
        }
    }

    //选择历史搜索
    public void historySearch(String name) {
        // Fills the field and puts the cursor at its end. It searches without touching the stored
        // history.
        etSearchKey.setText(name);
        etSearchKey.setSelection(name.length());

        sendSearch(name);
    }

    //访问网络
    private void sendSearch(String s) {
        // A status of 1 with both coms and teams empty shows index 2. A status of 1 with any
        // results loads them into fragment 1 and shows it. Any other status shows index 2.
        // firstFlag is set after each handled response, so clearing the field afterwards returns
        // to history. getComs and getTeams must be non-null when the status is 1.
        CXHttp.getInstance().getCxApiService()
                .getFSearchMatchData(s)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<KeyWordSearchModel>(SearchGameActivity.this, false) {
                    @Override
                    public void onHandlerData(KeyWordSearchModel keyWordSearchModel) {
                        if (1 == keyWordSearchModel.getStatus()) {
                            //有数据
                            KeyWordSearchModel.LeagueTeamBean model = keyWordSearchModel.getList();

                            if (model.getComs().size() == 0 && model.getTeams().size() == 0) {
                                //都没数据
                                fragmentChangeManager.setFragments(2);
                            } else {
                                ((LeagueOrTeamFragment) mFragments.get(1)).loadData(model);
                                fragmentChangeManager.setFragments(1);
                            }
                        } else {
                            //都没数据
                            fragmentChangeManager.setFragments(2);
                        }
                        firstFlag = true;
                    }
                });
    }

    //关闭键盘
    private void closeKeyboard() {
        // peekDecorView returns the current decor view without creating one, and may return null
        // if the window has no decor yet.
        View view = getWindow().peekDecorView();
        CXDeviceUtil.hideSoftInput(ContextUtil.getContext(), view);
    }

    //打开键盘
    private void openKeyboard() {
        CXDeviceUtil.showSoftInput(this);
    }
}
