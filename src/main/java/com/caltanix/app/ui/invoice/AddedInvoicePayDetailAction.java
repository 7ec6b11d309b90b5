/*
 * Adapts an Rx Action1 so that the InvoiceDetail delivered to the payByAlipay callback reaches the
 * owning listener's showSureInvoiceDialog, which skips a null detail.
 */
package com.caltanix.app.ui.invoice;

import com.biz.app.invoice.model.InvoiceDetail;

import rx.functions.Action1;

final class AddedInvoicePayDetailAction implements Action1 {
  private final AddedInvoicePayClickListener owner;

  private AddedInvoicePayDetailAction(AddedInvoicePayClickListener owner) {
    this.owner = owner;
  }

  public static Action1 create(AddedInvoicePayClickListener owner) {
    return new AddedInvoicePayDetailAction(owner);
  }

  @Override
  public void call(Object m) {
    owner.showSureInvoiceDialog((InvoiceDetail)m);
  }
}
