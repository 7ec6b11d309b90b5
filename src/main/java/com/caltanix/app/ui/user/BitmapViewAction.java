/*
 * An RxJava Action1 bound to one SimpleDraweeView that hands each emitted Bitmap, together with
 * that view, to UserViewModel.setImage.
 */
package com.caltanix.app.ui.user;

import android.graphics.Bitmap;

import com.facebook.drawee.view.SimpleDraweeView;

import rx.functions.Action1;

final class BitmapViewAction implements Action1 {
  private final SimpleDraweeView view;

  private BitmapViewAction(SimpleDraweeView view) {
    this.view = view;
  }

  public static Action1 of(SimpleDraweeView view) {
    return new BitmapViewAction(view);
  }

  /**
   * The argument must be a Bitmap, or the cast throws ClassCastException.
   */
  public void call(Object bitmap) {
    UserViewModel.setImage(this.view, (Bitmap) bitmap);
  }

}
