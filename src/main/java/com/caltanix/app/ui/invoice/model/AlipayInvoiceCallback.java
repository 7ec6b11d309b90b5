/*
 * Rx success action for payByAlipay: casts each emitted object to ResponseJson and passes it, with
 * the caller's action, to onAlipayInvoiceResult, which decides whether the Alipay payment step
 * starts.
 */
package com.caltanix.app.ui.invoice.model;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class AlipayInvoiceCallback implements Action1 {
  private final Action1 action;

  private final InvoiceViewModel model;

  private AlipayInvoiceCallback(InvoiceViewModel model,Action1 action) {
    this.model = model;
    this.action = action;
  }

  public static Action1 create(InvoiceViewModel model,Action1 action){
    return new AlipayInvoiceCallback(model,action);
  }

  @Override
  public void call(Object response) {
    model.onAlipayInvoiceResult(action, (ResponseJson) response);
  }
}
