/*
 * Casts each emitted value to ResponseJson and passes it, with the Action1 fixed at creation, to
 * the static RegisterViewModel.forwardResponse; no model instance is involved.
 */
package com.caltanix.app.ui.register;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class RegisterForwardResponseAction implements Action1 {
  private final Action1 action;

  private RegisterForwardResponseAction(Action1 action) {
    this.action = action;
  }

  public static Action1 create(Action1 action) {
    return new RegisterForwardResponseAction(action);
  }

  @Override
  public void call(Object value) {
    RegisterViewModel.forwardResponse(action, (ResponseJson) value);
  }
}
