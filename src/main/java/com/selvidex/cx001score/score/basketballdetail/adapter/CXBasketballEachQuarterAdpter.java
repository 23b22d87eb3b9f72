/*
 * Shows a match's per-quarter scores as a row of columns: position 0 is a team name column, and
 * every later position is a quarter column with its title and the host and guest scores.
 * getItemViewType picks the type from the position alone, and onBindViewHolder casts the holder on
 * the same test, so the two must stay in step. Quarter columns get a fixed width, computed once in
 * the constructor, that splits the spare screen width into six.
 */
package com.selvidex.cx001score.score.basketballdetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.score.basketballdetail.apibean.BQuarter;

import java.util.List;

/**
 * @desccription 各节比分
 */

public class CXBasketballEachQuarterAdpter extends RecyclerView.Adapter{

    private List<BQuarter> datas;
    /**
     * Width in pixels of each quarter column: the screen width minus 120dp and two 25dp margins,
     * divided by 6. At 1080px wide and density 3 this is (1080 − 360 − 150) / 6 = 95.
     */
    private int spaceWith;

    private static int VIEW_TYPE_NAME = 0;
    private static int VIEW_TYPE_SCORE = 1;

    public CXBasketballEachQuarterAdpter(List<BQuarter> datas) {
        this.datas = datas;

        spaceWith = (int) ((CXDeviceUtil.getScreenWidth(CXApplication.getInstance())
                - CXDeviceUtil.dp2px(CXApplication.getInstance(),120) - CXDeviceUtil.dp2px(CXApplication.getInstance(),25) * 2) / 6f);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(CXApplication.getInstance());

        // Any type other than VIEW_TYPE_NAME builds a quarter column.
        if (viewType == VIEW_TYPE_NAME){
            View nameView = inflater.inflate(R.layout.item_b_each_quarter_team_name,parent,false);
            viewHolder = new TNameVH(nameView);
        }else {
            View quarterView = inflater.inflate(R.layout.item_b_each_quarter_score,parent,false);
            viewHolder = new QuarterVH(quarterView);

            // Inflating with the parent gives the view RecyclerView layout params, and only their
            // width is replaced with spaceWith.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            layoutParams.width = spaceWith;
            viewHolder.itemView.setLayoutParams(layoutParams);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BQuarter BQuarter = datas.get(position);
        if (position == 0){
            TNameVH tnameVH = (TNameVH) holder;

            tnameVH.tvHostTeam.setText(BQuarter.getHost());
            tnameVH.tvGuestTeam.setText(BQuarter.getGuest());
        }else {
            QuarterVH quarterVH = (QuarterVH) holder;

            quarterVH.tvQuarter.setText(BQuarter.getTitle());
            // An empty or null score shows "-".
            quarterVH.tvHostScore.setText(TextUtils.isEmpty(BQuarter.getHost()) ? "-" : BQuarter.getHost());
            quarterVH.tvGuestScore.setText(TextUtils.isEmpty(BQuarter.getGuest()) ? "-" : BQuarter.getGuest());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas != null ? datas.size() : 0;
    }

    class TNameVH extends RecyclerView.ViewHolder{

        @BindView(R.id.host_team)
        TextView tvHostTeam;
        @BindView(R.id.guest_team)
        TextView tvGuestTeam;

        public TNameVH(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    class QuarterVH extends RecyclerView.ViewHolder{

        @BindView(R.id.quarter)
        TextView tvQuarter;
        @BindView(R.id.host_score)
        TextView tvHostScore;
        @BindView(R.id.guest_score)
        TextView tvGuestScore;

        public QuarterVH(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0){
            return VIEW_TYPE_NAME;
        }else {
            return VIEW_TYPE_SCORE;
        }
    }
}
