package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate IM SDK's EMCmdMessageBody (SDK not runnable here): a command message's action
 * (e.g. "101", "202" for the order pop-ups); its data travels in the message attributes.
 */
public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    EMMessageBody copyForReceiver() {
        return new EMCmdMessageBody(action);
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
