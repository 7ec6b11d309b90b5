/*
 * Carries the result of RegisterViewModel.validatePhone back to the phone screen by handing the
 * emitted true to onPhoneValidated, which then requests the SMS code.
 */
package com.caltanix.app.ui.register;

import rx.functions.Action1;

final class RequestCodeAction implements Action1<Boolean> {
    private final RegisterPhoneActivity activity;

    private RequestCodeAction(RegisterPhoneActivity activity) {
        this.activity = activity;
    }

    public static Action1<Boolean> create(RegisterPhoneActivity activity) {
        return new RequestCodeAction(activity);
    }

    @Override
    public void call(Boolean result) {
        activity.onPhoneValidated(result);
    }
}
