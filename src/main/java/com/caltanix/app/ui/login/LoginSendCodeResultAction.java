/*
 * RxJava action that casts each emitted value to Boolean and hands it to
 * LoginActivity.onSendCodeResult; a value of another type throws before the activity is reached.
 */
package com.caltanix.app.ui.login;

import rx.functions.Action1;

final class LoginSendCodeResultAction implements Action1 {

    private final LoginActivity activity;

    private LoginSendCodeResultAction(LoginActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LoginActivity activity) {
        return new LoginSendCodeResultAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onSendCodeResult((Boolean) o);
    }

}
