/*
 * Uses one shared instance, because it holds no reference to any activity. Each String it receives
 * goes to the static AddedInvoiceActivity.ignoreString.
 */
package com.caltanix.app.ui.invoice;

import rx.functions.Action1;

final class AddedInvoiceStaticMessageAction implements Action1 {
  private static final AddedInvoiceStaticMessageAction instance = new AddedInvoiceStaticMessageAction();

  private AddedInvoiceStaticMessageAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object m) {
    AddedInvoiceActivity.ignoreString((String)m);
  }
}
