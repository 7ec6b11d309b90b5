package com.caltanix.app.ui.login;

import rx.functions.Action1;

final class LoginEnabledAction implements Action1 {

    private final LoginActivity activity;

    private LoginEnabledAction(LoginActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LoginActivity activity) {
        return new LoginEnabledAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onPasswordLoginResult((Boolean) o);
    }

}
