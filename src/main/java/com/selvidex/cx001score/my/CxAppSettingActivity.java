/*
 * Serves two screens chosen by the integer "type" extra: with 1 it shows the goal and red-card
 * reminder toggles, and with 2 it shows app settings with cache size, cache clearing, about,
 * feedback and sharing. Each reminder toggle writes its state both to shared preferences and to a
 * static field on CXApplication. initData loads the toggles from those static fields before it
 * attaches the common listener. The cache size is summed from the internal and external cache
 * directories on an IO thread and shown on the main thread, and the subscription is kept so
 * onDestroy can dispose it. Sharing builds one share board on first use, and its callbacks report
 * through a listener that holds the activity weakly.
 */
package com.selvidex.cx001score.my;

import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.applibrary.widget.SwitchButton;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.comm.utils.CXFileCacheUtil;
import com.selvidex.cx001score.comm.utils.CXToastUtil;
import com.selvidex.cx001score.comm.view.CXMsgDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 消息提醒、应用设置
 */
public class CxAppSettingActivity extends CXBaseActivity {
    /**
     * Values of the "type" intent extra, which initData reads with a default of 0; any other value
     * leaves both panels as the layout declares them and leaves the title unchanged.
     */
    public static final int GOIN_BALL_TYPE = 1;
    public static final int APP_SETTING_TYPE = 2;
    private int type;

    @BindView(R.id.activity_title)
    TextView tvActivityTitle;

    @BindView(R.id.accGoalVoice)
    public AppCompatCheckBox accGoalVoice;
    @BindView(R.id.accGoalTankuangVibrarion)
    public AppCompatCheckBox accGoalTankuangVibrarion;
    @BindView(R.id.accRedCardVoice)
    public AppCompatCheckBox accRedCardVoice;
    @BindView(R.id.accRedCardVibration)
    public AppCompatCheckBox accRedCardVibration;

    /**
     * One listener serves all six toggles and dispatches on the view id. Each case stores the new
     * state under its own preference key and copies it into the matching static CXApplication
     * field, so the stored value and the in-memory flag stay equal. An id that is not listed is
     * ignored.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.accGoalVoice:
                    CXAppSharePreference.put(CxAppSettingActivity.this, "sp_key_goal_voice", isChecked);
                    CXApplication.musicGoInBallFlag = isChecked;
                    break;
                case R.id.accGoalTankuangVibrarion:
                    CXAppSharePreference.put(CxAppSettingActivity.this, "sp_key_goal_vibration", isChecked);
                    CXApplication.goalVabration = isChecked;
                    break;
                case R.id.accRedCardVoice:
                    CXAppSharePreference.put(CxAppSettingActivity.this, "sp_key_red_card_voice", isChecked);
                    CXApplication.musicRedCardFlag = isChecked;
                    break;
                case R.id.accRedCardVibration:
                    CXAppSharePreference.put(CxAppSettingActivity.this, "sp_key_red_card_vibration", isChecked);
                    CXApplication.redCardVabration = isChecked;
                    break;
                case R.id.sbMyAttention:
                    CXAppSharePreference.put(CxAppSettingActivity.this, "sp_key_my_sttention", isChecked);
                    CXApplication.myAttention = isChecked;
                    break;
                case R.id.sbShowRankings:
                    CXAppSharePreference.put(CxAppSettingActivity.this, "sp_key_show_ranking", isChecked);
                    CXApplication.showTeamRanking = isChecked;
                    break;
            }
        }
    };

    @BindView(R.id.sbMyAttention)
    SwitchButton sbMyAttention;
    @BindView(R.id.sbShowRankings)
    SwitchButton sbShowRankings;
    @BindView(R.id.my_msg)
    LinearLayout my_msg;
    @BindView(R.id.ll_app_setting)
    LinearLayout llAppSetting;

    @BindView(R.id.cache_size)
    TextView tvCacheSize;

    /**
     * Clearing the cache asks for confirmation first, and clearCache runs only from the dialog's
     * OK callback; the other three entries open another screen or the share board directly.
     */
    @OnClick({R.id.clean_cache, R.id.about_us, R.id.ll_share_app, R.id.ll_back_fack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clean_cache:
                CXMsgDialog msgDialog = new CXMsgDialog(this);
                msgDialog.setCancelButtonVisible(View.VISIBLE);
                msgDialog.setTitleVisible(View.VISIBLE);
                msgDialog.setTitleText(getString(R.string.dialog_prompt));
                msgDialog.show(getString(R.string.dialog_msg_confirm_clear_cache), new CXMsgDialog.VZOnOKListener() {
                    @Override
                    public void onOk() {
                        clearCache();
                    }
                });
                break;
            case R.id.about_us:
                CXAboutUsActivity.startAction(this);
                break;
            case R.id.ll_back_fack:
                startActivity(new Intent(this, CxFeedbackActivity.class));
                break;
            case R.id.ll_share_app:
                shareAction();
                break;
        }
    }

    /**
     * Created together with mShareAction and config on the first shareAction call; a null value
     * here is the test for whether that setup has happened.
     */
    private UMShareListener mShareListener;
    /**
     * 友盟分享面板
     */
    private ShareAction mShareAction;

    private ShareBoardConfig config;

    /**
     * The first call builds the share board and its config, and later calls reuse them and only
     * reopen the board. Picking a platform builds a new web-link share aimed at that platform,
     * with the app's title, description and launcher icon, and it reports through the one shared
     * listener.
     */
    private void shareAction() {

        if (mShareListener == null) {
            mShareListener = new CustomShareListener(this);
            mShareAction = new ShareAction(this).setDisplayList(
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.SINA,
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE
            ).setShareboardclickCallback(new ShareBoardlistener() {
                @Override
                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                    UMWeb web = new UMWeb("https://m.sportsapp.example/app");
                    web.setTitle(getString(R.string.setting_share_app_title));
                    web.setDescription(getString(R.string.setting_share_app_desc));
                    web.setThumb(new UMImage(CxAppSettingActivity.this, R.mipmap.ic_launcher));
                    new ShareAction(CxAppSettingActivity.this).withMedia(web)
                            .setPlatform(share_media)
                            .setCallback(mShareListener)
                            .share();
                }
            });

            config = new ShareBoardConfig();
            config.setTitleText(getString(R.string.selected_platform_title));
            config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
            config.setIndicatorVisibility(false);
        }
        mShareAction.open(config);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_app_setting;
    }

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    /**
     * Sets the title from type, so type must already hold the intent value when this runs; with
     * any other type the layout's own title stays.
     */
    @Override
    protected void initView() {
        if (type == GOIN_BALL_TYPE) {
            tvActivityTitle.setText(R.string.setting_goal_prompt);
        } else if (type == APP_SETTING_TYPE) {
            tvActivityTitle.setText(R.string.setting_set);
        }
    }

    @Override
    protected void initData() {
        // A missing extra yields 0, which matches neither mode.
        type = getIntent().getIntExtra("type", 0);
        if (type == GOIN_BALL_TYPE) {
            my_msg.setVisibility(View.VISIBLE);
            llAppSetting.setVisibility(View.GONE);

            // Checked states are set before the listener is attached, so loading the saved values
            // does not write back to preferences or to the static fields.
            accGoalVoice.setChecked(CXApplication.musicGoInBallFlag);
            accGoalTankuangVibrarion.setChecked(CXApplication.goalVabration);

            accRedCardVoice.setChecked(CXApplication.musicRedCardFlag);
            accRedCardVibration.setChecked(CXApplication.redCardVabration);
            sbMyAttention.setChecked(CXApplication.myAttention);
            sbShowRankings.setChecked(CXApplication.showTeamRanking);

            accGoalVoice.setOnCheckedChangeListener(onCheckedChangeListener);
            accGoalTankuangVibrarion.setOnCheckedChangeListener(onCheckedChangeListener);

            accRedCardVoice.setOnCheckedChangeListener(onCheckedChangeListener);
            accRedCardVibration.setOnCheckedChangeListener(onCheckedChangeListener);
            sbMyAttention.setOnCheckedChangeListener(onCheckedChangeListener);
            sbShowRankings.setOnCheckedChangeListener(onCheckedChangeListener);
        } else if (type == APP_SETTING_TYPE) {
            my_msg.setVisibility(View.GONE);
            llAppSetting.setVisibility(View.VISIBLE);
            // Only the settings mode measures the cache; its panel is the one holding tvCacheSize.
            initCache();
        }
    }

    /**
     * Disposes the pending cache-size subscription and closes the share board; either field may be
     * null if the screen never reached that path.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        if (mShareAction != null) {
            mShareAction.close();
        }
    }

    /**
     * Receives share outcomes and shows a toast for each. The activity is held through a
     * WeakReference, so this listener, which is passed to every share action, does not keep the
     * activity reachable. get() returns null once the activity has been collected.
     */
    private class CustomShareListener implements UMShareListener {
        private WeakReference<CxAppSettingActivity> mActivity;

        private CustomShareListener(CxAppSettingActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The favorite target is matched by its enum name and gets its own message; every
            // other platform falls through to the exclusion list below.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // Success is toasted only for platforms outside this list: for example, WEIXIN or
                // QQ show the success toast, while EMAIL or SMS show nothing.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), "分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same exclusion list as onResult, so failures on EMAIL or SMS are silent.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), "分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation is toasted for every platform, with no exclusion list.
            Toast.makeText(mActivity.get(), "分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Forwards every activity result to the share API so it can deliver share callbacks for
     * results that come back through this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Set in onSubscribe of the cache-size stream and disposed in onDestroy; it stays null in the
     * goal-reminder mode.
     */
    private Disposable disposable;

    /**
     * Measures the caches on an IO thread, then formats the byte count and updates tvCacheSize on
     * the main thread. The source emits one value and never completes, so only onNext does work.
     * An exception while measuring is routed to onError, which prints it, and the label keeps its
     * layout text.
     */
    private void initCache() {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                emitter.onNext(getCacheFileSize());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                String size = CXFileCacheUtil.formatFileSize(aLong);
                tvCacheSize.setText(size);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Adds the sizes of the internal and external cache directories into one byte total.
     * getExternalCacheDir can return null when external storage is unavailable, and that value is
     * passed to getDirSize unchanged.
     */
    private long getCacheFileSize() {
        File path = getCacheDir();
        File dir = getExternalCacheDir();//外部缓存目录
        long fileSize = 0;
        fileSize += CXFileCacheUtil.getDirSize(path);
        fileSize += CXFileCacheUtil.getDirSize(dir);
        return fileSize;
    }


    /**
     * Deletes both cache directories and reports success only when both deletions return true. An
     * Exception counts as a failure and falls through to the failure toast; any other Throwable
     * shows the failure toast and is then rethrown. On success the label is set to the fixed text
     * "0.0Kb" instead of being measured again.
     */
    private void clearCache() {
        boolean cleared;
        try {
            //删除私有目录文件
            boolean delInCache = CXFileCacheUtil.deleteDirectory(this.getCacheDir());
            //删除外部缓存目录
            boolean delExCache = CXFileCacheUtil.deleteDirectory(this.getExternalCacheDir());
            cleared = delInCache && delExCache;
        } catch (Exception e) {
            cleared = false;
        } catch (Throwable t) {
            CXToastUtil.showShortToast(getString(R.string.clear_cache_failed));
            throw t;
        }
        if (cleared) {
            tvCacheSize.setText("0.0Kb");
            CXToastUtil.showShortToast(getString(R.string.clear_cache_success));
        } else {
            CXToastUtil.showShortToast(getString(R.string.clear_cache_failed));
        }
    }

}
