/*
 * Click handler tied to one chat command message; on click it hands that message and the clicked
 * view to the activity's openOrderDetail.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

import com.biz.app.im.entity.CmdMessage;

final class ChatOrderDetailClickListener implements View.OnClickListener {

    private final CmdMessage message;
    private final ChatActivity activity;

    private ChatOrderDetailClickListener(ChatActivity activity, CmdMessage msg) {
        this.activity = activity;
        this.message = msg;
    }


    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static View.OnClickListener create(ChatActivity activity, CmdMessage msg) {
        return new ChatOrderDetailClickListener(activity, msg);
    }

    @Override
    public void onClick(View v) {
        activity.openOrderDetail(message, v);

    }
}
