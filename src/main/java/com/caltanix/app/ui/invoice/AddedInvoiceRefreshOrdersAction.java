/*
 * Adapts an Rx Action1 so that each Boolean it receives is passed, with the captured activity, to
 * the static AddedInvoiceActivity.refreshOrdersAndFinish.
 */
package com.caltanix.app.ui.invoice;

import rx.functions.Action1;

final class AddedInvoiceRefreshOrdersAction implements Action1 {
  private final AddedInvoiceActivity activity;

  private AddedInvoiceRefreshOrdersAction(AddedInvoiceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AddedInvoiceActivity activity) {
    return new AddedInvoiceRefreshOrdersAction(activity);
  }

  @Override
  public void call(Object m) {
    AddedInvoiceActivity.refreshOrdersAndFinish(activity, (Boolean)m);
  }
}
