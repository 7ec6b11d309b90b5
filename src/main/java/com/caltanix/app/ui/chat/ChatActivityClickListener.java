package com.caltanix.app.ui.chat;

import android.view.View;

final class ChatActivityClickListener implements View.OnClickListener {
    private final ChatActivity activity;

    private ChatActivityClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ChatActivity activity) {
        return new ChatActivityClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.cancelRefuseDialog(v);
    }
}
