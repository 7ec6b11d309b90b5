/*
 * Holds the state for both demand screens: a page index and adapter for the history list, and a
 * shared Demand plus two remaining-character streams for the edit form. Refresh and load-more send
 * a list request for the current page through submitRequest. Their results are handled by
 * replaceDemandList and appendDemandList, which update the adapter, advance the page and report
 * true or false to the screen's callback. Failures go to the inherited error stream. publishDemand
 * copies the Demand into a request, and onPublishResult hides the progress dialog and reports the
 * outcome.
 */
package com.caltanix.app.ui.demand;

import android.app.Activity;
import android.text.TextUtils;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewModel;
import com.biz.app.entity.Demand;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.http.ResponseJson;
import com.biz.http.util.Lists;
import com.caltanix.app.model.DemandModel;
import com.caltanix.app.model.request.DemandRequest;
import com.caltanix.app.model.response.DemandListResponse;
import com.caltanix.app.util.ToastUtils2;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class DemandViewModel extends BaseViewModel {

    private Demand demand;//当前记录
    /**
     * 酒水及数量状态
     */
    private final BehaviorSubject<String> wineCount = BehaviorSubject.create();
    /**
     * 备注状态
     */
    private final BehaviorSubject<String> noteCount = BehaviorSubject.create();
    private BaseRecyclerViewAdapter adapter;

    /**
     * Page to request next. It starts at 1, returns to 1 on refresh, and goes up by one after each
     * non-empty page that reached an adapter.
     */
    private int pageIndex = 1;

    /**
     * Kept so that clearAndEmitError, which gets no callback of its own, can still report false to
     * the last refresh caller.
     */
    private Action1<Boolean> refreshPostExecute;

    public DemandViewModel(Activity activity) {
        super(activity);

    }

    public DemandViewModel(Object dataContent,Demand demand) {
        super(dataContent);
        this.demand=demand;
    }

    public void setAdapter(BaseRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 刷新需求列表 List
     *
     * @param onPostExecute
     */
    public void refreshDemandList(Action1<Boolean> onPostExecute) {
        pageIndex = 1;
        refreshPostExecute = onPostExecute;
        submitRequest(DemandModel.getDemandList(pageIndex), DemandViewModelResultAction.create(this,onPostExecute),DemandViewModelFailureAction.create(this));
    }


    /**
     * 刷新需求列表 List
     *
     * @param onPostExecute
     * @param res
     */
    final void replaceDemandList(Action1<Boolean> onPostExecute, ResponseJson<DemandListResponse> res) {
        if (res.isOk()) {
            // An ok response with no demands clears the list and reports false, so the history
            // screen shows its empty layout.
            if (res.data.getDemands() == null || res.data.getDemands().size() == 0) {
                if(adapter!=null) adapter.setList(Lists.<Object>newArrayList());
                Observable.just(false).subscribe(onPostExecute);
            } else {
                if(adapter!=null){
                    adapter.setList(res.data.getDemands());
                    // Example: a refresh loads page 1 and sets pageIndex to 2, so the next
                    // loadMoreDemands asks for page 2. With no adapter set, the index stays where
                    // it is.
                    pageIndex++;
                }
                Observable.just(true).subscribe(onPostExecute);
            }
        } else {
            if(adapter!=null) adapter.setList(Lists.<Object>newArrayList());
            Observable.just(false).subscribe(onPostExecute);
            error.onNext(res.msg);
        }
    }


    final void clearAndEmitError(Throwable throwable) {
        if(adapter!=null) adapter.setList(Lists.<Object>newArrayList());
        if(refreshPostExecute!=null) Observable.just(false).subscribe(refreshPostExecute);
        error.onNext(getError(throwable));
    }



    /**
     * 分页获取需求列表
     * @param onPostExecute
     */
    public void loadMoreDemands(Action1<Boolean> onPostExecute) {
        submitRequest(DemandModel.getDemandList(pageIndex), DemandViewModelCompletionAction.create(this, onPostExecute), DemandViewModelErrorAction.create(this));
    }

    void appendDemandList(Action1<Boolean> onPostExecute, ResponseJson<DemandListResponse> res) {
        if (res.isOk()) {
            // Unlike a refresh, an empty or failed page leaves the items already shown in place.
            if (res.data.getDemands() == null || res.data.getDemands().size() == 0) {
                Observable.just(false).subscribe(onPostExecute);
            } else {
                if(adapter!=null){
                    adapter.addList(res.data.getDemands());
                    pageIndex++;
                }
                Observable.just(true).subscribe(onPostExecute);
            }
        }else{
            Observable.just(false).subscribe(onPostExecute);
            error.onNext(res.msg);
        }
    }

    void emitError(Throwable throwable) {
        error.onNext(getError(throwable));
    }




    final void onPublishResult(Action1<Boolean> action, ResponseJson res) {
        ProgressDialogUtils.hideProgress();
        // The callback receives the ok flag first, and the server message is shown as a toast only
        // when the response is not ok.
        action.call(res.isOk());
        if(!res.isOk()){
            ToastUtils2.showToast(getActivity(),res.msg);
        }
    }

    final void consumeError(Throwable throwable) {
        // Computes the error text and discards it, so nothing reaches the error stream for this
        // failure.
        getError(throwable);
    }



    /**
     * 发布需求
     *
     * @param onPostExecute
     * @param de
     */
    public void publishDemand(final Action1<Boolean> onPostExecute, Demand de) {
        // Copies each field of the Demand into a new request, so later edits to the Demand do not
        // change what is sent.
        DemandRequest req=new DemandRequest();
        req.setAddress(de.getAddress());
        req.setCreateTime(de.getCreateTime());
        req.setNote(de.getNote());
        req.setServiceDate(de.getServiceDate());
        req.setSommelierNeed(de.isSommelierNeed());
        req.setMobile(de.getMobile());
        req.setSommelierNum(de.getSommelierNum());
        req.setWineAndCount(de.getWineAndCount());
        submitRequest(DemandModel.publishDemand(req), DemandViewModelResponseAction.create(this,onPostExecute), DemandViewModelErrorHandler.create(this));
    }

    void updateWineCount(String text) {
        if(!TextUtils.isEmpty(text)) {
            demand.setWineAndCount(text);
            // Remaining characters out of 500: 12 characters emit "488". Text longer than 500
            // gives a negative count, since nothing caps it.
            wineCount.onNext(Integer.toString(500- text.length()));
        }else {
            demand.setWineAndCount("");
            wineCount.onNext("500");
        }
    }

    void updateNoteCount(String text) {
        if(!TextUtils.isEmpty(text)) {
            demand.setNote(text);
            noteCount.onNext(Integer.toString(500- text.length()));
        }else{
            demand.setNote("");
            noteCount.onNext("500");
        }
    }

    /**
     * Each call builds a new action bound to this view model; the edit screen feeds its content
     * field's text changes into it.
     */
    public Action1<String> createWineCountAction() {
        return DemandWineCountAction.create(this);
    }

    public Action1<String> createNoteAction() {
        return DemandNoteCountAction.create(this);
    }

    /**
     * As a BehaviorSubject, it hands a new subscriber the latest count straight away, once one has
     * been emitted.
     */
    public Observable<String> getWineCount() {
        return wineCount;
    }

    public Observable<String> getNoteCount() {
        return noteCount;
    }
}
