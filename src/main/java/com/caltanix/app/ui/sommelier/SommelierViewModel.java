/*
 * Loads pages of sommelier list data and puts them into the list, an optional service-star list
 * and an optional banner carousel, all of which the host screen registers through setters; it also
 * sends invite requests. loadSommelierList picks the service or major endpoint from the major
 * flag, delays the response by 400 ms and submits the request through the inherited submitRequest.
 * handleResponse replaces the adapter contents on page 1 and appends on later pages, then reports
 * through the loading observer whether the response held any items. The host must call
 * setListAdapter before any response arrives, because handleResponse uses that adapter without a
 * null check.
 */
package com.caltanix.app.ui.sommelier;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewModel;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.http.ResponseJson;
import com.caltanix.app.R;
import com.caltanix.app.util.ToastUtils2;
import com.caltanix.app.model.ObserverAdapter;
import com.caltanix.app.model.SmsModel;
import com.caltanix.app.model.SommelierModel;
import com.caltanix.app.model.request.SommelierRequest;
import com.caltanix.app.model.response.SommelierResponse;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class SommelierViewModel extends BaseViewModel {


    /**
     * False by default, which selects the service list endpoint until setMajor(true) is called.
     */
    private boolean major;

    /**
     * Required: every successful response writes into this adapter.
     */
    private BaseRecyclerViewAdapter listAdapter;

    /**
     * Optional: handleResponse skips it when null.
     */
    private BaseRecyclerViewAdapter serviceStarAdapter;

    /**
     * Optional carousel: it is configured only on page 1 and only when it has been set.
     */
    private ConvenientBanner bannerView;

    public SommelierViewModel(Object host) {
        super(host);
    }

    /**
     * Returns a new BannerHolderView on each call.
     */
    static Object createBannerHolder() {
        return new BannerHolderView();
    }

    /**
     * Package-level static bridges that let other classes in this package reach the private error
     * and invite handlers.
     */
    static void onRequestError(SommelierViewModel model, ObserverAdapter progress, Throwable t) {
        model.onRequestError(progress, t);
    }

    static void handleInviteResult(SommelierViewModel model, Action1 callback, ResponseJson responseJson) {
        model.handleInviteResult(callback, responseJson);
    }

    final void handleResponse(SommelierRequest sommelierRequest, ObserverAdapter loading, ResponseJson responseJson) {

        // Stays false unless the response carries a non-empty item list.
        boolean haveData = false;

        if (responseJson.isOk()) {

            // Page 1 is a fresh load, so old rows are replaced rather than appended to.
            if (sommelierRequest.getCurPage() == 1) {   //第一页

                // The old rows are cleared even when the response data is null, so an empty first
                // page leaves the list empty.
                if (listAdapter.getList() != null)
                    listAdapter.getList().clear();
                SommelierResponse sommelierResponse = (SommelierResponse) responseJson.data;
                if (null != sommelierResponse) {
                    // Only first-page responses are stored here, so getSommelierResponse returns
                    // the latest first page.
                    setSommelierResponse(sommelierResponse);
                    if (null != serviceStarAdapter) {
                        if (serviceStarAdapter.getList() != null)
                            serviceStarAdapter.getList().clear();
                        // The service stars are replaced with the new response's list.
                        serviceStarAdapter.setList(sommelierResponse.getServiceStars());
                    }
                    listAdapter.setList(sommelierResponse.getItems());
                    if (null != bannerView) {//banner
                        // The banners turn every 3500 ms; with exactly one banner the indicator
                        // points are hidden and looping is off, and with two or more both are on.
                        bannerView.setPages(BannerHolderCreator.getInstance(), sommelierResponse.getBanner())
                                .startTurning(3500)
                                .setPointViewVisible(sommelierResponse.getBanner().size() > 1)
                                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable
                                        .ic_page_indicator_focus})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                .setCanLoop(sommelierResponse.getBanner().size() > 1);
                    }
                }

            } else {
                // A later page appends its items; a null data body leaves the list unchanged.
                if (responseJson.data != null)
                    listAdapter.addList(((SommelierResponse) responseJson.data).getItems());
            }

        } else {
            // A failed response shows its message as a toast and leaves every list untouched.
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }

        // This check runs whatever isOk returned: for example, a response with 10 items reports
        // true, and one with an empty or null item list reports false.
        if (responseJson != null && responseJson.data != null && ((SommelierResponse) responseJson.data).getItems() != null && ((SommelierResponse) responseJson.data).getItems().size() != 0)
            haveData = true;

        // The loading observer gets exactly one emission per handled response.
        loading.onNext(haveData);
    }

    private void onRequestError(ObserverAdapter progress, Throwable t) {
        // The loading observer is told there is no data before the mapped error is published
        // through the inherited error subject.
        progress.onNext(false);
        error.onNext(getError(t));
    }


    /**
     * Holds the latest first-page response, or whatever setSommelierResponse last stored.
     */
    private SommelierResponse sommelierResponse;

    public SommelierResponse getSommelierResponse() {
        return sommelierResponse;
    }



    public void setBannerView(ConvenientBanner mBanner) {
        this.bannerView = mBanner;
    }

    public void setListAdapter(BaseRecyclerViewAdapter listAdapter) {
        this.listAdapter = listAdapter;
    }


    private void handleInviteResult(Action1 callback, ResponseJson responseJson) {
        // The progress dialog is hidden in both outcomes, before the result is checked.
        ProgressDialogUtils.hideProgress();
        if (responseJson.isOk()) {
            // The callback runs only on success; a failure shows an error toast instead.
            callback.call(responseJson);
        } else {
            ToastUtils2.showErrorToast(getActivity(), responseJson.msg);
        }
    }

    public void loadSommelierList(ObserverAdapter<Boolean> loading, SommelierRequest sommelierRequest) {
        Observable<ResponseJson<SommelierResponse>> observable = null;
        // The major flag picks the endpoint: false uses the service list, true the major list.
        if (!major) {
            observable = SommelierModel.getServiceSommelierList(sommelierRequest);
        } else {
            observable = SommelierModel.getMajorSommelierList(sommelierRequest);
        }
        // The same request object and loading observer go to both the response action and the
        // error action, and the 400 ms delay applies before either runs.
        submitRequest(observable.delay(400, TimeUnit.MILLISECONDS),
                ViewModelResponseAction.create(this, sommelierRequest, loading),
                ViewModelErrorAction.create(this, loading));
    }


    public void setSommelierResponse(SommelierResponse sommelierResponse) {
        this.sommelierResponse = sommelierResponse;
    }


    public void inviteSommelier(Action1<ResponseJson> callback, long id) {
        // The invite response is routed through ViewModelActionBinder with this model and the
        // caller's callback.
        submitRequest(SmsModel.invite(id),
                ViewModelActionBinder.create(this, callback));
    }

    public void setMajor(boolean isMajor) {
        this.major = isMajor;
    }


    public void setServiceStarAdapter(BaseRecyclerViewAdapter serviceStarAdapter) {
        this.serviceStarAdapter = serviceStarAdapter;
    }

    public void reloadFirstPage(ObserverAdapter<Boolean> loadState, SommelierRequest sommelierRequest) {
        // Resetting to page 1 makes handleResponse clear the lists instead of appending to them.
        sommelierRequest.setCurPage(1);
        loadSommelierList(loadState, sommelierRequest);
    }

    public void loadNextPage(ObserverAdapter<Boolean> loadState, SommelierRequest sommelierRequest) {
        // The request is changed in place before sending: for example, curPage 2 becomes 3, and
        // the caller's object shows 3 from then on.
        sommelierRequest.setCurPage(sommelierRequest.getCurPage() + 1);
        loadSommelierList(loadState, sommelierRequest);
    }
}
