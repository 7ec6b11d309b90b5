/*
 * Mutable holder for one string, finishClass, set at construction and replaceable later; null is
 * stored unchecked.
 */
package com.caltanix.app.event;

public class FinishEvent {

    private String finishClass;

    public FinishEvent(String finishClass) {
        this.finishClass = finishClass;
    }

    public String getFinishClass() {
        return finishClass;
    }

    public void setFinishClass(String finishClass) {
        this.finishClass = finishClass;
    }
}
