/*
 * Renders a match's text-live feed as RecyclerView rows: getItemViewType picks a layout for each
 * position, and onBindViewHolder fills it. The last item is a message row and the one before it a
 * footer. The remaining items are event rows, aligned left or right by their position field. When
 * the game status counts as over, a first item that holds the end-of-match text also becomes a
 * message row. gameStatus feeds both type choice and binding, so set it before the list is shown
 * or refreshed.
 */
package com.selvidex.cx001score.score.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zhouchaoyuan.utils.Utils;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.score.comm.CXGameStatusUtil;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FTextLive;

import java.util.List;

public class CXGameTextLiveAdapter extends RecyclerView.Adapter {

    private static final int VIEW_LEFT = 0;
    private static final int VIEW_RIGHT = 1;
    private static final int VIEW_HEADER = 2;
    private static final int VIEW_FOOTER = 3;
    private static final int VIEW_HEAD_FOOT = 4;
    /**
     * Rows map one-to-one to this list, which is kept by reference, so a caller's changes show
     * after a notify call.
     */
    private List<FTextLive.TextLabelBean> textLabelList;
    private int gameStatus;

    public CXGameTextLiveAdapter(List<FTextLive.TextLabelBean> textLabelList) {
        this.textLabelList = textLabelList;
    }

    /**
     * Only stores the value and triggers no redraw. Bound rows keep their types until the adapter
     * is notified.
     */
    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(CXApplication.getInstance());
        RecyclerView.ViewHolder vh = null;
        View view;
        // Each type returned by getItemViewType picks a layout and a holder. Left and right event
        // rows share TextLiveVH and differ only in layout.
        switch (viewType) {
            case VIEW_LEFT:
                view = inflater.inflate(R.layout.item_football_textlive_left_single, parent, false);
                vh = new TextLiveVH(view);
                break;
            case VIEW_RIGHT:
                view = inflater.inflate(R.layout.item_football_textlive_right, parent, false);
                vh = new TextLiveVH(view);
                break;
            case VIEW_HEADER:
                view = inflater.inflate(R.layout.item_football_textlive_header, parent, false);
                vh = new HeaderAndFooterVH(view);
                break;
            case VIEW_FOOTER:
                view = inflater.inflate(R.layout.item_football_textlive_footer, parent, false);
                vh = new HeaderAndFooterVH(view);
                break;
            case VIEW_HEAD_FOOT:
                view = inflater.inflate(R.layout.item_football_text_msg_view, parent, false);
                vh = new HeaderFooterVH(view);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderFooterVH) {
            // The && terms group before ||. So the last row always gets its text, and the first
            // gets it only when the game is over and it has text, which matches the cases that
            // produce VIEW_HEAD_FOOT.
            if (CXGameStatusUtil.isFGameOver(gameStatus) && position == 0
                    && textLabelList.get(position).getData() != null
                    || position == getItemCount() - 1) {
                HeaderFooterVH vh = (HeaderFooterVH) holder;
                FTextLive.TextLabelBean mData = textLabelList.get(position);
                vh.tvMsg.setText(mData.getData());
            }
        } else if (holder instanceof TextLiveVH) {
            TextLiveVH vh = (TextLiveVH) holder;
            FTextLive.TextLabelBean mData = textLabelList.get(position);
            vh.msg.setText(mData.getData());
            int type = mData.getType();
            // Clear the text first: a recycled holder may still show the text set by the fallback
            // branch.
            vh.ivCenter.setText("");
            // Types 1, 2, 3, 4, 8 and 9 get an icon background. Types 1 and 8 use a 2dp margin;
            // the others use 4dp.
            if (type == 2) {// 角球
                vh.ivCenter.setBackgroundResource(R.mipmap.icon_jiaoqiu);
                setIvCenterLayoutP(4, vh);
            } else if (type == 3) {//3->黄卡
                vh.ivCenter.setBackgroundResource(R.mipmap.icon_huangpai);
                setIvCenterLayoutP(4, vh);
            } else if (type == 4) {//4->红牌 8->点球 9->换人
                vh.ivCenter.setBackgroundResource(R.mipmap.icon_hongpai);
                setIvCenterLayoutP(4, vh);
            } else if (type == 8) {//4->红牌 8->点球 9->换人
                vh.ivCenter.setBackgroundResource(R.mipmap.icon_dianqiu);
                setIvCenterLayoutP(2, vh);
            } else if (type == 9) {//4->红牌 8->点球 9->换人
                vh.ivCenter.setBackgroundResource(R.mipmap.icon_huanren);
                setIvCenterLayoutP(4, vh);
            } else if (type == 1) {//进球
                vh.ivCenter.setBackgroundResource(R.mipmap.icon_jinqiu);
                setIvCenterLayoutP(2, vh);
            } else {
                // Any other type gets a filled background, fixed text and no margin. Every branch
                // resets the margin because recycled holders keep the previous one.
                vh.ivCenter.setBackgroundResource(R.drawable.bg_item_textlive_num_fill);
                vh.ivCenter.setText("001");
                setIvCenterLayoutP(0, vh);
            }
        } else {
            getItemCount();
        }
    }

    /**
     * Converts dp to pixels and sets that value as an equal margin on all four sides of the centre
     * marker. The cast requires the marker's parent to be a LinearLayout.
     */
    private void setIvCenterLayoutP(int dp, TextLiveVH vh) {
        int p = Utils.dp2px(dp, CXApplication.getInstance());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vh.ivCenter.getLayoutParams();
        params.setMargins(p, p, p, p);
        vh.ivCenter.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return textLabelList != null ? textLabelList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // This check comes first, so a finished game's end-of-match item at the top becomes a
        // message row instead of an event row.
        if (CXGameStatusUtil.isFGameOver(gameStatus) && position == 0
                && textLabelList.get(position).getData() != null
                && textLabelList.get(position).getData().indexOf("本场比赛结束") != -1) {
            return VIEW_HEAD_FOOT;
        }
        // With five items, position 4 is the message row, 3 the footer, and 0 to 2 event rows.
        // With one item that row is a message row; with two, the first is a footer.
        if (position == getItemCount() - 1) {
            return VIEW_HEAD_FOOT;
        } else if (position == getItemCount() - 2) {
            return VIEW_FOOTER;
        } else if (textLabelList.get(position).getPosition() != 2) {
            return VIEW_LEFT;
        } else {
            return VIEW_RIGHT;
        }
    }

    class HeaderAndFooterVH extends RecyclerView.ViewHolder {
        @BindView(R.id.game_icon)
        ImageView ivIcon;
        @BindView(R.id.mid_line)
        View vLine;

        public HeaderAndFooterVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class HeaderFooterVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMsg)
        TextView tvMsg;

        public HeaderFooterVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class TextLiveVH extends RecyclerView.ViewHolder {

        @BindView(R.id.msg)
        TextView msg;

        @BindView(R.id.ivCenter)
        TextView ivCenter;

        @BindView(R.id.game_time)
        LinearLayout gameTime;

        public TextLiveVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
