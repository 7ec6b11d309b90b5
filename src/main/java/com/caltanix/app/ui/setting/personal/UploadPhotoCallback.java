/*
 * Adapts an RxJava Action1 so that each emitted value is cast to String and handed to the upload
 * activity's onPhotoUploaded; instances are made only through create.
 */
package com.caltanix.app.ui.setting.personal;

import rx.functions.Action1;

final class UploadPhotoCallback implements Action1 {
  private final UploadPhotoActivity activity;

  private UploadPhotoCallback(UploadPhotoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(UploadPhotoActivity activity) {
    return new UploadPhotoCallback(activity);
  }

  @Override public void call(Object o) {
    // A non-String emission throws ClassCastException here, while null passes the cast unchanged.
    activity.onPhotoUploaded((String) o);
  }
}
