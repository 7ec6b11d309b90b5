/*
 * An RxJava Action1 that pairs a UserViewModel with a callback Action1 and forwards each emitted
 * ResponseJson, together with that callback, to the model's handleCityResponse.
 */
package com.caltanix.app.ui.user;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class UserInfoResponseAction implements Action1 {
  private final UserViewModel model;

  private final Action1 action;

  private UserInfoResponseAction(UserViewModel model, Action1 action) {
    this.model = model;
    this.action = action;
  }

  public static Action1 of(UserViewModel model, Action1 action) {
    return new UserInfoResponseAction(model, action);
  }

  @Override
  public void call(Object json) {
    // A value that is not a ResponseJson fails this cast with ClassCastException.
    this.model.handleCityResponse(this.action, (ResponseJson) json);
  }
}
