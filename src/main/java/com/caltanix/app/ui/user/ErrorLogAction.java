/*
 * An RxJava error Action1 that prints the throwable's message to standard output and then reports
 * failure by calling the wrapped Action1 with false.
 */
package com.caltanix.app.ui.user;

import rx.functions.Action1;

class ErrorLogAction implements Action1 {
  final UserViewModel model;

  final Action1 action;

  ErrorLogAction(UserViewModel model, Action1 action) {
    this.model = model;
    this.action = action;
  }

  public void handleError(Throwable throwable) {
    System.out.println(throwable.getMessage());
    this.action.call(Boolean.valueOf(false));
  }

  @Override
  public void call(Object error) {
    handleError((Throwable) error);
  }
}
