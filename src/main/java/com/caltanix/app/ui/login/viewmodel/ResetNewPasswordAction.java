/*
 * RxJava action that stores each emitted String through ResetPasswordViewModel.setNewPassword,
 * which then recomputes and publishes the form's validity.
 */
package com.caltanix.app.ui.login.viewmodel;

import rx.functions.Action1;

final class ResetNewPasswordAction implements Action1 {

    private final ResetPasswordViewModel model;

    private ResetNewPasswordAction(ResetPasswordViewModel model) {
        this.model = model;
    }

    public static Action1 create(ResetPasswordViewModel model) {
        return new ResetNewPasswordAction(model);
    }

    @Override
    public void call(Object o) {
        model.setNewPassword((String) o);
    }

}
