/*
 * Adapts an Rx Action1 so that each value it receives is cast to String and handed to
 * onPhotoUploaded on the captured AddedInvoiceActivity.
 */
package com.caltanix.app.ui.invoice;

import rx.functions.Action1;

final class AddedInvoiceGalleryUploadAction implements Action1 {
  private final AddedInvoiceActivity activity;

  private AddedInvoiceGalleryUploadAction(AddedInvoiceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AddedInvoiceActivity activity) {
    return new AddedInvoiceGalleryUploadAction(activity);
  }

  @Override
  public void call(Object m) {
    // Any value that is not a String fails this cast with a ClassCastException.
    activity.onPhotoUploaded((String)m);
  }
}
