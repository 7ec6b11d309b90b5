/*
 * Adapts an Rx Action1 so that each InvoiceDetail it receives reaches the static
 * AddedInvoiceActivity.onInvoiceDetailLoaded.
 */
package com.caltanix.app.ui.invoice;

import com.biz.app.invoice.model.InvoiceDetail;

import rx.functions.Action1;

final class AddedInvoiceDetailAction implements Action1 {
  private final AddedInvoiceActivity activity;

  private AddedInvoiceDetailAction(AddedInvoiceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AddedInvoiceActivity activity) {
    return new AddedInvoiceDetailAction(activity);
  }

  @Override
  public void call(Object m) {
    // The call is static, so the captured activity is passed as its first argument.
    AddedInvoiceActivity.onInvoiceDetailLoaded(activity, (InvoiceDetail)m);
  }
}
