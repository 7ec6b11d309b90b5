/*
 * RxJava action that stores each emitted String as the SMS code through LoginViewModel.setSmsCode,
 * which then publishes validity again.
 */
package com.caltanix.app.ui.login.viewmodel;

import rx.functions.Action1;

final class LoginSmsCodeAction implements Action1 {

    private final LoginViewModel model;

    private LoginSmsCodeAction(LoginViewModel model) {
        this.model = model;
    }

    public static Action1 create(LoginViewModel model) {
        return new LoginSmsCodeAction(model);
    }

    @Override
    public void call(Object o) {
        model.setSmsCode((String) o);
    }

}
