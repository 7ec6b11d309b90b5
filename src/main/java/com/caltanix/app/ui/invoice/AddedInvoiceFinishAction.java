/*
 * Adapts an Rx Action1 so that each Boolean it receives is passed, together with the captured
 * activity, to the static AddedInvoiceActivity.finishScreen.
 */
package com.caltanix.app.ui.invoice;

import rx.functions.Action1;

final class AddedInvoiceFinishAction implements Action1 {
  private final AddedInvoiceActivity activity;

  private AddedInvoiceFinishAction(AddedInvoiceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AddedInvoiceActivity activity) {
    return new AddedInvoiceFinishAction(activity);
  }

  @Override
  public void call(Object m) {
    AddedInvoiceActivity.finishScreen(activity, (Boolean)m);
  }
}
