/*
 * Stores each emitted value as the password on the RegisterViewModel given to create, after
 * casting it to String; values of any other type fail with ClassCastException.
 */
package com.caltanix.app.ui.register;

import rx.functions.Action1;

final class RegisterInputAction implements Action1 {
  private final RegisterViewModel model;

  private RegisterInputAction(RegisterViewModel model) {
    this.model = model;
  }

  public static Action1 create(RegisterViewModel model) {
    return new RegisterInputAction(model);
  }

  @Override
  public void call(Object value) {
    model.setPassword((String) value);
  }
}
