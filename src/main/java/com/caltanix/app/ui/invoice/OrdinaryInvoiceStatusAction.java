package com.caltanix.app.ui.invoice;

import rx.functions.Action1;

final class OrdinaryInvoiceStatusAction implements Action1 {
  private final OrdinaryInvoiceActivity activity;

  private OrdinaryInvoiceStatusAction(OrdinaryInvoiceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrdinaryInvoiceActivity activity) {
    return new OrdinaryInvoiceStatusAction(activity);
  }

  @Override
  public void call(Object m) {
    activity.refreshOrdersAndFinish((Boolean)m);
  }
}
