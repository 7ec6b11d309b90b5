/*
 * Adapts an Rx Action1 so that each Boolean it receives goes to refreshOrdersAndFinish on the
 * captured OrdinaryInvoiceActivity, which is an instance method here.
 */
package com.caltanix.app.ui.invoice;

import rx.functions.Action1;

final class OrdinaryInvoiceRefreshOrdersAction implements Action1 {
  private final OrdinaryInvoiceActivity activity;

  private OrdinaryInvoiceRefreshOrdersAction(OrdinaryInvoiceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrdinaryInvoiceActivity activity) {
    return new OrdinaryInvoiceRefreshOrdersAction(activity);
  }

  @Override
  public void call(Object m) {
    activity.refreshOrdersAndFinish((Boolean)m);
  }
}
