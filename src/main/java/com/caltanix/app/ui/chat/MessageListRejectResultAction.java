/*
 * Subscriber callback that passes the value emitted by a reject call to the message-list
 * activity's showRejectResult method.
 */
package com.caltanix.app.ui.chat;

import rx.functions.Action1;

final class MessageListRejectResultAction implements Action1 {
    private final MessageListActivity activity;

    private MessageListRejectResultAction(MessageListActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MessageListActivity activity) {
        return new MessageListRejectResultAction(activity);
    }

    @Override
    public void call(Object result) {
        // Any value that is not a Boolean throws ClassCastException at this cast.
        activity.showRejectResult((Boolean) result);
    }
}
