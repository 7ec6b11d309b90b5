/*
 * Forwards a click on the service-date field to DemandEditActivity.showDatePicker, which opens the
 * date dialog built during that activity's setup.
 */
package com.caltanix.app.ui.demand;

import android.view.View;

final class DatePickerClickListener implements View.OnClickListener {
  private final DemandEditActivity activity;

  private DatePickerClickListener(DemandEditActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DemandEditActivity activity) {
    return new DatePickerClickListener(activity);
  }

  @Override
  public void onClick(final View view) {
    activity.showDatePicker(view);
  }
}
