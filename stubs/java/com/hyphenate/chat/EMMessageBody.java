package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate IM SDK's EMMessageBody (SDK not runnable here): the content of a message.
 */
public abstract class EMMessageBody {

    /** A copy of this body as the receiving side gets it. */
    abstract EMMessageBody copyForReceiver();
}
