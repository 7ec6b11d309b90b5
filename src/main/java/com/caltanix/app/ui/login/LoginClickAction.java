/*
 * Click listener that forwards every click on the view it is attached to on to
 * LoginActivity.onLoginClicked, passing the clicked view along unchanged.
 */
package com.caltanix.app.ui.login;

import android.view.View;

final class LoginClickAction implements View.OnClickListener {

    private final LoginActivity activity;

    private LoginClickAction(LoginActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(LoginActivity activity) {
        return new LoginClickAction(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onLoginClicked(view);
    }

}
