/*
 * Error action holding only the caller's callback. It casts each value to Throwable for the static
 * handleSmsLoginError, which reports false.
 */
package com.caltanix.app.ui.login.viewmodel;

import rx.functions.Action1;

final class LoginSmsErrorAction implements Action1 {

    private final Action1 action;

    private LoginSmsErrorAction(Action1 action) {
        this.action = action;
    }

    public static Action1 create(Action1 action) {
        return new LoginSmsErrorAction(action);
    }

    @Override
    public void call(Object o) {
        LoginViewModel.handleSmsLoginError(action, (Throwable) o);
    }

}
