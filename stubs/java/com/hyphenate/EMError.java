package com.hyphenate;

/**
 * Stand-in for the Hyphenate IM SDK's EMError (SDK not runnable here): the error codes the in-memory
 * stand-in answers with (same numbers as the SDK).
 */
public class EMError {
    /**
     * This stub defines only these codes, while the SDK's EMError defines many more.
     */
    public static final int EM_NO_ERROR = 0;
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int FILE_NOT_FOUND = 400;
    public static final int MESSAGE_INVALID = 500;
}
