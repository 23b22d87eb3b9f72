/*
 * Connects views in the news detail screen's layout to fields and click handlers on
 * CXNewsDetailActivity, and disconnects them again. The constructor looks up each view under the
 * source root, casts it to the field's type, and attaches click listeners that call
 * onScrollToComment or onClickAction. The three clicked views are also kept here so that unbind
 * can remove their listeners. unbind clears the target reference first, so calling it a second
 * time throws IllegalStateException.
 */
package com.selvidex.cx001score.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CXNewsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null to mark the bindings as cleared.
     */
    private CXNewsDetailActivity target;

    /**
     * Holds the comment_num view so that unbind can remove its click listener.
     */
    private View view2131296390;

    /**
     * Holds the ivActivityImage view so that unbind can remove its click listener.
     */
    private View view2131296590;

    /**
     * Holds the rlLookMessge view, which has no field on the activity and is kept only so its
     * listener can be removed.
     */
    private View view2131296820;

    @UiThread
    public CXNewsDetailActivity_ViewBinding(CXNewsDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CXNewsDetailActivity_ViewBinding(final CXNewsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.testContent = Utils.findRequiredViewAsType(source, R.id.test_content, "field 'testContent'", WebView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvCommentContent = Utils.findRequiredViewAsType(source, R.id.test_comment_content, "field 'rvCommentContent'", RecyclerView.class);
        // Looks up the view once because it serves both a field and a click method, and the
        // description names both for the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.comment_num, "field 'tvCommentNum' and method 'onScrollToComment'");
        target.tvCommentNum = Utils.castView(view, R.id.comment_num, "field 'tvCommentNum'", TextView.class);
        view2131296390 = view;
        // The debouncing listener drops repeated taps in quick succession, so a double tap scrolls
        // to the comments only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScrollToComment();
            }
        });
        // Kept as a plain View with no cast, so any widget type can serve as the empty-comments
        // placeholder.
        target.testCommentEmpty = Utils.findRequiredView(source, R.id.test_comment_empty, "field 'testCommentEmpty'");
        target.etComment = Utils.findRequiredViewAsType(source, R.id.detail_content_add_commend, "field 'etComment'", EditText.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'llComment'", LinearLayout.class);
        target.llRightFunction = Utils.findRequiredViewAsType(source, R.id.llRightFunction, "field 'llRightFunction'", LinearLayout.class);
        target.detailContentAddLayout = Utils.findRequiredViewAsType(source, R.id.detail_content_add_layout, "field 'detailContentAddLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivActivityImage, "field 'ivActivityImage' and method 'onClickAction'");
        target.ivActivityImage = Utils.castView(view, R.id.ivActivityImage, "field 'ivActivityImage'", ImageView.class);
        view2131296590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike onScrollToComment, this handler receives the clicked view.
                target.onClickAction(p0);
            }
        });
        target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvActivityTitle'", TextView.class);
        target.ivRightFunction = Utils.findRequiredViewAsType(source, R.id.ivRightFunction, "field 'ivRightFunction'", ImageView.class);
        // Binds only the click, to the same onScrollToComment as comment_num, so both views lead
        // to the comment section.
        view = Utils.findRequiredView(source, R.id.rlLookMessge, "method 'onScrollToComment'");
        view2131296820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScrollToComment();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CXNewsDetailActivity target = this.target;
        // Guards against a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.testContent = null;
        target.refreshLayout = null;
        target.rvCommentContent = null;
        target.tvCommentNum = null;
        target.testCommentEmpty = null;
        target.etComment = null;
        target.scrollView = null;
        target.llComment = null;
        target.llRightFunction = null;
        target.detailContentAddLayout = null;
        target.ivActivityImage = null;
        target.tvActivityTitle = null;
        target.ivRightFunction = null;

        // The anonymous listeners capture the activity, so removing them stops these views from
        // keeping it reachable after unbind.
        view2131296390.setOnClickListener(null);
        view2131296390 = null;
        view2131296590.setOnClickListener(null);
        view2131296590 = null;
        view2131296820.setOnClickListener(null);
        view2131296820 = null;
    }
}
