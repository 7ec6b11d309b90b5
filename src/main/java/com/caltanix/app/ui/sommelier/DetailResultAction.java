/*
 * Rx callback that delivers an invite response to SommelierDetailViewModel's invite handler, along
 * with a stored downstream callback.
 */
package com.caltanix.app.ui.sommelier;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class DetailResultAction implements Action1 {
  private final SommelierDetailViewModel viewModel;
  private final Action1 callback;

  private DetailResultAction(SommelierDetailViewModel viewModel, Action1 callback) {
    this.viewModel = viewModel;
    this.callback = callback;
  }

  public static Action1 create(SommelierDetailViewModel viewModel, Action1 callback) {
    return new DetailResultAction(viewModel, callback);
  }

  @Override
  public void call(Object o) {
    // Any emitted value other than a ResponseJson throws ClassCastException at this cast.
    viewModel.handleInviteResult(callback, (ResponseJson) o);
  }
}
