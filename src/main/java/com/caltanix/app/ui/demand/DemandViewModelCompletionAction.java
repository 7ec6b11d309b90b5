/*
 * Action1 over ResponseJson that passes each response, together with the callback fixed at
 * creation, to DemandViewModel.appendDemandList. The same callback object is reused on every call,
 * and create is the only way to build one.
 */
package com.caltanix.app.ui.demand;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class DemandViewModelCompletionAction implements Action1<ResponseJson> {
  private final Action1 callback;
  private final DemandViewModel viewModel;

  private DemandViewModelCompletionAction(DemandViewModel viewModel, Action1 callback) {
    this.callback = callback;
    this.viewModel = viewModel;
  }

  public static Action1<ResponseJson> create(DemandViewModel viewModel, Action1 callback) {
    return new DemandViewModelCompletionAction(viewModel, callback);
  }

  @Override public void call(ResponseJson value) {
    viewModel.appendDemandList(callback, value);
  }
}
