/*
 * Stores each emitted value as the SMS code on the RegisterViewModel given to create, after
 * casting it to String, so a value of any other type fails with ClassCastException.
 */
package com.caltanix.app.ui.register;

import rx.functions.Action1;

final class RegisterCodeAction implements Action1 {
  private final RegisterViewModel model;

  private RegisterCodeAction(RegisterViewModel model) {
    this.model = model;
  }

  public static Action1 create(RegisterViewModel model) {
    return new RegisterCodeAction(model);
  }

  @Override
  public void call(Object value) {
    model.setSmsCode((String) value);
  }
}
