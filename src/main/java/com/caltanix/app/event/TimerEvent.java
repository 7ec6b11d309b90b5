/*
 * Pairs an int timeLast with a long orderId, both fixed at construction; neither has a setter to
 * change it.
 */
package com.caltanix.app.event;

public class TimerEvent {
    private int timeLast;
    private long orderId;

    public TimerEvent(int timeLast, long orderId) {
        this.timeLast = timeLast;
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getTimeLast() {
        return timeLast;
    }
}
