package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate IM SDK's EMTextMessageBody (SDK not runnable here): a text message's content.
 */
public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    EMMessageBody copyForReceiver() {
        return new EMTextMessageBody(message);
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
