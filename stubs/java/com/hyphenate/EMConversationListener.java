package com.hyphenate;

/**
 * Stand-in for the Hyphenate IM SDK's EMConversationListener (SDK not runnable here): told when the set of
 * conversations changes (a conversation created or imported).
 */
public interface EMConversationListener {

    void onCoversationUpdate();
}
