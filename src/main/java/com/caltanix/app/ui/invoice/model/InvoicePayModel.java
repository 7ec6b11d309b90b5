/*
 * Builds the two invoice payment requests. Both post the whole InvoiceRequest serialized to JSON
 * with the current user's id. They differ only in endpoint and parsed result: an InvoiceDetail for
 * Alipay, a WeiXinPayInfo for WeChat. InvoiceViewModel subscribes to them through submitRequest.
 */
package com.caltanix.app.ui.invoice.model;

import com.biz.app.base.BaseModel;
import com.biz.app.entity.WeiXinPayInfo;
import com.biz.app.invoice.model.InvoiceDetail;
import com.biz.app.invoice.request.InvoiceRequest;
import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.biz.http.util.GsonUtil;
import com.caltanix.app.R;
import com.caltanix.app.model.UserModel;

import rx.Observable;

public class InvoicePayModel extends BaseModel {

  /**
   * The InvoiceDetail parsed here is what onAlipayInvoiceResult hands to
   * PayModel.payAlipayInvoice.
   */
  public static Observable<ResponseJson<InvoiceDetail>> payByAlipay(InvoiceRequest request) {
    return Request.<ResponseJson<InvoiceDetail>>builder()
        .addBody(GsonUtil.toJson(request))
        .restMethod(RestMethodEnum.REST_POST)
        .userId(UserModel.getInstance().getUserInfo().getId())
        .url(R.string.api_payment_alipay_invoice)
        .setToJsonType(new InvoiceDetailTypeBeta().getType())
        .requestPI();
  }
  /**
   * User info must be present when this is called, since getId() is read while the request is
   * built.
   */
  public static Observable<ResponseJson<WeiXinPayInfo>> payByWeixin(InvoiceRequest request) {
    return Request.<ResponseJson<WeiXinPayInfo>>builder()
        .addBody(GsonUtil.toJson(request))
        .restMethod(RestMethodEnum.REST_POST)
        .userId(UserModel.getInstance().getUserInfo().getId())
        .url(R.string.api_payment_weichatpay_invoice)
        .setToJsonType(new WeiXinPayInfoType().getType())
        .requestPI();
  }
}
