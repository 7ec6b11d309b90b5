/*
 * Handles the two pay-menu choices for the added-invoice screen. Each choice first closes the
 * dialog, then asks the activity's invoiceViewModel to pay, with a callback bound back to this
 * listener. An Alipay result arrives as an InvoiceDetail and opens a confirm dialog; that dialog's
 * result finishes the activity. A WeChat result only copies its invoiceCode into
 * activity.invoiceRequest.
 */
package com.caltanix.app.ui.invoice;

import com.biz.app.entity.WeiXinPayInfo;
import com.biz.app.invoice.model.InvoiceDetail;
import com.biz.app.util.DialogUtil;
import com.biz.app.view.PayMenuDialog;

class AddedInvoicePayClickListener implements PayMenuDialog.PayClickListener {

  final AddedInvoiceActivity activity;
  final PayMenuDialog payDialog;

  AddedInvoicePayClickListener(AddedInvoiceActivity activity, PayMenuDialog dialog) {
    this.activity = activity;
    this.payDialog = dialog;
  }

  void applyPayInfo(WeiXinPayInfo info) {
    // If the pay info is null, the request keeps its current invoiceCode.
    if(info!= null) {
      activity.invoiceRequest.invoiceCode = info.invoiceCode;
    }
  }

  void showSureInvoiceDialog(InvoiceDetail m) {
    if(m!= null) {
      DialogUtil.createSureInvoiceDialog(activity.getActivity(), m.invoiceCode, AddedInvoicePayFinishAction.create(this));
    }
  }

  void finishActivity(Boolean r) {
    activity.finish();
  }

  @Override
  public void aliPay() {
    payDialog.close();
    activity.invoiceViewModel.payByAlipay(AddedInvoicePayDetailAction.create(this));
  }

  @Override
  public void wechat() {
    payDialog.close();
    activity.invoiceViewModel.payByWeixin(AddedInvoicePayInfoAction.create(this));
  }
}
