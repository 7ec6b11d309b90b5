/*
 * Routes each Throwable delivered to this Action1 into DemandViewModel.emitError. Its private
 * constructor means create is the sole factory.
 */
package com.caltanix.app.ui.demand;

import rx.functions.Action1;

final class DemandViewModelErrorAction implements Action1<Throwable> {
  private final DemandViewModel viewModel;

  private DemandViewModelErrorAction(DemandViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1<Throwable> create(DemandViewModel viewModel) {
    return new DemandViewModelErrorAction(viewModel);
  }

  @Override public void call(Throwable value) {
    viewModel.emitError(value);
  }
}
