/*
 * Sends three sommelier requests: service detail, major detail and an invitation. Each response
 * goes to a matching handler. Every handler first hides the progress dialog. On success it passes
 * the result to the caller's callback; otherwise it shows the server's message as a toast. As a
 * result, callbacks run only for OK responses.
 */
package com.caltanix.app.ui.sommelier;

import com.biz.app.base.BaseViewModel;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.http.ResponseJson;
import com.caltanix.app.util.ToastUtils2;
import com.caltanix.app.model.SmsModel;
import com.caltanix.app.model.SommelierModel;
import com.caltanix.app.model.response.SommelierDetailInfo;

import rx.functions.Action1;

public class SommelierDetailViewModel extends BaseViewModel {

    public SommelierDetailViewModel(Object activity) {
        super(activity);
    }

    /**
     * The cast expects the payload to be a SommelierDetailInfo; any other type throws
     * ClassCastException before the callback runs.
     */
    void handleServiceDetailResult(Action1<SommelierDetailInfo> success, ResponseJson result) {
        ProgressDialogUtils.hideProgress();
        if (result.isOk()) {
            success.call((SommelierDetailInfo) result.data);
        } else {
            ToastUtils2.showToast(getActivity(), result.msg);
        }
    }

    void handleMajorDetailResult(Action1<SommelierDetailInfo> success, ResponseJson result) {
        ProgressDialogUtils.hideProgress();
        if (result.isOk()) {
            success.call((SommelierDetailInfo) result.data);
        } else {
            ToastUtils2.showToast(getActivity(), result.msg);
        }
    }

    /**
     * Unlike the detail handlers, this one passes the whole response, so the caller can read both
     * msg and data.
     */
    void handleInviteResult(Action1<ResponseJson> success, ResponseJson result) {
        ProgressDialogUtils.hideProgress();
        if (result.isOk()) {
            success.call(result);
        } else {
            ToastUtils2.showToast(getActivity(), result.msg);
        }
    }

    public void requestServiceDetail(Action1<SommelierDetailInfo> success, long sommelierId) {
        submitRequest(SommelierModel.getServiceSommelierDetail(sommelierId), result -> handleServiceDetailResult(success, result));
    }

    /**
     * This delivers the same SommelierDetailInfo type as requestServiceDetail, but from the
     * major-detail request.
     */
    public void requestMajorDetail(Action1<SommelierDetailInfo> success, long sommelierId) {
        submitRequest(SommelierModel.getMajorSommelierDetail(sommelierId), result -> handleMajorDetailResult(success, result));
    }

    public void inviteSommelier(Action1<ResponseJson> action, long sommelierId) {
        submitRequest(SmsModel.invite(sommelierId), result -> handleInviteResult(action, result));
    }
}
