/*
 * Renders a flat list of search rows in three layouts, picked by each item's view type: 1 shows a
 * section title, 2 shows a clickable result, and 3 shows an expand/collapse row with an arrow.
 * Tapping a result copies its id, name and type into a HotSearchBean and opens
 * SearchResultActivity with it under the "dataOne" extra. Tapping an expand row flips that row's
 * open flag. It then stores the row as the team or league toggle, based on its closed label, and
 * passes both toggles to the DataBack listener so the owner can rebuild the list.
 */
package com.selvidex.cx001score.score.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.score.search.SearchResultActivity;
import com.selvidex.cx001score.score.search.bean.HotSearchBean;

import java.util.List;

public class SearchResultAdapter extends BaseMultiItemQuickAdapter<SearchModelBean, BaseViewHolder> {

    /**
     * With no listener set, tapping an expand row changes nothing, because the flag flip sits
     * inside the null check.
     */
    private DataBack dataBack;
    private Context context;
    /**
     * These are the last known team and league toggle rows. After one section toggles, the rebuild
     * still gets the other section's current row from here.
     */
    private SearchModelBean leagueBean;
    private SearchModelBean teamBean;

    public SearchResultAdapter(List<SearchModelBean> data, Context context) {
        super(data);
        this.context = context;
        // These integers match the item types that LeagueOrTeamFragment passes to the
        // SearchModelBean constructor for title, result and toggle rows.
        addItemType(1, R.layout.view_search_item_title);
        addItemType(2, R.layout.view_search_item_content);
        addItemType(3, R.layout.view_search_item_more);
    }

    public void setDataBack(DataBack dataBack) {
        this.dataBack = dataBack;
    }

    public void setTeamBean(SearchModelBean teamBean) {
        this.teamBean = teamBean;
    }

    public void setLeagueBean(SearchModelBean leagueBean) {
        this.leagueBean = leagueBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchModelBean item) {
        switch (helper.getItemViewType()) {
            //标题
            case 1:
                helper.setText(R.id.tvTitle, item.getName());
                break;
            //条目
            case 2:
                helper.setText(R.id.tvContent, item.getName());
                // The bean is stored on the row view, so the listener reads whatever item was
                // bound at click time; each convert call re-tags the recycled row.
                helper.itemView.setTag(item);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchModelBean SearchModelBean = (SearchModelBean) v.getTag();

                        HotSearchBean bean = new HotSearchBean();
                        bean.setBelonged_id(SearchModelBean.getId());
                        bean.setName(SearchModelBean.getName());
                        bean.setType(SearchModelBean.getType());

                        Intent intent = new Intent(context, SearchResultActivity.class);
                        intent.putExtra("dataOne", bean);
                        context.startActivity(intent);
                    }
                });
                break;
            //查看更多
            case 3:
                // For example, a closed team toggle shows its view-more-teams label, and after one
                // tap it shows its collapse label.
                if (item.isIfOpen()) {
                    helper.setText(R.id.tvFunctionName, item.getFunctionOpen());
                } else {
                    helper.setText(R.id.tvFunctionName, item.getFunctionClose());
                }
                rotateArrow((ImageView) helper.itemView.findViewById(R.id.ivArrow), item.isIfOpen());

                helper.itemView.setTag(item);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchModelBean SearchModelBean = (SearchModelBean) v.getTag();
                        if (dataBack != null) {
                            SearchModelBean.setIfOpen(!SearchModelBean.isIfOpen());
                            // The closed label decides which section toggled. A row matching
                            // neither label still has its flag flipped and still fires the
                            // callback, but neither stored toggle changes.
                            if ("查看更多相关球队".equals(SearchModelBean.getFunctionClose())) {
                                teamBean = SearchModelBean;
                            } else if ("查看更多相关联赛".equals(SearchModelBean.getFunctionClose())) {
                                leagueBean = SearchModelBean;
                            }
                            // Both toggles are passed so the owner can rebuild both sections in
                            // one pass; the untouched section keeps the row it had.
                            dataBack.moreOrLess(teamBean, leagueBean);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Sets the arrow's angle immediately rather than animating it. A zero duration with fill-after
     * holds the end angle: 90 degrees when closed and 0 when open, turning about the view's centre
     * as measured at call time.
     */
    private void rotateArrow(ImageView ivArrow, boolean open) {
        float pivotX = ivArrow.getWidth() / 2f;
        float pivotY = ivArrow.getHeight() / 2f;
        //箭头朝上
        float fromDegrees = 0f;
        float toDegrees = 90f;
        if (open) {
            //箭头朝下
            fromDegrees = 90f;
            toDegrees = 0f;
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        animation.setDuration(0);
        animation.setFillAfter(true);
        ivArrow.startAnimation(animation);
    }

    public interface DataBack {
        void moreOrLess(SearchModelBean teamBean, SearchModelBean leagueBean);
    }
}
