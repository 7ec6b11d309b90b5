/*
 * A Fresco controller listener for the user's avatar load that fills the blurred background view.
 * When the final image is set, it blurs the bitmap stored in UserViewModel.sourceBitmap by the
 * postprocessor. When loading fails, it blurs the bundled default_user_bg resource instead, using
 * the width and height given at construction.
 */
package com.caltanix.app.ui.user;

import android.graphics.drawable.Animatable;
import android.widget.ImageView;

import com.biz.app.util.RxUtil;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.image.ImageInfo;
import com.caltanix.app.R;

import rx.Observable;

class UserAvatarControllerListener extends BaseControllerListener {
  final UserViewModel model;

  final int width;

  final int height;

  UserAvatarControllerListener(UserViewModel model, int width, int height) {
    this.model = model;
    this.width = width;
    this.height = height;
  }

  public void showFinalImage(String id, ImageInfo imageInfo, Animatable animatable) {
    super.onFinalImageSet(id, imageInfo, animatable);
    // Nothing happens unless the postprocessor has stored a bitmap and a blur target exists, so
    // the background is left as it was otherwise.
    if (this.model.sourceBitmap != null) {
      if (this.model.blurTarget != null) {
        this.model.blurTarget.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((GenericDraweeHierarchy) this.model.blurTarget.getHierarchy()).setPlaceholderImage(R.color.color_bbbbbb);
        // This path passes the source bitmap's own size and 90, while the failure path passes the
        // constructor sizes and 45.
        model.loadBlurredImage(Observable.just(model.sourceBitmap), model.blurTarget, model.sourceBitmap.getWidth(), model.sourceBitmap.getHeight(), 90);
      }
    }
  }

  @Override
  public void onFailure(String id, Throwable throwable) {
    model.loadBlurredImage(RxUtil.decodeResource(this.model.getActivity(), R.drawable.default_user_bg), model.blurTarget, this.width, this.height, 45);
  }

  @Override
  public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
    showFinalImage(id, (ImageInfo) imageInfo, animatable);
  }
}
