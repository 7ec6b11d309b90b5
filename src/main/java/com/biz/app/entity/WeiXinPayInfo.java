/*
 * WeChat Pay parameters returned when the server places an order. getPayReq turns them into the
 * SDK request that opens WeChat Pay.
 */
package com.biz.app.entity;

import com.google.gson.annotations.SerializedName;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 服务器下单后返回的微信支付参数
 */
public class WeiXinPayInfo {

    public long orderId;

    public String invoiceCode;

    public String extData;

    /**
     * 服务器拒绝支付时的提示（如 1370）
     */
    public String error;

    public String appid;

    public String partnerid;

    public String prepayid;

    /**
     * The JSON key is package, which is a Java keyword, so Gson maps it onto this field through
     * the annotation.
     */
    @SerializedName("package")
    public String packageValue;

    public String noncestr;

    public String timestamp;

    public String sign;

    /**
     * 调起微信支付的请求
     */
    public PayReq getPayReq() {
        // Copies each server field one-to-one into the SDK request, with extData carried along
        // unchanged.
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = packageValue;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        req.extData = extData;
        return req;
    }
}
