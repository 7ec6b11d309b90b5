/*
 * Relays each String delivered to this Action1 to DemandViewModel.updateWineCount. Instances are
 * built only through create, since the constructor is private.
 */
package com.caltanix.app.ui.demand;

import rx.functions.Action1;

final class DemandWineCountAction implements Action1<String> {
  private final DemandViewModel viewModel;

  private DemandWineCountAction(DemandViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1<String> create(DemandViewModel viewModel) {
    return new DemandWineCountAction(viewModel);
  }

  @Override public void call(String value) {
    viewModel.updateWineCount(value);
  }
}
