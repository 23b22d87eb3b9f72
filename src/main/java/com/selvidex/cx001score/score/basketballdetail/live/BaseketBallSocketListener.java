/*
 * Runs a basketball match-detail WebSocket session over OkHttp and turns its JSON messages into
 * beans for a listener. Callers set the game id and the listener, then call run(), which opens the
 * socket with this object as its callback, and closedSocket() tears the session down. onMessage
 * first reads each frame as a BaseSocketBean to learn its type. It answers ping and the init/auth
 * handshake itself, and after auth it subscribes to the detail feed for the stored game id. Detail
 * frames of four types are parsed again, each with its own Gson and Type, and passed to the
 * matching listener method.
 */
package com.selvidex.cx001score.score.basketballdetail.live;

import android.content.Context;
import android.util.Log;

import com.selvidex.cx001score.comm.dataparse.NullStringToEmptyAdapterFactory;
import com.selvidex.cx001score.comm.socket.Constants;
import com.selvidex.cx001score.score.model.live.BDetailPlayerSocketBean;
import com.selvidex.cx001score.score.model.live.BScheduleSocketBean;
import com.selvidex.cx001score.score.model.live.BStatSocketBean;
import com.selvidex.cx001score.score.model.live.BTextLiveSocketBean;
import com.selvidex.cx001score.score.model.live.BaseSocketBean;
import com.selvidex.cx001score.score.model.live.ConnectionSocketBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class BaseketBallSocketListener extends WebSocketListener {
    public final String Tag = "BaseketBall";

    private Context context;
    private OkHttpClient client;
    private WebSocket webSocket;
    private Gson gson;
    /**
     * Target type for the first parse of every incoming frame; onMessage uses only its type field.
     */
    private Type listType;

    private Gson bDetailgson;
    private Type bDetailBeanType;
    private Gson bStategson;
    private Type bStatBeanType;
    private Gson bPlayergson;
    private Type bPlayerBeanType;
    private Gson blivegson;
    private Type bliveBeanType;

    //新的
    private Gson gsonnew;
    /**
     * Target type for reading an auth frame, whose data field is sent back as the token in
     * loginAuth.
     */
    private Type listTypeNew;

    /**
     * Sent as the game_id of the detail subscription; stays 0 unless setGameId is called before
     * the auth frame arrives.
     */
    private long gameId;
    private BasektBallLiveInfoIntface chatInforListener;


    public BaseketBallSocketListener(Context context) {

        this.context = context;
        // A new instance has all these fields null, so every block here runs and builds one Gson
        // and one Type per message kind.
        if (gson == null) {
            gson = new GsonBuilder().serializeNulls().create();
            listType = new TypeToken<BaseSocketBean>() {
            }.getType();
        }

        if (bliveBeanType == null) {
            blivegson = new GsonBuilder().serializeNulls().create();
            bliveBeanType = new TypeToken<BTextLiveSocketBean>() {
            }.getType();
        }

        if (bDetailgson == null) {
            bDetailgson = new GsonBuilder().serializeNulls().create();
            bDetailBeanType = new TypeToken<BScheduleSocketBean>() {
            }.getType();
        }

        if (bStatBeanType == null) {
            bStategson = new GsonBuilder().serializeNulls().create();
            bStatBeanType = new TypeToken<BStatSocketBean>() {
            }.getType();
        }

        if (bPlayerBeanType == null) {
            bPlayergson = new GsonBuilder().serializeNulls().create();
            bPlayerBeanType = new TypeToken<BDetailPlayerSocketBean>() {
            }.getType();
        }

        // Outgoing replies use this Gson, which, unlike the parsers above, is built without
        // serializeNulls and with the registered adapter factory.
        if (gsonnew == null) {
            gsonnew = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                    .create();
            listTypeNew = new TypeToken<ConnectionSocketBean>() {
            }.getType();
        }
    }


    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        // Kept so closedSocket can close the connection later.
        this.webSocket = webSocket;
    }


    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        this.webSocket = webSocket;
        // Binary frames are decoded as UTF-8 and parsed as JSON; only this ByteString overload is
        // overridden, so text frames reach the empty default in WebSocketListener.
        String result = bytes.utf8();
        Log.e(Tag, "--------------" + result);
        // The first pass reads only the routing type; the full frame is parsed again below once
        // the type is known.
        BaseSocketBean baseSocketBean = gson.fromJson(result, listType);
        String type = baseSocketBean.getType();
        if ("ping".equals(type)) {
            BaseSocketBean socketBean = new BaseSocketBean();
            socketBean.setType("pong");
            webSocket.send(gsonnew.toJson(socketBean));
        } else if ("init".equals(type)) {

            // Server init is answered with a loginToken request; the loginAuth reply further down
            // takes its token from the auth frame's data field.
            ConnectionSocketBean connectionSocketBean = new ConnectionSocketBean();
            connectionSocketBean.setType("loginToken");
            webSocket.send(gsonnew.toJson(connectionSocketBean));
        } else if ("auth".equals(type)) {
            // The loginAuth reply and the detail subscription are sent back to back on the same
            // socket, so the game id must already be set when auth arrives.
            ConnectionSocketBean socketBean = gson.fromJson(result, listTypeNew);
            ConnectionSocketBean bean = new ConnectionSocketBean();
            bean.setType("loginAuth");
            bean.setToken(socketBean.getData());
            webSocket.send(gsonnew.toJson(bean));

            //摘要
            ConnectionSocketBean schedul=new ConnectionSocketBean();
            schedul.setType("detail");
            // Sent as a string, e.g. gameId 12345 becomes "12345"; an unset id becomes "0".
            schedul.setGame_id(gameId+"");
            schedul.setScheme("basketball");
            webSocket.send(gsonnew.toJson(schedul));


        } else if ("dLive".equals(type)) {
            // Without a listener the frame is dropped unparsed; types matching no branch are
            // ignored.
            if (chatInforListener != null) {
                BScheduleSocketBean schedule = bDetailgson.fromJson(result, bDetailBeanType);
                chatInforListener.bDtail(schedule);
            }
        } else if ("dStat".equals(type)) {
            if (chatInforListener != null) {
                BStatSocketBean stat = bStategson.fromJson(result, bStatBeanType);
                chatInforListener.bStateLive(stat);
            }
        } else if ("dBroadcast".equals(type)) {
            if (chatInforListener != null) {
                BTextLiveSocketBean bean = blivegson.fromJson(result, bliveBeanType);
                chatInforListener.bTextLive(bean);
            }
        } else if ("dPlayer".equals(type)) {
            if (chatInforListener != null) {
                BDetailPlayerSocketBean playerBean = bPlayergson.fromJson(result, bPlayerBeanType);
                chatInforListener.bTeamPlayer(playerBean);
            }
        }

    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
    }


    /**
     * Each call builds a new client and opens a new socket with this listener as the callback.
     */
    public void run() {
        Request request = new Request.Builder()
                .url(Constants.CX_BASKETBALL_DETAIL)
                .build();
        client = new OkHttpClient();
        client.newWebSocket(request, this);
        // Shutting down the executor stops it accepting new tasks while the already queued socket
        // call keeps running.
        client.dispatcher().executorService().shutdown();
    }

    public void closedSocket() {
        if (webSocket != null) {
            // 1000 is the normal-closure status code of the WebSocket protocol.
            webSocket.close(1000, "主动关闭");
            webSocket = null;
        }
        // Clearing both fields makes a second call a no-op; cancelAll also stops a connection
        // still being set up before onOpen stored a socket.
        if (client != null) {
            client.dispatcher().cancelAll();
            client = null;
        }
    }

    public void setGameId(long gameId) {
        this.gameId=gameId;
    }

    /**
     * May be set after run(), since onMessage checks it on each frame.
     */
    public void setBasketballLiveInfoListener(BasektBallLiveInfoIntface intface) {
        this.chatInforListener = intface;
    }
}
