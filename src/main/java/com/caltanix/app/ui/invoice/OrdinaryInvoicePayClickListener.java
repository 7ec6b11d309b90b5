/*
 * Handles the two pay-menu choices for the ordinary-invoice screen. Each choice closes the dialog
 * before calling the activity's invoiceViewModel with a callback bound to this listener. Alipay
 * yields an InvoiceDetail; when it is not null, a confirm dialog is shown whose result finishes
 * the activity. WeChat yields a WeiXinPayInfo; its invoiceCode is copied into
 * activity.invoiceRequest and nothing more happens.
 */
package com.caltanix.app.ui.invoice;

import com.biz.app.entity.WeiXinPayInfo;
import com.biz.app.invoice.model.InvoiceDetail;
import com.biz.app.util.DialogUtil;
import com.biz.app.view.PayMenuDialog;

class OrdinaryInvoicePayClickListener implements PayMenuDialog.PayClickListener {
  final OrdinaryInvoiceActivity activity;
  final PayMenuDialog payDialog;

  OrdinaryInvoicePayClickListener(OrdinaryInvoiceActivity activity, PayMenuDialog dialog) {
    this.activity = activity;
    this.payDialog = dialog;
  }

  void applyPayInfo(WeiXinPayInfo info) {
    // A null pay info leaves the request's invoiceCode as it was.
    if(info != null) {
      activity.invoiceRequest.invoiceCode = info.invoiceCode;
    }
  }

  void showSureInvoiceDialog(InvoiceDetail m) {
    if(m != null) {
      DialogUtil.createSureInvoiceDialog(activity.getActivity(), m.invoiceCode, OrdinaryInvoiceFinishAction.create(this));
    }
  }

  void finishActivity(Boolean r) {
    activity.finish();
  }

  @Override
  public void aliPay() {
    payDialog.close();
    activity.invoiceViewModel.payByAlipay(OrdinaryInvoiceDetailAction.create(this));
  }

  @Override
  public void wechat() {
    payDialog.close();
    activity.invoiceViewModel.payByWeixin(OrdinaryInvoicePayInfoAction.create(this));
  }
}
