/*
 * Stores each emitted value as the invitation code on the RegisterViewModel given to create, after
 * casting it to String; values of any other type fail with ClassCastException.
 */
package com.caltanix.app.ui.register;

import rx.functions.Action1;

final class RegisterTextAction implements Action1 {
  private final RegisterViewModel model;

  private RegisterTextAction(RegisterViewModel model) {
    this.model = model;
  }

  public static Action1 create(RegisterViewModel model) {
    return new RegisterTextAction(model);
  }

  @Override
  public void call(Object value) {
    model.setInvitationCode((String) value);
  }
}
