/*
 * Shows football news as a flat list of three row kinds, chosen by each bean's own viewType: 0 is
 * a section title, 1 is a team sub-title with an optional logo, and anything else is a numbered
 * content line. addNewListData replaces the whole list and redraws. Title rows compare their text
 * with three string resources to pick a text color and an icon.
 */
package com.selvidex.cx001score.score.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.utils.CxGlideLoadUtils;
import com.selvidex.cx001score.score.footballdetail.model.FInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球资讯adapter
 */

public class CXGameNewsAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty and is only refilled by addNewListData, never replaced, so the reference held
     * here stays the same.
     */
    private List<FInfoBean> newsList = new ArrayList<>();
    private Context context;

    /**
     * These values must match what FInfoBean.getViewType returns; any value other than 0 or 1 is
     * drawn as content.
     */
    public static final int VIEW_TYPE_0 = 0;
    public static final int VIEW_TYPE_1 = 1;
    public static final int VIEW_TYPE_2 = 2;

    public CXGameNewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(CXApplication.getInstance());
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case VIEW_TYPE_0:
                view = inflater.inflate(R.layout.item_news_title, parent, false);
                viewHolder = new TitleVH(view);
                break;
            case VIEW_TYPE_1:
                view = inflater.inflate(R.layout.item_news_child_title, parent, false);
                viewHolder = new CTitleVH(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_news_content, parent, false);
                viewHolder = new ContentVH(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FInfoBean infoBean = newsList.get(position);
        // Switches on the same viewType as onCreateViewHolder, so each cast matches the holder
        // that was built for that row.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_0:
                TitleVH titleVH = (TitleVH) holder;
                String info = infoBean.getInfo();
                titleVH.tvTitle.setText(infoBean.getInfo());
                // Calling equals on the resource string tolerates a null info. Text that matches
                // none of the three resources keeps whatever color and icon the recycled view last
                // had.
                if (context.getString(R.string.good_info).equals(info)) {
                    titleVH.tvTitle.setTextColor(context.getResources().getColor(R.color.color_03c288));
                    titleVH.ivIcon.setBackgroundResource(R.mipmap.qingbao_youli);
                } else if (context.getString(R.string.bad_info).equals(info)) {
                    titleVH.tvTitle.setTextColor(context.getResources().getColor(R.color.color_f6354));
                    titleVH.ivIcon.setBackgroundResource(R.mipmap.qingbao_buli);
                } else if (context.getString(R.string.middle_info).equals(info)) {
                    titleVH.tvTitle.setTextColor(context.getResources().getColor(R.color.color_b5b5b9));
                    titleVH.ivIcon.setBackgroundResource(R.mipmap.qingbao_zhongli);
                }
                break;
            case VIEW_TYPE_1:
                CTitleVH cTitleVH = (CTitleVH) holder;
                // An empty logo hides the icon with GONE, so a recycled row does not keep showing
                // a previous team's logo.
                if (!TextUtils.isEmpty(infoBean.getLogo())) {
                    cTitleVH.ivTeamIcon.setVisibility(View.VISIBLE);
                    CxGlideLoadUtils.getInstance().glideLoad(context, infoBean.getLogo(), cTitleVH.ivTeamIcon);
                } else {
                    cTitleVH.ivTeamIcon.setVisibility(View.GONE);
                }
                cTitleVH.tvTeam.setText(infoBean.getInfo());
                break;
            default:
                ContentVH contentVH = (ContentVH) holder;
                // The index is put in brackets in front of the text, e.g. index 3 and info
                // "Injury" show "[3]Injury".
                contentVH.tvContent.setText("[" + infoBean.getIndex() + "]" + infoBean.getInfo());
                // The divider is shown only for rows whose flagLine is set.
                if (infoBean.isFlagLine()) {
                    contentVH.line.setVisibility(View.VISIBLE);
                } else {
                    contentVH.line.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return newsList != null ? newsList.size() : 0;
    }

    class TitleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView tvTitle;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        public TitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class CTitleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.team_icon)
        ImageView ivTeamIcon;
        @BindView(R.id.team_name)
        TextView tvTeam;

        public CTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ContentVH extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        TextView tvContent;
        @BindView(R.id.line)
        View line;

        public ContentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each bean, so callers decide the row kind when building the
        // list.
        return newsList.get(position).getViewType();
    }

    /**
     * Clears before adding, so each call replaces the rows instead of appending. Only the elements
     * are copied, so later changes to the caller's list are not seen.
     */
    public void addNewListData(List<FInfoBean> newsList) {
        this.newsList.clear();
        this.newsList.addAll(newsList);
        notifyDataSetChanged();
    }
}
