/*
 * Adapts an Rx Action1 so that the InvoiceDetail delivered to the payByAlipay callback reaches the
 * owning listener's showSureInvoiceDialog; a null detail opens no dialog.
 */
package com.caltanix.app.ui.invoice;

import com.biz.app.invoice.model.InvoiceDetail;

import rx.functions.Action1;

final class OrdinaryInvoiceDetailAction implements Action1 {
  private final OrdinaryInvoicePayClickListener owner;

  private OrdinaryInvoiceDetailAction(OrdinaryInvoicePayClickListener owner) {
    this.owner = owner;
  }

  public static Action1 create(OrdinaryInvoicePayClickListener owner) {
    return new OrdinaryInvoiceDetailAction(owner);
  }

  @Override
  public void call(Object m) {
    // A value that is not an InvoiceDetail fails this cast.
    owner.showSureInvoiceDialog((InvoiceDetail)m);
  }
}
