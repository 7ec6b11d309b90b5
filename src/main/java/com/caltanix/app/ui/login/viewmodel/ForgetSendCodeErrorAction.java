/*
 * RxJava error action that casts each value to Throwable and passes it, with the stored callback,
 * to handleSendCodeError, which shows a failure toast and then reports false.
 */
package com.caltanix.app.ui.login.viewmodel;

import rx.functions.Action1;

final class ForgetSendCodeErrorAction implements Action1 {

    private final ForgetPasswordViewModel model;
    private final Action1 action;

    private ForgetSendCodeErrorAction(ForgetPasswordViewModel model, Action1 action) {
        this.model = model;
        this.action = action;
    }

    public static Action1 create(ForgetPasswordViewModel model, Action1 action) {
        return new ForgetSendCodeErrorAction(model, action);
    }

    @Override
    public void call(Object o) {
        model.handleSendCodeError(action, (Throwable) o);
    }

}
