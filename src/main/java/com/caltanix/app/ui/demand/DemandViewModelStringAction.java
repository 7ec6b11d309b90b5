package com.caltanix.app.ui.demand;

import rx.functions.Action1;

final class DemandViewModelStringAction implements Action1<String> {
  private final DemandViewModel viewModel;

  private DemandViewModelStringAction(DemandViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1<String> create(DemandViewModel viewModel) {
    return new DemandViewModelStringAction(viewModel);
  }

  @Override public void call(String value) {
    viewModel.updateWineCount(value);
  }
}
