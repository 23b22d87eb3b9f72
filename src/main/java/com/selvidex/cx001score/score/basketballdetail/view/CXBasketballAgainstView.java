/*
 * Custom RelativeLayout that shows a head-to-head summary: win counts for both sides, two bars
 * sized by those counts, each side's average and the number of games. It inflates its layout into
 * itself, binds the child views and renders the default values at once. Later, setDatas stores new
 * values and renders again through updateViewData, which reads only the stored fields.
 */
package com.selvidex.cx001score.score.basketballdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.R;

public class CXBasketballAgainstView extends RelativeLayout {
    @BindView(R.id.host_win_num)
    TextView tvHostWinData;
    @BindView(R.id.guest_win_num)
    TextView tvGuestWinData;
    @BindView(R.id.host_average)
    TextView tvHostAverage;
    @BindView(R.id.guest_average)
    TextView tvGuestAverage;
    @BindView(R.id.count_games)
    TextView tvCountGames;

    @BindView(R.id.host_win_view)
    View viewHostWin;
    @BindView(R.id.guest_win_view)
    View viewGuestWin;
    private int hostWinData = 0;
    private int guestWinData = 0;
    private String hostAvg = "";
    private String guestAvg = "";
    /**
     * Shown until setDatas passes a positive count.
     */
    private int countGames = 10;

    public CXBasketballAgainstView(Context context) {
        this(context, null);
    }

    public CXBasketballAgainstView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CXBasketballAgainstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        // Because the root is this, inflate attaches the layout and returns this, so view and this
        // are the same object.
        View view = LayoutInflater.from(context).inflate(R.layout.view_basketball_against_data, this);
        ButterKnife.bind(this, view);
        // Must follow binding, since updateViewData writes to the bound views.
        updateViewData();
    }

    public void setDatas(int hostWin, int guestWin, int countGames, String hostAvg, String guestAvg) {
        this.hostWinData = hostWin;
        this.guestWinData = guestWin;
        // Zero or negative counts are ignored and the previous count stays, which is 10 at first.
        if(countGames>0) this.countGames = countGames;
        this.hostAvg = hostAvg;
        this.guestAvg = guestAvg;
        updateViewData();
    }

    private void updateViewData(){
        String strWinGames = getResources().getString(R.string.win_games_num);
        String strGameAvg = String.format(strWinGames,hostWinData);
        tvHostWinData.setText(strGameAvg);
        strGameAvg = String.format(strWinGames,guestWinData);
        tvGuestWinData.setText(strGameAvg);

        // The casts require both bar views to sit inside a LinearLayout, whose weights share out
        // its space.
        LinearLayout.LayoutParams layoutParamsHost = (LinearLayout.LayoutParams) viewHostWin.getLayoutParams();
        LinearLayout.LayoutParams layoutParamsGuest = (LinearLayout.LayoutParams) viewGuestWin.getLayoutParams();
        boolean hasWins = hostWinData + guestWinData > 0;
        // Weights split the bar in proportion to wins: host 6 and guest 4 give 60% and 40%. With 0
        // and 0, both get weight 1, an even split, rather than both weights being 0.
        layoutParamsHost.weight = hasWins ? hostWinData : 1;
        viewHostWin.setLayoutParams(layoutParamsHost);
        layoutParamsGuest.weight = hasWins ? guestWinData : 1;
        viewGuestWin.setLayoutParams(layoutParamsGuest);

        String strAvgFormat = getResources().getString(R.string.game_average);
        strGameAvg = String.format(strAvgFormat,hostAvg);
        tvHostAverage.setText(strGameAvg);
        strGameAvg = String.format(strAvgFormat,guestAvg);
        tvGuestAverage.setText(strGameAvg);

        strGameAvg = getResources().getString(R.string.game_count);
        strGameAvg = String.format(strGameAvg,countGames);
        tvCountGames.setText(strGameAvg);
    }
}
