/*
 * Wraps the synchronous Alipay SDK PayTask.pay call in an Observable and turns its result string
 * into a PayResult. payAlipay pays with the order string from AlipayPayInfo and stamps that info's
 * order id on the result. payAlipayInvoice pays with the params string of an InvoiceDetail and
 * does not set orderId. The pay call runs on whatever thread subscribes, so callers pick the
 * scheduler. The given Activity is handed to PayTask.
 */
package com.biz.app.model;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.biz.app.entity.AlipayPayInfo;
import com.biz.app.entity.PayResult;
import com.biz.app.invoice.model.InvoiceDetail;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 支付宝支付的网络请求
 *
 */
public class PayModel {

    /**
     * 调用支付宝支付,并把结果转为PayResult
     *
     * @return
     */
    public static Observable<PayResult> payAlipay(final AlipayPayInfo alipayPayInfo, final Activity activity) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // A new PayTask is created for each subscription, so subscribing twice starts two
                // payments.
                PayTask alipay = new PayTask(activity);
                System.out.println("payAlipay start ----------------------");
                // This blocks until the SDK returns its result string. The false argument asks the
                // SDK not to show its own loading view.
                String result = alipay.pay(alipayPayInfo.getAlipayPayString(), false);
                System.out.println("payAlipay result=" + result);

                // Emits exactly one value, the raw result string, then completes.
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).map(new Func1<String, PayResult>() {
            @Override
            public PayResult call(String result) {
                PayResult payResult = new PayResult(result);
                // The order id is copied from the pay info so subscribers can tie the result to
                // its order.
                payResult.orderId = alipayPayInfo.orderId;
                return payResult;
            }
        });
    }

    /**
     * 用发票详情中的参数调用支付宝支付
     *
     * @param detail
     * @param activity
     * @return
     */
    public static Observable<PayResult> payAlipayInvoice(final InvoiceDetail detail, final Activity activity) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                PayTask alipay = new PayTask(activity);
                System.out.println("payAlipay start ----------------------");
                // The invoice's params string is passed whole as the order string.
                String result = alipay.pay(detail.params, false);
                System.out.println("payAlipay result=" + result);

                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).map(new Func1<String, PayResult>() {
            @Override
            public PayResult call(String result) {
                // Unlike payAlipay, no order id is attached here.
                PayResult payResult = new PayResult(result);
                return payResult;
            }
        });
    }
}
