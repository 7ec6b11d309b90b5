/*
 * RxJava action that stores each emitted String as the phone through LoginViewModel.setPhone,
 * which then publishes validity again.
 */
package com.caltanix.app.ui.login.viewmodel;

import rx.functions.Action1;

final class LoginPhoneAction implements Action1 {

    private final LoginViewModel model;

    private LoginPhoneAction(LoginViewModel model) {
        this.model = model;
    }

    public static Action1 create(LoginViewModel model) {
        return new LoginPhoneAction(model);
    }

    @Override
    public void call(Object o) {
        model.setPhone((String) o);
    }

}
