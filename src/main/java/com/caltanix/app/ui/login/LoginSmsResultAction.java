/*
 * RxJava action that casts each emitted value to Boolean and hands it to
 * LoginActivity.onSmsLoginResult; a value of any other type throws ClassCastException.
 */
package com.caltanix.app.ui.login;

import rx.functions.Action1;

final class LoginSmsResultAction implements Action1 {

    private final LoginActivity activity;

    private LoginSmsResultAction(LoginActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LoginActivity activity) {
        return new LoginSmsResultAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onSmsLoginResult((Boolean) o);
    }

}
