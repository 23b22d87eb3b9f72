/*
 * Loads the basketball schedule: one request fetches the game list, whose starting and preparing
 * arrays are parsed into in-progress and waiting lists of BScheduleBean. It then asks
 * BaseketballScheduleManager for league and team ids it does not yet hold and, if there are any,
 * fetches their details before reporting. The field type counts how many of those follow-up
 * requests are still due. Each follow-up posts to dataHandler both on data and on error, and once
 * the last one arrives dataHandler passes both lists to supplementFsMissingData and calls the
 * listener. Only the game list request can be cancelled.
 */
package com.selvidex.cx001score.score.basketballscore.model;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.score.basketballscore.BaseketballScheduleManager;
import com.selvidex.cx001score.score.basketballscore.model.apibean.BAllSchedule;
import com.selvidex.cx001score.score.model.SportLeagueInfoModel;
import com.selvidex.cx001score.score.model.SportMathchInfoModel;
import com.selvidex.cx001score.score.model.SportTeamInfoModel;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.google.gson.JsonArray;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BAllModelImpl implements IBAllModel{
    /**
     * Set on each getBAllSchedule call and read by dataHandler; the game list observer instead
     * uses the listener parameter of its own call.
     */
    OnBScheduleListener listener;
    /**
     * 0 until a follow-up starts; 1 means the next dataHandler message delivers the result, 2
     * means two follow-ups are outstanding and the first message only lowers it to 1.
     */
    private int type;
    /**
     * The result being built, replaced on each game list response that has data, and read by
     * dataHandler after the follow-ups finish.
     */
    BAllSchedule.ScheduleBean basketballScheduleBean;
    /**
     * Subscription of the latest game list request only; league and team requests are not kept, so
     * cancleRequsetApi cannot stop them.
     */
    private Disposable bDisposable;
    /**
     * Constructed without a Looper argument, so it binds to the looper of the thread that creates
     * this object.
     */
    private Handler dataHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: new leagues and new teams set type to 2; the first reply turns it to 1 and
            // the second reaches this branch, whichever order they arrive in.
            if (type==1){
                BaseketballScheduleManager baseketballScheduleManager =BaseketballScheduleManager.getInstance();
                baseketballScheduleManager.supplementFsMissingData(basketballScheduleBean.getIng());
                baseketballScheduleManager.supplementFsMissingData(basketballScheduleBean.getWait());
                listener.onApiSuccess(basketballScheduleBean);
            }else if (type==2){
                type=1;
            }
        }
    };

    @Override
    public void getBAllSchedule(String sport, final OnBScheduleListener listener) {
        this.listener=listener;
         CXHttp.getInstance().cxapiService.sendGetGameListRequest("basketball")
                 .compose(CXRxSchedulers.compose())
                 .subscribe(new CXBaseObserver<SportMathchInfoModel>() {
                     @Override
                     public void onSubscribe(Disposable d) {
                         super.onSubscribe(d);
                         // Kept so cancleRequsetApi can dispose this request.
                         bDisposable=d;
                     }

                     @Override
                     public void onHandlerData(SportMathchInfoModel model) {
                         SportMathchInfoModel.DataBean sportMatchInfoModel=model.getData();
                         // A missing data body is reported as a failed call.
                         if (sportMatchInfoModel!=null){
                             int count=0;
                             // A new bean per response; the field is what dataHandler later reads.
                             basketballScheduleBean=new BAllSchedule.ScheduleBean();
                             JsonArray ing=sportMatchInfoModel.getStarting();
                             // Each element of starting is itself a JsonArray for one game, turned
                             // into bean fields by jsonArrayToBusinessField.
                             count=ing.size();
                             if (count>0){
                                 List<BScheduleBean> ingList=new ArrayList<>(count);
                                 for (int i=0;i<count;i++){
                                     JsonArray gameInfo=ing.get(i).getAsJsonArray();
                                     BScheduleBean bScheduleBean =new BScheduleBean();
                                     bScheduleBean.jsonArrayToBusinessField(gameInfo);
                                     ingList.add(bScheduleBean);
                                 }
                                 basketballScheduleBean.setIng(ingList);
                             }else {
                                 basketballScheduleBean.setIng(new ArrayList<BScheduleBean>());
                             }

                             // Same parsing for the preparing array, stored as wait.
                             JsonArray wait=sportMatchInfoModel.getPreparing();
                             count=wait.size();
                             if (count>0){
                                 List<BScheduleBean> waitList=new ArrayList<>(count);
                                 for (int i=0;i<count;i++){
                                     JsonArray gameInfo=wait.get(i).getAsJsonArray();
                                     BScheduleBean bScheduleBean =new BScheduleBean();
                                     bScheduleBean.jsonArrayToBusinessField(gameInfo);
                                     waitList.add(bScheduleBean);
                                 }
                                 basketballScheduleBean.setWait(waitList);
                             }else {
                                 basketballScheduleBean.setWait(new ArrayList<BScheduleBean>());
                             }

                             BaseketballScheduleManager baseketballScheduleManager =BaseketballScheduleManager.getInstance();
                             // Ids the manager does not yet hold are turned into request strings;
                             // a null or empty string means there is nothing to fetch.
                             String addLeagueIds=baseketballScheduleManager.listIntToString(baseketballScheduleManager.getNewLeagueIdList());
                             String addTeamIds=baseketballScheduleManager.listIntToString(baseketballScheduleManager.getNewTeamIdList());
                             // Four cases: only new teams or only new leagues need one follow-up
                             // (type 1), both need two (type 2), and neither reports success at
                             // once without going through dataHandler.
                             if (TextUtils.isEmpty(addLeagueIds)&&!TextUtils.isEmpty(addTeamIds)){
                                 type=1;
                                 sendTeamInfoRequest(addTeamIds);
                             }else if (!TextUtils.isEmpty(addLeagueIds)&&TextUtils.isEmpty(addTeamIds)){
                                 type=1;
                                 sendLeagueMatchRequest(addLeagueIds);
                             }else if (!TextUtils.isEmpty(addLeagueIds)&&!TextUtils.isEmpty(addTeamIds)){
                                 // type is set before either request starts, so the first reply
                                 // already sees 2.
                                 type=2;
                                 sendLeagueMatchRequest(addLeagueIds);
                                 sendTeamInfoRequest(addTeamIds);
                             }else{
                                 listener.onApiSuccess(basketballScheduleBean);
                             }
                         }else {
                             listener.onApiFailure();
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         // On failure no follow-up starts and type is left unchanged.
                         super.onError(e);
                         listener.onApiFailure();
                     }
                 });
    }
    /**
     * Fetches details for new league ids and stores a non-empty result in the manager. Empty data
     * and errors also post to dataHandler, so the pending count in type still drops and the
     * schedule is still delivered.
     */
    public void sendLeagueMatchRequest(String newLeagueIds){
        CXHttp.getInstance().cxapiService.sendGetComListRequest("basketball",newLeagueIds).compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<SportLeagueInfoModel>() {
                    @Override
                    public void onHandlerData(SportLeagueInfoModel model) {
                        if (model.getData()!=null&&!model.getData().isEmpty())
                        {
                            BaseketballScheduleManager baseballScheduleManager =BaseketballScheduleManager.getInstance();
                            baseballScheduleManager.addNewLeagueBeanList(model.getData());

                        }
                        dataHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dataHandler.sendEmptyMessage(0);
                    }
                });

    }
    /**
     * Same pattern as sendLeagueMatchRequest for team details, feeding addNewTeamBeanList.
     */
    public void sendTeamInfoRequest(String newTeamIds){
        CXHttp.getInstance().cxapiService.sendGetTeamListRequest("basketball",newTeamIds).compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<SportTeamInfoModel>() {
                    @Override
                    public void onHandlerData(SportTeamInfoModel model) {
                        if (model.getData()!=null&&!model.getData().isEmpty()){
                            BaseketballScheduleManager baseballScheduleManager =BaseketballScheduleManager.getInstance();
                            baseballScheduleManager.addNewTeamBeanList(model.getData());
                        }
                        dataHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dataHandler.sendEmptyMessage(0);
                    }
                });
    }

    @Override
    public void cancleRequsetApi() {
        // Null before the first subscription; disposing stops only the game list observer.
        if (bDisposable!=null){
            bDisposable.dispose();
        }

    }
}
