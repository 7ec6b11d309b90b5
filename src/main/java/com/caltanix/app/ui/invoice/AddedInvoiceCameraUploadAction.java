/*
 * Adapts an Rx Action1 so that each value it receives is cast to String and handed to
 * onPhotoUploadCompleted on the captured AddedInvoiceActivity.
 */
package com.caltanix.app.ui.invoice;

import rx.functions.Action1;

final class AddedInvoiceCameraUploadAction implements Action1 {
  private final AddedInvoiceActivity activity;

  private AddedInvoiceCameraUploadAction(AddedInvoiceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AddedInvoiceActivity activity) {
    return new AddedInvoiceCameraUploadAction(activity);
  }

  @Override
  public void call(Object m) {
    // A value that is not a String fails this cast with a ClassCastException.
    activity.onPhotoUploadCompleted((String)m);
  }
}
