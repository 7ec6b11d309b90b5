/*
 * Runs three payment flows against server order endpoints and reports the outcome through an
 * Action1<Boolean> callback. Each flow hands an observable from BasePayModel to submitRequest. The
 * Alipay flow chains the server's pay info into PayModel.payAlipay and maps the SDK result status,
 * balance pay maps the response's isOk flag, and the WeChat flow passes the returned pay request
 * to WXHelper. In all three flows the error handler calls action with false.
 */
package com.biz.app.base;

import android.widget.Toast;

import com.biz.app.application.BaseApplication;
import com.biz.app.entity.AlipayPayInfo;
import com.biz.app.entity.PayResult;
import com.biz.app.model.BasePayModel;
import com.biz.app.model.PayModel;
import com.biz.app.wxapi.WXHelper;
import com.biz.app.entity.WeiXinPayInfo;
import com.biz.http.ResponseJson;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class BasePayViewModel extends BaseViewModel {
    public BasePayViewModel(Object host) {
        super(host);
    }

    /**
     * 调用支付宝支付接口
     */
    public void alipay(long vinioId, long vidio, long payPassword, long voucherId, String remark, final Action1<Boolean> action) {
        // observeOn the main thread comes before flatMap, so the failure toast and the Alipay call
        // made with the activity run on the UI thread; a response that is not ok becomes an error
        // and reaches the error handler below.
        Observable<PayResult> observable = BasePayModel.alipayPay(vinioId, vidio, payPassword, voucherId, remark).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<ResponseJson<AlipayPayInfo>, Observable<PayResult>>() {
            @Override
            public Observable<PayResult> call(ResponseJson<AlipayPayInfo> alipayPayInfoResponseJson) {
                Observable<PayResult> observable;
                if (!alipayPayInfoResponseJson.isOk()) {
                    Toast.makeText(getActivity(), alipayPayInfoResponseJson.msg, Toast.LENGTH_SHORT).show();
                    observable = Observable.error(new RuntimeException(alipayPayInfoResponseJson.msg));
                } else {
                    observable = PayModel.payAlipay(alipayPayInfoResponseJson.data, getActivity());
                }
                return observable;
            }
        });
        submitRequest(observable, (payResult) -> {
            System.out.println("支付宝支付结果 getResultStatus=" + payResult.getResultStatus());
            System.out.println("支付宝支付结果 getResult=" + payResult.getResult());
            // 支付成功
            if ("9000".equals(payResult.getResultStatus())) {
                if (action != null) {
                    action.call(true);
                    return;
                }
            }
            // 支付宝支付结果确认中
            else if ("8000".equals(payResult.getResultStatus())) {
            }
            // 支付失败
            else if ("4000".equals(payResult.getResultStatus())) {
            }
            // 已取消订单
            else if ("6001".equals(payResult.getResultStatus())) {
            }
            // 网络连接出错
            else if ("6002".equals(payResult.getResultStatus())) {
            }
            Toast.makeText(getActivity(), payResult.getMemo(), Toast.LENGTH_SHORT).show();
            if (action != null) {
                action.call(false);
            }
        }, (t) -> {
            if (action != null) {
                action.call(false);
            }
        });
    }

    /**
     * 余额支付接口调用
     */
    public void balancePay(long vinoId, long vidio, String payPassword, long voucherId, long consigneeId, String remark, final Action1<Boolean> action) {
        // Success depends only on the response's isOk flag; action is called without a null check,
        // so this flow needs a non-null callback.
        submitRequest(BasePayModel.balancePay(vinoId, vidio, payPassword, voucherId, consigneeId, remark), (t) -> {
            if (t.isOk()) {
                action.call(true);
            } else {
                action.call(false);
            }
        }, (t) -> action.call(false));
    }


    /**
     * 微信支付
     */
    public void weChatPay(long vinoId, long vidio, long payPassword, long voucherId, String remark, final Action1<Boolean> action) {
        Observable<ResponseJson<WeiXinPayInfo>> observable = BasePayModel.wechatPay(vinoId, vidio, payPassword, voucherId, remark);
        // The callback is called only from the error handler; an ok response launches WeChat and a
        // failed one shows the server message, and neither calls action.
        submitRequest(observable, (t) -> {
            if (t.isOk()) {
                Toast.makeText(getActivity(), "正在启动微信支付...", Toast.LENGTH_SHORT).show();
                WXHelper helper = new WXHelper(getActivity(), BaseApplication.getBaseApplication());
                // The order id is stored as text in extData before getPayReq builds the request.
                t.data.extData = t.data.orderId + "";
                helper.payWeiXin(t.data.getPayReq());
            } else {
                Toast.makeText(getActivity(), t.msg, Toast.LENGTH_SHORT).show();
            }
        }, (t) -> action.call(false));
    }
}
