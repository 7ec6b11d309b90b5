/*
 * Sends each click of the set-password screen's code button to onResendClicked, which restarts the
 * countdown and asks the view model for a new SMS code.
 */
package com.caltanix.app.ui.register;

import rx.functions.Action1;

final class ResendCodeAction implements Action1<Object> {
    private final RegisterSetPwdActivity activity;

    private ResendCodeAction(RegisterSetPwdActivity activity) {
        this.activity = activity;
    }

    public static Action1<Object> create(RegisterSetPwdActivity activity) {
        return new ResendCodeAction(activity);
    }

    @Override
    public void call(Object ignored) {
        activity.onResendClicked(ignored);
    }
}
