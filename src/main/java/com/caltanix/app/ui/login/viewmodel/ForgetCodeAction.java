/*
 * RxJava action that stores each emitted String as the code on ForgetPasswordViewModel through
 * setCode, which then publishes the form's validity again.
 */
package com.caltanix.app.ui.login.viewmodel;

import rx.functions.Action1;

final class ForgetCodeAction implements Action1 {

    private final ForgetPasswordViewModel model;

    private ForgetCodeAction(ForgetPasswordViewModel model) {
        this.model = model;
    }

    public static Action1 create(ForgetPasswordViewModel model) {
        return new ForgetCodeAction(model);
    }

    @Override
    public void call(Object o) {
        model.setCode((String) o);
    }

}
