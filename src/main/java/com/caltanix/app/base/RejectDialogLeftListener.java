/*
 * Click listener for the reject dialog's left button that passes its bound CmdMessage and the
 * clicked view to BaseAppActivity.rejectOrder. The message is fixed when create is called, so each
 * dialog needs its own listener.
 */
package com.caltanix.app.base;

import android.view.View;

import com.biz.app.im.entity.CmdMessage;

final class RejectDialogLeftListener implements View.OnClickListener {
    private final BaseAppActivity activity;
    private final CmdMessage message;

    private RejectDialogLeftListener(BaseAppActivity activity, CmdMessage message) {
        this.activity = activity;
        this.message = message;
    }

    public static View.OnClickListener create(BaseAppActivity activity, CmdMessage message) {
        return new RejectDialogLeftListener(activity, message);
    }

    @Override
    public void onClick(View v) {
        activity.rejectOrder(message, v);
    }
}
