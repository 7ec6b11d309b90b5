/*
 * Sends a submit-button click to DemandEditActivity.onSubmitClicked, which validates the form and,
 * if it passes, publishes the demand.
 */
package com.caltanix.app.ui.demand;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
  private final DemandEditActivity activity;

  private SubmitClickListener(DemandEditActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DemandEditActivity activity) {
    return new SubmitClickListener(activity);
  }

  @Override
  public void onClick(final View view) {
    activity.onSubmitClicked(view);
  }
}
