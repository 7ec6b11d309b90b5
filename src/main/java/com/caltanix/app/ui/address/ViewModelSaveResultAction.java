/*
 * An Rx success action for one save. When a ResponseJson arrives, it passes the response to
 * handleSaveResult together with the callback and address captured at create, so the view model
 * has all three at once.
 */
package com.caltanix.app.ui.address;

import com.biz.http.ResponseJson;
import com.biz.app.invoice.model.ConsigneeAddressInfo;

import rx.functions.Action1;

final class ViewModelSaveResultAction implements Action1<ResponseJson> {

    private final ConsigneeAddressViewModel viewModel;
    private final ConsigneeAddressViewModel.ConsigneeAddressCallback callback;
    private final ConsigneeAddressInfo info;

    private ViewModelSaveResultAction(ConsigneeAddressViewModel viewModel,
                                      ConsigneeAddressViewModel.ConsigneeAddressCallback callback,
                                      ConsigneeAddressInfo info) {
        super();
        this.viewModel = viewModel;
        this.callback = callback;
        this.info = info;
    }

    /**
     * Returns a raw Action1 so it fits untyped subscriber parameters. The callback and address
     * stay fixed for this instance, so build a new action for each save.
     */
    public static Action1 create(ConsigneeAddressViewModel viewModel,
                                 ConsigneeAddressViewModel.ConsigneeAddressCallback callback,
                                 ConsigneeAddressInfo info) {
        return new ViewModelSaveResultAction(viewModel, callback, info);
    }

    @Override
    public void call(ResponseJson responseJson) {
        // Order matters only inside handleSaveResult; this action adds no checks of its own, so
        // null responses reach the view model unchanged.
        viewModel.handleSaveResult(callback, info, responseJson);

    }
}
