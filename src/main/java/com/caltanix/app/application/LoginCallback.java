/*
 * Receives the result of the chat login started by BizApplication.loginChatUser. On success it
 * logs the current user, posts an EMLoginEvent(true) on the default EventBus and queues
 * LoadConversationsTask on the main looper. On error it logs and queues an EmptyTask. Progress
 * updates are ignored.
 */
package com.caltanix.app.application;

import android.os.Handler;

import com.biz.app.event.EMLoginEvent;
import com.biz.http.util.LogUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import de.greenrobot.event.EventBus;

class LoginCallback implements EMCallBack {

    final BizApplication application;

    LoginCallback(BizApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess() {
        LogUtil.print("" + EMClient.getInstance().getCurrentUser() + "");
        EventBus.getDefault().post(new EMLoginEvent(true));

        // Conversation loading is queued through a Handler bound to the application's main looper,
        // so it runs on the main thread.
        new Handler(application.getMainLooper()).post(LoadConversationsTask.getInstance());

    }

    static void loadAllConversations2() {
        EMClient.getInstance().chatManager().loadAllConversations();
    }

    @Override
    public void onError(int code, String error) {
        LogUtil.print(EMClient.getInstance().getCurrentUser() + "");
        new Handler(application.getMainLooper()).post(new EmptyTask(this));

    }

    @Override
    public void onProgress(int progress, String status) {
    }


}
