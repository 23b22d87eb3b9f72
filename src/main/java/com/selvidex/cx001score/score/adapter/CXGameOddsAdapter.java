/*
 * Shows one row per odds entry in a RecyclerView: the company name, the opening values from the
 * init list on the upper line, and the values from the last list on the lower line. Each lower
 * value is coloured by how it compares with the opening one. The layout and index mapping come
 * from the mViewType passed to the constructor, so every row in one adapter uses the same holder
 * type, and onCreateViewHolder and onBindViewHolder must branch identically. onBindViewHolder
 * stores each row's position as the item view's tag. Each holder's click listener reads that tag
 * back and hands the matching entry to the GameOddsCallback given through setGameOddsCallback.
 */
package com.selvidex.cx001score.score.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cx.applibrary.AppUtils;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.score.model.bean.Odds;

import java.util.List;

/**
 * 详情：RecycleView的ViewType的多类型显示
 *
 */
public class CXGameOddsAdapter extends RecyclerView.Adapter {

    /**
     * Used only to resolve colour resources while binding; the inflater does not use it.
     */
    private Context context;
    /**
     * Kept exactly as passed, so the adapter reads the caller's list. A null list is allowed and
     * gives zero rows.
     */
    private List<Odds.OddsBean> oddsList;
    /*
       多布局需要
     */
    private int mViewType;
    /**
     * Modes 0 and 4 share the football layout and binding. Modes 1 and 2 share the four-value
     * basketball layout but read the init and last lists in opposite index order. Mode 3 shows two
     * values.
     */
    public static final int VIEW_TYPE_FOOTBOLL = 0;
    public static final int VIEW_TYPE_BODDS = 1;
    public static final int VIEW_TYPE_BODDS_HDA = 2;
    public static final int VIEW_TYPE_BODDS_OU = 3;
    public static final int VIEW_TYPE_FOOTBOLL_ODDS_HDA = 4;

    /**
     * @param mOdds
     * @param mViewType -------VIEW_TYPE
     */
    public CXGameOddsAdapter(List<Odds.OddsBean> mOdds, int mViewType, Context mContext) {
        // mViewType is set only here, so showing a different mode needs a new adapter.
        super();
        this.oddsList = mOdds;
        this.mViewType = mViewType;
        this.context = mContext;
    }


    /**
     * Branches on mViewType and ignores the viewType argument. For example, mode 3 inflates the
     * three-value layout and builds a BOddsHdaVHT for every row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The inflater comes from the application instance, so styles resolve against that context
        // rather than the hosting screen's.
        LayoutInflater inflater = LayoutInflater.from(CXApplication.getInstance());
        View view;
        switch (mViewType) {
            case VIEW_TYPE_FOOTBOLL:
            case VIEW_TYPE_FOOTBOLL_ODDS_HDA:
                // With attachToRoot false, the parent supplies layout params while RecyclerView
                // attaches the row itself.
                view = inflater.inflate(R.layout.item_live_odds, parent, false);
                holder = new FOddsVH(view);
                break;

            // Modes 1 and 2 get the same layout and holder type; they differ only in which list
            // indices onBindViewHolder puts in each column.
            case VIEW_TYPE_BODDS:
                view = inflater.inflate(R.layout.item_live_odds_basketball_four, parent, false);
                holder = new BOddsHdaVH(view);
                break;

            case VIEW_TYPE_BODDS_HDA:
                /*四个数字*/
                view = inflater.inflate(R.layout.item_live_odds_basketball_four, parent, false);
                holder = new BOddsHdaVH(view);
                break;

            case VIEW_TYPE_BODDS_OU:
                /*三个数字*/
                view = inflater.inflate(R.layout.item_live_odds_basketball_three, parent, false);
                holder = new BOddsHdaVHT(view);
                break;

        }
        // Null when mViewType matches none of the five mode constants.
        return holder;
    }


    /**
     * Both getInit() and getLast() must hold at least five entries, and the indices read must
     * parse as numbers. Otherwise get throws IndexOutOfBoundsException or parseDouble throws
     * NumberFormatException during binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position indexes oddsList directly. For a null list getItemCount reports zero rows, so
        // this line is not reached.
        Odds.OddsBean oddsBean = oddsList.get(position);
        switch (mViewType) {
            case VIEW_TYPE_FOOTBOLL:
            case VIEW_TYPE_FOOTBOLL_ODDS_HDA:
                // The cast depends on onCreateViewHolder having built an FOddsVH for the same
                // mViewType.
                FOddsVH fOddsVH = (FOddsVH) holder;
                // The tag carries this row's position for the click listener. It is rewritten on
                // every bind because holders are reused for other positions.
                fOddsVH.itemView.setTag(position);
                fOddsVH.tvItem1.setText(oddsBean.getCompany().getName());

                // Concatenating with "" turns each entry into a string before
                // AppUtils.handPointNumber formats it. A null entry becomes the text "null".
                fOddsVH.tvItem2Up.setText(AppUtils.handPointNumber("" + oddsBean.getInit().get(2)));
                fOddsVH.tvItem3Up.setText(AppUtils.handPointNumber("" + oddsBean.getInit().get(3)));
                fOddsVH.tvItem4Up.setText(AppUtils.handPointNumber("" + oddsBean.getInit().get(4)));


                // This local list shadows the oddsList field until the break, so oddsList here
                // means the init values, not the adapter's rows.
                List<String> oddsList = oddsBean.getInit();
                // The values are parsed so the comparison is numeric: "1.90" and "1.9" count as
                // equal, which a string comparison would not.
                double item2 = Double.parseDouble(oddsList.get(2));
                double item3 = Double.parseDouble(oddsList.get(3));
                double item4 = Double.parseDouble(oddsList.get(4));

                // The last values are compared with init one index at a time, pairing index 2 with
                // 2, 3 with 3 and 4 with 4.
                List<String> oddsListItem = oddsBean.getLast();
                double item2Last = Double.parseDouble(oddsListItem.get(2));
                double item3Last = Double.parseDouble(oddsListItem.get(3));
                double item4Last = Double.parseDouble(oddsListItem.get(4));


                // Colour rule for each lower cell: equal values give color_333333, an opening
                // value above the latest gives color_86CA01, and one below gives color_E74C5B. For
                // example, init 2.10 and last 1.95 take the second branch. If either value is NaN,
                // no branch runs and the view keeps the colour from its previous binding.
                if (item2 == item2Last) {
                    fOddsVH.tvItem2Down.setTextColor(context.getResources().getColor(R.color.color_333333));
                } else if (item2 > item2Last) {
                    fOddsVH.tvItem2Down.setTextColor(context.getResources().getColor(R.color.color_86CA01));
                } else if (item2 < item2Last) {
                    fOddsVH.tvItem2Down.setTextColor(context.getResources().getColor(R.color.color_E74C5B));
                }

                if (item3 == item3Last) {
                    fOddsVH.tvItem3Down.setTextColor(context.getResources().getColor(R.color.color_333333));
                } else if (item3 > item3Last) {
                    fOddsVH.tvItem3Down.setTextColor(context.getResources().getColor(R.color.color_86CA01));
                } else if (item3 < item3Last) {
                    fOddsVH.tvItem3Down.setTextColor(context.getResources().getColor(R.color.color_E74C5B));
                }

                if (item4 == item4Last) {
                    fOddsVH.tvItem4Down.setTextColor(context.getResources().getColor(R.color.color_333333));
                } else if (item4 > item4Last) {
                    fOddsVH.tvItem4Down.setTextColor(context.getResources().getColor(R.color.color_86CA01));
                } else if (item4 < item4Last) {
                    fOddsVH.tvItem4Down.setTextColor(context.getResources().getColor(R.color.color_E74C5B));
                }

                // The lower line shows the latest values at the same indices 2 to 4 as the upper
                // line, so each column pairs an opening value with its current one.
                fOddsVH.tvItem2Down.setText(AppUtils.handPointNumber("" + oddsBean.getLast().get(2)));
                fOddsVH.tvItem3Down.setText(AppUtils.handPointNumber("" + oddsBean.getLast().get(3)));
                fOddsVH.tvItem4Down.setText(AppUtils.handPointNumber("" + oddsBean.getLast().get(4)));


                break;

            // Mode 1 fills columns 2, 3 and 4 from indices 4, 3 and 2. With init values 1.8, 15.5
            // and 1.9 at indices 2 to 4, the upper line reads 1.9, 15.5, 1.8.
            case VIEW_TYPE_BODDS:
                BOddsHdaVH bOddsVH = (BOddsHdaVH) holder;
                bOddsVH.itemView.setTag(position);
                bOddsVH.tvItem1.setText(oddsBean.getCompany().getName());

                bOddsVH.tvItem2Up.setText(AppUtils.handPointNumber("" + oddsBean.getInit().get(4)));
                bOddsVH.tvItem3Up.setText(AppUtils.handPointNumber("" + oddsBean.getInit().get(3)));
                bOddsVH.tvItem4Up.setText(AppUtils.handPointNumber("" + oddsBean.getInit().get(2)));


                List<String> oddsListB = oddsBean.getInit();
                // The parsed indices follow the same reversed order as the displayed text, so each
                // column's colour matches the value it shows.
                double item2B = Double.parseDouble(oddsListB.get(4));
                double item3B = Double.parseDouble(oddsListB.get(3));
                double item4B = Double.parseDouble(oddsListB.get(2));

                List<String> oddsListBLast = oddsBean.getLast();
                double item2BLast = Double.parseDouble(oddsListBLast.get(4));
                double item3BLast = Double.parseDouble(oddsListBLast.get(3));
                double item4BLast = Double.parseDouble(oddsListBLast.get(2));

                // The same three-way colour rule as the football case applies.
                if (item2B == item2BLast) {
                    bOddsVH.tvItem2Down.setTextColor(context.getResources().getColor(R.color.color_333333));
                } else if (item2B > item2BLast) {
                    bOddsVH.tvItem2Down.setTextColor(context.getResources().getColor(R.color.color_86CA01));
                } else if (item2B < item2BLast) {
                    bOddsVH.tvItem2Down.setTextColor(context.getResources().getColor(R.color.color_E74C5B));
                }

                if (item3B == item3BLast) {
                    bOddsVH.tvItem3Down.setTextColor(context.getResources().getColor(R.color.color_333333));
                } else if (item3B > item3BLast) {
                    bOddsVH.tvItem3Down.setTextColor(context.getResources().getColor(R.color.color_86CA01));
                } else if (item3B < item3BLast) {
                    bOddsVH.tvItem3Down.setTextColor(context.getResources().getColor(R.color.color_E74C5B));
                }

                if (item4B == item4BLast) {
                    bOddsVH.tvItem4Down.setTextColor(context.getResources().getColor(R.color.color_333333));
                } else if (item4B > item4BLast) {
                    bOddsVH.tvItem4Down.setTextColor(context.getResources().getColor(R.color.color_86CA01));
                } else if (item4B < item4BLast) {
                    bOddsVH.tvItem4Down.setTextColor(context.getResources().getColor(R.color.color_E74C5B));
                }

                // The lower line is reversed the same way, so column 2 shows last[4] directly
                // beneath init[4].
                bOddsVH.tvItem2Down.setText(AppUtils.handPointNumber("" + oddsBean.getLast().get(4)));
                bOddsVH.tvItem3Down.setText(AppUtils.handPointNumber("" + oddsBean.getLast().get(3)));
                bOddsVH.tvItem4Down.setText(AppUtils.handPointNumber("" + oddsBean.getLast().get(2)));
                break;
            // Mode 2 uses the same holder and layout as mode 1 but keeps indices 2, 3 and 4 in
            // order, like the football case.
            case VIEW_TYPE_BODDS_HDA:
                BOddsHdaVH bOddsHdaVH = (BOddsHdaVH) holder;
                bOddsHdaVH.itemView.setTag(position);
                bOddsHdaVH.tvItem1.setText(oddsBean.getCompany().getName());

                bOddsHdaVH.tvItem2Up.setText(AppUtils.handPointNumber("" + oddsBean.getInit().get(2)));
                bOddsHdaVH.tvItem3Up.setText(AppUtils.handPointNumber("" + oddsBean.getInit().get(3)));
                bOddsHdaVH.tvItem4Up.setText(AppUtils.handPointNumber("" + oddsBean.getInit().get(4)));


                List<String> oddsListBOddsHda = oddsBean.getInit();
                double item2BOHda = Double.parseDouble(oddsListBOddsHda.get(2));
                double item3BOHda = Double.parseDouble(oddsListBOddsHda.get(3));
                double item4BOHda = Double.parseDouble(oddsListBOddsHda.get(4));

                List<String> oddsListBOddsHdaLast = oddsBean.getLast();
                double item2BOHdaLast = Double.parseDouble(oddsListBOddsHdaLast.get(2));
                double item3BOHdaLast = Double.parseDouble(oddsListBOddsHdaLast.get(3));
                double item4BOHdaLast = Double.parseDouble(oddsListBOddsHdaLast.get(4));

                if (item2BOHda == item2BOHdaLast) {
                    bOddsHdaVH.tvItem2Down.setTextColor(context.getResources().getColor(R.color.color_333333));
                } else if (item2BOHda > item2BOHdaLast) {
                    bOddsHdaVH.tvItem2Down.setTextColor(context.getResources().getColor(R.color.color_86CA01));
                } else if (item2BOHda < item2BOHdaLast) {
                    bOddsHdaVH.tvItem2Down.setTextColor(context.getResources().getColor(R.color.color_E74C5B));
                }

                if (item3BOHda == item3BOHdaLast) {
                    bOddsHdaVH.tvItem3Down.setTextColor(context.getResources().getColor(R.color.color_333333));
                } else if (item3BOHda > item3BOHdaLast) {
                    bOddsHdaVH.tvItem3Down.setTextColor(context.getResources().getColor(R.color.color_86CA01));
                } else if (item3BOHda < item3BOHdaLast) {
                    bOddsHdaVH.tvItem3Down.setTextColor(context.getResources().getColor(R.color.color_E74C5B));
                }

                if (item4BOHda == item4BOHdaLast) {
                    bOddsHdaVH.tvItem4Down.setTextColor(context.getResources().getColor(R.color.color_333333));
                } else if (item4BOHda > item4BOHdaLast) {
                    bOddsHdaVH.tvItem4Down.setTextColor(context.getResources().getColor(R.color.color_86CA01));
                } else if (item4BOHda < item4BOHdaLast) {
                    bOddsHdaVH.tvItem4Down.setTextColor(context.getResources().getColor(R.color.color_E74C5B));
                }

                bOddsHdaVH.tvItem2Down.setText(AppUtils.handPointNumber("" + oddsBean.getLast().get(2)));
                bOddsHdaVH.tvItem3Down.setText(AppUtils.handPointNumber("" + oddsBean.getLast().get(3)));
                bOddsHdaVH.tvItem4Down.setText(AppUtils.handPointNumber("" + oddsBean.getLast().get(4)));

                break;
            // Mode 3 has two value columns: column 2 comes from index 4 and column 3 from index 2.
            // Index 3 is never read, yet each list still needs five entries because index 4 is.
            case VIEW_TYPE_BODDS_OU:
                BOddsHdaVHT bOddsVHT = (BOddsHdaVHT) holder;
                bOddsVHT.itemView.setTag(position);
                bOddsVHT.tvItem1.setText(oddsBean.getCompany().getName());

                bOddsVHT.tvItem2Up.setText(AppUtils.handPointNumber("" + oddsBean.getInit().get(4)));
                bOddsVHT.tvItem3Up.setText(AppUtils.handPointNumber("" + oddsBean.getInit().get(2)));

                List<String> oddsListBt = oddsBean.getInit();
                double item2Bt = Double.parseDouble(oddsListBt.get(4));
                double item3Bt = Double.parseDouble(oddsListBt.get(2));

                List<String> oddsListBtLast = oddsBean.getLast();
                double item2BtLast = Double.parseDouble(oddsListBtLast.get(4));
                double item3BtLast = Double.parseDouble(oddsListBtLast.get(2));

                // The same colour rule applies to the two columns.
                if (item2Bt == item2BtLast) {
                    bOddsVHT.tvItem2Down.setTextColor(context.getResources().getColor(R.color.color_333333));
                } else if (item2Bt > item2BtLast) {
                    bOddsVHT.tvItem2Down.setTextColor(context.getResources().getColor(R.color.color_86CA01));
                } else if (item2Bt < item2BtLast) {
                    bOddsVHT.tvItem2Down.setTextColor(context.getResources().getColor(R.color.color_E74C5B));
                }

                if (item3Bt == item3BtLast) {
                    bOddsVHT.tvItem3Down.setTextColor(context.getResources().getColor(R.color.color_333333));
                } else if (item3Bt > item3BtLast) {
                    bOddsVHT.tvItem3Down.setTextColor(context.getResources().getColor(R.color.color_86CA01));
                } else if (item3Bt < item3BtLast) {
                    bOddsVHT.tvItem3Down.setTextColor(context.getResources().getColor(R.color.color_E74C5B));
                }


                // The lower values use the same index swap as the upper line, keeping each pair
                // aligned.
                bOddsVHT.tvItem2Down.setText(AppUtils.handPointNumber("" + oddsBean.getLast().get(4)));
                bOddsVHT.tvItem3Down.setText(AppUtils.handPointNumber("" + oddsBean.getLast().get(2)));

                break;

        }
    }


    /**
     * A null list yields zero rows, so neither create nor bind runs for it.
     */
    @Override
    public int getItemCount() {
        return oddsList != null ? oddsList.size() : 0;
    }


    /* constomHolder */
    class FOddsVH extends RecyclerView.ViewHolder {

        /**
         * These fields are filled when ButterKnife.bind runs in the constructor. They stay null
         * before that and after unbind.
         */
        @BindView(R.id.item_1)
        TextView tvItem1;
        @BindView(R.id.item_2_up)
        TextView tvItem2Up;
        @BindView(R.id.item_2_down)
        TextView tvItem2Down;
        @BindView(R.id.item_3_up)
        TextView tvItem3Up;
        @BindView(R.id.item_3_down)
        TextView tvItem3Down;
        @BindView(R.id.item_4_up)
        TextView tvItem4Up;
        @BindView(R.id.item_4_down)
        TextView tvItem4Down;

        /**
         * Binding happens before the listener is installed. The listener is created once per
         * holder and finds its row at click time through the tag, so it stays correct after the
         * holder is recycled.
         */
        public FOddsVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the list is checked here. gameOddsCallback is called unchecked, so
                    // setGameOddsCallback must be called before any row can be clicked.
                    if (oddsList == null) {
                        return;
                    }

                    // The unboxing depends on onBindViewHolder having set the tag, which has
                    // happened for any row that is shown.
                    int position = (Integer) v.getTag();
                    gameOddsCallback.onItemData(oddsList.get(position));
                }
            });
        }
    }


    /**
     * Holder for modes 1 and 2, with the same seven views as FOddsVH. The bind code decides which
     * list index goes into each column.
     */
    class BOddsHdaVH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_1)
        TextView tvItem1;
        @BindView(R.id.item_2_up)
        TextView tvItem2Up;
        @BindView(R.id.item_2_down)
        TextView tvItem2Down;
        @BindView(R.id.item_3_up)
        TextView tvItem3Up;
        @BindView(R.id.item_3_down)
        TextView tvItem3Down;
        @BindView(R.id.item_4_up)
        TextView tvItem4Up;
        @BindView(R.id.item_4_down)
        TextView tvItem4Down;

        /**
         * The constructor works like FOddsVH's: it binds the views, then installs a click listener
         * that looks up the row by tag.
         */
        public BOddsHdaVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (oddsList == null) {
                        return;
                    }
                    // The position comes from the tag written in the mode 1 or mode 2 branch of
                    // onBindViewHolder.
                    int position = (Integer) v.getTag();
                    gameOddsCallback.onItemData(oddsList.get(position));

                }
            });
        }
    }


    /**
     * Holder for mode 3: a name cell and two value pairs. Because it declares no item_4 fields,
     * the three-value layout need not contain those ids.
     */
    class BOddsHdaVHT extends RecyclerView.ViewHolder {
        @BindView(R.id.item_1)
        TextView tvItem1;
        @BindView(R.id.item_2_up)
        TextView tvItem2Up;
        @BindView(R.id.item_2_down)
        TextView tvItem2Down;

        @BindView(R.id.item_3_up)
        TextView tvItem3Up;
        @BindView(R.id.item_3_down)
        TextView tvItem3Down;

        public BOddsHdaVHT(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (oddsList == null) {
                        return;
                    }
                    // Same lookup as the other holders: the tag gives the position and the
                    // callback receives that entry.
                    int position = (Integer) v.getTag();
                    gameOddsCallback.onItemData(oddsList.get(position));

                }
            });
        }
    }


    /**
     * Read by every holder's click listener at click time and null until setGameOddsCallback is
     * called.
     */
    private GameOddsCallback gameOddsCallback;

    /**
     * Receives the whole entry for the clicked row, including its company and both the init and
     * last lists.
     */
    public interface GameOddsCallback {
        void onItemData(Odds.OddsBean oddsBean);
    }

    /**
     * Replaces any earlier callback. Existing holders use the new one on their next click because
     * they read this field when clicked.
     */
    public void setGameOddsCallback(GameOddsCallback gameOddsCallback) {
        this.gameOddsCallback = gameOddsCallback;
    }
}
