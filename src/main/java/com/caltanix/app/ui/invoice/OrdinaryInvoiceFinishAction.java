/*
 * Adapts an Rx Action1 for the confirm dialog built in showSureInvoiceDialog: its Boolean result
 * reaches finishActivity, which closes the screen without reading the value.
 */
package com.caltanix.app.ui.invoice;

import rx.functions.Action1;

final class OrdinaryInvoiceFinishAction implements Action1 {
  private final OrdinaryInvoicePayClickListener owner;

  private OrdinaryInvoiceFinishAction(OrdinaryInvoicePayClickListener owner) {
    this.owner = owner;
  }

  public static Action1 create(OrdinaryInvoicePayClickListener owner) {
    return new OrdinaryInvoiceFinishAction(owner);
  }

  @Override
  public void call(Object m) {
    owner.finishActivity((Boolean)m);
  }
}
