/*
 * Raw Rx callback that casts each emitted value to InvoiceDetail and passes it, with the captured
 * AddedInvoiceActivity, to the static fillInvoiceDetail. A value of any other type throws
 * ClassCastException.
 */
package com.caltanix.app.ui.invoice;

import com.biz.app.invoice.model.InvoiceDetail;

import rx.functions.Action1;

final class AddedInvoiceLoadDetailAction implements Action1 {
  private final AddedInvoiceActivity activity;

  private AddedInvoiceLoadDetailAction(AddedInvoiceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AddedInvoiceActivity activity) {
    return new AddedInvoiceLoadDetailAction(activity);
  }

  @Override
  public void call(Object m) {
    AddedInvoiceActivity.fillInvoiceDetail(activity, (InvoiceDetail) m);
  }
}
