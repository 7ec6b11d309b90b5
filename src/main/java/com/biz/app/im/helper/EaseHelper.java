/*
 * Singleton that starts the Hyphenate IM client with auto-login and starts foreground tracking in
 * EaseUI. It also registers a listener that turns each incoming CMD message into a CmdMessage
 * posted on the EventBus. init must run before any other IM use; isLoggedIn only reports the
 * client's stored login state.
 */
package com.biz.app.im.helper;

import android.content.Context;

import com.biz.app.im.entity.CmdMessage;
import com.biz.http.util.GsonUtil;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;

import org.json.JSONObject;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 环信 IM 初始化: 启动 IM 客户端(自动登录上次的用户), 跟踪前台界面, 把收到的透传(CMD)消息转成
 * {@link CmdMessage} 事件发出
 */
public class EaseHelper {
    private static EaseHelper instance;

    /**
     * Only CMD messages are handled; the other callbacks are deliberately empty.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // The message's extension map is serialised to JSON and parsed into a CmdMessage.
                // The CMD body's action string is then copied onto it, so subscribers see both the
                // extension fields and the action.
                CmdMessage cmdMessage = GsonUtil.fromJson(new JSONObject(message.ext()).toString(), CmdMessage.class);
                cmdMessage.action = ((EMCmdMessageBody) message.getBody()).action();
                // Posted from the SDK callback thread. Subscribers declared as onEventMainThread
                // are delivered on the main thread by EventBus.
                EventBus.getDefault().post(cmdMessage);
            }
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    private EaseHelper() {
    }

    public static synchronized EaseHelper getInstance() {
        if (instance == null) {
            instance = new EaseHelper();
        }
        return instance;
    }

    /**
     * 在 Application.onCreate 里调用
     */
    public void init(Context context) {
        EMOptions options = new EMOptions();
        // With auto-login, the SDK signs the last logged-in account back in when it starts.
        options.setAutoLogin(true);
        EMClient.getInstance().init(context, options);
        EaseUI.getInstance().init(context);
        // The listener is added after the client is initialised, since the chat manager is reached
        // through the initialised client.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * IM 是否已登录
     */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }
}
