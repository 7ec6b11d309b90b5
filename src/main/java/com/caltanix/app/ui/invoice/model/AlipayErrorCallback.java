/*
 * Rx error action that casts the received object to Throwable and hands it to the view model's
 * showSubmitError, used by payByAlipay.
 */
package com.caltanix.app.ui.invoice.model;

import rx.functions.Action1;

final class AlipayErrorCallback implements Action1 {
  private final InvoiceViewModel model;

  private AlipayErrorCallback(InvoiceViewModel model) {
    this.model = model;
  }

  public static Action1 create(InvoiceViewModel model){
    return new AlipayErrorCallback(model);
  }

  @Override
  public void call(Object throwable) {
    model.showSubmitError((Throwable) throwable);
  }
}
