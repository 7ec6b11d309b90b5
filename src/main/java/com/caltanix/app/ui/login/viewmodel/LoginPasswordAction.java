/*
 * RxJava action that stores each emitted String as the password through
 * LoginViewModel.setPassword, which then publishes validity again.
 */
package com.caltanix.app.ui.login.viewmodel;

import rx.functions.Action1;

final class LoginPasswordAction implements Action1 {

    private final LoginViewModel model;

    private LoginPasswordAction(LoginViewModel model) {
        this.model = model;
    }

    public static Action1 create(LoginViewModel model) {
        return new LoginPasswordAction(model);
    }

    @Override
    public void call(Object o) {
        model.setPassword((String) o);
    }

}
