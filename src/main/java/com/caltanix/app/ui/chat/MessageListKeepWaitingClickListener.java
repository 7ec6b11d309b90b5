/*
 * Click handler for the keep-waiting choice in the message list; it holds only the activity and
 * passes the tapped view to the activity's cancelRefuseDialog method.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

final class MessageListKeepWaitingClickListener implements View.OnClickListener {
    private final MessageListActivity activity;

    private MessageListKeepWaitingClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MessageListActivity activity) {
        return new MessageListKeepWaitingClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The tapped view is passed along so the activity can tell which view was clicked.
        activity.cancelRefuseDialog(v);
    }
}
