/*
 * Adapts an Rx Action1 so that the WeiXinPayInfo given to the payByWeixin callback reaches the
 * owning listener's applyPayInfo, which ignores a null value.
 */
package com.caltanix.app.ui.invoice;

import com.biz.app.entity.WeiXinPayInfo;

import rx.functions.Action1;

final class AddedInvoicePayInfoAction implements Action1 {
  private final AddedInvoicePayClickListener owner;

  private AddedInvoicePayInfoAction(AddedInvoicePayClickListener owner) {
    this.owner = owner;
  }

  public static Action1 create(AddedInvoicePayClickListener owner) {
    return new AddedInvoicePayInfoAction(owner);
  }

  @Override
  public void call(Object m) {
    owner.applyPayInfo((WeiXinPayInfo)m);
  }
}
