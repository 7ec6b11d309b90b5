/*
 * RxJava action that passes every emitted value as is, with no cast, to
 * LoginActivity.onSendCodeClicked, so an item of any type reaches the activity.
 */
package com.caltanix.app.ui.login;

import rx.functions.Action1;

final class LoginSendCodeClickAction implements Action1 {

    private final LoginActivity activity;

    private LoginSendCodeClickAction(LoginActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LoginActivity activity) {
        return new LoginSendCodeClickAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onSendCodeClicked(o);
    }

}
