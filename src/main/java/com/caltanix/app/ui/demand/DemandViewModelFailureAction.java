/*
 * Sends each Throwable received as an Action1 to DemandViewModel.clearAndEmitError. The
 * constructor is private, leaving create as the factory.
 */
package com.caltanix.app.ui.demand;

import rx.functions.Action1;

final class DemandViewModelFailureAction implements Action1<Throwable> {
  private final DemandViewModel viewModel;

  private DemandViewModelFailureAction(DemandViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1<Throwable> create(DemandViewModel viewModel) {
    return new DemandViewModelFailureAction(viewModel);
  }

  @Override public void call(Throwable value) {
    viewModel.clearAndEmitError(value);
  }
}
