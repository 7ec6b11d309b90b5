/*
 * Wraps one ChangePhoneActivity so that running this Runnable, wherever it is posted, calls that
 * activity's notifyAndFinish.
 */
package com.caltanix.app.ui.setting.account;

final class ChangePhoneRunnable implements Runnable {
    private final ChangePhoneActivity activity;

    private ChangePhoneRunnable(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(ChangePhoneActivity activity) {
        return new ChangePhoneRunnable(activity);
    }

    @Override
    public void run() {
        activity.notifyAndFinish();
    }
}
