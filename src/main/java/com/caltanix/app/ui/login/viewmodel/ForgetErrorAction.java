/*
 * RxJava error action that casts each value to Throwable for ForgetPasswordViewModel.showError,
 * which pushes the throwable's message onto the model's error stream.
 */
package com.caltanix.app.ui.login.viewmodel;

import rx.functions.Action1;

final class ForgetErrorAction implements Action1 {

    private final ForgetPasswordViewModel model;

    private ForgetErrorAction(ForgetPasswordViewModel model) {
        this.model = model;
    }

    public static Action1 create(ForgetPasswordViewModel model) {
        return new ForgetErrorAction(model);
    }

    @Override
    public void call(Object o) {
        model.showError((Throwable) o);
    }

}
