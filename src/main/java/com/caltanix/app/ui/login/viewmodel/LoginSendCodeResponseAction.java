/*
 * RxJava action holding the model and the caller's callback. It casts each value to ResponseJson
 * for handleSendCodeResponse, which reports true on code 0 and otherwise only shows a toast.
 */
package com.caltanix.app.ui.login.viewmodel;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class LoginSendCodeResponseAction implements Action1 {

    private final LoginViewModel model;
    private final Action1 action;

    private LoginSendCodeResponseAction(LoginViewModel model, Action1 action) {
        this.model = model;
        this.action = action;
    }

    public static Action1 create(LoginViewModel model, Action1 action) {
        return new LoginSendCodeResponseAction(model, action);
    }

    @Override
    public void call(Object o) {
        model.handleSendCodeResponse(action, (ResponseJson) o);
    }

}
