/*
 * View model for a sommelier order's detail screen. It offers two loads, regular and banquet order
 * detail, each submitted by order id through submitRequest with a success action and an error
 * action bound to this model. The two response handlers hide the progress dialog, then either pass
 * the response data to the caller's action or, when the response is not ok, show its message as a
 * toast. The error hooks forward to the inherited getError.
 */
package com.caltanix.app.ui.order.sommelier;

import com.biz.app.util.ProgressDialogUtils;
import com.biz.http.ResponseJson;
import com.caltanix.app.util.ToastUtils2;
import com.caltanix.app.model.SommelierOrderModel;
import com.caltanix.app.model.response.SommelierOrderDetailInfo;
import com.caltanix.app.ui.order.OrderViewModel;

import rx.functions.Action1;

public class SommelierOrderDetailViewModel extends OrderViewModel {

    public SommelierOrderDetailViewModel(Object params) {
        super(params);
    }

    void onLoadError(Throwable throwable) {
        getError(throwable);
    }

    /**
     * Hiding the progress before branching closes it on both outcomes; the action receives only
     * responseJson.data, never the wrapper.
     */
    void toastThenNotify(Action1 action, ResponseJson responseJson) {
        ProgressDialogUtils.hideProgress();
        if (responseJson.isOk()) {
            action.call(responseJson.data);
        } else {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
    }

    void onBanquetLoadError(Throwable throwable) {
        getError(throwable);
    }

    void notifyThenToast(Action1 action, ResponseJson responseJson) {
        ProgressDialogUtils.hideProgress();
        if (responseJson.isOk()) {
            action.call(responseJson.data);
        } else {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
    }


    public void loadOrderDetail(Action1<SommelierOrderDetailInfo> action, long orderId) {
        submitRequest(SommelierOrderModel.getSommelierOrderDetail(orderId), SommelierOrderDetailAction.create(this, action), SommelierOrderDetailErrorAction.create(this));
    }

    public void loadBanquetOrderDetail(Action1<SommelierOrderDetailInfo> action, long orderId) {
        submitRequest(SommelierOrderModel.getBanquetOrderDetail(orderId), BanquetOrderDetailAction.create(this, action), BanquetOrderDetailErrorAction.create(this));
    }

}
