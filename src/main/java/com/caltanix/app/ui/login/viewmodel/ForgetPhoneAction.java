/*
 * RxJava action that stores each emitted String as the phone on ForgetPasswordViewModel through
 * setPhone, which then publishes the form's validity again.
 */
package com.caltanix.app.ui.login.viewmodel;

import rx.functions.Action1;

final class ForgetPhoneAction implements Action1 {

    private final ForgetPasswordViewModel model;

    private ForgetPhoneAction(ForgetPasswordViewModel model) {
        this.model = model;
    }

    public static Action1 create(ForgetPasswordViewModel model) {
        return new ForgetPhoneAction(model);
    }

    @Override
    public void call(Object o) {
        model.setPhone((String) o);
    }

}
