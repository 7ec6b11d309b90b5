/*
 * Builds the POST requests for three order payment channels: alipay, balance and wechat. Every
 * channel starts from the same body map built by addParams and serializes it to JSON with
 * GsonUtil. Each request carries the user id and targets the master head URL from HttpUrlCache. A
 * TypeToken tells the request how to parse the reply, and the Observable from requestPI goes back
 * to the caller to subscribe to. Balance payment differs from the other two in two ways: it adds a
 * hashed pay password to the body, and it parses the reply into a raw ResponseJson.
 */
package com.biz.app.model;

import com.biz.app.R;
import com.biz.app.base.BaseModel;
import com.biz.app.entity.AlipayPayInfo;
import com.biz.app.entity.WeiXinPayInfo;
import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.biz.http.cache.HttpUrlCache;
import com.biz.http.util.GsonUtil;
import com.biz.http.util.Lists;
import com.biz.http.util.MD5;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import rx.Observable;

/**
 * @description: 支付渠道
 */
public class BasePayModel extends BaseModel {

    /**
     * 支付宝支付
     *
     * @param orderId
     * @param couponId
     * @param shippingAddressId
     * @param description
     * @return
     */
    public static Observable<ResponseJson<AlipayPayInfo>> alipayPay(long userId, long orderId, long couponId, long shippingAddressId,
                                                String description) {
        // Zero coupon or address ids are left out of the body by addParams, so callers pass 0 to
        // mean none.
        final HashMap<String, Object> params = addParams(orderId, couponId, shippingAddressId, description);
        // The anonymous TypeToken subclass keeps the AlipayPayInfo type argument at runtime, so
        // the parsed ResponseJson can hold that type as its payload.
        return Request.<ResponseJson<AlipayPayInfo>>builder().addBody(GsonUtil.toJson(params))
                .url(R.string.api_alipay)
                .userId(userId)
                .headUrl(Lists.newArrayList(HttpUrlCache.getInstance().getMasterHeadUrl()))
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<AlipayPayInfo>>() { }.getType())
                .requestPI();
    }

    /**
     * 余额支付
     *
     * @param orderId
     * @param shippingAddressId
     * @param description
     * @return
     */
    public static Observable<ResponseJson> balancePay(long userId, long orderId, String paypwd, long couponId, long shippingAddressId,
                                                      String description) {
        final HashMap<String, Object> params = addParams(orderId, couponId, shippingAddressId, description);
        // The pay password goes into the body only as its MD5 digest. It is added after addParams,
        // so it sits beside the shared keys in the same map.
        params.put("paypwd", MD5.toMD5(paypwd));
        // The reply is parsed into a raw ResponseJson with no type argument, so this call declares
        // no typed payload.
        return Request.<ResponseJson>builder().addBody(GsonUtil.toJson(params))
                .url(R.string.api_balance_pay)
                .userId(userId)
                .headUrl(Lists.newArrayList(HttpUrlCache.getInstance().getMasterHeadUrl()))
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson>() { }.getType())
                .requestPI();
    }

    /**
     * 微信支付
     *
     * @param orderId
     * @param couponId
     * @param shippingAddressId
     * @param description
     * @return
     */
    public static Observable<ResponseJson<WeiXinPayInfo>> wechatPay(long userId, long orderId, long couponId, long shippingAddressId, String description) {
        final HashMap<String, Object> params = addParams(orderId, couponId, shippingAddressId, description);
        // This is the same pattern as alipayPay, but it uses the wechat endpoint and parses the
        // payload as WeiXinPayInfo.
        return Request.<ResponseJson<WeiXinPayInfo>>builder().addBody(GsonUtil.toJson(params))
                .url(R.string.api_payment_wechat)
                .userId(userId)
                .headUrl(Lists.newArrayList(HttpUrlCache.getInstance().getMasterHeadUrl()))
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<WeiXinPayInfo>>() { }.getType())
                .requestPI();
    }

    /**
     * the params
     *
     * @param orderId
     * @param couponId
     * @param shippingAddressId
     * @param description
     * @return
     */
    private static HashMap<String, Object> addParams(long orderId, long couponId, long shippingAddressId, String description) {
        // A new map is built on each call, so a caller such as balancePay can add its own keys
        // without affecting other requests.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // Zero is treated as "not given". For example, addParams(5, 0, 8, "x") yields orderId 5,
        // shippingAddressId 8 and description "x", with no couponId key.
        if (couponId != 0) {
            params.put("couponId", couponId);
        }
        if (shippingAddressId != 0) {
            params.put("shippingAddressId", shippingAddressId);
        }
        // The description is put on every call, even when it is null, unlike the two optional ids.
        params.put("description", description);
        return params;
    }
}
