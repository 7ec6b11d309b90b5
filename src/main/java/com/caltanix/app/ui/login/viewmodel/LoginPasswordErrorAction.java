/*
 * Error action holding only the caller's callback. It casts each value to Throwable for the static
 * handlePasswordLoginError, which reports false to that callback.
 */
package com.caltanix.app.ui.login.viewmodel;

import rx.functions.Action1;

final class LoginPasswordErrorAction implements Action1 {

    private final Action1 action;

    private LoginPasswordErrorAction(Action1 action) {
        this.action = action;
    }

    public static Action1 create(Action1 action) {
        return new LoginPasswordErrorAction(action);
    }

    @Override
    public void call(Object o) {
        LoginViewModel.handlePasswordLoginError(action, (Throwable) o);
    }

}
