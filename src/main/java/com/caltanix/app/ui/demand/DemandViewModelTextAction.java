package com.caltanix.app.ui.demand;

import rx.functions.Action1;

final class DemandViewModelTextAction implements Action1<String> {
  private final DemandViewModel viewModel;

  private DemandViewModelTextAction(DemandViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1<String> create(DemandViewModel viewModel) {
    return new DemandViewModelTextAction(viewModel);
  }

  @Override public void call(String value) {
    viewModel.updateNoteCount(value);
  }
}
