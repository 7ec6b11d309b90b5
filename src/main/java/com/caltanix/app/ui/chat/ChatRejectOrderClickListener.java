/*
 * Click handler tied to one chat command message; on click it passes that message and the clicked
 * view to the activity's rejectOrder.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

import com.biz.app.im.entity.CmdMessage;

final class ChatRejectOrderClickListener implements View.OnClickListener {

    private final CmdMessage message;
    private final ChatActivity activity;

    private ChatRejectOrderClickListener(ChatActivity activity, CmdMessage msg) {
        this.activity = activity;
        this.message = msg;
    }


    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static View.OnClickListener create(ChatActivity activity, CmdMessage msg) {
        return new ChatRejectOrderClickListener(activity, msg);
    }

    @Override
    public void onClick(View v) {
        activity.rejectOrder(message, v);

    }
}
