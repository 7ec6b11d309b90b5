package com.caltanix.app.ui.chat;

import rx.functions.Action1;

final class ChatVisibilityAction implements Action1 {
    private final ChatActivity activity;

    private ChatVisibilityAction(ChatActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ChatActivity activity) {
        return new ChatVisibilityAction(activity);
    }

    @Override
    public void call(Object result) {
        activity.showCancelResult((Boolean) result);
    }
}
