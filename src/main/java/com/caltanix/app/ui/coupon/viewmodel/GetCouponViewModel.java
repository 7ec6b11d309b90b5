/*
 * Pages through all coupons into a GetCouponAdapter and lets the user fetch a single coupon. load
 * submits the request with GetCouponResponseHandler, which fills couponItems and the adapter, and
 * with GetCouponErrorHandler, which reports false. CouponInfoRequest wraps one CouponInfo. Its
 * fetch reports success as a Boolean and, on a non-ok response, pushes the server message to the
 * inherited error stream.
 */
package com.caltanix.app.ui.coupon.viewmodel;

import com.biz.app.base.BaseViewModel;
import com.biz.app.entity.CouponInfo;
import com.biz.app.entity.CouponItems;
import com.biz.http.ResponseJson;
import com.caltanix.app.model.CouponModel;
import com.caltanix.app.ui.coupon.adapter.GetCouponAdapter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class GetCouponViewModel extends BaseViewModel {
    /**
     * Package-private so GetCouponResponseHandler can assign it; nextPage reads curPage from it
     * and returns 1 while it is null.
     */
    CouponItems couponItems;
    GetCouponAdapter adapter;
    public GetCouponViewModel(Object attached) {
        super(attached);
    }

    public int nextPage() {
        return couponItems == null ? 1 : couponItems.getCurPage() + 1;
    }
    public void load(final int page, Observable<ResponseJson<CouponItems>> request, final Action1<Boolean> action) {
        submitRequest(request,new GetCouponResponseHandler(this,page,action),GetCouponErrorHandler.create(action));
    }
    public void setAdapter(GetCouponAdapter adapter) {
        this.adapter = adapter;
    }

    public void loadFirst(Action1<Boolean> action) {


        load(1,CouponModel.getAllCouponList(1).delay(400, TimeUnit.MILLISECONDS),action);
    }

    /**
     * Unlike loadFirst, this request has no delay.
     */
    public void loadNext(Action1<Boolean> action) {
        int nextPage = nextPage();
        load(nextPage,CouponModel.getAllCouponList(nextPage),action);
    }
    public CouponInfoRequest createInfoRequest(CouponInfo couponInfo){
        return new CouponInfoRequest(couponInfo);
    }
    /**
     * It is an inner class, so submitRequest and error refer to the enclosing view model.
     */
    public class CouponInfoRequest{
        public CouponInfo couponInfo;

        public CouponInfoRequest(CouponInfo couponInfo) {
            this.couponInfo = couponInfo;
        }
        public void fetch(final Action1<Boolean> action){
            // Fetches by the coupon's type id, with a 400 ms delay.
            submitRequest(CouponModel.fetchCoupon(couponInfo.getCouponTypeId()).delay(400, TimeUnit.MILLISECONDS),new CouponInfoResponseHandler(this,action),CouponInfoErrorHandler.create(action));
        }

        void showError(String msg) {
            error.onNext(msg);
        }
    }

    /**
     * Errors from fetch and load both reduce to false for the caller, and the Throwable is
     * dropped.
     */
    static void onFetchError(Action1<Boolean> action, Throwable error) {
        action.call(false);
    }

    static void onLoadError(Action1<Boolean> action, Throwable error) {
        action.call(false);
    }



}
