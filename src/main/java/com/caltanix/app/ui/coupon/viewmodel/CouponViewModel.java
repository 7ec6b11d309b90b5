/*
 * Loads coupon pages for CouponFragment and writes them into its adapter. Each load submits an
 * Observable through the inherited submitRequest, with CouponResponseHandler for results and
 * CouponErrorHandler for failures. Both handlers end by calling the caller's Action1<Boolean>. The
 * last ok response is kept in couponItems, and nextPage derives the load-more page from it.
 */
package com.caltanix.app.ui.coupon.viewmodel;

import com.biz.app.base.BaseViewModel;
import com.biz.app.entity.CouponItems;
import com.biz.http.ResponseJson;
import com.caltanix.app.model.CouponModel;
import com.caltanix.app.ui.coupon.adapter.CouponRecyclerViewAdapter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class CouponViewModel extends BaseViewModel {
    /**
     * Stays null until the first ok response, so nextPage returns 1 until then.
     */
    private CouponItems couponItems;
    private CouponRecyclerViewAdapter adapter;

    public CouponViewModel(Object attached) {
        super(attached);
    }

    public int nextPage() {
        return couponItems == null ? 1 : couponItems.getCurPage() + 1;
    }

    public void load(final int page, Observable<ResponseJson<CouponItems>> request, final Action1<Boolean> action) {

        submitRequest(request,
                CouponResponseHandler.create(this,page,action),
                CouponErrorHandler.create(action));
    }

    /**
     * A non-ok response leaves couponItems and the adapter unchanged and reports false.
     */
    void handleResponse(int page, Action1<Boolean> action, ResponseJson<CouponItems> response) {
        if (response.isOk()) {

            couponItems = response.data;
            if (adapter != null) {
                // Page 1 clears the old list and sets the new items, for a first load or a
                // refresh; any other page appends.
                if(page == 1) {
                    if (adapter.getList() != null) {
                        adapter.getList().clear();

                    }
                    adapter.setList(response.data.getItems());
                }else{
                    adapter.addList(response.data.getItems());
                }

            }
            // True only for a non-empty item list. For example, an ok page with zero items reports
            // false.
            action.call(response.data != null && response.data.getItems() != null && response.data.getItems().size() != 0);
        } else {
            action.call(false);
        }
    }

    /**
     * The Throwable is dropped, so the caller sees the same false as for a non-ok response.
     */
    static void onLoadError(Action1<Boolean> action, Throwable error) {
        action.call(false);
    }

    public void setAdapter(CouponRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void loadUnusedFirst(Action1<Boolean> action) {
        // First pages are delayed by 400 ms and load-more pages by 800 ms.
        load(1,CouponModel.getUnUsedCouponList(1).delay(400, TimeUnit.MILLISECONDS),action);
    }

    public void loadHistoryFirst(Action1<Boolean> action) {
        load(1,CouponModel.getHistoryCouponList(1).delay(400, TimeUnit.MILLISECONDS),action);
    }
    public void loadUnusedMore(Action1<Boolean> action) {
        // Computed from the last ok page, for example curPage 2 gives page 3.
        int nextPage = nextPage();
        load(nextPage,CouponModel.getUnUsedCouponList(nextPage).delay(800, TimeUnit.MILLISECONDS),action);
    }

    public void loadHistoryMore(Action1<Boolean> action) {
        int nextPage = nextPage();
        load(nextPage,CouponModel.getHistoryCouponList(nextPage).delay(800, TimeUnit.MILLISECONDS),action);
    }
}
