/*
 * RxJava action that stores each emitted String through ForgetPasswordViewModel.setNewPassword;
 * that triggers a validity update, although the validity rule does not check this field.
 */
package com.caltanix.app.ui.login.viewmodel;

import rx.functions.Action1;

final class ForgetNewPasswordAction implements Action1 {

    private final ForgetPasswordViewModel model;

    private ForgetNewPasswordAction(ForgetPasswordViewModel model) {
        this.model = model;
    }

    public static Action1 create(ForgetPasswordViewModel model) {
        return new ForgetNewPasswordAction(model);
    }

    @Override
    public void call(Object o) {
        model.setNewPassword((String) o);
    }

}
