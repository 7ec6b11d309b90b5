/*
 * Wraps the binding screen's change-phone dialog as an Rx action and hands the emitted value on
 * unchanged; instances come only from create, since the constructor is private.
 */
package com.caltanix.app.ui.setting.account;

import rx.functions.Action1;

final class BindingPhotoChangeClickAction implements Action1<Object> {
    private final BindingPhotoActivity activity;

    private BindingPhotoChangeClickAction(BindingPhotoActivity activity) {
        this.activity = activity;
    }

    public static Action1<Object> create(BindingPhotoActivity activity) {
        return new BindingPhotoChangeClickAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.showChangePhoneDialog(o);
    }
}
