/*
 * Loads paged order lists and runs actions on single orders (delete, cancel, recover, confirm
 * receipt, consult-cancel), each sent through the inherited submitRequest. category picks the kind
 * of order and tabType the status tab. fetchOrderList maps that pair to a model call, refresh and
 * loadMore set pageNumber, and handleOrderListResponse fills listAdapter and reports whether the
 * page had items. The two dialog methods store orderDetail and operationType, which consultCancel,
 * callSommelier and the two perform methods read later, so a dialog must be set up before those
 * run. Other classes reach the private result and error handlers through the static access$
 * methods.
 */
package com.caltanix.app.ui.order;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewModel;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.http.ResponseJson;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.util.ToastUtils2;
import com.caltanix.app.event.OrderListRefreshEvent;
import com.caltanix.app.model.ObserverAdapter;
import com.caltanix.app.model.OrderModel;
import com.caltanix.app.model.SommelierOrderModel;
import com.caltanix.app.model.response.OrderCommonResponse;
import com.caltanix.app.model.response.OrderDetailInfo;
import com.caltanix.app.ui.order.banquet.BanquetOrderActivity;
import com.caltanix.app.ui.order.feast.ShopVoucherOrderActivity;
import com.caltanix.app.ui.order.sommelier.SommelierOrderActivity;
import com.caltanix.app.ui.order.wine.WineOrderActivity;
import com.caltanix.app.view.AppDialogs;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class OrderViewModel extends BaseViewModel {
    /**
     * Status tab, passed as position to fetchOrderList by refresh and loadMore. Category 1 maps
     * tabs 1 to 4 and categories 2 to 4 map tabs 1 to 5; any other value makes fetchOrderList
     * return null.
     */
    private int tabType = 1;
    /**
     * Order kind read by fetchOrderList, recoverCancelOrder, consultCancel and
     * performPrimaryAction. The model calls in fetchOrderList map 1 to wine, 2 to shop voucher, 3
     * to sommelier and 4 to banquet, and 3 is the default.
     */
    private int category = 3;

    /**
     * Page last requested. refresh resets it to 1 and loadMore increments it before each request.
     */
    private int pageNumber = 1;
    /**
     * When this is null, handleOrderListResponse skips filling the list but still hides progress,
     * shows a toast on failure and notifies the observer.
     */
    private BaseRecyclerViewAdapter listAdapter;

    /**
     * Set only by showConfirmDialog and read by performPrimaryAction and performSecondaryAction.
     * Those two methods act only on the values 11 and 12.
     */
    private int operationType;
    /**
     * Created by the first showConsultCancelDialog call and reused by every later call.
     */
    private MaterialDialog consultCancelDialog;
    /**
     * Replaced on every showConfirmDialog call. It must already exist before
     * performSecondaryAction runs with type 11.
     */
    private MaterialDialog confirmDialog;
    /**
     * Order the last dialog call was made for. consultCancel, callSommelier and both perform
     * methods read its ids, so one of the show methods must have stored it first.
     */
    private OrderDetailInfo orderDetail;

    public OrderViewModel(Object container) {
        super(container);
    }

    /**
     * Takes effect on the next refresh or loadMore. It does not reset pageNumber.
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    /**
     * Read again on every fetch, recover, consult or primary-action call. Changing it does not
     * reset pageNumber or clear the list.
     */
    public void setCategory(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public int getTabType() {
        return tabType;
    }
    /**
     * The list is only filled if this is set before the list responses are handled.
     */
    public void setListAdapter(BaseRecyclerViewAdapter adapter){
        this.listAdapter = adapter;
    }

    //=============================================================
    //              Network Request Method
    //=============================================================

    public void refresh(ObserverAdapter<Boolean> observer) {
        // Restarting at page 1 makes handleOrderListResponse replace the list instead of appending
        // to it.
        pageNumber = 1;
        // category and tabType must form a pair that fetchOrderList maps, because delay is called
        // on its result. The 400 ms delay postpones the response emission.
        Observable<ResponseJson<OrderCommonResponse>> observable = fetchOrderList(tabType, pageNumber).delay(400, TimeUnit.MILLISECONDS);
        requestOrderList(pageNumber, observable, observer);
    }

    public void loadMore(ObserverAdapter<Boolean> observer) {
        // Incremented before the request is sent, so the first loadMore after a refresh asks for
        // page 2, and that page is appended.
        pageNumber++;
        Observable<ResponseJson<OrderCommonResponse>> observable = fetchOrderList(tabType, pageNumber).delay(400, TimeUnit.MILLISECONDS);
        requestOrderList(pageNumber, observable, observer);
    }

    /**
     * The page is captured as a final value in the success handler, so the response is judged
     * against the page it was requested for even if pageNumber changes in the meantime. The same
     * observer goes to the error handler as well.
     */
    private void requestOrderList(final int pageNumber, Observable<ResponseJson<OrderCommonResponse>> observable, ObserverAdapter<Boolean> observer) {
        submitRequest(observable,
                OrderIndexedPayloadHandler.create(this, pageNumber, observer),
                OrderErrorAdapterHandler.create(observer));
    }

    /**
     * Hides progress, fills the adapter on success, shows the server message on failure, and
     * always ends with one observer.onNext call carrying whether the page had items.
     */
    private void handleOrderListResponse(int pageNumber, ObserverAdapter<Boolean> observer, ResponseJson<OrderCommonResponse> orderListResponseJson) {
        // Hidden first, so the progress dialog closes whether or not the list is updated.
        ProgressDialogUtils.hideProgress();
        boolean hasNextPage;
        if (listAdapter != null) {
            if (orderListResponseJson.isOk()) {
                // Page 1 replaces the adapter contents, and old rows are removed only when a list
                // already exists. Any later page appends.
                if (pageNumber == 1) {
                    if (listAdapter.getList() != null) {
                        listAdapter.removeAll();
                    }
                    listAdapter.setList(orderListResponseJson.data.getItems());
                } else {
                    listAdapter.addList(orderListResponseJson.data.getItems());
                }
            }
        }

        // Shown even when listAdapter is null.
        if (!orderListResponseJson.isOk()) {
            ToastUtils2.showToast(getActivity(), orderListResponseJson.msg);
        }

        // True only when the page returned at least one item. For example, a loadMore that
        // receives 0 items for page 3 reports false, and a non-empty page reports true.
        hasNextPage = orderListResponseJson != null && orderListResponseJson.data != null
                && orderListResponseJson.data.getItems() != null
                && orderListResponseJson.data.getItems().size() != 0;

        observer.onNext(hasNextPage);
    }

    /**
     * Chooses the list call first by category, then by position, and passes pageNumber on. For
     * example, category 2 with position 5 calls getShopVoucherAfterSalesOrderList. Category 1 with
     * position 5, or any category outside 1 to 4, falls through to return null.
     */
    public Observable<ResponseJson<OrderCommonResponse>> fetchOrderList(int position, int pageNumber) {
        switch (category) {
            case 1:
                switch (position) {
                    case 1:
                        return OrderModel.getWineWaitingPayOrderList(pageNumber);
                    case 2:
                        return OrderModel.getWineWaitingReceiveOrderList(pageNumber);
                    case 3:
                        return OrderModel.getWineWaitingEvaluateOrderList(pageNumber);
                    case 4:
                        return OrderModel.getWineSuccessOrderList(pageNumber);
                }
                break;
            case 2:
                switch (position) {
                    case 1:
                        return OrderModel.getShopVoucherUnPayOrderList(pageNumber);
                    case 2:
                        return OrderModel.getShopVoucherWaitingUseOrderList(pageNumber);
                    case 3:
                        return OrderModel.getShopVoucherWaitingEvaluateOrderList(pageNumber);
                    case 4:
                        return OrderModel.getShopVoucherFinishOrderList(pageNumber);
                    case 5:
                        return OrderModel.getShopVoucherAfterSalesOrderList(pageNumber);
                }
                break;
            // Categories 3 and 4 both go to SommelierOrderModel, using its sommelier and banquet
            // variants of the same five tabs.
            case 3:
                switch (position) {
                    case 1:
                        return SommelierOrderModel.getSommelierOrderingOrderList(pageNumber);
                    case 2:
                        return SommelierOrderModel.getSommelierExecutingOrderList(pageNumber);
                    case 3:
                        return SommelierOrderModel.getSommelierWaitingCommentsOrderList(pageNumber);
                    case 4:
                        return SommelierOrderModel.getSommelierCompletedOrderList(pageNumber);
                    case 5:
                        return SommelierOrderModel.getSommelierAfterSaleOrderList(pageNumber);
                }
                break;
            case 4:
                switch (position) {
                    case 1:
                        return SommelierOrderModel.getBanquetOrderingOrderList(pageNumber);
                    case 2:
                        return SommelierOrderModel.getBanquetExecutingOrderList(pageNumber);
                    case 3:
                        return SommelierOrderModel.getBanquetWaitingCommentsOrderList(pageNumber);
                    case 4:
                        return SommelierOrderModel.getBanquetCompletedOrderList(pageNumber);
                    case 5:
                        return SommelierOrderModel.getBanquetAfterSaleOrderList(pageNumber);
                }
                break;
        }
        return null;
    }

    /**
     * Each delete and cancel method pairs one model call for the given id with a success handler
     * that carries onNext and a failure handler. Both handlers are bound to this view model and
     * built by their own factory.
     */
    public void deleteWineOrder(Action1<Boolean> onNext, long orderId) {
        submitRequest(OrderModel.deleteWineOrder(orderId),
                OrderPayloadEmitter.create(this, onNext),
                OrderFailureRelay.create(this));
    }

    public void deleteShopVoucherOrder(Action1<Boolean> onNext, long orderId) {
        submitRequest(OrderModel.deleteShopVoucherOrder(orderId),
                OrderPayloadPublisher.create(this, onNext),
                OrderFailureForwarder.create(this));
    }

    public void deleteSommelierOrder(Action1<Boolean> onNext, long orderId) {
        submitRequest(SommelierOrderModel.deleteSommelierOrder(orderId),
                OrderModelResponseCallbackAction.create(this, onNext),
                OrderModelThrowableAction.create(this));
    }

    public void deleteBanquetOrder(Action1<Boolean> onNext, long orderId) {
        submitRequest(SommelierOrderModel.deleteBanquetOrder(orderId),
                OrderModelResponseDispatchAction.create(this, onNext),
                OrderFailureListener.create(this));
    }

    /**
     * No category check is made here, so the caller must pick the cancel method that matches the
     * order's kind.
     */
    public void cancelWineOrder(Action1<Boolean> onNext, long orderId) {
        submitRequest(OrderModel.cancelWineOrder(orderId),
                OrderPayloadConsumer.create(this, onNext),
                OrderFailureNotice.create(this));
    }

    public void cancelShopVoucherOrder(Action1<Boolean> onNext, long orderId) {
        submitRequest(OrderModel.cancelShopVoucherOrder(orderId),
                OrderPayloadReceiver.create(this, onNext),
                OrderFailureAlert.create(this));
    }

    public void cancelSommelierOrder(Action1<Boolean> onNext, long orderId) {
        submitRequest(SommelierOrderModel.cancelSommelierOrder(orderId),
                OrderPayloadForwarder.create(this, onNext),
                OrderFailureMarker.create(this));
    }

    public void cancelBanquetOrder(Action1<Boolean> onNext, long orderId) {
        submitRequest(SommelierOrderModel.cancelBanquetOrder(orderId),
                OrderModelResponseAction.create(this, onNext),
                OrderModelErrorAction.create(this));
    }

    /**
     * Only categories 3 and 4 have a recover call. For any other category nothing is submitted and
     * onNext is never called.
     */
    public void recoverCancelOrder(Action1<Boolean> onNext, long orderId) {
        if (category == 3) {
            submitRequest(SommelierOrderModel.recoverCancelSommelierOrder(orderId),
                    OrderPayloadAction.create(this, onNext),
                    OrderFailureDispatcher.create(this));
        } else if (category == 4) {
            submitRequest(SommelierOrderModel.recoverCancelBanquetOrder(orderId),
                    OrderPayloadDispatcher.create(this, onNext),
                    OrderFailureSink.create(this));
        }
    }

    /**
     * Always uses OrderModel.confirmReceive for the given id, whatever the category.
     */
    public void confirmReceive(Action1<Boolean> onNext, long orderId) {
        submitRequest(OrderModel.confirmReceive(orderId),
                OrderPayloadReporter.create(this, onNext),
                OrderFailureNotifier.create(this));
    }

    /**
     * Takes an explicit id and a caller's onNext. consultCancel instead reads the stored
     * orderDetail and uses its own handlers.
     */
    public void consultCancelBanquetOrder(Action1<Boolean> onNext, long orderId) {
        submitRequest(SommelierOrderModel.consultCancelBanquetOrder(orderId),
                OrderPayloadSubscriber.create(this, onNext),
                OrderFailureReporter.create(this));
    }

    /**
     * Sends consult-cancel for the order stored by the last dialog call, as a sommelier order for
     * category 3 or a banquet order for category 4. Any other category sends nothing.
     */
    public void consultCancel() {
        if (category == 3) {
            submitRequest(SommelierOrderModel.consultCancelSommelierOrder(orderDetail.getOrderId()),
                    OrderJsonHandler.create(this),
                    OrderFailureLogger.create(this));
        } else if (category == 4) {
            submitRequest(SommelierOrderModel.consultCancelBanquetOrder(orderDetail.getOrderId()),
                    OrderJsonRelay.create(this),
                    OrderFailureTrigger.create(this));
        }
    }

    /**
     * On success it closes the consult dialog, shows the success toast and posts
     * OrderListRefreshEvent(2) on the default EventBus. Otherwise it shows the server message and
     * leaves the dialog open.
     */
    private void onConsultCancelResponse(ResponseJson responseJson) {
        if (responseJson.isOk()) {
            dismissConsultDialog();
            ToastUtils2.showToast(getActivity(), "协商取消申请成功");
            EventBus.getDefault().post(new OrderListRefreshEvent(2));
        } else {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
    }

    /**
     * Every error callback in this class ends in the inherited getError.
     */
    private void onConsultCancelError(Throwable throwable) {
        getError(throwable);
    }

    private void onDetailError(Throwable throwable) {
        getError(throwable);
    }

    /**
     * Explicit-id form of the sommelier branch of consultCancel, reporting through the caller's
     * onNext instead of the dialog handlers.
     */
    public void consultCancelSommelier(Action1<Boolean> onNext, long orderId) {
        submitRequest(SommelierOrderModel.consultCancelSommelierOrder(orderId),
                OrderPayloadCallback.create(this, onNext),
                OrderFailureRecorder.create(this));
    }

    /**
     * Requires the activity to be a BaseAppActivity and orderDetail to hold a sommelier. It opens
     * a chat keyed by the sommelier id as a string, then closes the consult dialog if it is
     * showing.
     */
    public void callSommelier() {
        ((BaseAppActivity) getActivity()).startChat(String.valueOf(orderDetail.getSommelier().getId()));
        if (consultCancelDialog != null && consultCancelDialog.isShowing()) {
            consultCancelDialog.dismiss();
        }
    }

    /**
     * Each open method starts its order-list activity and then finishes the current one, so the
     * current screen does not stay on the back stack.
     */
    public void openWineOrders() {
        Intent intent = new Intent(getActivity(), WineOrderActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    public void openShopVoucherOrders() {
        Intent intent = new Intent(getActivity(), ShopVoucherOrderActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    public void openSommelierOrders() {
        Intent intent = new Intent(getActivity(), SommelierOrderActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    public void openBanquetOrders() {
        Intent intent = new Intent(getActivity(), BanquetOrderActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }
    /**
     * Stores orderDetail for later actions. The first call only creates the dialog through
     * AppDialogs with the three listeners. Later calls reuse it and toggle it, dismissing it if
     * showing and showing it otherwise, so listeners passed after the first call go unused.
     */
    public void showConsultCancelDialog(int operationType, OrderDetailInfo orderDetail, View.OnClickListener left, View.OnClickListener cente, View.OnClickListener right){
        this.orderDetail = orderDetail;
        if (consultCancelDialog == null) {
            consultCancelDialog = AppDialogs.createConsultcancelDialog(getActivity(), left, cente, right);
        } else {
            if (consultCancelDialog.isShowing()) {
                consultCancelDialog.dismiss();
            } else {
                consultCancelDialog.show();
            }
        }
    }
    /**
     * Stores the order and the operationType that the perform methods switch on. It builds a new
     * confirm dialog on each call, replacing the stored reference.
     */
    public void showConfirmDialog(int operationType, OrderDetailInfo orderDetail, String title, String content, String sub, String leftTitle,
                         String rightTitle, View.OnClickListener onLeftClick, View.OnClickListener onRightClick){
        this.orderDetail = orderDetail;
        this.operationType = operationType;

        confirmDialog = AppDialogs.createConfirmDialog(getActivity(),title, content, sub, leftTitle, rightTitle, onLeftClick
                , onRightClick);
    }

    /**
     * Type 11 cancels the stored order as a sommelier order. Type 12 cancels it as a banquet order
     * when category is 4 and as a sommelier order otherwise, so operationType 12 with category 3
     * calls cancelSommelierOrder. Any other type does nothing.
     */
    public void performPrimaryAction(){
        switch (operationType) {
            case 11:
                cancelSommelierOrder(OrderBooleanHandler.create(this),orderDetail.getOrderId());
                break;
            case 12:
                if (category == 4) {
                    cancelBanquetOrder(OrderBooleanRelay.create(this), orderDetail.getOrderId());
                } else {
                    cancelSommelierOrder(OrderBooleanRelay.create(this), orderDetail.getOrderId());
                }
                break;
        }
    }

    /**
     * Type 11 only closes the confirm dialog. Type 12 asks to recover the stored order, and
     * recoverCancelOrder sends that request only for categories 3 and 4.
     */
    public void performSecondaryAction(){
        switch (operationType){
            case 11:
                // confirmDialog must already have been created by showConfirmDialog.
                confirmDialog.dismiss();
                break;
            case 12:
                recoverCancelOrder(OrderBooleanSubscriber.create(this),orderDetail.getOrderId());
                break;
        }
    }
    /**
     * The null and isShowing checks let both dismiss methods run before a dialog exists or after
     * it is closed.
     */
    public void dismissConsultDialog() {
        if (consultCancelDialog != null && consultCancelDialog.isShowing()) {
            consultCancelDialog.dismiss();
        }
    }

    public void dismissConfirmDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }


    private void onDeleteError(Throwable throwable) {
        getError(throwable);
    }

    final void onConfirmError(Throwable throwable) {
        getError(throwable);
    }

    final void onConfirmReceiveError(Throwable throwable) {
        getError(throwable);
    }

    final void onCancelError(Throwable throwable) {
        getError(throwable);
    }



    /**
     * Only a true result shows the cancel-success toast and posts OrderListRefreshEvent(2). A
     * false result does nothing here.
     */
    private void onCancelResult(Boolean result) {
        if (result) {
            ToastUtils2.showToast(getActivity(), "订单取消成功");
            EventBus.getDefault().post(new OrderListRefreshEvent(2));
        }
    }

    /**
     * Posts no refresh event, unlike the cancel handlers, and shows a toast only on success.
     */
    private void onRecoverResult(Boolean result) {
        if (result) {
            ToastUtils2.showToast(getActivity(), "订单恢复成功");
        }
    }

    final void onCancelWineError(Throwable error) {
        getError(error);
    }

    final void onCancelSommelierError(Throwable error) {
        getError(error);
    }

    final void onCancelBanquetError(Throwable error) {
        getError(error);
    }

    final void onCancelShopError(Throwable error) {
        getError(error);
    }


    final void onDeleteWineError(Throwable error) {
        getError(error);
    }

    final void onDeleteShopError(Throwable error) {
        getError(error);
    }

    final void onDeleteSommelierError(Throwable error) {
        getError(error);
    }

    final void onDeleteBanquetError(Throwable error) {
        getError(error);
    }

    final void onRecoverError(Throwable error) {
        getError(error);
    }

    /**
     * Ignores the throwable and emits false, the same value handleOrderListResponse sends for an
     * empty page.
     */
    private static void notifyFailure(ObserverAdapter observer, Throwable error) {
        observer.onNext(false);
    }

    /**
     * Calls onNext with isOk before showing the server message on failure.
     */
    private void notifyThenToast(Action1 onNext, ResponseJson responseJson) {
        onNext.call(responseJson.isOk());
        if (!responseJson.isOk()) {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
    }

    /**
     * Shows the failure toast before onNext runs, the reverse order of notifyThenToast.
     */
    private void toastThenNotify(Action1 onNext, ResponseJson responseJson) {
        if (!responseJson.isOk()) {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
        onNext.call(responseJson.isOk());
    }

    /**
     * Same steps as onConsultCancelResponse. This one is reached through access$6700, that one
     * through access$4900.
     */
    private void onConsultCancelFinished(ResponseJson responseJson) {
        if (responseJson.isOk()) {
            dismissConsultDialog();
            ToastUtils2.showToast(getActivity(), "协商取消申请成功");
            EventBus.getDefault().post(new OrderListRefreshEvent(2));
        } else {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
    }

    /**
     * 取消成功，刷新
     */
    private void onCancelResultRefresh(Boolean result) {
        // Same behaviour as onCancelResult. This one is reached through access$5800, that one
        // through access$6800.
        if (result) {
            ToastUtils2.showToast(getActivity(), "订单取消成功");
            EventBus.getDefault().post(new OrderListRefreshEvent(2));
        }
    }

    /**
     * This helper and each notifyAfter helper below call onNext with isOk first and show the
     * server message only on failure. They differ only in which access$ method reaches them.
     */
    private void notifyAfterCancelSommelier(Action1 onNext, ResponseJson responseJson) {
        onNext.call(responseJson.isOk());
        if (!responseJson.isOk()) {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
    }

    private void notifyAfterCancelShop(Action1 onNext, ResponseJson responseJson) {
        onNext.call(responseJson.isOk());
        if (!responseJson.isOk()) {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
    }

    private void notifyAfterCancelWine(Action1 onNext, ResponseJson responseJson) {
        onNext.call(responseJson.isOk());
        if (!responseJson.isOk()) {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
    }

    private void notifyAfterDeleteWine(Action1 onNext, ResponseJson responseJson) {
        onNext.call(responseJson.isOk());
        if (!responseJson.isOk()) {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
    }

    private void notifyAfterDeleteShop(Action1 onNext, ResponseJson responseJson) {
        onNext.call(responseJson.isOk());
        if (!responseJson.isOk()) {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
    }

    private void notifyAfterDelete(Action1 onNext, ResponseJson responseJson) {
        onNext.call(responseJson.isOk());
        if (!responseJson.isOk()) {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
    }

    private void notifyAfterDeleteOrder(Action1 onNext, ResponseJson responseJson) {
        onNext.call(responseJson.isOk());
        if (!responseJson.isOk()) {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
    }

    private void notifyAfterRecoverSommelier(Action1 onNext, ResponseJson responseJson) {
        onNext.call(responseJson.isOk());
        if (!responseJson.isOk()) {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
    }

    private void notifyAfterRecoverBanquet(Action1 onNext, ResponseJson responseJson) {
        onNext.call(responseJson.isOk());
        if (!responseJson.isOk()) {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
    }

    private void notifyAfterConfirm(Action1 onNext, ResponseJson responseJson) {
        onNext.call(responseJson.isOk());
        if (!responseJson.isOk()) {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
    }

    private void notifyAfterConsult(Action1 onNext, ResponseJson responseJson) {
        onNext.call(responseJson.isOk());
        if (!responseJson.isOk()) {
            ToastUtils2.showToast(getActivity(), responseJson.msg);
        }
    }

    /**
     * These static methods take the view model explicitly and forward to one private member each,
     * which lets other classes in this package reach those members.
     */
    static void access$3500(ObserverAdapter adapter, Throwable e) {
        notifyFailure(adapter, e);
    }

    /**
     * Passes the page number captured by requestOrderList on to handleOrderListResponse.
     */
    static void access$4400(OrderViewModel model, int i, ObserverAdapter adapter, ResponseJson json) {
        model.handleOrderListResponse(i, adapter, json);
    }

    static void access$4900(OrderViewModel model, ResponseJson json) {
        model.onConsultCancelResponse(json);
    }

    static void access$5800(OrderViewModel model, Boolean b) {
        model.onCancelResultRefresh(b);
    }

    static void access$6600(OrderViewModel model, Action1 action, ResponseJson json) {
        model.notifyAfterConsult(action, json);
    }

    static void access$6700(OrderViewModel model, ResponseJson json) {
        model.onConsultCancelFinished(json);
    }

    static void access$6800(OrderViewModel model, Boolean b) {
        model.onCancelResult(b);
    }

    static void access$7000(OrderViewModel model, Action1 action, ResponseJson json) {
        model.notifyAfterConfirm(action, json);
    }

    static void access$7100(OrderViewModel model, Boolean b) {
        model.onRecoverResult(b);
    }

    static void access$7300(OrderViewModel model, Action1 action, ResponseJson json) {
        model.notifyAfterRecoverBanquet(action, json);
    }

    static void access$7500(OrderViewModel model, Action1 action, ResponseJson json) {
        model.notifyAfterRecoverSommelier(action, json);
    }

    static void access$7700(OrderViewModel model, Action1 action, ResponseJson json) {
        model.notifyAfterDeleteOrder(action, json);
    }

    static void access$7900(OrderViewModel model, Action1 action, ResponseJson json) {
        model.notifyAfterDelete(action, json);
    }

    static void access$8100(OrderViewModel model, Action1 action, ResponseJson json) {
        model.notifyAfterDeleteShop(action, json);
    }

    static void access$8300(OrderViewModel model, Action1 action, ResponseJson json) {
        model.notifyAfterDeleteWine(action, json);
    }

    static void access$8500(OrderViewModel model, Action1 action, ResponseJson json) {
        model.notifyAfterCancelWine(action, json);
    }

    static void access$8700(OrderViewModel model, Action1 action, ResponseJson json) {
        model.notifyAfterCancelShop(action, json);
    }

    static void access$8900(OrderViewModel model, Action1 action, ResponseJson json) {
        model.notifyAfterCancelSommelier(action, json);
    }

    static void access$9100(OrderViewModel model, Action1 action, ResponseJson json) {
        model.notifyThenToast(action, json);
    }

    /**
     * The Throwable bridges from here down lead to handlers that each end in getError.
     */
    static void access$9200(OrderViewModel model, Throwable e) {
        model.onDeleteError(e);
    }

    static void access$9300(OrderViewModel model, Action1 action, ResponseJson json) {
        model.toastThenNotify(action, json);
    }

    static void access$9400(OrderViewModel model, Throwable e) {
        model.onDetailError(e);
    }

    static void access$9500(OrderViewModel model, Throwable e) {
        model.onConsultCancelError(e);
    }
}
