/*
 * Draws a match timeline ruler marked from 0 to 90 minutes, with event icons for host and guest
 * above and below it, and a bar that grows with elapsed time. initBiaochiView builds the ticks and
 * labels. It then waits for the first layout pass to derive the width of one minute and to hide
 * the whole view for statuses that are neither over nor on. loadFootballGameIngTechnologyStatus
 * and gameTimeSchedule both place things by multiplying minutes by that per-minute width. Until
 * the layout pass has run, that width is 0, so they need initBiaochiView and its layout to come
 * first.
 */
package com.selvidex.cx001score.score.footballdetail.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.score.comm.CXGameStatusUtil;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FTextLive;

import java.util.List;

/**
 * 描述：足球时间进度条
 */

public class FootballScaleView {
    private Context context;
    private View view;
    LinearLayout llBiaochi;

    RelativeLayout rlHostTeamSchedule;
    RelativeLayout rlGuestTeamSchedule;

    LinearLayout llScaleProgressValue;//比赛时间进度
    LinearLayout llBiaodu;//时间刻度
    LinearLayout llBiaochiNumber;

    /**
     * Set to ruler width / 90 in the layout listener. A 900 px ruler gives 10 px per minute.
     */
    private float avgMinutWidth;//每分钟所占的宽度
    /**
     * The ruler's full pixel width; it is used to keep icons near minute 90 from running past the
     * right end.
     */
    private int scaleplateWidth;

    /**
     * The highest minute shown so far; gameTimeSchedule only ever increases it.
     */
    private int cacheTime=0;

    /**
     * The root view must contain all six ids; context is kept to inflate ruler pieces and event
     * icons.
     */
    public FootballScaleView(View view,Context context){
        this.view=view;
        this.context=context;
        llBiaochi=view.findViewById(R.id.llBiaochi);
        rlHostTeamSchedule=view.findViewById(R.id.rlHostTeamSchedule);
        rlGuestTeamSchedule=view.findViewById(R.id.rlGuestTeamSchedule);
        llScaleProgressValue=view.findViewById(R.id.llScaleProgressValue);

        llBiaodu=view.findViewById(R.id.llBiaodu);
        llBiaochiNumber=view.findViewById(R.id.llBiaochiNumber);
    }


    /**
     * 初始化标尺视图
     * @param status
     */
    public void initBiaochiView(final int status){
        llBiaodu.removeAllViews();
        llBiaochiNumber.removeAllViews();
        // Seven labels give six equal intervals; "HT" takes the 45-minute slot.
        final String[] timeArray=new String[]{"0","15","30","HT","60","75","90"};
        for(String time:timeArray) {
            // "90" gets a tick and a label but no weighted spacer, so it sits at the right end.
            // Every other label is followed by a weight-1 spacer, and the six spacers split the
            // remaining width evenly.
            if("90".equals(time)) {
                View view = LayoutInflater.from(context).inflate(R.layout.view_football_live_line, null);
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                llBiaodu.addView(view, params);

                View viewTime = LayoutInflater.from(context).inflate(R.layout.view_football_live_number_text, null);
                TextView tvOther=viewTime.findViewById(R.id.tvOther);
                tvOther.setText("90");
                LinearLayout.LayoutParams paramsNumber=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                llBiaochiNumber.addView(viewTime,paramsNumber);
            }else{
                View view = LayoutInflater.from(context).inflate(R.layout.view_football_live_line, null);
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                llBiaodu.addView(view, params);

                // An empty TextView with weight 1 serves as the stretchable gap between ticks; the
                // label row mirrors it so each number stays under its tick.
                TextView textView=new TextView(context);
                LinearLayout.LayoutParams paramsNull = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                paramsNull.weight=1;
                llBiaodu.addView(textView,paramsNull);

                View viewTime = LayoutInflater.from(context).inflate(R.layout.view_football_live_number_text, null);
                TextView tvOther=viewTime.findViewById(R.id.tvOther);
                tvOther.setText(time);
                LinearLayout.LayoutParams paramsTime=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                llBiaochiNumber.addView(viewTime,paramsTime);

                TextView textViewNumber=new TextView(context);
                LinearLayout.LayoutParams paramsNullNumber = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                paramsNullNumber.weight=1;
                llBiaochiNumber.addView(textViewNumber,paramsNullNumber);
            }
        }
        // The ruler has no width until it is laid out, so the measurement waits for the first
        // global layout and then unregisters itself to run only once.
        llBiaochi.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                if (android.os.Build.VERSION.SDK_INT >= 16) {
                    llBiaochi.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    llBiaochi.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int mWidth=llBiaochi.getWidth();
                // Dividing by the float 90f keeps fractions: 950 px gives about 10.56 px per
                // minute instead of a truncated 10.
                avgMinutWidth=mWidth/90f;
                scaleplateWidth=mWidth;
                // The status passed to initBiaochiView decides this; when the match is neither
                // over nor on, the whole root view (the field, not an inflated tick) is hidden.
                if(!CXGameStatusUtil.isFGameOver(status)&&!CXGameStatusUtil.isFGameOn(status)){
                    view.setVisibility(View.GONE);
                }
            }
        });
        /**
         * 计算出比分线及比分高度
         */
        Bitmap bitmap=BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_jinqiu);
        // The bitmap is decoded only to read the icon's height. Both event rows are made that
        // height plus 5 px so the icons fit.
        int iconHeight=bitmap.getHeight()+5;
        // The cast requires both rows to sit directly inside a LinearLayout; any other parent
        // throws ClassCastException.
        LinearLayout.LayoutParams hostLayoutParams=(LinearLayout.LayoutParams)rlHostTeamSchedule.getLayoutParams();
        hostLayoutParams.height=iconHeight;
        rlHostTeamSchedule.setLayoutParams(hostLayoutParams);

        LinearLayout.LayoutParams guestLayoutParams=(LinearLayout.LayoutParams)rlGuestTeamSchedule.getLayoutParams();
        guestLayoutParams.height=iconHeight;
        rlGuestTeamSchedule.setLayoutParams(guestLayoutParams);
    }

    /**
     * 加载足球比赛进行中的技术统计状态
     */
    public void loadFootballGameIngTechnologyStatus(List<FTextLive.TextLabelBean> statusList){
        if(statusList==null)return;
        rlGuestTeamSchedule.removeAllViews();
        rlHostTeamSchedule.removeAllViews();
        // The list is walked from last to first, so earlier entries are added later and drawn on
        // top where icons overlap.
        for(int i=statusList.size()-1;i>=0;i--){
            FTextLive.TextLabelBean textLabelBean=statusList.get(i);
            int position=textLabelBean.getPosition();
            int type=textLabelBean.getType();
            RelativeLayout.LayoutParams params=null;
            View view=null;
            // Only types accepted by this check get a view; others leave view null and are not
            // added.
            if(CXGameStatusUtil.statisticalTeamTechnologyStatusByType(type)){//是否统计技术
                // The time is a plain integer or a sum such as "45+2", which counts as minute 47.
                // Events after minute 90 get no view and are skipped.
                int time=0;
                // A time that is not an integer or a "+" sum throws NumberFormatException and
                // stops the whole redraw.
                for(String part:textLabelBean.getTime().trim().split("\\+")){
                    time+=Integer.parseInt(part.trim());
                }
                if(time<=90) {
                    view = LayoutInflater.from(context).inflate(R.layout.view_football_game_technology_status, null);
                    ImageView ivStatus = view.findViewById(R.id.ivTechnologyStatus);
                    // Types 1, 2, 3, 4, 8 and 9 each get their own icon; any other accepted type
                    // keeps the layout's default image.
                    if (type == 1) {
                        ivStatus.setBackgroundResource(R.mipmap.icon_jinqiu);
                    } else if (type == 2) {
                        ivStatus.setBackgroundResource(R.mipmap.icon_jiaoqiu);
                    } else if (type == 3) {
                        ivStatus.setBackgroundResource(R.mipmap.icon_huangpai);
                    } else if (type == 4) {
                        ivStatus.setBackgroundResource(R.mipmap.icon_hongpai);
                    } else if (type == 8) {
                        ivStatus.setBackgroundResource(R.mipmap.icon_dianqiu);
                    } else if (type == 9) {
                        ivStatus.setBackgroundResource(R.mipmap.icon_huanren);
                    }
                    // Measuring with UNSPECIFIED gives the icon's natural width before it is
                    // attached, which the margin calculation below needs.
                    ivStatus.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    int iconWidth = ivStatus.getMeasuredWidth();
                    params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The minute times the per-minute width gives the icon's x position: minute 30
                    // on a 10 px/min ruler is 300 px.
                    int iconLeftMargin = (int) (time * avgMinutWidth);
                    // If the icon fits before the ruler end, it is centred on its minute (300 -
                    // 40/2 = 280 for a 40 px icon). Otherwise it is pinned flush right: minute 89
                    // gives 890, only 10 px remain, so leftMargin = 900 - 40 = 860.
                    if (scaleplateWidth-iconLeftMargin>iconWidth) {
                        params.leftMargin = iconLeftMargin - iconWidth / 2;
                    } else {
                        params.leftMargin = scaleplateWidth - iconWidth;
                    }
                }
            }
            // Position 1 goes to the host row and 2 to the guest row; any other position, or a
            // skipped event, adds nothing.
            if(position==1&&view!=null){
                rlHostTeamSchedule.addView(view,params);
            }else if(position==2&&view!=null){
                rlGuestTeamSchedule.addView(view,params);
            }
        }
    }

    /**
     * 足球比赛进行中的时间进度
     */
    public void gameTimeSchedule(int gameTime) {
        if(llScaleProgressValue==null)return;
        // Only a larger minute than before changes the width, so repeated or out-of-order smaller
        // updates never shrink the bar.
        if(cacheTime<gameTime){
            cacheTime=gameTime;
            int width = (int) (cacheTime * avgMinutWidth);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llScaleProgressValue.getLayoutParams();
            params.width = width;
            llScaleProgressValue.setLayoutParams(params);
        }
    }

}
