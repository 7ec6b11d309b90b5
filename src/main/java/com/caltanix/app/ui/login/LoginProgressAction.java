package com.caltanix.app.ui.login;

import rx.functions.Action1;

final class LoginProgressAction implements Action1 {

    private final LoginActivity activity;

    private LoginProgressAction(LoginActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LoginActivity activity) {
        return new LoginProgressAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onSmsLoginResult((Boolean) o);
    }

}
