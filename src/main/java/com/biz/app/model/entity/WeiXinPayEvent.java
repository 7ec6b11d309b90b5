package com.biz.app.model.entity;

/**
 * 微信支付结果事件：code 0 成功，-1 失败，-2 用户取消
 */
public class WeiXinPayEvent {

    /**
     * Compare with 0 for success. Both -1 and -2 mean the payment did not complete.
     */
    public int code;

    public WeiXinPayEvent(int code) {
        this.code = code;
    }
}
