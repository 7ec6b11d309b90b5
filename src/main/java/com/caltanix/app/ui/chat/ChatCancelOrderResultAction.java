/*
 * Subscriber callback that takes the value emitted by an order-cancel call and passes it to the
 * chat activity for display.
 */
package com.caltanix.app.ui.chat;

import rx.functions.Action1;

final class ChatCancelOrderResultAction implements Action1 {
    private final ChatActivity activity;

    private ChatCancelOrderResultAction(ChatActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ChatActivity activity) {
        return new ChatCancelOrderResultAction(activity);
    }

    @Override
    public void call(Object result) {
        // The value must be a Boolean; any other type throws ClassCastException at this cast.
        activity.showCancelOrderResult((Boolean) result);
    }
}
