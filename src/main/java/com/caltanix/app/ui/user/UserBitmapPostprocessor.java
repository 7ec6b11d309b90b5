/*
 * A Fresco postprocessor that defers all processing to the base class and also records each
 * processed bitmap in UserViewModel.sourceBitmap, where the avatar controller listener picks it up
 * for blurring.
 */
package com.caltanix.app.ui.user;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;

class UserBitmapPostprocessor extends BasePostprocessor {
  final UserViewModel model;

  UserBitmapPostprocessor(UserViewModel model) {
    this.model = model;
  }

  @Override
  public String getName() {
    return super.getName();
  }

  @Override
  public CloseableReference<Bitmap> process(Bitmap source, PlatformBitmapFactory bitmapFactory) {
    return super.process(source, bitmapFactory);
  }

  @Override
  public void process(Bitmap bitmap) {
    super.process(bitmap);
    // The field is overwritten for each processed image, so it always holds the most recent one.
    this.model.sourceBitmap = bitmap;
  }

  @Override
  public void process(Bitmap source, Bitmap dest) {
    super.process(source, dest);
  }
}
