/*
 * The status is set only by the constructor and read back through its getter. Nothing here changes
 * it afterwards.
 */
package com.caltanix.app.event;

/**
 * 订单列表刷新事件：状态页签为 orderStatus 的订单列表重新加载
 */
public class OrderListRefreshEvent {

    private int orderStatus;

    public OrderListRefreshEvent(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }
}
