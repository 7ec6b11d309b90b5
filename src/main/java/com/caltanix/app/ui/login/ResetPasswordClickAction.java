/*
 * Click listener that forwards each click, with the clicked view, to
 * ResetPasswordActivity.onSubmitClicked; create is the only way to build one, because the
 * constructor is private.
 */
package com.caltanix.app.ui.login;

import android.view.View;

final class ResetPasswordClickAction implements View.OnClickListener {

    private final ResetPasswordActivity activity;

    private ResetPasswordClickAction(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ResetPasswordActivity activity) {
        return new ResetPasswordClickAction(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClicked(view);
    }

}
