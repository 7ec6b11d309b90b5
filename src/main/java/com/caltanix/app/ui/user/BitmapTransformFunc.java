/*
 * An RxJava Func1 that holds one int and passes it with each incoming Bitmap to
 * UserViewModel.blurBitmap, returning that call's result downstream.
 */
package com.caltanix.app.ui.user;

import android.graphics.Bitmap;

import rx.functions.Func1;

final class BitmapTransformFunc implements Func1 {

  private final int value;

  private BitmapTransformFunc(int value) {
    this.value = value;
  }

  public static Func1 of(int value) {
    return new BitmapTransformFunc(value);
  }

  public Object call(Object bitmap) {
    return UserViewModel.blurBitmap(this.value, (Bitmap) bitmap);
  }

}
