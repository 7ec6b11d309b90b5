package com.caltanix.app.ui.chat;

import rx.functions.Action1;

final class ChatRefreshAction implements Action1 {
    private final ChatActivity activity;

    private ChatRefreshAction(ChatActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ChatActivity activity) {
        return new ChatRefreshAction(activity);
    }

    @Override
    public void call(Object result) {
        activity.showRejectResult((Boolean) result);
    }
}
