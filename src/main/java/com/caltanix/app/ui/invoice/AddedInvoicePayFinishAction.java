/*
 * Adapts an Rx Action1 for the confirm dialog built in showSureInvoiceDialog: its Boolean result
 * is passed to finishActivity, which closes the screen whatever the value.
 */
package com.caltanix.app.ui.invoice;

import rx.functions.Action1;

final class AddedInvoicePayFinishAction implements Action1 {
  private final AddedInvoicePayClickListener owner;

  private AddedInvoicePayFinishAction(AddedInvoicePayClickListener owner) {
    this.owner = owner;
  }

  public static Action1 create(AddedInvoicePayClickListener owner) {
    return new AddedInvoicePayFinishAction(owner);
  }

  @Override
  public void call(Object m) {
    owner.finishActivity((Boolean)m);
  }
}
