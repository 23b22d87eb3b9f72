/*
 * Base for the app's screens that fixes the setup order in onCreate, so subclasses only supply a
 * layout, data loading and view setup. It also provides shared helpers: status bar styling through
 * ImmersionBar, toolbar height switching for detail headers, a network check, and click handlers
 * named from layouts.
 */
package com.selvidex.cx001score.comm.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.utils.CXNetUtil;

import butterknife.ButterKnife;

/**
 * Activity 基类
 * onCreate 的顺序：setContentView(setLayout()) -> ButterKnife 绑定 -> initImmersionBar()
 * -> initData() -> initView()。initData 先读 intent，initView 再用读到的数据。
 */
public abstract class CXBaseActivity extends AppCompatActivity {

    /**
     * Simple class name of the concrete subclass, used as a log tag.
     */
    protected final String LOG_TAG = getClass().getSimpleName();

    /**
     * Set by statusTitleFullAction or initState, whichever ran last.
     */
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        // Must come after setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        // Subclasses can override this to call initState instead, for a transparent status bar.
        initImmersionBar();
        initData();
        initView();
    }

    /**
     * 布局 id
     */
    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 状态栏，默认与标题栏同色
     */
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    /**
     * 状态栏颜色与标题栏一致
     */
    protected void statusTitleFullAction() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.colorPrimary).init();
    }

    /**
     * 详情页：头部延伸到透明的状态栏下
     */
    protected void initState() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.transparent).init();
    }

    /**
     * 工具栏收起到最小高度（头部显示时）
     */
    protected void setMinHeightToToolbar(Toolbar toolbar) {
        setToolbarHeight(toolbar, (int) getResources().getDimension(R.dimen.detail_toolbar_height));
    }

    /**
     * 工具栏撑满整个头部（视频/动画网页显示时，头部不再收起）
     */
    protected void setMaxHeightToToolbar(Toolbar toolbar) {
        setToolbarHeight(toolbar, (int) getResources().getDimension(R.dimen.detail_parent_height));
    }

    private void setToolbarHeight(Toolbar toolbar, int height) {
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        // The params are set again so the view lays itself out at the new height.
        params.height = height;
        toolbar.setLayoutParams(params);
    }

    /**
     * 是否有网络
     */
    protected boolean ifHaveNet() {
        return CXNetUtil.isNetworkAvailable();
    }

    /**
     * 标题栏返回按钮（布局中 android:onClick="onBackButtonClick"）
     */
    public void onBackButtonClick(View view) {
        finish();
    }

    /**
     * 标题栏右侧功能按钮（布局中 android:onClick="onFunctionClick"），由子类实现
     */
    public void onFunctionClick(View view) {
    }
}
