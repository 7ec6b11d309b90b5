/*
 * Runs the network requests behind the payment success screen: one fetches pay-success data for an
 * order and fills the advertisement adapter, another fetches a share reward. Handlers hide the
 * progress dialog, then pass results to the caller's Action1. Errors from both requests go to the
 * base class's getError. setAdapter must be called before requestPaySuccess returns, since its
 * handler writes to the adapter.
 */
package com.caltanix.app.ui.order;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewModel;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.http.ResponseJson;
import com.caltanix.app.model.SommelierOrderModel;
import com.caltanix.app.model.entity.AdvertisementInfo;
import com.caltanix.app.model.entity.ShareReturnMessage;
import com.caltanix.app.model.response.PaySuccessResponse;
import com.caltanix.app.util.ToastUtils2;

import java.util.ArrayList;

import rx.functions.Action1;

public class OrderPaySuccessViewModel extends BaseViewModel {
    private BaseRecyclerViewAdapter<AdvertisementInfo> adapter;

    public OrderPaySuccessViewModel(Object object) {
        super(object);
    }

    public void setAdapter(BaseRecyclerViewAdapter<AdvertisementInfo> adapter) {
        this.adapter = adapter;
    }

    public void requestPaySuccess(Action1<ResponseJson<PaySuccessResponse>> action, long orderId) {
        submitRequest(SommelierOrderModel.paySuccess(orderId), responseJson -> handleListResponse(action, responseJson), throwable -> handleError(throwable));
    }

    public void requestShareReward(Action1<ShareReturnMessage> action, long orderId) {
        submitRequest(SommelierOrderModel.fetchShareReward(orderId), responseJson -> handleResult(action, responseJson), throwable -> handleFailure(throwable));
    }

    /**
     * On an ok response the adapter gets the response's items. On failure it gets an empty list
     * and the server message is toasted. The caller's action runs in both cases with the full
     * response.
     */
    void handleListResponse(Action1<ResponseJson<PaySuccessResponse>> action, ResponseJson<PaySuccessResponse> responseJson) {
        ProgressDialogUtils.hideProgress();
        if (responseJson.isOk()) {
            adapter.setList(responseJson.data.getItems());
        } else {
            adapter.setList(new ArrayList<>());
            ToastUtils2.show(getActivity(), responseJson.msg);
        }
        action.call(responseJson);
    }

    final void handleFailure(Throwable throwable) {
        getError(throwable);
    }

    /**
     * Unlike handleListResponse, the action runs only for an ok response and receives just the
     * data; failures only show a toast.
     */
    void handleResult(Action1 action, ResponseJson<ShareReturnMessage> responseJson) {
        ProgressDialogUtils.hideProgress();
        if (responseJson.isOk()) {
            action.call(responseJson.data);
        } else {
            ToastUtils2.show(getActivity(), responseJson.msg);
        }
    }

    void handleError(Throwable throwable) {
        getError(throwable);
    }
}
