package com.caltanix.app.ui.login.viewmodel;

import rx.functions.Action1;

final class ResetCodeAction implements Action1 {

    private final ResetPasswordViewModel model;

    private ResetCodeAction(ResetPasswordViewModel model) {
        this.model = model;
    }

    public static Action1 create(ResetPasswordViewModel model) {
        return new ResetCodeAction(model);
    }

    @Override
    public void call(Object o) {
        model.setCode((String) o);
    }

}
