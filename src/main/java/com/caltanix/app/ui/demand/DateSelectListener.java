/*
 * Passes the day index chosen in the date dialog to DemandEditActivity.selectServiceDate, which
 * stores that date on the demand and shows it.
 */
package com.caltanix.app.ui.demand;

import com.biz.app.widget.DatePickerDialog;

final class DateSelectListener implements DatePickerDialog.Callback {
  private final DemandEditActivity activity;

  private DateSelectListener(DemandEditActivity activity) {
    this.activity = activity;
  }

  public static DatePickerDialog.Callback create(DemandEditActivity activity) {
    return new DateSelectListener(activity);
  }

  @Override
  public void onSelecte(int day) {
    activity.selectServiceDate(day);
  }
}
