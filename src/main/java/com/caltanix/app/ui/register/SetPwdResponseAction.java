/*
 * Casts each emitted value to ResponseJson and passes it to handleResendResponse on the
 * RegisterSetPwdActivity captured at creation; values of any other type fail with
 * ClassCastException.
 */
package com.caltanix.app.ui.register;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class SetPwdResponseAction implements Action1 {
  private final RegisterSetPwdActivity activity;

  private SetPwdResponseAction(RegisterSetPwdActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterSetPwdActivity activity) {
    return new SetPwdResponseAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.handleResendResponse((ResponseJson) value);
  }
}
