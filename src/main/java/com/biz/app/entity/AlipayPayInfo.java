/*
 * Server-signed Alipay order string plus the id of the order it pays.
 */
package com.biz.app.entity;

/**
 * 服务器签好的支付宝订单信息
 */
public class AlipayPayInfo {

    public long orderId;

    private String alipayPayString;

    public String getAlipayPayString() {
        return alipayPayString;
    }
}
