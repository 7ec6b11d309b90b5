/*
 * An RxJava error Action1 that binds a UserViewModel and a callback Action1, then passes each
 * Throwable it receives, together with that callback, to the model's handleCityError.
 */
package com.caltanix.app.ui.user;

import rx.functions.Action1;

final class UserErrorAction implements Action1 {

  private final UserViewModel model;

  private final Action1 action;

  private UserErrorAction(UserViewModel model, Action1 action) {
    this.model = model;
    this.action = action;
  }

  public static Action1 of(UserViewModel model, Action1 action) {
    return new UserErrorAction(model, action);
  }

  @Override
  public void call(Object throwable) {
    this.model.handleCityError(this.action, (Throwable) throwable);
  }

}
