/*
 * Draws one team's starting lineup on a court container. initView clears the court, adds a host or
 * guest label in the top-left corner, and records the court's pixel size after its first layout.
 * loadFormationInfor adds the formation text in the top-right corner. loadPlayerTeamData places
 * each starter from percentage coordinates scaled by that recorded size, then shifts each player
 * so the marker is centred on its point. initView must run first, because it sets isHost and
 * clears old content. The court must also have been laid out, or every player lands at the
 * top-left.
 */
package com.selvidex.cx001score.score.footballdetail.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cx.applibrary.Utils;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FteamPlayerSquadBean;

import java.util.List;

public class FootballTeamSquadView {

    /**
     * Log tag used for the coordinate logging in loadPlayerTeamData.
     */
    String TAG="FootballTeamSquadView";

    private Context context;
    private View view;
    private RelativeLayout rlCounrt;

    /**
     * Set by initView and read by loadPlayerTeamData to choose the number badge's background.
     */
    private boolean isHost;
    /**
     * Court size in pixels, captured once by the layout listener. Until then both are 0, and
     * player margins computed from them are 0.
     */
    private int courtWith=0;
    private int courtHeight=0;
    /**
     * The root view must contain rlCounrt, the container every later call adds children to.
     */
    public FootballTeamSquadView(Context context, View view){
        this.context=context;
        this.view=view;
        rlCounrt=view.findViewById(R.id.rlCounrt);
    }

    /**
     * The isHost flag picks both the label text and the badge background shared with the player
     * numbers.
     */
    public void initView(boolean isHost){
        this.isHost=isHost;
        rlCounrt.removeAllViews();//用于刷新时使用
        View viewTeamRlo= LayoutInflater.from(context).inflate(R.layout.view_football_squad_team_role,null);
        TextView tvRoleName=viewTeamRlo.findViewById(R.id.tvRolteName);
        TextView tvCirle=viewTeamRlo.findViewById(R.id.tvCirle);
        if(isHost){
            tvRoleName.setText("主队");
            tvCirle.setBackgroundResource(R.drawable.bg_item_host_player_number);
        }else{
            tvRoleName.setText("客队");
            tvCirle.setBackgroundResource(R.drawable.bg_item_guest_player_number);
        }
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The label sits 5 dp in from the court's left and top edges, converted to pixels for the
        // current density.
        params.leftMargin=(int)Utils.dp2px(context.getResources(),5);
        params.topMargin=(int)Utils.dp2px(context.getResources(),5);
        rlCounrt.addView(viewTeamRlo,params);
        // The size listener is registered only while nothing has been measured. Later calls reuse
        // the cached size, so it is not re-read if the court is resized.
        if(courtWith==0&&courtHeight==0){
            rlCounrt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                        rlCounrt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        rlCounrt.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    // Runs once after the first layout, when the container has real dimensions.
                    int width=rlCounrt.getWidth();
                     int height=rlCounrt.getHeight();
                    courtWith=width;
                    courtHeight=height;
                }
            });
        }
    }

    /**
     *  加载阵型信息
     * @param lineup
     */
    public void loadFormationInfor(String lineup){
        TextView tvLineup= (TextView) LayoutInflater.from(context).inflate(R.layout.view_football_squad_team_lineup,null);
        tvLineup.setText(lineup);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Aligned to the parent's right edge with 5 dp margins, mirroring the team label on the
        // left.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin=(int)Utils.dp2px(context.getResources(),5);
        params.topMargin=(int)Utils.dp2px(context.getResources(),5);
        rlCounrt.addView(tvLineup,params);
    }

    /**
     * 加载球队球员数据
     * @param teamPlayerList
     */
    public void loadPlayerTeamData(List<FteamPlayerSquadBean> teamPlayerList){
        for(FteamPlayerSquadBean teamPlayerBean:teamPlayerList){
            if(1==teamPlayerBean.getFirst()){
                final View viewPlayer= LayoutInflater.from(context).inflate(R.layout.view_football_squad_team_player_number,null);
                TextView tvPlayerName=viewPlayer.findViewById(R.id.tvTeamPlayerName);
                tvPlayerName.setText(teamPlayerBean.getName());
                TextView tvPlayerNumber=viewPlayer.findViewById(R.id.tvPlayerNumber);
                tvPlayerNumber.setText(teamPlayerBean.getShirt_number());
                if(isHost){
                    tvPlayerNumber.setBackgroundResource(R.drawable.bg_item_host_player_number);
                }else{
                    tvPlayerNumber.setBackgroundResource(R.drawable.bg_item_guest_player_number);
                }
                int xPose=teamPlayerBean.getX();
                int yPose=teamPlayerBean.getY();
                float xPercent=0;//横RatioX
                float yPercent=0;//纵 RatioY
                if(xPose>0){
                    // The coordinate is a percentage of the court: 35 gives 0.35, 5 gives 0.05, and
                    // 100 gives 1.0. Zero or negative leaves the player at the edge.
                    xPercent=xPose/100f;
                }
                if(yPose>0){
                    yPercent=yPose/100f;
                }
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins use the court size known at call time: on a 1000 x 600 court, x = 35 and
                // y = 50 give leftMargin 350 and topMargin 300.
                params.leftMargin=(int)(courtWith*xPercent);
                params.topMargin=(int)(courtHeight*yPercent);
                rlCounrt.addView(viewPlayer,params);
                Log.e(TAG,"yPercent="+yPercent+"  xPercent="+xPercent);
                // The player's width is unknown until it is laid out, so centring waits for its
                // first layout and then unregisters.
                viewPlayer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (android.os.Build.VERSION.SDK_INT >= 16) {
                            viewPlayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            viewPlayer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        int Mwidth=viewPlayer.getWidth();
                        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)viewPlayer.getLayoutParams();
                        // Moves the view left by half its width and up 15 px, so a 60 px wide
                        // player at 350 ends with leftMargin 320, centred on the point.
                        params.leftMargin=params.leftMargin-Mwidth/2;
                        params.topMargin=params.topMargin-15;
                        viewPlayer.setLayoutParams(params);
                    }
                });
            }
        }
    }
}
