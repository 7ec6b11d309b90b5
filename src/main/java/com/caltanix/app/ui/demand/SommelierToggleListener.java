/*
 * Passes each check change of the sommelier box to DemandEditActivity.toggleSommelierInput, which
 * shows the count input when checked and removes it from the layout when unchecked.
 */
package com.caltanix.app.ui.demand;

import android.widget.CompoundButton;

final class SommelierToggleListener implements CompoundButton.OnCheckedChangeListener {
  private final DemandEditActivity activity;

  private SommelierToggleListener(DemandEditActivity activity) {
    this.activity = activity;
  }

  public static CompoundButton.OnCheckedChangeListener create(DemandEditActivity activity) {
    return new SommelierToggleListener(activity);
  }

  @Override
  public void onCheckedChanged(CompoundButton sommelierButton, boolean isChecked) {
    activity.toggleSommelierInput(sommelierButton, isChecked);
  }
}
