/*
 * Passes each click emitted on the set-password screen straight to
 * RegisterSetPwdActivity.openUserAgreement, which opens the user agreement page. The emitted item
 * itself is not used.
 */
package com.caltanix.app.ui.register;

import rx.functions.Action1;

final class AgreementClickAction implements Action1<Object> {
    private final RegisterSetPwdActivity activity;

    private AgreementClickAction(RegisterSetPwdActivity activity) {
        this.activity = activity;
    }

    public static Action1<Object> create(RegisterSetPwdActivity activity) {
        return new AgreementClickAction(activity);
    }

    @Override
    public void call(Object ignored) {
        activity.openUserAgreement(ignored);
    }
}
