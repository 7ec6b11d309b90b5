/*
 * RxJava action that stores each emitted String through ResetPasswordViewModel.setPassword, which
 * then recomputes and publishes the form's validity.
 */
package com.caltanix.app.ui.login.viewmodel;

import rx.functions.Action1;

final class ResetPasswordAction implements Action1 {

    private final ResetPasswordViewModel model;

    private ResetPasswordAction(ResetPasswordViewModel model) {
        this.model = model;
    }

    public static Action1 create(ResetPasswordViewModel model) {
        return new ResetPasswordAction(model);
    }

    @Override
    public void call(Object o) {
        model.setPassword((String) o);
    }

}
