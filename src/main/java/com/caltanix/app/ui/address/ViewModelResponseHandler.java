/*
 * An Rx Action1 for successful responses. Every ResponseJson it receives goes to the stored view
 * model's handleResponse, and the handler keeps no other state.
 */
package com.caltanix.app.ui.address;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class ViewModelResponseHandler implements Action1<ResponseJson> {

    private final ConsigneeAddressViewModel viewModel;

    private ViewModelResponseHandler(ConsigneeAddressViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    public static Action1 create(ConsigneeAddressViewModel viewModel) {
        return new ViewModelResponseHandler(viewModel);
    }

    @Override
    public void call(ResponseJson responseJson) {
        viewModel.handleResponse(responseJson);
    }
}
