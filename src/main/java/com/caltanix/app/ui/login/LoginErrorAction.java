package com.caltanix.app.ui.login;

import rx.functions.Action1;

final class LoginErrorAction implements Action1 {

    private final LoginActivity activity;

    private LoginErrorAction(LoginActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LoginActivity activity) {
        return new LoginErrorAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onSendCodeClicked(o);
    }

}
