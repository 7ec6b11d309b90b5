/*
 * Passes each emitted value to the RegisterViewModel's publishError after casting it to Throwable;
 * the model is fixed when create is called, and a non-Throwable value fails with
 * ClassCastException.
 */
package com.caltanix.app.ui.register;

import rx.functions.Action1;

final class RegisterFailureAction implements Action1 {
  private final RegisterViewModel model;

  private RegisterFailureAction(RegisterViewModel model) {
    this.model = model;
  }

  public static Action1 create(RegisterViewModel model) {
    return new RegisterFailureAction(model);
  }

  @Override
  public void call(Object value) {
    model.publishError((Throwable) value);
  }
}
