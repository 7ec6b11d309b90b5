/*
 * Adapts a response-wrapped ad callback to a plain ad callback: each response passed to call goes,
 * with the wrapped listener, to LaunchViewModel.dispatchData, which hands the response data to
 * that listener.
 */
package com.caltanix.app.ui.launch;

import com.biz.app.entity.AdModel;
import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class AdInfoCallback implements Action1<ResponseJson<AdModel>> {

    private final Action1<AdModel> callback;

    private AdInfoCallback(Action1<AdModel> onSuccessListener) {
        this.callback = onSuccessListener;
    }

    public static Action1<ResponseJson<AdModel>> create(Action1<AdModel> onSuccessListener) {
        return new AdInfoCallback(onSuccessListener);
    }

    @Override
    public void call(ResponseJson<AdModel> responseJson) {
        LaunchViewModel.dispatchData(this.callback, responseJson);
    }
}
