package com.caltanix.app.ui.register;

import rx.functions.Action1;

final class SetPwdBooleanAction implements Action1 {
  private final RegisterSetPwdActivity activity;

  private SetPwdBooleanAction(RegisterSetPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterSetPwdActivity activity) {
    return new SetPwdBooleanAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.onRegistered((Boolean) value);
  }
}
