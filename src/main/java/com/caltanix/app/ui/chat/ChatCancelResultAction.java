/*
 * Subscriber callback that passes the value emitted by a cancel call to the chat activity's
 * showCancelResult method.
 */
package com.caltanix.app.ui.chat;

import rx.functions.Action1;

final class ChatCancelResultAction implements Action1 {
    private final ChatActivity activity;

    private ChatCancelResultAction(ChatActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ChatActivity activity) {
        return new ChatCancelResultAction(activity);
    }

    @Override
    public void call(Object result) {
        // Any value that is not a Boolean throws ClassCastException at this cast.
        activity.showCancelResult((Boolean) result);
    }
}
