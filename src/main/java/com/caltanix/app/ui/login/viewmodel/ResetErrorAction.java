/*
 * Error action holding only the caller's callback. It casts each value to Throwable for the static
 * handleResetError, which prints the stack trace and reports false.
 */
package com.caltanix.app.ui.login.viewmodel;

import rx.functions.Action1;

final class ResetErrorAction implements Action1 {

    private final Action1 action;

    private ResetErrorAction(Action1 action) {
        this.action = action;
    }

    public static Action1 create(Action1 action) {
        return new ResetErrorAction(action);
    }

    @Override
    public void call(Object o) {
        ResetPasswordViewModel.handleResetError(action, (Throwable) o);
    }

}
