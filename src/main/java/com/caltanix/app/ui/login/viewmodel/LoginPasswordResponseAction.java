package com.caltanix.app.ui.login.viewmodel;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class LoginPasswordResponseAction implements Action1 {

    private final Action1 action;

    private LoginPasswordResponseAction(Action1 action) {
        this.action = action;
    }

    public static Action1 create(Action1 action) {
        return new LoginPasswordResponseAction(action);
    }

    @Override
    public void call(Object o) {
        LoginViewModel.handlePasswordLogin(action, (ResponseJson) o);
    }

}
