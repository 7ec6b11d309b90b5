/*
 * Wraps four coupon endpoints as POST requests, each tagged with the current user's id from
 * UserModel and each returning an Observable. Three of them take a page number, send it as
 * curPage, and parse the reply into CouponItems, differing only in the endpoint they call. The
 * fourth sends a coupon type id and expects a string payload.
 */
package com.caltanix.app.model;

import com.biz.app.entity.CouponItems;
import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.caltanix.app.R;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

public class CouponModel extends com.biz.app.base.BaseModel {

    /**
     * Page of all coupons; cur_page is sent unchanged, since the code neither checks it nor shifts
     * it to a different base.
     */
    public static Observable<ResponseJson<CouponItems>> getAllCouponList(final int cur_page) {
        return Request.<ResponseJson<CouponItems>>builder()
                .addBody("curPage", cur_page)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_coupon_list_fetch)
                .setToJsonType(new TypeToken<ResponseJson<CouponItems>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Same request shape as getAllCouponList, sent to the history list endpoint instead.
     */
    public static Observable<ResponseJson<CouponItems>> getHistoryCouponList(final int cur_page) {
        return Request.<ResponseJson<CouponItems>>builder()
                .addBody("curPage", cur_page)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_coupon_list_history)
                .setToJsonType(new TypeToken<ResponseJson<CouponItems>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Same request shape again, sent to the unused-coupon list endpoint.
     */
    public static Observable<ResponseJson<CouponItems>> getUnUsedCouponList(final int cur_page) {
        return Request.<ResponseJson<CouponItems>>builder()
                .addBody("curPage", cur_page)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_coupon_list_unused)
                .setToJsonType(new TypeToken<ResponseJson<CouponItems>>() {
                }.getType())
                .requestPI();
    }

    /**
     * couponid is sent under the key couponTypeId, and the reply is parsed as a ResponseJson
     * holding a plain string.
     */
    public static Observable<ResponseJson<String>> fetchCoupon(final long couponid) {
        return Request.<ResponseJson<String>>builder()
                .addBody("couponTypeId", couponid)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_coupon_fetch_do)
                .setToJsonType(new TypeToken<ResponseJson<String>>() {
                }.getType())
                .requestPI();
    }

}
