/*
 * Adapts the dialog's negative button to BindingPhotoActivity: create binds one activity, and each
 * click hands the clicked dialog to that activity's goToChangePhone.
 */
package com.caltanix.app.ui.setting.account;

import com.biz.app.widget.CustomDialog;

final class BindingPhotoNegativeListener implements CustomDialog.OnNegativeListener {
    private final BindingPhotoActivity activity;

    private BindingPhotoNegativeListener(BindingPhotoActivity activity) {
        this.activity = activity;
    }

    public static CustomDialog.OnNegativeListener create(BindingPhotoActivity activity) {
        return new BindingPhotoNegativeListener(activity);
    }

    @Override
    public void onClick(CustomDialog dialog) {
        activity.goToChangePhone(dialog);
    }
}
