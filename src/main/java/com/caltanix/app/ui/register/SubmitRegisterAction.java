/*
 * Routes each register-button click to RegisterSetPwdActivity.submitRegister, which checks the
 * code and password locally before asking the view model to register.
 */
package com.caltanix.app.ui.register;

import rx.functions.Action1;

final class SubmitRegisterAction implements Action1<Object> {
    private final RegisterSetPwdActivity activity;

    private SubmitRegisterAction(RegisterSetPwdActivity activity) {
        this.activity = activity;
    }

    public static Action1<Object> create(RegisterSetPwdActivity activity) {
        return new SubmitRegisterAction(activity);
    }

    @Override
    public void call(Object ignored) {
        activity.submitRegister(ignored);
    }
}
