/*
 * Mutable holder for one int, orderAction; the code gives no values a meaning and applies no range
 * check.
 */
package com.caltanix.app.event;

public class OrderActionEvent {

    private int orderAction;

    public OrderActionEvent(int orderAction) {
        this.orderAction = orderAction;
    }

    public int getOrderAction() {
        return orderAction;
    }

    public void setOrderAction(int orderAction) {
        this.orderAction = orderAction;
    }
}
