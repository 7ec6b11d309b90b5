/*
 * An Rx action built through create that forwards each emitted value to the change-phone screen's
 * success handler, keeping a reference to that screen.
 */
package com.caltanix.app.ui.setting.account;

import rx.functions.Action1;

final class ChangePhoneDoneAction implements Action1<Object> {
    private final ChangePhoneActivity activity;

    private ChangePhoneDoneAction(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    public static Action1<Object> create(ChangePhoneActivity activity) {
        return new ChangePhoneDoneAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onChangeSuccess(o);
    }
}
