package com.caltanix.app.ui.login;

import rx.functions.Action1;

final class LoginResultAction implements Action1 {

    private final LoginActivity activity;

    private LoginResultAction(LoginActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LoginActivity activity) {
        return new LoginResultAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onSendCodeResult((Boolean) o);
    }

}
