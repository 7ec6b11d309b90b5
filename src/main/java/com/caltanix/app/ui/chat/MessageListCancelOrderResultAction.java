/*
 * Subscriber callback that takes the value emitted by an order-cancel call and passes it to the
 * message-list activity for display.
 */
package com.caltanix.app.ui.chat;

import rx.functions.Action1;

final class MessageListCancelOrderResultAction implements Action1 {
    private final MessageListActivity activity;

    private MessageListCancelOrderResultAction(MessageListActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MessageListActivity activity) {
        return new MessageListCancelOrderResultAction(activity);
    }

    @Override
    public void call(Object result) {
        // The value must be a Boolean; any other type throws ClassCastException at this cast.
        activity.showCancelOrderResult((Boolean) result);
    }
}
