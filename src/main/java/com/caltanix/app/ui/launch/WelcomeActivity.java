/*
 * Entry screen that decides where the app goes next. onCreate starts the launch requests and
 * restores the saved user, then branches on the first-launch flag. A first launch clears the flag
 * and opens the introduction after a delay; any other launch prepares a main-screen intent and
 * requests ad data. The ad result reaches showAdOrEnter through AdLoadCallback, which either
 * enters at once or shows the popup ad that SplashAdListener handles.
 */
package com.caltanix.app.ui.launch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.biz.app.entity.AdModel;
import com.biz.app.im.entity.LogoEntity;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.view.SplashView;
import com.biz.http.util.SharedPreferencesUtil;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.ui.main.MainActivity;

public class WelcomeActivity extends BaseAppActivity {

    private LaunchViewModel viewModel;

    private boolean firstLaunch = false;

    private void loadAdThenEnter(final Intent intent) {
        // UserModel must hold a current user here, because its id is read directly.
        viewModel.loadAdInfo(AdLoadCallback.create(this, intent), UserModel.getInstance().getUserInfo().getId());
    }

    void showAdOrEnter(Intent intent, AdModel adModel) {
        // With no popup ad the main screen opens at once with a fade; otherwise the splash view
        // counts down from popupAd.countDown, and SplashAdListener takes care of navigation.
        if (adModel.popupAd == null) {
            startActivity(intent);
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            finish();
        } else {
            SplashView.showSplashView(this, adModel.popupAd.countDown, R.drawable.translate_img, new SplashAdListener(this, intent, adModel));
            SplashView.updateSplashData(this,LoadImageUtil.Builder().load(adModel.popupAd.imgUrl).defaultBack().getImageLoadUrl(),adModel.popupAd.url);
        }
    }

    final void launchIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        viewModel = new LaunchViewModel(this);
        viewModel.requestLaunchData();
        // This must run before the branch below, which reads the current user into the intent
        // extras and the ad request.
        viewModel.restoreUserInfo();

        Intent intent = new Intent();
        firstLaunch = SharedPreferencesUtil.isFirstLaunch(this);
        if (firstLaunch) {
            firstLaunch = false;
            // Writing the cleared flag back sends later launches down the main-screen branch.
            SharedPreferencesUtil.setIsFirstLaunch(this, firstLaunch);
            intent.setClass(this, SplashActivity.class);
            // The handler binds to this thread's looper; 1500 ms later launchIntent starts the
            // introduction, which only starts the activity and does not finish this one.
            new Handler().postDelayed(DelayedStartRunnable.create(this, intent), 1500);
        } else {
            intent.setClass(this, MainActivity.class);
            UserInfo userInfo = UserModel.getInstance().getUserInfo();
            if (userInfo != null) {
                intent.putExtra("KEY_ID", userInfo.getId());
                intent.putExtra("KEY_ENTITY", new LogoEntity(userInfo.getId(), userInfo
                        .getUsername(),
                        userInfo.getIconpath(), userInfo.getMobile()));
            }
            loadAdThenEnter(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }
}
