/*
 * Runs the client side of a football match-detail websocket and turns its JSON frames into
 * callbacks. After run() opens the connection, the server drives a handshake: ping is answered
 * with pong, init with a loginToken request, and auth with a loginAuth message carrying the
 * received token, followed by a detail subscription for the current game id. Later dLive, dStat
 * and dBroadcast frames are parsed into their own beans and passed to the registered
 * FootballLiveInfoIntface. The game id and the listener should be set before the auth frame
 * arrives, because the subscription reads gameId at that moment and match frames are dropped while
 * no listener is set.
 */
package com.selvidex.cx001score.score.footballdetail.live;

import android.content.Context;
import android.util.Log;

import com.selvidex.cx001score.comm.dataparse.NullStringToEmptyAdapterFactory;
import com.selvidex.cx001score.comm.socket.Constants;
import com.selvidex.cx001score.score.model.live.BaseSocketBean;
import com.selvidex.cx001score.score.model.live.ConnectionSocketBean;
import com.selvidex.cx001score.score.model.live.FScheduleSocketBean;
import com.selvidex.cx001score.score.model.live.FStatSocketBean;
import com.selvidex.cx001score.score.model.live.FTextLiveSocketBean;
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

public class FootballSocketListener extends WebSocketListener {

    public static final String Tag = "FootballSocketListener";
    /**
     * 上下文
     */
    private Context context;
    /**
     * 是否连接成功
     */
    private boolean ifOpen = true;
    /**
     * Last socket reported by OkHttp; closedSocket uses it to send the close frame and then clears
     * it.
     */
    private WebSocket webSocket;
    private OkHttpClient client;
    private long gameId;

    /**
     * 数据Gson
     */
    private Gson gson;
    /**
     * Type of the envelope bean, which every frame is first parsed into just to read its type
     * field.
     */
    private Type listType;
    /**
     * Serializer for outgoing handshake messages; unlike the others it is built without
     * serializeNulls and with NullStringToEmptyAdapterFactory.
     */
    private Gson gsonnew;
    private Type listTypeNew;

    /**
     * 实况数据Gson
     */
    private Gson flivegson;
    private Type fliveBeanType;

    /**
     * 比赛详情
     */
    private Gson fDetailgson;
    private Type fDetailBeanType;
    /**
     * 技术统计
     */
    private Gson fStategson;
    private Type fStatBeanType;

    /**
     * 赛事数据回调
     */
    private FootballLiveInfoIntface chatInforListener;

    /**
     * Each frame kind gets its own Gson and TypeToken, all created once here so that onMessage
     * only parses.
     */
    public FootballSocketListener(Context context) {
        this.context = context;
        if (gson == null) {
            gson = new GsonBuilder().serializeNulls().create();
            listType = new TypeToken<BaseSocketBean>() {
            }.getType();
        }
        if (fliveBeanType == null) {
            flivegson = new GsonBuilder().serializeNulls().create();
            fliveBeanType = new TypeToken<FTextLiveSocketBean>() {
            }.getType();
        }
        if (fDetailgson == null) {
            fDetailgson = new GsonBuilder().serializeNulls().create();
            fDetailBeanType = new TypeToken<FScheduleSocketBean>() {
            }.getType();
        }
        if (fStatBeanType == null) {
            fStategson = new GsonBuilder().serializeNulls().create();
            fStatBeanType = new TypeToken<FStatSocketBean>() {
            }.getType();
        }
        if (gsonnew == null) {
            gsonnew = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
            listTypeNew = new TypeToken<ConnectionSocketBean>() {
            }.getType();
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
//        ws 连接已建立
        this.webSocket = webSocket;
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);

        // OkHttp calls this on its own background thread, so listener callbacks arrive off the
        // Android main thread.
        this.webSocket = webSocket;
        final String result = bytes.utf8();
        // 消息可能含鉴权token,只记录长度
        Log.e(Tag, "--------------" + result.length());
        ///按消息类型分发
        BaseSocketBean chatSocketBean = gson.fromJson(result, listType);
        // Each frame is parsed twice, first as the envelope to route on type and then into the
        // bean for that type; unknown types fall through and are ignored.
        String type = chatSocketBean.getType();
        if ("ping".equals(type)) {   //服务器ping
            BaseSocketBean dataBean = new BaseSocketBean();
            dataBean.setType("pong");
            webSocket.send(gsonnew.toJson(dataBean));
        } else if ("init".equals(type)) {
            ConnectionSocketBean dataBean = new ConnectionSocketBean();
            dataBean.setType("loginToken");
            webSocket.send(gsonnew.toJson(dataBean));
        } else if ("auth".equals(type)) {
            // The auth frame's data field is the token sent back in loginAuth. The detail
            // subscription follows at once on the same socket, with the game id sent as text, e.g.
            // 3456789 becomes "3456789".
            ConnectionSocketBean dataBean = gson.fromJson(result, listTypeNew);
            //鉴权
            ConnectionSocketBean loginDataBean = new ConnectionSocketBean();
            loginDataBean.setType("loginAuth");
            loginDataBean.setToken(dataBean.getData());
            webSocket.send(gsonnew.toJson(loginDataBean));
            //订阅比赛详情
            ConnectionSocketBean dataGameBean = new ConnectionSocketBean();
            dataGameBean.setType("detail");
            dataGameBean.setGame_id(gameId + "");
            dataGameBean.setScheme("football");
            webSocket.send(gsonnew.toJson(dataGameBean));
        } else if ("dLive".equals(type)) {
            // Match frames are parsed only when a listener is set; without one they are discarded,
            // not queued.
            if (chatInforListener != null) {
                FScheduleSocketBean dataBean = fDetailgson.fromJson(result, fDetailBeanType);
                chatInforListener.fDtail(dataBean);
            }
        } else if ("dStat".equals(type)) {
            if (chatInforListener != null) {
                FStatSocketBean dataBean = fStategson.fromJson(result, fStatBeanType);
                chatInforListener.fStateLive(dataBean);
            }
        } else if ("dBroadcast".equals(type)) {
            if (chatInforListener != null) {
                FTextLiveSocketBean dataBean = flivegson.fromJson(result, fliveBeanType);
                chatInforListener.fTextLive(dataBean);
            }
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
//        ws 连接正在关闭中
        ifOpen = false;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
//        ws 已经关闭
        ifOpen = false;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
//        ws 连接失败
        ifOpen = false;
    }

    /**
     * Reports true from run() onward, even before OkHttp confirms the connection, and false after
     * a closing, closed or failure callback or after closedSocket.
     */
    public boolean isIfOpen() {
        return ifOpen;
    }

    /**
     * 连接socket
     */
    public void run() {
        String url = Constants.CX_FOOTBALL_DETAIL;
        Request request = new Request.Builder().url(url).build();
        // Each call builds a new client, so reconnecting means calling run() again. Shutting down
        // the dispatcher executor lets the websocket call already queued proceed but refuses later
        // calls on this client.
        client = new OkHttpClient();
        client.newWebSocket(request, this);
        client.dispatcher().executorService().shutdown();
        ifOpen = true;
    }

    public void closedSocket() {
        // Sends normal-closure code 1000 and drops the references; the null checks make repeated
        // calls harmless.
        if (webSocket != null) {
            webSocket.close(1000, "主动关闭");
            ifOpen = false;
            webSocket = null;
        }
        if (client != null) {
            // cancelAll cancels any calls still queued or running on this client's dispatcher.
            client.dispatcher().cancelAll();
            client = null;
        }
    }

    /**
     * Must be set before the server's auth frame, since the detail subscription is sent at that
     * moment.
     */
    public void setGameId(long gid) {
        gameId = gid;
    }

    public void setFootballLiveInfoListener(FootballLiveInfoIntface fDtailListener) {
        this.chatInforListener = fDtailListener;
    }
}
