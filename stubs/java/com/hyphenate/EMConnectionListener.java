package com.hyphenate;

/**
 * Stand-in for the Hyphenate IM SDK's EMConnectionListener (SDK not runnable here): told when the client
 * connects (login) or disconnects (logout).
 */
public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
