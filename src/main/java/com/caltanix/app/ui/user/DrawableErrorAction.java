/*
 * An RxJava Action1 for error callbacks that binds a UserViewModel and a SimpleDraweeView and
 * forwards each Throwable it receives to the model's showImageError for that view.
 */
package com.caltanix.app.ui.user;

import com.facebook.drawee.view.SimpleDraweeView;

import rx.functions.Action1;

final class DrawableErrorAction implements Action1 {
  private final UserViewModel model;

  private final SimpleDraweeView view;

  private DrawableErrorAction(UserViewModel model, SimpleDraweeView view) {
    this.model = model;
    this.view = view;
  }

  public static Action1 of(UserViewModel model, SimpleDraweeView view) {
    return new DrawableErrorAction(model, view);
  }

  /**
   * The argument is cast to Throwable, so this action fits only an error slot.
   */
  public void call(Object throwable) {
    this.model.showImageError(this.view, (Throwable) throwable);
  }

}
