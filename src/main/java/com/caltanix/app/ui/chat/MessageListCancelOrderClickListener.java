/*
 * Ties one command message to a click in the message list, so that tapping the view passes that
 * message and the tapped view to the message-list activity's cancelOrder method.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

import com.biz.app.im.entity.CmdMessage;

final class MessageListCancelOrderClickListener implements View.OnClickListener {
    private final MessageListActivity activity;
    /**
     * Set once at creation and never replaced, so each listener acts on exactly one message.
     */
    private final CmdMessage message;

    private MessageListCancelOrderClickListener(MessageListActivity activity, CmdMessage message) {
        this.activity = activity;
        this.message = message;
    }

    public static View.OnClickListener create(MessageListActivity activity, CmdMessage message) {
        return new MessageListCancelOrderClickListener(activity, message);
    }

    @Override
    public void onClick(View v) {
        activity.cancelOrder(message, v);
    }
}
