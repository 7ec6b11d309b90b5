/*
 * Holds one int, timeLast, fixed at construction with no setter.
 */
package com.caltanix.app.event;

public class TimeEvent {
    private int timeLast;

    public TimeEvent(int timeLast) {
        this.timeLast = timeLast;
    }

    public int getTimeLast() {
        return timeLast;
    }
}
