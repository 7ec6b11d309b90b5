/*
 * Subscriber callback that passes the value emitted by a reject call to the chat activity's
 * showRejectResult method.
 */
package com.caltanix.app.ui.chat;

import rx.functions.Action1;

final class ChatRejectResultAction implements Action1 {
    private final ChatActivity activity;

    private ChatRejectResultAction(ChatActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ChatActivity activity) {
        return new ChatRejectResultAction(activity);
    }

    @Override
    public void call(Object result) {
        // Any value that is not a Boolean throws ClassCastException at this cast.
        activity.showRejectResult((Boolean) result);
    }
}
