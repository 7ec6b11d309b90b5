/*
 * Rx callback that routes a services response, and the callback captured at creation, to
 * SommelierDetailServiceViewModel.handleServicesResult.
 */
package com.caltanix.app.ui.sommelier;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class ServiceDetailResponseAction implements Action1 {
  private final SommelierDetailServiceViewModel viewModel;
  private final Action1 callback;

  private ServiceDetailResponseAction(SommelierDetailServiceViewModel viewModel, Action1 callback) {
    this.viewModel = viewModel;
    this.callback = callback;
  }

  public static Action1 create(SommelierDetailServiceViewModel viewModel, Action1 callback) {
    return new ServiceDetailResponseAction(viewModel, callback);
  }

  @Override
  public void call(Object o) {
    // Action1 is raw here, so a non-ResponseJson emission fails at this cast.
    viewModel.handleServicesResult(callback, (ResponseJson) o);
  }
}
