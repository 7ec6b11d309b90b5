/*
 * Response action holding only the caller's callback. It casts each value to ResponseJson for the
 * static handleSmsLogin, which stores the returned user info and reports true, or otherwise
 * reports false.
 */
package com.caltanix.app.ui.login.viewmodel;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class LoginSmsResponseAction implements Action1 {

    private final Action1 action;

    private LoginSmsResponseAction(Action1 action) {
        this.action = action;
    }

    public static Action1 create(Action1 action) {
        return new LoginSmsResponseAction(action);
    }

    @Override
    public void call(Object o) {
        LoginViewModel.handleSmsLogin(action, (ResponseJson) o);
    }

}
