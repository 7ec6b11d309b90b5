/*
 * Passes every Throwable this Action1 receives to DemandViewModel.consumeError. Only create can
 * build an instance because the constructor is private.
 */
package com.caltanix.app.ui.demand;

import rx.functions.Action1;

final class DemandViewModelErrorHandler implements Action1<Throwable> {
  private final DemandViewModel viewModel;

  private DemandViewModelErrorHandler(DemandViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1<Throwable> create(DemandViewModel viewModel) {
    return new DemandViewModelErrorHandler(viewModel);
  }

  @Override public void call(Throwable value) {
    viewModel.consumeError(value);
  }
}
