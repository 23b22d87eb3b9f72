/*
 * Base for the app's fragments that keeps one root view for the fragment's whole life and ties
 * data reloads to visibility. onCreateView builds and initialises the view once; later calls only
 * detach it from its old parent. setUserVisibleHint tracks visibility, and lazyLoad reruns
 * initData only when the flags and the view allow it.
 */
package com.selvidex.cx001score.comm.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.utils.CXNetUtil;

import butterknife.ButterKnife;

/**
 * Fragment 基类
 * 第一次创建视图时：ButterKnife 绑定 -> initParam() -> initData() -> initView()（initView 用到
 * initData 建好的数据）。视图只创建一次，ViewPager 再次 attach 时复用 mRootView；和 CXBaseActivity
 * 一样只绑定一次、不解绑，页面被移除后晚到的回复仍落在保留的视图上。
 * 懒加载：子类在不可见时收到变化就置 mIsPrepare = true，等变为可见（mIsVisible）时再调一次
 * initData() 重新加载，然后清掉 mIsPrepare。
 */
public abstract class CXBaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    protected View mRootView;

    /** 有待加载的数据，下次可见时重新 initData() */
    protected boolean mIsPrepare = false;

    /** 当前对用户可见 */
    protected boolean mIsVisible = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only the first time. A reused view is taken out of its previous parent because
        // a view can have only one parent, and adding it again would throw.
        if (mRootView == null) {
            mRootView = inflater.inflate(setLayoutId(), container, false);
            ButterKnife.bind(this, mRootView);
            initParam();
            initData();
            initView();
            // 刚加载过，不需要再加载
            mIsPrepare = false;
            // 不在 ViewPager 里的 fragment 不会收到 setUserVisibleHint，按默认的可见处理
            mIsVisible = getUserVisibleHint();
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before onCreateView, while mRootView is still null. lazyLoad then returns,
        // and the pending load waits for a later visible call.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mIsVisible = true;
            onVisible();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    /**
     * 变为可见
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 变为不可见
     */
    protected void onInvisible() {
    }

    private void lazyLoad() {
        // All three must hold: a pending change, the page visible, and a view already built.
        if (!mIsPrepare || !mIsVisible || mRootView == null) {
            return;
        }
        // Cleared before initData, so a flag set again during the reload is kept.
        mIsPrepare = false;
        initData();
    }

    /**
     * 布局 id
     */
    protected abstract int setLayoutId();

    /**
     * 读取参数，最先调用
     */
    protected void initParam() {
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 状态栏透明，页面延伸到状态栏下（标题栏已加上状态栏的高度）
     */
    protected void setStatusBar() {
        // These flags let content draw under the status bar while the layout stays stable when the
        // system bars change.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ImmersionBar.with(getActivity()).statusBarColor(R.color.transparent).init();
    }

    /**
     * 是否有网络
     */
    protected boolean ifHaveNet() {
        return CXNetUtil.isNetworkAvailable();
    }
}
