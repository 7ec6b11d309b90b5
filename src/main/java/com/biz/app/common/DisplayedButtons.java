package com.biz.app.common;

/**
 * 订单可显示的操作按钮，名称与服务器返回的 displayedButtons 一致
 */
public enum DisplayedButtons {
    cancelButton,                   // 取消订单
    consultCancelButton,            // 协商取消
    signDeletedButton,              // 删除订单
    payButton,                      // 去付款
    confirmReceiveButton,           // 确认收货
    applyAfterSaleButton,           // 申请售后
    applyRefundButton,              // 申请退款
    goConnmentsButton,              // 去评价
    contactCustomerServiceButton,   // 联系客服
    breakOffButton,                 // 中断服务
    contactSommelierButton;         // 联系侍酒师

    /**
     * 按服务器给出的按钮名取得按钮类型
     */
    public static DisplayedButtons getButtonTyple(String name) {
        return valueOf(name);
    }
}
