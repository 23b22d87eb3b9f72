/*
 * Binds the rows of an odds table in a RecyclerView. There is one company-name row type and six
 * odds row types, and the constructor maps each type to a layout that convert then fills. Every
 * odds row reads a list of strings from its item: index 0 is a time in seconds, index 1 is an
 * in-play minute, and indices 2 to 4 are numbers. Each odds row compares its numbers with the row
 * directly below it and colours them by the direction of change, and the background alternates by
 * position. The company passed to setCompanyBean is highlighted among the name rows, and taps on a
 * name go to the OnItemListener.
 */
package com.selvidex.cx001score.score.gambling;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.applibrary.AppUtils;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.utils.CXDateUtil;
import com.selvidex.cx001score.score.model.bean.Odds;
import com.selvidex.cx001score.score.model.bean.OddsCompanyInfoModelAdapterBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The generic item type must expose a type code that matches one of the codes registered in the
 * constructor.
 */
public class OddsCompanyAdapter extends BaseMultiItemQuickAdapter<OddsCompanyInfoModelAdapterBean, BaseViewHolder> {
    /**
     * Currently selected company. Name rows whose company_id equals its company_id get the
     * highlight colours. It stays null until setCompanyBean is called.
     */
    private Odds.Company companyBean;

    /**
     * Callback for taps on a company-name row. It receives the whole item bound to that row, not
     * only the company.
     */
    public interface OnItemListener {
         void onItemClickDataCallBlackOddsCompanyInfoModelAdapterBean(OddsCompanyInfoModelAdapterBean itemData);
    }
    /**
     * Public, and also set through setOnItemListener. It may be null, in which case name taps do
     * nothing.
     */
    public OnItemListener listener;
    /**
     * Used only to resolve colour resources while binding rows.
     */
    private  Context context;
    public OddsCompanyAdapter(List<OddsCompanyInfoModelAdapterBean> data, Context context) {
        // The list becomes the base adapter's data, so getItem and getItemCount in convert read
        // from this same list.
        super(data);
        this.context = context;
        // Each type code is paired with the layout inflated for it. The view ids used in convert
        // must exist in the layout mapped to that type.
        addItemType(OddsCompanyInfoModelAdapterBean.ODDS_TABLE_COMANY_NAME_CODE,
                R.layout.view_item_odds_company);//标题
        addItemType(OddsCompanyInfoModelAdapterBean.ODDS_TABLE_OU_PEI_CODE,
                R.layout.view_item_odds_peilv_data_ou);//OU
        addItemType(OddsCompanyInfoModelAdapterBean.ODDS_TABLE_AS_PEI_CODE,
                R.layout.view_item_odds_peilv_data_as);//AS
        addItemType(OddsCompanyInfoModelAdapterBean.ODDS_TABLE_BS_PEIS_CODE,
                R.layout.view_item_odds_peilv_data_bs);//BS
        // The three BB types all inflate this same layout. It must therefore provide every view
        // their cases touch: llParent and tvOne, tvTwo, tvThree and tvFive.
        addItemType(OddsCompanyInfoModelAdapterBean.ODDS_TABLE_BB_OU_PEIS_CODE,
                R.layout.view_item_odds_peilv_data_bb);
        addItemType(OddsCompanyInfoModelAdapterBean.ODDS_TABLE_BB_AS_PEIS_CODE,
                R.layout.view_item_odds_peilv_data_bb);
        addItemType(OddsCompanyInfoModelAdapterBean.ODDS_TABLE_BB_BS_PEIS_CODE,
                R.layout.view_item_odds_peilv_data_bb);
    }

    @Override
    protected void convert(BaseViewHolder holder, final OddsCompanyInfoModelAdapterBean item) {
        switch (holder.getItemViewType()) {
            case OddsCompanyInfoModelAdapterBean.ODDS_TABLE_COMANY_NAME_CODE:
                // The click listener is set again on every bind, replacing whatever listener a
                // recycled view carried.
                holder.setText(R.id.tvOddsCompany, item.getCompany().getName());
                holder.getView(R.id.tvOddsCompany).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Null check so that taps are ignored until a listener is registered.
                        if (listener!=null)
                        listener.onItemClickDataCallBlackOddsCompanyInfoModelAdapterBean(item);
                    }
                });
                // Highlight the chosen company by comparing ids. When no company has been set,
                // neither branch runs and the view keeps the colours it already had.
                if (companyBean != null) {
                    if (companyBean.getCompany_id() == item.getCompany().getCompany_id()) {
                        holder.setBackgroundColor(R.id.tvOddsCompany, context.getResources().getColor(R.color.color_E74C5B));
                        holder.setTextColor(R.id.tvOddsCompany, context.getResources().getColor(R.color.white));
                    } else {
                        holder.setBackgroundColor(R.id.tvOddsCompany, context.getResources().getColor(R.color.white));
                        holder.setTextColor(R.id.tvOddsCompany, context.getResources().getColor(R.color.color_333333));
                    }
                }

                break;
            // Odds row with three prices plus a computed return rate in tvFource and the time in
            // tvFive.
            case OddsCompanyInfoModelAdapterBean.ODDS_TABLE_OU_PEI_CODE:
                // Stripe the row by adapter position before filling it.
                handlerItemBgColor(holder.getAdapterPosition(), (LinearLayout)holder.getView(R.id.llParent));
                // The data must hold at least five strings. Indices 0 and 2 to 4 are parsed as
                // numbers, so a missing or non-numeric entry throws while binding.
                List<String> results = item.getData();
                //滚球，变盘
                String value = results.get(1);
                // With no in-play minute, the time comes from index 0 instead. That value is in
                // seconds and is multiplied by 1000 to get milliseconds before formatting.
                // Otherwise the minute is shown with a trailing apostrophe, so "35" becomes "35'".
                if (TextUtils.isEmpty(value)) {
                    holder.setText(R.id.tvFive, CXDateUtil.toData(Long.parseLong(results.get(0)) * 1000, 20));
                } else {
                    holder.setText(R.id.tvFive, value + "'");
                }
                holder.setTextColor(R.id.tvFive, context.getResources().getColor(R.color.color_999999));
                // Mapping to remember: one is index 2, two is index 4, three is index 3. The
                // colour comparison below uses the same mapping.
                float one_last = Float.parseFloat(results.get(2));
                float two_last = Float.parseFloat(results.get(4));
                float three_last = Float.parseFloat(results.get(3));

                // All three zero means there are no prices, so a dash is shown and the division
                // below is skipped.
                if(one_last == 0 && two_last == 0 && three_last == 0){
                    holder.setText(R.id.tvFource, "-");
                }else {
                    // abc/(ab+ac+bc) equals 1/(1/a+1/b+1/c). Example with index 2 = 2.00, index 3
                    // = 3.00 and index 4 = 4.00: 24/(8+6+12) = 24/26 ≈ 0.9231. The pattern formats
                    // that as "92.31%" and the replace leaves "92.31".
                    float mFource = ((one_last * two_last * three_last) / ((one_last * two_last) + (one_last * three_last) + (two_last * three_last)));
                    holder.setText(R.id.tvFource, new DecimalFormat("0.00%").format(mFource).replace("%", ""));
                }
                holder.setTextColor(R.id.tvFource, context.getResources().getColor(R.color.color_999999));

                //判断是否有下一个item
                int nextPosition = holder.getLayoutPosition() + 1;
                // getItemCount bounds the look-ahead, so getItem is never asked for a position
                // past the end of the list.
                if (nextPosition < getItemCount()) {
                    OddsCompanyInfoModelAdapterBean item1 = getItem(nextPosition);
                    List<String> last_value = item1.getData();
                    // The next row's values are parsed the same way as this row's. It must
                    // therefore also carry a data list with numbers at indices 2 to 4.
                    double one_last1 = Double.parseDouble(last_value.get(2));
                    double two_last1 = Double.parseDouble(last_value.get(4));
                    double three_last1 = Double.parseDouble(last_value.get(3));
                    double one_last2 = Double.parseDouble(results.get(2));
                    double two_last2 = Double.parseDouble(results.get(4));
                    double three_last2 = Double.parseDouble(results.get(3));
                    // Colour by how this value differs from the row below. Equal keeps dark_black,
                    // a larger value below gives color_86CA01, and a smaller value below gives
                    // color_E74C5B. Example: this row 2.10 and the row below 2.00 gives
                    // color_E74C5B.
                    if (one_last1 == one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.dark_black));
                    } else if (one_last1 > one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_86CA01));
                    } else if (one_last1 < one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_E74C5B));
                    }
                    // Index 4 is shown in tvThree, so its colour goes there. In the same way,
                    // index 3 is coloured in tvTwo.
                    if (two_last1 == two_last2) {
                        holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.dark_black));
                    } else if (two_last1 > two_last2) {
                        holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.color_86CA01));
                    } else if (two_last1 < two_last2) {
                        holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.color_E74C5B));
                    }
                    if (three_last1 == three_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.dark_black));
                    } else if (three_last1 > three_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_86CA01));
                    } else if (three_last1 < three_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_E74C5B));
                    }
                } else {
                    // The last row resets all three colours, so a recycled view does not keep a
                    // change colour from its previous position.
                    holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.dark_black));
                    holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.dark_black));
                    holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.dark_black));
                }

                // Text is set after the colours: indices 2, 3 and 4 fill tvOne, tvTwo and tvThree
                // in that order.
                holder.setText(R.id.tvOne, AppUtils.handPointNumber(results.get(2)));
                holder.setText(R.id.tvTwo, AppUtils.handPointNumber(results.get(3)));
                holder.setText(R.id.tvThree, AppUtils.handPointNumber(results.get(4)));
                break;
            // Same pattern as the row above, except the time goes in tvFource and no return rate
            // is computed.
            case OddsCompanyInfoModelAdapterBean.ODDS_TABLE_AS_PEI_CODE:
                handlerItemBgColor(holder.getAdapterPosition(), (LinearLayout)holder.getView(R.id.llParent));
                List<String> results1 = item.getData();
                //滚球，变盘
                String value1 = results1.get(1);
                if (TextUtils.isEmpty(value1)) {
                    holder.setText(R.id.tvFource, CXDateUtil.toData(Long.parseLong(results1.get(0)) * 1000, 20));
                } else {
                    holder.setText(R.id.tvFource, value1 + "'");
                }
                holder.setTextColor(R.id.tvFource, context.getResources().getColor(R.color.color_999999));

                //判断是否有下一个item
                int nextPosition1 = holder.getLayoutPosition() + 1;
                // Same next-row comparison and colour rules as the first odds row, including index
                // 4 coloured in tvThree and index 3 in tvTwo.
                if (nextPosition1 < getItemCount()) {
                    OddsCompanyInfoModelAdapterBean item1 = getItem(nextPosition1);
                    List<String> last_value = item1.getData();
                    double one_last1 = Double.parseDouble(last_value.get(2));
                    double two_last1 = Double.parseDouble(last_value.get(4));
                    double three_last1 = Double.parseDouble(last_value.get(3));
                    double one_last2 = Double.parseDouble(results1.get(2));
                    double two_last2 = Double.parseDouble(results1.get(4));
                    double three_last2 = Double.parseDouble(results1.get(3));
                    if (one_last1 == one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.dark_black));
                    } else if (one_last1 > one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_86CA01));
                    } else if (one_last1 < one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_E74C5B));
                    }
                    if (two_last1 == two_last2) {
                        holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.dark_black));
                    } else if (two_last1 > two_last2) {
                        holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.color_86CA01));
                    } else if (two_last1 < two_last2) {
                        holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.color_E74C5B));
                    }
                    if (three_last1 == three_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.dark_black));
                    } else if (three_last1 > three_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_86CA01));
                    } else if (three_last1 < three_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_E74C5B));
                    }
                } else {
                    holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.dark_black));
                    holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.dark_black));
                    holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.dark_black));
                }
                holder.setText(R.id.tvOne, AppUtils.handPointNumber(results1.get(2)));
                holder.setText(R.id.tvTwo, AppUtils.handPointNumber(results1.get(3)));
                holder.setText(R.id.tvThree, AppUtils.handPointNumber(results1.get(4)));
                break;
            // Binds exactly like the previous case: time in tvFource, indices 2 to 4 in tvOne to
            // tvThree, and colours taken from the row below.
            case OddsCompanyInfoModelAdapterBean.ODDS_TABLE_BS_PEIS_CODE:
                handlerItemBgColor(holder.getAdapterPosition(), (LinearLayout)holder.getView(R.id.llParent));
                List<String> results2 = item.getData();
                //滚球，变盘
                String value2 = results2.get(1);
                if (TextUtils.isEmpty(value2)) {
                    holder.setText(R.id.tvFource, CXDateUtil.toData(Long.parseLong(results2.get(0)) * 1000, 20));
                } else {
                    holder.setText(R.id.tvFource, value2 + "'");
                }
                holder.setTextColor(R.id.tvFource, context.getResources().getColor(R.color.color_999999));

                //判断是否有下一个item
                int nextPosition2 = holder.getLayoutPosition() + 1;
                if (nextPosition2 < getItemCount()) {
                    OddsCompanyInfoModelAdapterBean item1 = getItem(nextPosition2);
                    List<String> last_value = item1.getData();
                    double one_last1 = Double.parseDouble(last_value.get(2));
                    double two_last1 = Double.parseDouble(last_value.get(4));
                    double three_last1 = Double.parseDouble(last_value.get(3));
                    double one_last2 = Double.parseDouble(results2.get(2));
                    double two_last2 = Double.parseDouble(results2.get(4));
                    double three_last2 = Double.parseDouble(results2.get(3));
                    if (one_last1 == one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.dark_black));
                    } else if (one_last1 > one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_86CA01));
                    } else if (one_last1 < one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_E74C5B));
                    }
                    if (two_last1 == two_last2) {
                        holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.dark_black));
                    } else if (two_last1 > two_last2) {
                        holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.color_86CA01));
                    } else if (two_last1 < two_last2) {
                        holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.color_E74C5B));
                    }
                    if (three_last1 == three_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.dark_black));
                    } else if (three_last1 > three_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_86CA01));
                    } else if (three_last1 < three_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_E74C5B));
                    }
                } else {
                    holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.dark_black));
                    holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.dark_black));
                    holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.dark_black));
                }

                holder.setText(R.id.tvOne, AppUtils.handPointNumber(results2.get(2)));
                holder.setText(R.id.tvTwo, AppUtils.handPointNumber(results2.get(3)));
                holder.setText(R.id.tvThree, AppUtils.handPointNumber(results2.get(4)));
                break;
            // This row shows only two prices, index 4 in tvOne and index 2 in tvTwo, and puts a
            // computed return rate in tvThree.
            case OddsCompanyInfoModelAdapterBean.ODDS_TABLE_BB_OU_PEIS_CODE:
                handlerItemBgColor(holder.getAdapterPosition(), (LinearLayout)holder.getView(R.id.llParent));
                List<String> results3 = item.getData();
                //滚球，变盘
                String value3 = results3.get(1);
                if (TextUtils.isEmpty(value3)) {
                    holder.setText(R.id.tvFive, CXDateUtil.toData(Long.parseLong(results3.get(0)) * 1000, 20));
                } else {
                    holder.setText(R.id.tvFive, value3 + "'");
                }
                holder.setTextColor(R.id.tvFive, context.getResources().getColor(R.color.color_999999));

                //判断是否有下一个item
                int nextPosition3 = holder.getLayoutPosition() + 1;
                // Only the two shown prices are compared with the row below. Equal values and the
                // last row use color_333333 rather than dark_black.
                if (nextPosition3 < getItemCount()) {
                    OddsCompanyInfoModelAdapterBean item1 = getItem(nextPosition3);
                    List<String> last_value = item1.getData();
                    double one_last1 = Double.parseDouble(last_value.get(4));
                    double two_last1 = Double.parseDouble(last_value.get(2));
                    double one_last2 = Double.parseDouble(results3.get(4));
                    double two_last2 = Double.parseDouble(results3.get(2));
                    if (one_last1 == one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_333333));
                    } else if (one_last1 > one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_86CA01));
                    } else if (one_last1 < one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_E74C5B));
                    }
                    if (two_last1 == two_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_333333));
                    } else if (two_last1 > two_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_86CA01));
                    } else if (two_last1 < two_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_E74C5B));
                    }
                } else {
                    holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_333333));
                    holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_333333));
                }
                // tvThree holds the computed rate, so it gets one fixed colour instead of a change
                // colour.
                holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.color_b5b5b9));

                holder.setText(R.id.tvOne, AppUtils.handPointNumber(results3.get(4)));
                holder.setText(R.id.tvTwo, AppUtils.handPointNumber(results3.get(2)));
                // The return rate is the inverse of the sum of the reciprocals. Example: both
                // prices 1.90 give 0.5263 each, a sum of 1.0526, and a return of about 0.95, shown
                // as "95.00". The dash appears only when both reciprocals are exactly zero.
                float one_rate = 1.0f / Float.parseFloat(results3.get(2));
                float two_rate = 1.0f / Float.parseFloat(results3.get(4));
                if (one_rate == 0 && two_rate == 0) {
                    holder.setText(R.id.tvThree, "-");
                } else {
                    float mReturn = 1.0f / (one_rate + two_rate);
                    holder.setText(R.id.tvThree, new DecimalFormat("0.00%").format(mReturn).replace("%", ""));
                }
                break;
            // Three values as in the first rows, but in a different order: index 4 to tvOne, index
            // 3 to tvTwo and index 2 to tvThree. The time uses color_b5b5b9.
            case OddsCompanyInfoModelAdapterBean.ODDS_TABLE_BB_AS_PEIS_CODE:
                handlerItemBgColor(holder.getAdapterPosition(), (LinearLayout)holder.getView(R.id.llParent));
                List<String> results4 = item.getData();
                //滚球，变盘
                String value4 = results4.get(1);
                if (TextUtils.isEmpty(value4)) {
                    holder.setText(R.id.tvFive, CXDateUtil.toData(Long.parseLong(results4.get(0)) * 1000, 20));
                } else {
                    holder.setText(R.id.tvFive, value4 + "'");
                }
                holder.setTextColor(R.id.tvFive, context.getResources().getColor(R.color.color_b5b5b9));

                //判断是否有下一个item
                int nextPosition4 = holder.getLayoutPosition() + 1;
                if (nextPosition4 < getItemCount()) {
                    OddsCompanyInfoModelAdapterBean item1 = getItem(nextPosition4);
                    List<String> last_value = item1.getData();
                    // The variables are named by column, not by index: one is index 4, two is
                    // index 2 and three is index 3. Each colour goes to the view that shows that
                    // index.
                    double one_last1 = Double.parseDouble(last_value.get(4));
                    double two_last1 = Double.parseDouble(last_value.get(2));
                    double three_last1 = Double.parseDouble(last_value.get(3));
                    double one_last2 = Double.parseDouble(results4.get(4));
                    double two_last2 = Double.parseDouble(results4.get(2));
                    double three_last2 = Double.parseDouble(results4.get(3));
                    if (one_last1 == one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_333333));
                    } else if (one_last1 > one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_86CA01));
                    } else if (one_last1 < one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_E74C5B));
                    }
                    if (two_last1 == two_last2) {
                        holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.color_333333));
                    } else if (two_last1 > two_last2) {
                        holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.color_86CA01));
                    } else if (two_last1 < two_last2) {
                        holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.color_E74C5B));
                    }
                    if (three_last1 == three_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_333333));
                    } else if (three_last1 > three_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_86CA01));
                    } else if (three_last1 < three_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_E74C5B));
                    }
                } else {
                    // The last row uses color_333333 for all three values, so recycled views lose
                    // any earlier change colour.
                    holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_333333));
                    holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_333333));
                    holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.color_333333));
                }

                holder.setText(R.id.tvOne, AppUtils.handPointNumber(results4.get(4)));
                holder.setText(R.id.tvTwo, AppUtils.handPointNumber(results4.get(3)));
                holder.setText(R.id.tvThree, AppUtils.handPointNumber(results4.get(2)));
                break;
            // Same order as the first rows, with indices 2, 3 and 4 in tvOne, tvTwo and tvThree.
            // The neutral colour is color_333333 and the time uses color_b5b5b9.
            case OddsCompanyInfoModelAdapterBean.ODDS_TABLE_BB_BS_PEIS_CODE:
                handlerItemBgColor(holder.getAdapterPosition(), (LinearLayout)holder.getView(R.id.llParent));
                List<String> results5 = item.getData();
                //滚球，变盘
                String value5 = results5.get(1);
                if (TextUtils.isEmpty(value5)) {
                    holder.setText(R.id.tvFive, CXDateUtil.toData(Long.parseLong(results5.get(0)) * 1000, 20));
                } else {
                    holder.setText(R.id.tvFive, value5 + "'");
                }
                holder.setTextColor(R.id.tvFive, context.getResources().getColor(R.color.color_b5b5b9));

                //判断是否有下一个item
                int nextPosition5 = holder.getLayoutPosition() + 1;
                if (nextPosition5 < getItemCount()) {
                    OddsCompanyInfoModelAdapterBean item1 = getItem(nextPosition5);
                    List<String> last_value = item1.getData();
                    // Index mapping matches the first odds row: one is index 2, two is index 4,
                    // three is index 3.
                    double one_last1 = Double.parseDouble(last_value.get(2));
                    double two_last1 = Double.parseDouble(last_value.get(4));
                    double three_last1 = Double.parseDouble(last_value.get(3));
                    double one_last2 = Double.parseDouble(results5.get(2));
                    double two_last2 = Double.parseDouble(results5.get(4));
                    double three_last2 = Double.parseDouble(results5.get(3));
                    if (one_last1 == one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_333333));
                    } else if (one_last1 > one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_86CA01));
                    } else if (one_last1 < one_last2) {
                        holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_E74C5B));
                    }
                    if (two_last1 == two_last2) {
                        holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.color_333333));
                    } else if (two_last1 > two_last2) {
                        holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.color_86CA01));
                    } else if (two_last1 < two_last2) {
                        holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.color_E74C5B));
                    }
                    if (three_last1 == three_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_333333));
                    } else if (three_last1 > three_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_86CA01));
                    } else if (three_last1 < three_last2) {
                        holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_E74C5B));
                    }
                } else {
                    holder.setTextColor(R.id.tvOne, context.getResources().getColor(R.color.color_333333));
                    holder.setTextColor(R.id.tvTwo, context.getResources().getColor(R.color.color_333333));
                    holder.setTextColor(R.id.tvThree, context.getResources().getColor(R.color.color_333333));
                }

                holder.setText(R.id.tvOne, AppUtils.handPointNumber(results5.get(2)));
                holder.setText(R.id.tvTwo, AppUtils.handPointNumber(results5.get(3)));
                holder.setText(R.id.tvThree, AppUtils.handPointNumber(results5.get(4)));
                break;
        }
    }

    /**
     * Only stores the selection. Rows already on screen keep their colours until they are bound
     * again, so callers must notify the adapter for the highlight to move.
     */
    public void setCompanyBean(Odds.Company companyBean){
        this.companyBean = companyBean;
    }

    /**
     * Replaces any previous listener. Passing null turns name taps into no-ops.
     */
    public void setOnItemListener(OnItemListener listener){
        this.listener = listener;
    }

    /**
     * Striping follows the position passed in. Example: position 4 is even and gets white, while
     * position 3 is odd and gets color_f7f7f7.
     */
    private void handlerItemBgColor(int position, LinearLayout linearLayout){
        if(position % 2 == 0){
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else {
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
        }
    }
}
