/*
 * Fetches comment pages and writes them into the adapter given by setAdapter. Page 1 replaces the
 * list and later pages are appended, then the caller's callback is told whether the page had any
 * items. requestComments picks an OrderModel endpoint by placementStatus, while
 * loadAllUserComments always uses SommelierModel. setAdapter must be called before any response
 * arrives, because the handlers dereference the adapter.
 */
package com.caltanix.app.ui.sommelier;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewModel;
import com.biz.http.ResponseJson;
import com.caltanix.app.model.OrderModel;
import com.caltanix.app.model.SommelierModel;
import com.caltanix.app.model.response.CommentListResponse;
import com.caltanix.app.model.response.CommentResponse;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class SommelierDetailCommentViewModel extends BaseViewModel {
    /**
     * Page counter used only by resetAndRequestComments and loadNextComments. loadAllUserComments
     * takes its page from the caller and never touches this field.
     */
    private int page = 1;
    private BaseRecyclerViewAdapter adapter;

    public SommelierDetailCommentViewModel(Object userData) {
        super(userData);
    }

    void handleCommentListResponse(int page, Action1<Boolean> stateValueCallback, ResponseJson<CommentListResponse> procResult) {
        // On a response that is not ok, neither the adapter nor the callback is touched, so the
        // caller gets no signal of the failure.
        if (procResult.isOk()) {
            if (page == 1)
                adapter.setList(procResult.data.getItems());
            else
                adapter.addList(procResult.data.getItems());
            // Passes true when the page had at least one item and false for an empty page.
            stateValueCallback.call(procResult.data.getItems().size() != 0);
        }
    }

    void handleCommentResponse(int page, Action1<Boolean> stateValueCallback, ResponseJson<CommentResponse> procResult) {
        if (procResult.isOk()) {
            if (page == 1)
                adapter.setList(procResult.data.getItems());
            else
                adapter.addList(procResult.data.getItems());
            stateValueCallback.call(procResult.data.getItems().size() != 0);
        }
    }

    public void setAdapter(BaseRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void requestComments(int placementStatus, long sommelierId, int page, Action1<Boolean> action) {
        Observable<ResponseJson<CommentListResponse>> observable = null;
        // Statuses 3, 1, 4 and 2 each select one review endpoint. Any other value leaves
        // observable null, so nothing is sent and the callback never runs.
        if (3 == placementStatus) {
            observable = OrderModel.getSommelierReviewList(sommelierId, page);
        } else if (1 == placementStatus) {
            observable = OrderModel.getWineReviewList(sommelierId, page);
        } else if (4 == placementStatus) {
            observable = OrderModel.getBanquetReviewList(sommelierId, page);
        } else if (2 == placementStatus) {
            observable = OrderModel.getShopReviewList(sommelierId, page);
        }
        if (observable != null) {
            // The handler captures this call's page argument rather than the field, so a page-1
            // response replaces the list even if the field has moved on since.
            submitRequest(observable.delay(400L, TimeUnit.MILLISECONDS),
                    procResult -> handleCommentListResponse(page, action, procResult));
        }
    }

    public void resetAndRequestComments(int placementStatus, long sommelierId, Action1<Boolean> action) {
        page = 1;
        requestComments(placementStatus, sommelierId, page, action);
    }

    // 加载侍酒师所有用户评论
    public void loadAllUserComments(Action1<Boolean> dataAction, long sommelierId, int page) {
        submitRequest(SommelierModel.getSommelierAllUserComments(sommelierId, page),
                procResult -> handleCommentResponse(page, dataAction, procResult));
    }

    public void loadNextComments(int placementStatus, long id, Action1<Boolean> action) {
        // The field is incremented before the request, so after a reset the first call fetches
        // page 2. It is not rolled back if that request fails.
        page++;
        requestComments(placementStatus, id, page, action);
    }
}
