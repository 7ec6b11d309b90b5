/*
 * RxJava action that casts each emitted value to Boolean and hands it to
 * LoginActivity.onPasswordLoginResult; a value of any other type makes the cast throw
 * ClassCastException.
 */
package com.caltanix.app.ui.login;

import rx.functions.Action1;

final class LoginPasswordResultAction implements Action1 {

    private final LoginActivity activity;

    private LoginPasswordResultAction(LoginActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LoginActivity activity) {
        return new LoginPasswordResultAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onPasswordLoginResult((Boolean) o);
    }

}
