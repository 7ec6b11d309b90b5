/*
 * RxJava error action that casts each value to Throwable for LoginViewModel.showError, which shows
 * a fixed failure toast without reading the throwable.
 */
package com.caltanix.app.ui.login.viewmodel;

import rx.functions.Action1;

final class LoginErrorAction implements Action1 {

    private final LoginViewModel model;

    private LoginErrorAction(LoginViewModel model) {
        this.model = model;
    }

    public static Action1 create(LoginViewModel model) {
        return new LoginErrorAction(model);
    }

    @Override
    public void call(Object o) {
        model.showError((Throwable) o);
    }

}
