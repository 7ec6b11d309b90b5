/*
 * View model behind the wine detail screen. It holds the id of the item to fetch, builds delayed
 * requests through RecommendModel, and hands each result to an ObserverAdapter the caller
 * supplies. Both success and failure hide the shared progress dialog first, then forward either
 * the response or null, so a caller handles failure with one null check. setTargetId has to run
 * before a load, because each load reads targetId when it builds the request.
 */
package com.caltanix.app.ui.chat;

import com.biz.app.base.BaseViewModel;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.http.ResponseJson;
import com.caltanix.app.model.ObserverAdapter;
import com.caltanix.app.model.RecommendModel;
import com.caltanix.app.model.entity.ShopInfo;
import com.caltanix.app.model.entity.WineInfo;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class ShopWineViewModel extends BaseViewModel {
    /**
     * Stays -1 until setTargetId is called; a load made before then requests id -1.
     */
    private long targetId = -1;
    private RealTipsDialogFragment tipsDialog = new RealTipsDialogFragment();

    public ShopWineViewModel(Object lifecycleProvider) {
        super(lifecycleProvider);
    }

    public void showTipsDialog() {
        tipsDialog.show(getActivity().getSupportFragmentManager(), "TipsDialog");
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void loadShopDetail(ObserverAdapter<ResponseJson<ShopInfo>> adapter) {
        // The response is held back 400 ms before it reaches the callbacks.
        Observable<ResponseJson<ShopInfo>> observable = RecommendModel.getRecommendShopDetail(targetId).delay(400, TimeUnit.MILLISECONDS);

        submitRequest(observable, json -> onShopDetailLoaded(adapter, json), error -> onShopDetailFailed(adapter, error));
    }

    public void loadWineInfo(ObserverAdapter<ResponseJson<WineInfo>> adapter) {
        Observable<ResponseJson<WineInfo>> wineInfo = RecommendModel.getWineInfo(targetId).delay(400, TimeUnit.MILLISECONDS);

        submitRequest(wineInfo, json -> onWineInfoLoaded(adapter, json), error -> onWineInfoFailed(adapter, error));
    }

    /**
     * Because this is static, the lambdas that call it capture only the adapter and not the view
     * model.
     */
    static void onWineInfoLoaded(ObserverAdapter adapter, ResponseJson json) {
        ProgressDialogUtils.hideProgress();
        adapter.onNext(json);
    }

    // a failed request is reported to the adapter as null
    static void onWineInfoFailed(ObserverAdapter adapter, Throwable error) {
        ProgressDialogUtils.hideProgress();
        adapter.onNext(null);
    }

    static void onShopDetailLoaded(ObserverAdapter adapter, ResponseJson json) {
        ProgressDialogUtils.hideProgress();
        adapter.onNext(json);
    }

    // a failed request is reported to the adapter as null
    static void onShopDetailFailed(ObserverAdapter adapter, Throwable error) {
        ProgressDialogUtils.hideProgress();
        adapter.onNext(null);
    }

}
