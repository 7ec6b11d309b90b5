/*
 * Relays each click on the phone screen's next button to RegisterPhoneActivity.onNextClicked,
 * which hides the keyboard and starts phone validation. The emitted item is passed on unused.
 */
package com.caltanix.app.ui.register;

import rx.functions.Action1;

final class PhoneNextClickAction implements Action1<Object> {
    private final RegisterPhoneActivity activity;

    private PhoneNextClickAction(RegisterPhoneActivity activity) {
        this.activity = activity;
    }

    public static Action1<Object> create(RegisterPhoneActivity activity) {
        return new PhoneNextClickAction(activity);
    }

    @Override
    public void call(Object ignored) {
        activity.onNextClicked(ignored);
    }
}
