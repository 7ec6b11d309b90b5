/*
 * Adapts an Rx Action1 so that the WeiXinPayInfo given to the payByWeixin callback reaches the
 * owning listener's applyPayInfo, which copies its invoiceCode when it is not null.
 */
package com.caltanix.app.ui.invoice;

import com.biz.app.entity.WeiXinPayInfo;

import rx.functions.Action1;

final class OrdinaryInvoicePayInfoAction implements Action1 {
  private final OrdinaryInvoicePayClickListener owner;

  private OrdinaryInvoicePayInfoAction(OrdinaryInvoicePayClickListener owner) {
    this.owner = owner;
  }

  public static Action1 create(OrdinaryInvoicePayClickListener owner) {
    return new OrdinaryInvoicePayInfoAction(owner);
  }

  @Override
  public void call(Object m) {
    owner.applyPayInfo((WeiXinPayInfo)m);
  }
}
