/*
 * RxJava action holding the model and the caller's callback. It casts each value to ResponseJson
 * for handleResetResponse, which reports true when isOk, and otherwise reports false and toasts
 * the message.
 */
package com.caltanix.app.ui.login.viewmodel;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class ForgetResetResponseAction implements Action1 {

    private final ForgetPasswordViewModel model;
    private final Action1 action;

    private ForgetResetResponseAction(ForgetPasswordViewModel model, Action1 action) {
        this.model = model;
        this.action = action;
    }

    public static Action1 create(ForgetPasswordViewModel model, Action1 action) {
        return new ForgetResetResponseAction(model, action);
    }

    @Override
    public void call(Object o) {
        model.handleResetResponse(action, (ResponseJson) o);
    }

}
