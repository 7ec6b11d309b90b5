/*
 * Casts each emitted value to ResponseJson and hands it to the model's notifyRegisterResult
 * together with the Action1 captured at creation, so the same model and follow-up action serve
 * every emission.
 */
package com.caltanix.app.ui.register;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class RegisterResponseBindAction implements Action1 {
  private final RegisterViewModel model;
  private final Action1 action;

  private RegisterResponseBindAction(RegisterViewModel model, Action1 action) {
    this.model = model;
    this.action = action;
  }

  public static Action1 create(RegisterViewModel model, Action1 action) {
    return new RegisterResponseBindAction(model, action);
  }

  @Override
  public void call(Object value) {
    model.notifyRegisterResult(action, (ResponseJson) value);
  }
}
