/*
 * Casts each emitted value to Boolean and passes it to onRegistered on the RegisterSetPwdActivity
 * captured at creation; values of any other type fail with ClassCastException.
 */
package com.caltanix.app.ui.register;

import rx.functions.Action1;

final class SetPwdRegisteredAction implements Action1 {
  private final RegisterSetPwdActivity activity;

  private SetPwdRegisteredAction(RegisterSetPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterSetPwdActivity activity) {
    return new SetPwdRegisteredAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.onRegistered((Boolean) value);
  }
}
