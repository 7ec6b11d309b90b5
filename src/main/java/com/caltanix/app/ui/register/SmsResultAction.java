/*
 * Passed as sendSmsCode's success action on the phone screen. It hands each reply to
 * handleSmsResponse, which hides the progress dialog and branches on the code.
 */
package com.caltanix.app.ui.register;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class SmsResultAction implements Action1<ResponseJson> {
    private final RegisterPhoneActivity activity;

    private SmsResultAction(RegisterPhoneActivity activity) {
        this.activity = activity;
    }

    public static Action1<ResponseJson> create(RegisterPhoneActivity activity) {
        return new SmsResultAction(activity);
    }

    @Override
    public void call(ResponseJson response) {
        activity.handleSmsResponse(response);
    }
}
