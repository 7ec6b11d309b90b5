/*
 * An RxJava Func1 that holds a fixed width and height and passes each incoming Bitmap with them to
 * UserViewModel.scaleBitmap, emitting that call's result.
 */
package com.caltanix.app.ui.user;

import android.graphics.Bitmap;

import rx.functions.Func1;

final class BitmapSizeFunc implements Func1 {
  private final int width;

  private final int height;

  private BitmapSizeFunc(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public static Func1 of(int width, int height) {
    return new BitmapSizeFunc(width, height);
  }

  public Object call(Object bitmap) {
    return UserViewModel.scaleBitmap(this.width, this.height, (Bitmap) bitmap);
  }

}
