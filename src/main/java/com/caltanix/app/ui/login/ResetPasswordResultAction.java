/*
 * RxJava action that casts each emitted value to Boolean and hands it to
 * ResetPasswordActivity.onResetResult; a value of another type throws ClassCastException in call.
 */
package com.caltanix.app.ui.login;

import rx.functions.Action1;

final class ResetPasswordResultAction implements Action1 {

    private final ResetPasswordActivity activity;

    private ResetPasswordResultAction(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ResetPasswordActivity activity) {
        return new ResetPasswordResultAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onResetResult((Boolean) o);
    }

}
