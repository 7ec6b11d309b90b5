/*
 * Fetches a sommelier's banquet services one page at a time and appends each page to the adapter.
 * setAdapter must be called before loadServices is used.
 */
package com.caltanix.app.ui.sommelier;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewModel;
import com.biz.http.ResponseJson;
import com.caltanix.app.model.SommelierModel;

import java.util.List;

import rx.functions.Action1;

public class SommelierDetailServiceViewModel extends BaseViewModel {
    private BaseRecyclerViewAdapter adapter;

    public SommelierDetailServiceViewModel(Object activity) {
        super(activity);
    }

    /**
     * If the response is not OK, nothing is appended and the callback is not called. An empty page
     * still calls the callback, with false.
     */
    void handleServicesResult(Action1<Boolean> success, ResponseJson result) {
        if (!result.isOk()) {
            return;
        }
        adapter.addList((List) result.data);
        success.call((((List) result.data).size() != 0));
    }

    public void setAdapter(BaseRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void loadServices(Action1<Boolean> action, long sommelierId, int page) {
        submitRequest(SommelierModel.getBanquetAllServices(sommelierId, page), result -> handleServicesResult(action, result));
    }

}
