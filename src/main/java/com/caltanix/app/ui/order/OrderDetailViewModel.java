/*
 * Wraps each order and payment request from OrderModel, SommelierOrderModel and PayModel in the
 * inherited submitRequest, and reduces each response to one result for the caller's Action1. On
 * success the caller gets json.data, or json.isOk() for the Boolean actions; on failure json.msg
 * is shown as a toast, and request errors go to getError. Every response handler except the one in
 * payCashOnDelivery hides the progress dialog, so callers show it before calling. The two online
 * payment methods then start a second step, through WXHelper or PayModel. The tag string is stored
 * through the callback from createTagCallback and read back with getTag; no other method here uses
 * it.
 */
package com.caltanix.app.ui.order;

import android.app.Activity;

import com.biz.app.base.BaseActivity;
import com.biz.app.base.BasePayViewModel;
import com.biz.app.entity.PayResult;
import com.biz.app.entity.WeiXinPayInfo;
import com.biz.app.model.PayModel;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.wxapi.WXHelper;
import com.caltanix.app.application.BizApplication;
import com.caltanix.app.util.ToastUtils2;
import com.caltanix.app.model.OrderModel;
import com.caltanix.app.model.SommelierOrderModel;
import com.caltanix.app.model.request.OrderPayRequest;
import com.caltanix.app.model.response.OrderDetailInfo;
import com.caltanix.app.model.response.OrderSettleResponse;
import com.caltanix.app.model.response.SommelierOrderSettleResponse;

import rx.functions.Action1;

public class OrderDetailViewModel extends BasePayViewModel {

    /**
     * Order flag string, written only through setTag, so it stays null until the callback from
     * createTagCallback has run.
     */
    private String tag;

    /**
     * The tag object goes straight to BasePayViewModel; OrderPayFailedActivity passes itself here.
     */
    public OrderDetailViewModel(Object tag) {
        super(tag);
    }

    void setTag(String tag) {
        this.tag = tag;
    }

    //---------------------订单详情---------------------------------------------------------------------------------

    /**
     * 返回保存订单标志的回调
     */
    public Action1<String> createTagCallback() {
        // The method reference is bound to this instance, so any request that reports a String
        // through this callback stores it in the tag field.
        return this::setTag;
    }

    public void loadWineOrderDetail(Action1<OrderDetailInfo> action, long orderId) {
        // Same shape as every load method below: hide the dialog, then either pass json.data to
        // the action or toast json.msg, so the action never runs on a failed response.
        submitRequest(OrderModel.getWineOrderDetail(orderId), json -> {
            ProgressDialogUtils.hideProgress();
            if (json.isOk()) {
                action.call(json.data);
            } else {
                ToastUtils2.showToast(getActivity(), json.msg);
            }
        }, throwable -> getError(throwable));
    }


    /**
     * previewId is sent along with orderId, so the refreshed preview comes back as an
     * OrderSettleResponse just like loadWineOrderPreview.
     */
    public void loadWineRefreshPreview(Action1<OrderSettleResponse> action, long orderId, long previewId) {
        submitRequest(OrderModel.getWineRefreshOrderPreview(orderId, previewId), json -> {
            ProgressDialogUtils.hideProgress();
            if (json.isOk()) {
                action.call(json.data);
            } else {
                ToastUtils2.showToast(getActivity(), json.msg);
            }
        }, throwable -> getError(throwable));
    }


    //---------------------付款---------------------------------------------------------------------------------
    public void payWechat(BaseActivity activity, Action1<WeiXinPayInfo> action, OrderPayRequest orderPayRequest) {
        // On success the caller's action runs first, then the WeChat payment is launched through
        // WXHelper with the application's app id.
        submitRequest(OrderModel.wechatpay(orderPayRequest), json -> {
            ProgressDialogUtils.hideProgress();
            if (json.isOk()) {
                action.call(json.data);
                WXHelper helper = new WXHelper(activity, BizApplication.getInstance().getAppId());
                // extData is set before getPayReq() is called, so the request is built from the
                // updated object; orderId 42 gives extData "42".
                json.data.extData = "" + json.data.orderId;
                helper.payWeiXin(json.data.getPayReq());
            } else if (json.code == 1370) {
                WeiXinPayInfo info = new WeiXinPayInfo();
                info.error = json.msg;
                action.call(info);
            } else {
                ToastUtils2.showToast(activity, json.msg);
            }
        }, throwable -> getError(throwable));
    }

    public void payCashOnDelivery(Action1<Boolean> action, Activity activity, OrderPayRequest orderPayRequest) {
        // The action gets isOk() for every response, before any toast. This handler does not hide
        // the progress dialog itself.
        submitRequest(OrderModel.cashOnDelivery(orderPayRequest), json -> {
            action.call(json.isOk());
            if (!json.isOk()) {
                ToastUtils2.showToast(getActivity(), json.msg);
            }
        }, throwable -> getError(throwable));
    }

    public void payAlipay(Action1<Boolean> action, Action1<PayResult> payResultAction, BaseActivity activity, OrderPayRequest request) {
        submitRequest(OrderModel.alipay(request), json -> {
            // The action runs with isOk() for every response before the dialog is hidden;
            // OrderPayFailedActivity uses this action only to hide its dialog.
            action.call(json.isOk());
            ProgressDialogUtils.hideProgress();
            if (json.isOk()) {
                // A second request hands json.data and the activity to PayModel.payAlipay, and its
                // PayResult goes to payResultAction; no error handler is passed for this step.
                submitRequest(PayModel.payAlipay(json.data, activity), payResult -> payResultAction.call(payResult));
            } else if (json.code == 1370) {
                // Code 1370 is reported as a PayResult carrying only the error text, not as a
                // toast, so payResultAction sees it alongside real results.
                PayResult result = new PayResult();
                result.error = json.msg;
                payResultAction.call(result);
            } else {
                ToastUtils2.showToast(activity, json.msg);
            }
        }, throwable -> getError(throwable));
    }

    public String getTag() {
        return tag;
    }


    public void loadShopVoucherOrderDetail(Action1<OrderDetailInfo> action, long orderId) {
        submitRequest(OrderModel.getShopVoucherOrderDetail(orderId), json -> {
            ProgressDialogUtils.hideProgress();
            if (json.isOk()) {
                action.call(json.data);
            } else {
                ToastUtils2.showToast(getActivity(), json.msg);
            }
        }, throwable -> getError(throwable));
    }

    public void loadShopVoucherAfterSaleDetail(Action1<OrderDetailInfo> action, long orderId) {
        submitRequest(OrderModel.getShopVoucherAfterSaleDetail(orderId), json -> {
            ProgressDialogUtils.hideProgress();
            if (json.isOk()) {
                action.call(json.data);
            } else {
                ToastUtils2.showToast(getActivity(), json.msg);
            }
        }, throwable -> getError(throwable));
    }

    public void loadSommelierOrderSettle(Action1<SommelierOrderSettleResponse> action, long orderId) {
        // Sommelier settle page; it comes from SommelierOrderModel rather than OrderModel but is
        // handled the same way.
        submitRequest(SommelierOrderModel.getSommelierOrderSettlepage(orderId), json -> {
            ProgressDialogUtils.hideProgress();
            if (json.isOk()) {
                action.call(json.data);
            } else {
                ToastUtils2.showToast(getActivity(), json.msg);
            }
        }, throwable -> getError(throwable));
    }

    public void loadBanquetOrderSettle(Action1<SommelierOrderSettleResponse> action, long orderId) {
        // Banquet settle page; it uses the same response type as the sommelier one, so one
        // consumer can handle both.
        submitRequest(SommelierOrderModel.getBanquetOrderSettlepage(orderId), json -> {
            ProgressDialogUtils.hideProgress();
            if (json.isOk()) {
                action.call(json.data);
            } else {
                ToastUtils2.showToast(getActivity(), json.msg);
            }
        }, throwable -> getError(throwable));
    }

    //---------------------OTO------------------------------------------------------------------------------
    //酒水订单预览请求
    public void loadWineOrderPreview(Action1<OrderSettleResponse> action, long orderId) {
        submitRequest(OrderModel.getWineOrderPreview(orderId), json -> {
            ProgressDialogUtils.hideProgress();
            if (json.isOk()) {
                action.call(json.data);
            } else {
                ToastUtils2.showToast(getActivity(), json.msg);
            }
        }, throwable -> getError(throwable));
    }

    //代金券订单预览请求
    public void loadShopVoucherOrderPreview(Action1<OrderSettleResponse> action, long orderId) {
        submitRequest(OrderModel.getShopVoucherOrderPreview(orderId), json -> {
            ProgressDialogUtils.hideProgress();
            if (json.isOk()) {
                action.call(json.data);
            } else {
                ToastUtils2.showToast(getActivity(), json.msg);
            }
        }, throwable -> getError(throwable));
    }

    /**
     * The cancel, delete and confirm methods report only success: the action always gets isOk(),
     * and a toast follows only when it is false.
     */
    public void cancelWineOrder(Action1<Boolean> action, long orderId) {
        submitRequest(OrderModel.cancelWineOrder(orderId), json -> {
            ProgressDialogUtils.hideProgress();
            action.call(json.isOk());
            if (!json.isOk()) {
                ToastUtils2.showToast(getActivity(), json.msg);
            }
        }, throwable -> getError(throwable));
    }


    public void cancelShopVoucherOrder(Action1<Boolean> action, long orderId) {
        submitRequest(OrderModel.cancelShopVoucherOrder(orderId), json -> {
            ProgressDialogUtils.hideProgress();
            action.call(json.isOk());
            if (!json.isOk()) {
                ToastUtils2.showToast(getActivity(), json.msg);
            }
        }, throwable -> getError(throwable));
    }


    public void deleteWineOrder(Action1<Boolean> action, long orderId) {
        submitRequest(OrderModel.deleteWineOrder(orderId), json -> {
            ProgressDialogUtils.hideProgress();
            action.call(json.isOk());
            if (!json.isOk()) {
                ToastUtils2.showToast(getActivity(), json.msg);
            }
        }, throwable -> getError(throwable));
    }


    public void deleteShopVoucherOrder(Action1<Boolean> action, long orderId) {
        submitRequest(OrderModel.deleteShopVoucherOrder(orderId), json -> {
            ProgressDialogUtils.hideProgress();
            action.call(json.isOk());
            if (!json.isOk()) {
                ToastUtils2.showToast(getActivity(), json.msg);
            }
        }, throwable -> getError(throwable));
    }


    public void confirmReceive(Action1<Boolean> action, long orderId) {
        submitRequest(OrderModel.confirmReceive(orderId), json -> {
            ProgressDialogUtils.hideProgress();
            action.call(json.isOk());
            if (!json.isOk()) {
                ToastUtils2.showToast(getActivity(), json.msg);
            }
        }, throwable -> getError(throwable));
    }
}
