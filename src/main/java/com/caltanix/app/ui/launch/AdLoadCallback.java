/*
 * Carries the ad request result back to the welcome screen: call passes the ad model and the
 * intent captured at creation to WelcomeActivity.showAdOrEnter, which decides between showing the
 * ad and moving on.
 */
package com.caltanix.app.ui.launch;

import android.content.Intent;

import com.biz.app.entity.AdModel;

import rx.functions.Action1;

final class AdLoadCallback implements Action1<AdModel> {

    private final WelcomeActivity activity;
    private final Intent intent;

    private AdLoadCallback(WelcomeActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public static Action1<AdModel> create(WelcomeActivity activity, Intent intent) {
        return new AdLoadCallback(activity, intent);
    }

    @Override
    public void call(AdModel adModel) {
        activity.showAdOrEnter(intent, adModel);
    }
}
