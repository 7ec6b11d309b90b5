package com.caltanix.app.ui.invoice;

import rx.functions.Action1;

final class AddedInvoiceMessageAction implements Action1 {
  private final AddedInvoiceActivity activity;

  private AddedInvoiceMessageAction(AddedInvoiceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AddedInvoiceActivity activity) {
    return new AddedInvoiceMessageAction(activity);
  }

  @Override
  public void call(Object m) {
    activity.onPhotoUploadCompleted((String)m);
  }
}
