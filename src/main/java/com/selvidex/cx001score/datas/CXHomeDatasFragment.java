/*
 * Loads the home data categories from the server and shows one CXDatasGridFragment per category,
 * as pages of a ViewPager driven by a sliding tab bar. initView makes the title bar taller by the
 * status bar height. initData makes the request and builds the pages only when the response status
 * is 1; otherwise the pager stays empty.
 */
package com.selvidex.cx001score.datas;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.datas.bean.FHomeGameBeanModle;
import com.selvidex.cx001score.datas.bean.HomeGameDataBean;
import com.selvidex.cx001score.score.adapter.CXScoreFragmentAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CXHomeDatasFragment extends CXBaseFragment {
    @BindView(R.id.data_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.data_vp)
    ViewPager viewPager;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    /**
     * Created again on each successful response and given to the ViewPager.
     */
    private CXScoreFragmentAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxhome_datas;
    }

    @Override
    protected void initData() {
        CXHttp.getInstance().getCxApiService().getInitHomeData().compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<FHomeGameBeanModle>(getContext(),true) {
            @Override
            public void onHandlerData(FHomeGameBeanModle response) {
                // Only status 1 builds pages. A list of size zero gives an empty pager and no
                // tabs.
                if (response.getStatus() == 1 ){
                    List<HomeGameDataBean> listBean = response.getList();
                    int size = listBean.size();
                    List<CXBaseFragment> fragments=new ArrayList<>(size);
                    String[] titles=new String[size];
                    // Titles and fragments are filled in the same order, so tab i names page i.
                    // For example, three categories give three titles and three grid fragments.
                    for(int i=0;i<size;i++) {
                        HomeGameDataBean bean=listBean.get(i);
                        titles[i]=bean.getName_zh();
                        fragments.add(CXDatasGridFragment.getInstance(bean));
                    }
                    // Keeps up to five pages on each side of the current page alive, so switching
                    // tabs does not rebuild them.
                    viewPager.setOffscreenPageLimit(5);
                    // Uses the child fragment manager because the pages live inside this fragment.
                    adapter = new CXScoreFragmentAdapter(getChildFragmentManager(),fragments,titles);
                    viewPager.setAdapter(adapter);
                    tabLayout.setViewPager(viewPager,titles);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // On API 19 and above the status bar height is added to the title height. For example, a
        // 144 px title and a 72 px status bar give 216 px. The cast requires rlTitle's parent to
        // be a LinearLayout.
        if (Build.VERSION.SDK_INT >=19) {
            int height = CXDeviceUtil.getStatusBarHeight(getContext());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.title_height) + height;
            rlTitle.setLayoutParams(params);
        }
    }

    private void initFragment() {
    }

}
