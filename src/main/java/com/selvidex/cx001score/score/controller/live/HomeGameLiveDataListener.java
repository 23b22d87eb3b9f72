/*
 * Keeps a WebSocket to the home live-score feed for football or basketball, answers the feed's
 * handshake frames, and turns each live push into a list of schedule beans posted on RxBus. run
 * opens the socket for a game type. onMessage answers ping, init and auth frames, subscribes to
 * the live scheme, and hands live frames to dataHandler. handlerFBsocketData builds the list and,
 * from the schedule manager's new league and team id lists, starts zero, one or two HTTP lookups.
 * Each lookup reply, success or error, messages dataHandler, which posts the list once that push's
 * lookups are in; closedSocket ends the session.
 */
package com.selvidex.cx001score.score.controller.live;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.dataparse.NullStringToEmptyAdapterFactory;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.socket.Constants;
import com.selvidex.cx001score.score.basketballscore.BaseketballScheduleManager;
import com.selvidex.cx001score.score.footballscore.FootballScheduleManager;
import com.selvidex.cx001score.score.model.SportLeagueInfoModel;
import com.selvidex.cx001score.score.model.SportTeamInfoModel;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.selvidex.cx001score.score.model.live.BaseSocketBean;
import com.selvidex.cx001score.score.model.live.ConnectionSocketBean;
import com.selvidex.cx001score.score.model.live.GameMatchDataSocketBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * Must be built on a thread that has a Looper, since dataHandler binds to it; then call run with a
 * game type, and later closedSocket.
 */
public class HomeGameLiveDataListener extends WebSocketListener{

    public static final String Tag = "HomeGameLiveData";

    /**
     * Parses every incoming frame; built with serializeNulls. gsonnew writes every outgoing frame.
     */
    private Gson gson;
    private Type listType;

    private Gson gsonnew;
    private Type listTypeGameMatch;
    private Type listTypeNew;

    /**
     * Starts true, is set true again by run, and turns false on closing, closed, failure, or
     * closedSocket with a known socket.
     */
    private boolean ifOpen = true;


    //0为足球，1为篮球
    private int gameType;

    private OkHttpClient client;

    private WebSocket webSocket;

    /**
     * Only the list of the latest push is kept; handlerFBsocketData replaces it and dataHandler
     * posts it.
     */
    private ArrayList<BScheduleBean> basketBallIng;
    private ArrayList<FScheduleBean> footballIng;

    //1：补全数据后推送    2：还有一个请求未返回    3：无需请求，直接推送
    private int type;

    // Number of the latest push. Each message to dataHandler carries its push's number in arg1.
    private int pushNo;

    private Context context;

    /**
     * Completion counter for the league and team lookups. It is bound to the Looper of the thread
     * that builds the listener, so the pushes, the lookup callbacks and the direct push in
     * handlerFBsocketData all run here one at a time. msg.what carries gameType but is never read;
     * the gameType field decides which list is used. A message of an earlier push is dropped: a
     * newer push has replaced the list and the state, and its own messages post it.
     */
    private Handler dataHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != pushNo) {
                return;
            }
            if(gameType == 1 && basketBallIng != null){
                // With type 2 the first reply only lowers type to 1, and the second reply then
                // supplements and posts, so the list goes out once after both lookups.
                if(type == 1){
                    // The lookups have just added league or team beans to the manager, so the list
                    // is completed from there before it is posted.
                    BaseketballScheduleManager.getInstance().supplementFsMissingData(basketBallIng);
                    RxBus.get().post("socket_basketball", basketBallIng);
                }else if(type == 2){
                    type = 1;
                }else if(type == 3){
                    // No lookup was made for this push, so the list is posted as built, without
                    // the supplement step.
                    RxBus.get().post("socket_basketball", basketBallIng);
                }
            }else if(gameType == 0 && footballIng != null){
                if(type == 1){
                    FootballScheduleManager.getInstance().supplementFsMissingData(footballIng);
                    RxBus.get().post("socket_football", footballIng);
                }else if(type == 2){
                    type = 1;
                }else if(type == 3){
                    RxBus.get().post("socket_football", footballIng);
                }
            }
        }
    };


    public HomeGameLiveDataListener(Context context){
        this.context = context;
        if(gson == null){
            gson = new GsonBuilder().serializeNulls().create();
            listType = new TypeToken<BaseSocketBean>() { }.getType();
        }

        if(gsonnew == null){
            // NullStringToEmptyAdapterFactory is registered only here, so it affects the outgoing
            // pong, loginToken, loginAuth and live frames.
            gsonnew = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
            listTypeGameMatch = new TypeToken<GameMatchDataSocketBean>() { }.getType();
            listTypeNew = new TypeToken<ConnectionSocketBean>() { }.getType();
        }
    }


    public int getGameType() {
        return gameType;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        // Kept so closedSocket can close it; onMessage refreshes it too.
        this.webSocket = webSocket;

    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        this.webSocket = webSocket;

        String text = bytes.utf8();
        Log.e(Tag, "==========onMessage===========");
        // Each frame is first read as BaseSocketBean just to get its type. The local type holds
        // the frame kind and shadows the field type, which holds the lookup state.
        BaseSocketBean baseSocketBean = gson.fromJson(text, listType);
        String type = baseSocketBean.getType();
        if("ping".equals(type)){
            // A ping frame is answered with a pong frame that carries only its type.
            BaseSocketBean baseSocketBeanOne = new BaseSocketBean();
            baseSocketBeanOne.setType("pong");
            String baseSocketBeanOneString = gsonnew.toJson(baseSocketBeanOne);
            webSocket.send(baseSocketBeanOneString);
        }else if("init".equals(type)){
            // An init frame is answered with a loginToken frame that sets only the type.
            ConnectionSocketBean connectionSocketBean = new ConnectionSocketBean();
            connectionSocketBean.setType("loginToken");
            String connectionSocketBeanString = gsonnew.toJson(connectionSocketBean);
            webSocket.send(connectionSocketBeanString);
        }else if("auth".equals(type)){
            // The auth frame is read again as ConnectionSocketBean so its data can be sent back as
            // the loginAuth token.
            ConnectionSocketBean connectionSocketBeanTemp = gson.fromJson(text, listTypeNew);
            ConnectionSocketBean connectionSocketBean = new ConnectionSocketBean();
            connectionSocketBean.setType("loginAuth");
            connectionSocketBean.setToken(connectionSocketBeanTemp.getData());
            String connectionSocketBeanString = gsonnew.toJson(connectionSocketBean);
            webSocket.send(connectionSocketBeanString);

            // The live subscription is sent right after loginAuth on the same socket. Its scheme
            // follows gameType; for a value other than 0 or 1 no scheme is set.
            ConnectionSocketBean connectionSocketBeanGame = new ConnectionSocketBean();
            connectionSocketBeanGame.setType("live");
            if (gameType == 1) {
                connectionSocketBeanGame.setScheme("basketball");
            } else if (gameType == 0) {
                connectionSocketBeanGame.setScheme("football");
            }

            String connectionSocketBeanStringGame = gsonnew.toJson(connectionSocketBeanGame);
            webSocket.send(connectionSocketBeanStringGame);
        }else if("live".equals(type)){
            // Handled on dataHandler's thread, where the lookup replies land too, so the lists and
            // the lookup state are never touched by two threads.
            dataHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any parse or build error is caught here, so a bad live frame is printed
                        // and skipped, and the handler keeps running for later frames.
                        GameMatchDataSocketBean gameMatchDataSocketBean = gson.fromJson(text, listTypeGameMatch);
                        handlerFBsocketData(gameMatchDataSocketBean.getData());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }



    /**
     * socket推送的赛事数据数据完善
     * @param dataJsonArray
     */
    private void handlerFBsocketData(JsonArray dataJsonArray) {
        // A null or empty array leaves pushNo and the lists untouched, so lookups still pending
        // for the previous push can still post it.
        if (dataJsonArray != null && dataJsonArray.size() > 0) {
            // Raised before any lookup starts, so the two send methods capture this push's number
            // and replies of older pushes fail the check in handleMessage.
            pushNo++;
            int schedBaenSize = dataJsonArray.size();
            if (gameType == 1) {
                // Each push replaces the list. The handler drops the messages of an earlier push,
                // so only this newer list is posted.
                basketBallIng = new ArrayList<>();
                if (schedBaenSize > 0) {
                    for (int i = 0; i < schedBaenSize; i++) {
                        JsonArray itemArray = dataJsonArray.get(i).getAsJsonArray();
                        BScheduleBean mScheduleB = new BScheduleBean();
                        mScheduleB.jsonArrayToBusinessField(itemArray);
                        basketBallIng.add(mScheduleB);
                    }

                    BaseketballScheduleManager baseketballScheduleManager = BaseketballScheduleManager.getInstance();
                    String leagueString = baseketballScheduleManager.listIntToString(baseketballScheduleManager.getNewLeagueIdList());

                    String teamString = baseketballScheduleManager.listIntToString(baseketballScheduleManager.getNewTeamIdList());

                    // Example: league ids present and no team ids gives type 1 and one league
                    // lookup, whose reply posts. Both present gives type 2 and two lookups, and
                    // the later reply posts. Neither gives type 3 and a direct message.
                    if(TextUtils.isEmpty(leagueString) && !TextUtils.isEmpty(teamString)){
                        type = 1;
                        //获取团队信息
                        sendTeamInfoRequest(teamString);
                    }else if(!TextUtils.isEmpty(leagueString) && TextUtils.isEmpty(teamString)){
                        type = 1;
                        //获取赛事信息
                        sendLeagueMatchRequest(leagueString);
                    }else if(!TextUtils.isEmpty(leagueString) && !TextUtils.isEmpty(teamString)){
                        type = 2;
                        //获取赛事信息
                        sendLeagueMatchRequest(leagueString);
                        //获取团队信息
                        sendTeamInfoRequest(teamString);
                    }else{
                        type = 3;
                        //如果赛事跟团队列表都没数据的话，直接推送
                        Message message = new Message();
                        message.what = gameType;
                        message.arg1 = pushNo;
                        message.setTarget(dataHandler);
                        message.sendToTarget();
                    }

                }

            }else if (gameType == 0) {
                if (schedBaenSize > 0) {
                    footballIng = new ArrayList<>();
                    for (int i = 0; i < schedBaenSize; i++) {
                        JsonArray itemArray = dataJsonArray.get(i).getAsJsonArray();
                        FScheduleBean mScheduleF = new FScheduleBean();
                        mScheduleF.jsonArrayToBusinessField(itemArray);
                        footballIng.add(mScheduleF);
                    }


                    FootballScheduleManager footballScheduleManager = FootballScheduleManager.getInstance();
                    String leagueString = footballScheduleManager.listIntToString(footballScheduleManager.getNewLeagueIdList());

                    String teamString = footballScheduleManager.listIntToString(footballScheduleManager.getNewTeamIdList());

                    // Same four-way choice as for basketball, using the football manager's id
                    // lists.
                    if(TextUtils.isEmpty(leagueString) && !TextUtils.isEmpty(teamString)){
                        type = 1;
                        //获取团队信息
                        sendTeamInfoRequest(teamString);
                    }else if(!TextUtils.isEmpty(leagueString) && TextUtils.isEmpty(teamString)){
                        type = 1;
                        //获取赛事信息
                        sendLeagueMatchRequest(leagueString);
                    }else if(!TextUtils.isEmpty(leagueString) && !TextUtils.isEmpty(teamString)){
                        type = 2;
                        //获取赛事信息
                        sendLeagueMatchRequest(leagueString);
                        //获取团队信息
                        sendTeamInfoRequest(teamString);
                    }else{
                        type = 3;
                        //如果赛事跟团队列表都没数据的话，直接推送
                        Message message = new Message();
                        message.what = gameType;
                        message.arg1 = pushNo;
                        message.setTarget(dataHandler);
                        message.sendToTarget();
                    }
                }
            }
        }
    }


    public void sendLeagueMatchRequest(String league) {
        // The number is captured when the request is sent. If push 5 sends lookups and push 6
        // arrives first, the replies carry 5 and are dropped.
        final int push = pushNo;
        // Any gameType other than 1 queries as football.
        String sportType = "football";
        if (gameType == 1) {
            sportType = "basketball";
        } else if (gameType == 0) {
            sportType = "football";
        }

        CXHttp.getInstance().cxapiService.sendGetComListRequest(sportType,league)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<SportLeagueInfoModel>() {
                    @Override
                    public void onHandlerData(SportLeagueInfoModel sportLegueInfoModel) {
                        // Only a non-empty result is added to the manager; a null or empty one
                        // adds nothing.
                        if (sportLegueInfoModel.getData() != null && !sportLegueInfoModel.getData().isEmpty()) {
                            if(gameType == 1) {
                                BaseketballScheduleManager.getInstance().addNewLeagueBeanList(sportLegueInfoModel.getData());
                            }else if(gameType == 0) {
                                FootballScheduleManager.getInstance().addNewLeagueBeanList(sportLegueInfoModel.getData());
                            }
                        }
                        // The message is sent even when nothing was added, so the reply still
                        // counts toward the push.
                        Message message = new Message();
                        message.what = gameType;
                        message.arg1 = push;
                        message.setTarget(dataHandler);
                        message.sendToTarget();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failed lookup still counts, so the push's list is posted with whatever
                        // the manager already holds.
                        Message message = new Message();
                        message.what = gameType;
                        message.arg1 = push;
                        message.setTarget(dataHandler);
                        message.sendToTarget();
                    }
                });
    }

    /**
     * Works like sendLeagueMatchRequest, with the team list request. teamId is the joined id
     * string from listIntToString, and the reply adds team beans.
     */
    public void sendTeamInfoRequest(String teamId){
        final int push = pushNo;
        String sportType = "football";
        if (gameType == 1) {
            sportType = "basketball";
        } else if (gameType == 0) {
            sportType = "football";
        }

        CXHttp.getInstance().cxapiService.sendGetTeamListRequest(sportType, teamId)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<SportTeamInfoModel>() {
                    @Override
                    public void onHandlerData(SportTeamInfoModel sportOneTeamInfoModel) {
                        if(sportOneTeamInfoModel.getData() != null && !sportOneTeamInfoModel.getData().isEmpty()){
                            if(gameType == 1) {
                                BaseketballScheduleManager.getInstance().addNewTeamBeanList(sportOneTeamInfoModel.getData());
                            }else if(gameType == 0) {
                                FootballScheduleManager.getInstance().addNewTeamBeanList(sportOneTeamInfoModel.getData());
                            }
                        }
                        Message message = new Message();
                        message.what = gameType;
                        message.arg1 = push;
                        message.setTarget(dataHandler);
                        message.sendToTarget();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Message message = new Message();
                        message.what = gameType;
                        message.arg1 = push;
                        message.setTarget(dataHandler);
                        message.sendToTarget();
                    }
                });
    }



    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        // Closing, closed and failure callbacks only clear the flag; no reconnect happens here,
        // and isIfOpen exposes the state.
        ifOpen = false;
        Log.e(Tag, "==========onFailure===========");
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        ifOpen = false;
        Log.e(Tag, "==========onClosed===========");
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        ifOpen = false;
        Log.e(Tag, "==========onFailure===========");
    }


    public boolean isIfOpen() {
        return ifOpen;
    }

    /**
     * Each call builds a new OkHttpClient, and this listener receives all socket callbacks.
     */
    public void run(int gametype) {
        this.gameType = gametype;
        Request request = new Request.Builder().url(Constants.CX_HOME_LIVE).build();
        client = new OkHttpClient();
        client.newWebSocket(request, this);
        // Per ExecutorService, shutdown lets tasks already submitted finish but takes no new ones.
        client.dispatcher().executorService().shutdown();
        ifOpen = true;
    }

    /**
     * Code 1000 is the WebSocket normal-closure code. ifOpen is cleared here only when a socket
     * has been seen, that is after onOpen or onMessage.
     */
    public void closedSocket(){
        if(webSocket != null){
            webSocket.close(1000,"主动关闭");
            ifOpen = false;
            webSocket = null;
        }

        if(client != null) {
            // Cancels the calls still queued or running on this client's dispatcher, which covers
            // a connect that has not opened yet.
            client.dispatcher().cancelAll();
            client = null;
        }
    }

}
