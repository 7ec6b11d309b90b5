/*
 * Stores each emitted value as the phone number on the RegisterViewModel given to create, after
 * casting it to String; values of any other type fail with ClassCastException.
 */
package com.caltanix.app.ui.register;

import rx.functions.Action1;

final class RegisterPhoneAction implements Action1 {
  private final RegisterViewModel model;

  private RegisterPhoneAction(RegisterViewModel model) {
    this.model = model;
  }

  public static Action1 create(RegisterViewModel model) {
    return new RegisterPhoneAction(model);
  }

  @Override
  public void call(Object value) {
    model.setPhone((String) value);
  }
}
