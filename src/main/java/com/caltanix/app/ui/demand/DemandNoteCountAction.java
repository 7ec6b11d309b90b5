/*
 * Relays each String received as an Action1 to DemandViewModel.updateNoteCount. Construction goes
 * only through create because the constructor is private.
 */
package com.caltanix.app.ui.demand;

import rx.functions.Action1;

final class DemandNoteCountAction implements Action1<String> {
  private final DemandViewModel viewModel;

  private DemandNoteCountAction(DemandViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1<String> create(DemandViewModel viewModel) {
    return new DemandNoteCountAction(viewModel);
  }

  @Override public void call(String value) {
    viewModel.updateNoteCount(value);
  }
}
