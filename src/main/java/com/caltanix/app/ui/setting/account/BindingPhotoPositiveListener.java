/*
 * Shares one stateless instance as the dialog's positive-button handler; a click only passes the
 * dialog to BindingPhotoActivity's static dismissDialog, so no activity reference is held.
 */
package com.caltanix.app.ui.setting.account;

import com.biz.app.widget.CustomDialog;

final class BindingPhotoPositiveListener implements CustomDialog.OnPositiveListener {
    private static final BindingPhotoPositiveListener INSTANCE = new BindingPhotoPositiveListener();

    private BindingPhotoPositiveListener() {
    }

    public static CustomDialog.OnPositiveListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(CustomDialog dialog) {
        BindingPhotoActivity.dismissDialog(dialog);
    }
}
