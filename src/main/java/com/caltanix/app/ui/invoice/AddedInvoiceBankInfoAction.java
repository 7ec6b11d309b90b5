/*
 * Adapts an Rx Action1 for the added-invoice screen: each value it receives is cast to BankInfo
 * and passed, with the captured activity, to the static AddedInvoiceActivity.showBankInfo.
 */
package com.caltanix.app.ui.invoice;

import com.biz.app.entity.BankInfo;

import rx.functions.Action1;

final class AddedInvoiceBankInfoAction implements Action1 {
  private final AddedInvoiceActivity activity;

  private AddedInvoiceBankInfoAction(AddedInvoiceActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AddedInvoiceActivity activity) {
    return new AddedInvoiceBankInfoAction(activity);
  }

  @Override
  public void call(Object m) {
    AddedInvoiceActivity.showBankInfo(activity, (BankInfo)m);
  }
}
