/*
 * Adapts an Rx Action1 so that each InvoiceDetail it receives goes to onInvoiceDetailLoaded on the
 * captured OrdinaryInvoiceActivity. Unlike the added-invoice action, this calls an instance
 * method.
 */
package com.caltanix.app.ui.invoice;

import com.biz.app.invoice.model.InvoiceDetail;

import rx.functions.Action1;

final class OrdinaryInvoiceDetailCallback implements Action1 {
  private final OrdinaryInvoiceActivity activity;

  private OrdinaryInvoiceDetailCallback(OrdinaryInvoiceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrdinaryInvoiceActivity activity) {
    return new OrdinaryInvoiceDetailCallback(activity);
  }

  @Override
  public void call(Object m) {
    activity.onInvoiceDetailLoaded((InvoiceDetail)m);
  }
}
