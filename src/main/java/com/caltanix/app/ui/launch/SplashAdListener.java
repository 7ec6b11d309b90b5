package com.caltanix.app.ui.launch;

import android.content.Intent;

import com.biz.app.entity.AdModel;
import com.biz.app.view.SplashView;
import com.caltanix.app.R;

/**
 * Handles the popup ad's splash view for WelcomeActivity. A click on the ad image attaches the ad
 * model to the intent and moves on to the target screen, while a dismissal moves on without it.
 * The dismissed flag stops the later dismiss callback from starting the screen a second time after
 * a click.
 */
class SplashAdListener implements SplashView.OnSplashViewActionListener {

    boolean dismissed;
    final WelcomeActivity activity;
    final Intent intent;
    final AdModel model;

    SplashAdListener(WelcomeActivity activity, Intent intent, AdModel model) {
        super();
        this.activity = activity;
        this.intent = intent;
        this.dismissed = false;
        this.model = model;
    }

    @Override
    public void onSplashImageClick(String url) {
        dismissed = true;
        intent.putExtra("advert", model);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        activity.finish();
    }

    @Override
    public void onSplashViewDismiss(boolean initiativeDismissed) {
        if (!dismissed) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            activity.finish();
        }
    }
}
