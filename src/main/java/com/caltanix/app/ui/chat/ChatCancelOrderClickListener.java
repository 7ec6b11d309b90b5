/*
 * Ties one chat command message to a click, so that tapping the view passes that message and the
 * tapped view to the chat activity's cancelOrder method.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

import com.biz.app.im.entity.CmdMessage;

final class ChatCancelOrderClickListener implements View.OnClickListener {
    private final ChatActivity activity;
    private final CmdMessage message;

    private ChatCancelOrderClickListener(ChatActivity activity, CmdMessage message) {
        this.activity = activity;
        this.message = message;
    }

    /**
     * Each call returns a new listener, so binding another message needs another create call.
     */
    public static View.OnClickListener create(ChatActivity activity, CmdMessage message) {
        return new ChatCancelOrderClickListener(activity, message);
    }

    @Override
    public void onClick(View v) {
        activity.cancelOrder(message, v);
    }
}
