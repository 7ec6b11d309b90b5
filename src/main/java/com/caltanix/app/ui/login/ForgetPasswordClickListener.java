/*
 * Adapts a View.OnClickListener to ForgetPasswordActivity.onNextClicked by holding the activity
 * and forwarding the clicked view unchanged; the private constructor leaves create as the only
 * factory.
 */
package com.caltanix.app.ui.login;

import android.view.View;

final class ForgetPasswordClickListener implements View.OnClickListener {
  private final ForgetPasswordActivity activity;

  private ForgetPasswordClickListener(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ForgetPasswordActivity activity) {
    return new ForgetPasswordClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onNextClicked(view);
  }
}
