package com.hyphenate;

/**
 * Stand-in for the Hyphenate IM SDK's EMCallBack (the SDK needs its native library and the Easemob servers,
 * which can't run here): the result of an asynchronous IM call (login, message sending).
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
