/*
 * Subscriber callback that passes the value emitted by a cancel call to the message-list
 * activity's showCancelResult method.
 */
package com.caltanix.app.ui.chat;

import rx.functions.Action1;

final class MessageListCancelResultAction implements Action1 {
    private final MessageListActivity activity;

    private MessageListCancelResultAction(MessageListActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MessageListActivity activity) {
        return new MessageListCancelResultAction(activity);
    }

    @Override
    public void call(Object result) {
        // Any value that is not a Boolean throws ClassCastException at this cast.
        activity.showCancelResult((Boolean) result);
    }
}
