package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate IM SDK's EMOptions (SDK not runnable here): how the client starts.
 */
public class EMOptions {
    private boolean autoLogin = true;

    /** Whether the user who was logged in when the app last ran is logged in again at start. */
    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }
}
