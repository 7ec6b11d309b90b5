/*
 * Carries one public boolean, isModify, which callers read or overwrite directly.
 */
package com.caltanix.app.event;

public class UserInfoEvent {

    public boolean isModify;

    public UserInfoEvent(boolean isModify) {
        this.isModify = isModify;
    }
}
