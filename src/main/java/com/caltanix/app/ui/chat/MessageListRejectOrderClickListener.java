/*
 * Ties one command message to a click in the message list, so that tapping the view passes that
 * message and the tapped view to the activity's rejectOrder method.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

import com.biz.app.im.entity.CmdMessage;

final class MessageListRejectOrderClickListener implements View.OnClickListener {
    private final MessageListActivity activity;
    /**
     * Set once at creation, so each listener rejects exactly one message.
     */
    private final CmdMessage message;

    private MessageListRejectOrderClickListener(MessageListActivity activity, CmdMessage message) {
        this.activity = activity;
        this.message = message;
    }

    public static View.OnClickListener create(MessageListActivity activity, CmdMessage message) {
        return new MessageListRejectOrderClickListener(activity, message);
    }

    @Override
    public void onClick(View v) {
        activity.rejectOrder(message, v);
    }
}
