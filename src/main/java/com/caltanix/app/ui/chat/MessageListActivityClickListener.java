package com.caltanix.app.ui.chat;

import android.view.View;

final class MessageListActivityClickListener implements View.OnClickListener {
    private final MessageListActivity activity;

    private MessageListActivityClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MessageListActivity activity) {
        return new MessageListActivityClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.cancelRefuseDialog(v);
    }
}
