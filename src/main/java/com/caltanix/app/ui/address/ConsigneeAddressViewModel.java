/*
 * Runs the address requests built by ConsigneeAddressModel (list, save or update, delete) through
 * the inherited submitRequest and processes the results. It puts returned lists into the adapter
 * given by setAdapter and sends failures to the inherited error stream. The package-private handle
 * methods take either a ResponseJson or a Throwable. Each writes to adapter directly, so
 * setAdapter must be called before any list response arrives. chooseAddress does not use this
 * object's state; it reports to the AddressSelectCallback singleton.
 */
package com.caltanix.app.ui.address;

import com.biz.app.base.BaseViewModel;
import com.biz.app.invoice.model.ConsigneeAddressInfo;
import com.biz.http.ResponseJson;
import com.caltanix.app.model.entity.ConsigneeAddressModel;

import java.util.List;

import rx.functions.Action1;

/**
 * 收货地址：列表、设为默认、删除、保存
 */
public class ConsigneeAddressViewModel extends BaseViewModel {
    /**
     * Stays null until setAdapter is called; handleSuccess and handleResponse dereference it.
     */
    private ConsigneeAddressAdapter adapter;

    /**
     * 选定（或保存好）一个地址后的回调
     */
    public interface ConsigneeAddressCallback {
        void onAddressChosen(ConsigneeAddressInfo address);
    }

    public ConsigneeAddressViewModel(Object attached) {
        super(attached);
    }

    public void setAdapter(ConsigneeAddressAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 加载地址列表，action 收到是否有地址
     */
    public void loadAddressList(Action1<Boolean> action) {
        submitRequest(ConsigneeAddressModel.getConsigneeAddressList(),
                ViewModelSuccessAction.create(this, action),
                ViewModelErrorAction.create(this, action));
    }

    public void setDefault(ConsigneeAddressInfo info) {
        // Changes the caller's object before the request is sent, so the local info stays flagged
        // default even if the save fails.
        info.setDefaultAddress(true);
        submitRequest(ConsigneeAddressModel.saveOrUpdateConsigneeAddress(info),
                ViewModelResponseHandler.create(this),
                ViewModelErrorHandler.create(this));
    }

    public void deleteAddress(ConsigneeAddressInfo info) {
        submitRequest(ConsigneeAddressModel.deleteConsigneeAddress(info.getId()),
                ViewModelResponseHandler.create(this),
                ViewModelFailureHandler.create(this));
    }

    /**
     * The callback receives the same info object that was sent, and only when the server answers
     * ok.
     */
    public void saveAddress(ConsigneeAddressInfo info, ConsigneeAddressCallback callback) {
        submitRequest(ConsigneeAddressModel.saveOrUpdateConsigneeAddress(info),
                ViewModelSaveResultAction.create(this, callback, info),
                ViewModelErrorHandler.create(this));
    }

    /**
     * 选择地址时点中一行
     */
    public void chooseAddress(ConsigneeAddressInfo info) {
        AddressSelectCallback.getInstance().onAddressChosen(info);
    }

    void handleSuccess(Action1<Boolean> action, ResponseJson json) {
        if (json.isOk()) {
            // This is an unchecked cast of the response data. For example, an ok response with an
            // empty list clears the adapter and calls action with false.
            List<ConsigneeAddressInfo> list = (List<ConsigneeAddressInfo>) json.data;
            adapter.setList(list);
            action.call(list != null && !list.isEmpty());
        } else {
            error.onNext(json.msg);
            action.call(false);
        }
    }

    void handleError(Action1<Boolean> action, Throwable throwable) {
        error.onNext(getError(throwable));
        action.call(false);
    }

    /**
     * On ok, the adapter's list is replaced with the returned data; on error the current list is
     * left as it is.
     */
    void handleResponse(ResponseJson json) {
        if (json.isOk()) {
            adapter.setList((List<ConsigneeAddressInfo>) json.data);
        } else {
            error.onNext(json.msg);
        }
    }

    void handleSaveResult(ConsigneeAddressCallback callback, ConsigneeAddressInfo info, ResponseJson json) {
        if (json.isOk()) {
            callback.onAddressChosen(info);
        } else {
            error.onNext(json.msg);
        }
    }

    void onError(Throwable throwable) {
        error.onNext(getError(throwable));
    }

    void handleFailure(Throwable throwable) {
        error.onNext(getError(throwable));
    }
}
