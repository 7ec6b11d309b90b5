/*
 * Click handler for the keep-waiting choice in chat; it holds only the activity and passes the
 * tapped view to the activity's cancelRefuseDialog method.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

final class ChatKeepWaitingClickListener implements View.OnClickListener {
    private final ChatActivity activity;

    private ChatKeepWaitingClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ChatActivity activity) {
        return new ChatKeepWaitingClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.cancelRefuseDialog(v);
    }
}
