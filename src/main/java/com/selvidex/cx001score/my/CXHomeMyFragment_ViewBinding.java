/*
 * Connects CXHomeMyFragment to its inflated layout: the constructor looks up each required view,
 * stores typed views in the fragment's fields and attaches click listeners that forward to the
 * fragment's onClick. Each view that gets a listener is also kept in a field here, so unbind can
 * detach it later. unbind must run once: it drops the target, nulls every fragment view field and
 * removes every listener, and a second call throws. The views found only for clicks
 * (user_unlogin_icon, check_version, my_msg, my_account, my_wallet, goin_ball_music, ll_setting)
 * have no field on the fragment.
 */
package com.selvidex.cx001score.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.view.CircleImageView;

public class CXHomeMyFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being filled; it is set in the constructor and nulled in unbind, which uses it to
     * detect a repeated unbind.
     */
    private CXHomeMyFragment target;

    /**
     * Each of these fields keeps one view that received a click listener, so unbind can clear that
     * listener.
     */
    private View view2131296694;
    private View view2131297125;
    private View view2131296645;
    private View view2131297132;
    private View view2131296358;
    private View view2131296729;
    private View view2131296728;
    private View view2131296730;
    private View view2131296508;
    private View view2131296679;

    @UiThread
    public CXHomeMyFragment_ViewBinding(final CXHomeMyFragment target, View source) {
        this.target = target;

        View view;
        target.rlUnLogin = Utils.findRequiredViewAsType(source, R.id.user_unlogin, "field 'rlUnLogin'", RelativeLayout.class);
        // A view that is both a field and a click target is found once, cast into the field, kept
        // for unbind and then given its listener.
        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onClick'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
        view2131296694 = view;
        // Each listener passes the clicked view itself to onClick, so the fragment's switch on
        // getId tells the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rlLogined = Utils.findRequiredViewAsType(source, R.id.user_logined, "field 'rlLogined'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.user_icon, "field 'ivUserIcon' and method 'onClick'");
        target.ivUserIcon = Utils.castView(view, R.id.user_icon, "field 'ivUserIcon'", CircleImageView.class);
        view2131297125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llActivityInfo, "field 'llActivityInfo' and method 'onClick'");
        target.llActivityInfo = Utils.castView(view, R.id.llActivityInfo, "field 'llActivityInfo'", LinearLayout.class);
        view2131296645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivActivityImage = Utils.findRequiredViewAsType(source, R.id.ivActivityImage, "field 'ivActivityImage'", ImageView.class);
        target.tvUserSignature = Utils.findRequiredViewAsType(source, R.id.user_signature, "field 'tvUserSignature'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'tvVersion'", TextView.class);
        target.ivNewVersion = Utils.findRequiredViewAsType(source, R.id.update_flag, "field 'ivNewVersion'", ImageView.class);
        target.rlUser = Utils.findRequiredViewAsType(source, R.id.rlUser, "field 'rlUser'", RelativeLayout.class);
        // This view and the ones after it are bound only for clicks, so the fragment has no field
        // for them.
        view = Utils.findRequiredView(source, R.id.user_unlogin_icon, "method 'onClick'");
        view2131297132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_version, "method 'onClick'");
        view2131296358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_msg, "method 'onClick'");
        view2131296729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_account, "method 'onClick'");
        view2131296728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_wallet, "method 'onClick'");
        view2131296730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.goin_ball_music, "method 'onClick'");
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
        view2131296679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CXHomeMyFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the layout once it is
        // unbound.
        target.rlUnLogin = null;
        target.logout = null;
        target.rlLogined = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.llActivityInfo = null;
        target.ivActivityImage = null;
        target.tvUserSignature = null;
        target.tvVersion = null;
        target.ivNewVersion = null;
        target.rlUser = null;

        // Each listener is removed before its view reference is dropped, so these views no longer
        // call into the fragment after unbind.
        view2131296694.setOnClickListener(null);
        view2131296694 = null;
        view2131297125.setOnClickListener(null);
        view2131297125 = null;
        view2131296645.setOnClickListener(null);
        view2131296645 = null;
        view2131297132.setOnClickListener(null);
        view2131297132 = null;
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296730.setOnClickListener(null);
        view2131296730 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
        view2131296679.setOnClickListener(null);
        view2131296679 = null;
    }
}
