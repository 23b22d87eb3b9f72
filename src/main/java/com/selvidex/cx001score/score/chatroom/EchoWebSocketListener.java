/*
 * Runs the chat room's web socket: it connects, answers the server's handshake and pings, and
 * forwards chat traffic to a ChatInforListener. The server's "init" message triggers a token
 * reply, then a history request and a login for the room. "auth" is answered with the token it
 * carries. "login" and "say" payloads are parsed and handed through dataHandler to the listener on
 * the thread that built this object. setUserId and setGameId must be called before "init" arrives,
 * because the login and the room's group id are built from them. run opens the connection and
 * closedSocket tears it down.
 */
package com.selvidex.cx001score.score.chatroom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.selvidex.cx001score.comm.dataparse.NullStringToEmptyAdapterFactory;
import com.selvidex.cx001score.comm.socket.Constants;
import com.selvidex.cx001score.score.chatroom.bean.BaseChatInfoBean;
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

import static com.selvidex.cx001score.score.chatroom.bean.SocketOrder.AUTH_ORDER;
import static com.selvidex.cx001score.score.chatroom.bean.SocketOrder.CHAT_ORDER;
import static com.selvidex.cx001score.score.chatroom.bean.SocketOrder.HISTORY_ORDER;
import static com.selvidex.cx001score.score.chatroom.bean.SocketOrder.INIT_ORDER;
import static com.selvidex.cx001score.score.chatroom.bean.SocketOrder.LOGINAUTH_ORDER;
import static com.selvidex.cx001score.score.chatroom.bean.SocketOrder.LOGINTOKEN_ORDER;
import static com.selvidex.cx001score.score.chatroom.bean.SocketOrder.LOGIN_ORDER;
import static com.selvidex.cx001score.score.chatroom.bean.SocketOrder.PING_ORDER;
import static com.selvidex.cx001score.score.chatroom.bean.SocketOrder.PONG_ORDER;
import static com.selvidex.cx001score.score.chatroom.bean.SocketOrder.SAY_ORDER;

public class EchoWebSocketListener extends WebSocketListener {
    /**
     * Sent as the login user id. It stays empty unless setUserId or authLoginAction sets it first.
     */
    private String userId = "";

    private WebSocket webSocket;
    private OkHttpClient client;

    private Context context;
    /**
     * gameId and gameType together form the room's group id, as traced in sendUserSayContent.
     */
    private long gameId;
    private int gameType;
    public static final String Tag = "EchoWebSocketListener";
    /**
     * gson keeps nulls and parses incoming frames. gsonnew, with the null-string adapter factory,
     * serialises every outgoing message.
     */
    private Gson gson;
    private Gson gsonnew;

    private Type beanType;
    private Type chatMessageListType;
    private Type listTypeNew;

    private ChatInforListener chatInforListener;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so listener
     * callbacks run there and not on the socket thread. onMessage posts only while a listener is
     * set.
     */
    public Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseChatInfoBean baseRunningDataBean = (BaseChatInfoBean) msg.obj;
            String socketCmd = baseRunningDataBean.getType();
            if (LOGIN_ORDER.equals(socketCmd)) {
                chatInforListener.loginList(baseRunningDataBean.getData());
            } else if (SAY_ORDER.equals(socketCmd)) {
                chatInforListener.obtainChatInfoList(baseRunningDataBean.getData());
            }
        }
    };

    public EchoWebSocketListener(Context context) {
        this.context = context;
        // Both Gson fields are null on a fresh instance, so these blocks always run once in the
        // constructor.
        if (gson == null) {
            gson = new GsonBuilder()
                    .serializeNulls()
                    .create();
            Type beanTypeNew = new TypeToken<BaseSocketBean>() {
            }.getType();
            beanType = beanTypeNew;
            chatMessageListType = new TypeToken<BaseChatInfoBean>() {
            }.getType();
        }

        if (gsonnew == null) {
            gsonnew = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
            Type beanListTypeNew = new TypeToken<ConnectionSocketBean>() {
            }.getType();
            listTypeNew = beanListTypeNew;
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        // Storing the socket here is what enables sendUserSayContent and authLoginAction; both do
        // nothing until onOpen has run.
        this.webSocket = webSocket;
        Log.e(Tag, "-------------onOpen---------2-----");
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        this.webSocket = webSocket;
        String data = bytes.utf8();

        // The first parse reads only the type field to choose a branch; the matching branch then
        // parses the full payload again with its own type.
        BaseSocketBean baseSocketBean = gson.fromJson(data, beanType);
        String socketCmd = baseSocketBean.getType();
        // A server ping must be answered with a pong or the server may drop the connection.
        if (PING_ORDER.equals(socketCmd)) {
            BaseSocketBean baseSocketBean2 = new BaseSocketBean();
            baseSocketBean2.setType(PONG_ORDER);
            String socketPong = gsonnew.toJson(baseSocketBean2);
            webSocket.send(socketPong);
        } else if (INIT_ORDER.equals(socketCmd)) {
            ConnectionSocketBean connectionSocketBean = new ConnectionSocketBean();
            connectionSocketBean.setType(LOGINTOKEN_ORDER);

            String loginTokenSocket = gsonnew.toJson(connectionSocketBean);
            webSocket.send(loginTokenSocket);
            authLoginAction(userId);
        } else if (AUTH_ORDER.equals(socketCmd)) {
            // The server's auth payload carries the token in its data field, which is echoed back
            // as a loginAuth message.
            ConnectionSocketBean connectionSocketBean = gson.fromJson(data, listTypeNew);

            ConnectionSocketBean connectionSocketBean2 = new ConnectionSocketBean();
            connectionSocketBean2.setType(LOGINAUTH_ORDER);
            connectionSocketBean2.setToken(connectionSocketBean.getData());

            String loginAuthSocket = gsonnew.toJson(connectionSocketBean2);
            webSocket.send(loginAuthSocket);
        } else if (LOGIN_ORDER.equals(socketCmd)) {
            BaseChatInfoBean baseRunningDataBean = gson.fromJson(data, chatMessageListType);
            if (chatInforListener != null) {
                final Message message = dataHandler.obtainMessage();
                message.obj = baseRunningDataBean;
                message.setTarget(dataHandler);
                message.sendToTarget();
            }
        } else if (SAY_ORDER.equals(socketCmd)) {
            BaseChatInfoBean baseRunningDataBean = gson.fromJson(data, chatMessageListType);
            if (chatInforListener != null) {
                final Message message = dataHandler.obtainMessage();
                message.obj = baseRunningDataBean;
                message.setTarget(dataHandler);
                message.sendToTarget();
            }
        }

    }

    /**
     * 发送消息
     */
    public void sendUserSayContent(String content) {
        // A message sent before onOpen or after closedSocket is silently dropped.
        if (webSocket != null) {
            ConnectionSocketBean connectionSocketBean2 = new ConnectionSocketBean();
            connectionSocketBean2.setType(CHAT_ORDER);
            connectionSocketBean2.setTask(SAY_ORDER);
            // With gameType 1 and gameId 123 the group id is "b123"; with gameType 0 it is "f123".
            // Any other type sends no group id.
            if (gameType == 1) {
                String group_id = "b" + gameId;
                connectionSocketBean2.setGroup_id(group_id);
            } else if (gameType == 0) {
                String group_id = "f" + gameId;
                connectionSocketBean2.setGroup_id(group_id);
            }
            connectionSocketBean2.setUser_id("" + userId);
            connectionSocketBean2.setMessage(content);
            String historySocket = gsonnew.toJson(connectionSocketBean2);
            webSocket.send(historySocket);
        }
    }

    /**
     * 授权登录
     */
    public void authLoginAction(String userId) {
        // Returns before storing userId, so a call made while the socket is closed leaves the old
        // id in place.
        if (webSocket == null) {
            return;
        }
        this.userId = userId;

        ConnectionSocketBean connectionSocketBean2 = new ConnectionSocketBean();
        connectionSocketBean2.setType(CHAT_ORDER);
        connectionSocketBean2.setTask(HISTORY_ORDER);
        if (gameType == 1) {
            String group_id = "b" + gameId;
            connectionSocketBean2.setGroup_id(group_id);
        } else if (gameType == 0) {
            String group_id = "f" + gameId;
            connectionSocketBean2.setGroup_id(group_id);
        }
        String historySocket = gsonnew.toJson(connectionSocketBean2);
        // The history request goes out before the login message for the same room.
        webSocket.send(historySocket);

        ConnectionSocketBean connectionSocketBean3 = new ConnectionSocketBean();
        connectionSocketBean3.setType(CHAT_ORDER);
        connectionSocketBean3.setTask(LOGIN_ORDER);
        connectionSocketBean3.setUser_id(userId);
        if (gameType == 1) {
            String group_id = "b" + gameId;
            connectionSocketBean3.setGroup_id(group_id);
        } else if (gameType == 0) {
            String group_id = "f" + gameId;
            connectionSocketBean3.setGroup_id(group_id);
        }
        String loginSocket = gsonnew.toJson(connectionSocketBean3);
        webSocket.send(loginSocket);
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

    public void run() {
        // Each run creates a new client. Shutting down its dispatcher executor right after the
        // socket call is enqueued stops that client from taking further asynchronous calls.
        Request request = new Request.Builder().url(Constants.CX_CHAT).build();
        client = new OkHttpClient();
        client.newWebSocket(request, this);
        client.dispatcher().executorService().shutdown();
    }

    /**
     * 断开连接
     */
    public void closedSocket() {
        if (webSocket != null) {
            // Closes with 1000, the normal-closure code. Nulling the field turns later sends into
            // no-ops, and a new run can reconnect.
            webSocket.close(1000, "主动关闭");
            webSocket = null;
        }
        if (client != null) {
            // Cancels any call the dispatcher still holds before the client is dropped.
            client.dispatcher().cancelAll();
            client = null;
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The type is expected to be 1 or 0, which selects the "b" or "f" group-id prefix.
     */
    public void setGameId(long gameId, int type) {
        this.gameId = gameId;
        this.gameType = type;
    }

    public void setChatInforListener(ChatInforListener chatInforListener) {
        this.chatInforListener = chatInforListener;
    }
}
