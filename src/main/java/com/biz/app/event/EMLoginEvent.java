/*
 * Event payload reporting whether the IM login succeeded.
 */
package com.biz.app.event;

/**
 * 环信(IM)登录结果
 */
public class EMLoginEvent {

    public boolean isLogin;

    public EMLoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
