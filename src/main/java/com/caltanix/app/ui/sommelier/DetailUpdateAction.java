/*
 * Rx callback that forwards a response and its stored callback to
 * SommelierDetailViewModel.handleMajorDetailResult.
 */
package com.caltanix.app.ui.sommelier;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class DetailUpdateAction implements Action1 {
  private final SommelierDetailViewModel viewModel;
  private final Action1 callback;

  private DetailUpdateAction(SommelierDetailViewModel viewModel, Action1 callback) {
    this.viewModel = viewModel;
    this.callback = callback;
  }

  public static Action1 create(SommelierDetailViewModel viewModel, Action1 callback) {
    return new DetailUpdateAction(viewModel, callback);
  }

  @Override
  public void call(Object o) {
    // The emitted value has to be a ResponseJson, or this cast throws before the view model is
    // reached.
    viewModel.handleMajorDetailResult(callback, (ResponseJson) o);
  }
}
