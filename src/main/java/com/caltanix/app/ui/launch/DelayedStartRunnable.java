/*
 * Runnable that starts the intent captured at creation through WelcomeActivity.launchIntent;
 * WelcomeActivity posts it with a delay so the next screen opens after that pause.
 */
package com.caltanix.app.ui.launch;

import android.content.Intent;

final class DelayedStartRunnable implements Runnable {

    private final WelcomeActivity activity;
    private final Intent intent;

    private DelayedStartRunnable(WelcomeActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public static Runnable create(WelcomeActivity activity, Intent intent) {
        return new DelayedStartRunnable(activity, intent);
    }

    @Override
    public void run() {
        activity.launchIntent(intent);
    }
}
