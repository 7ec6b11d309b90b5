package com.hyphenate.exceptions;

/**
 * Stand-in for the Hyphenate IM SDK's HyphenateException (SDK not runnable here): a failed IM call.
 */
public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
