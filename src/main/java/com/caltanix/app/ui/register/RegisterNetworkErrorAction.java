/*
 * Passes each emitted value to the model's publishErrorMessage after casting it to Throwable,
 * unlike RegisterFailureAction, which routes errors to publishError.
 */
package com.caltanix.app.ui.register;

import rx.functions.Action1;

final class RegisterNetworkErrorAction implements Action1 {
  private final RegisterViewModel model;

  private RegisterNetworkErrorAction(RegisterViewModel model) {
    this.model = model;
  }

  public static Action1 create(RegisterViewModel model) {
    return new RegisterNetworkErrorAction(model);
  }

  @Override
  public void call(Object value) {
    model.publishErrorMessage((Throwable) value);
  }
}
