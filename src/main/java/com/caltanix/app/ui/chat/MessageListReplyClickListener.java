package com.caltanix.app.ui.chat;

import android.view.View;

import com.biz.app.im.entity.CmdMessage;

final class MessageListReplyClickListener implements View.OnClickListener {
    private final MessageListActivity activity;
    private final CmdMessage message;

    private MessageListReplyClickListener(MessageListActivity activity, CmdMessage message) {
        this.activity = activity;
        this.message = message;
    }

    public static View.OnClickListener create(MessageListActivity activity, CmdMessage message) {
        return new MessageListReplyClickListener(activity, message);
    }

    @Override
    public void onClick(View v) {
        activity.rejectOrder(message, v);
    }
}
