/*
 * Order created by a sommelier inside a chat, with its id, code and amount.
 */
package com.biz.app.entity;

/**
 * 侍酒师在聊天中创建的订单
 */
public class SommelierOrderInfo {

    public long orderId;

    public String orderCode;

    public int amount;
}
