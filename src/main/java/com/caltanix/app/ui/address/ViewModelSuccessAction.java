/*
 * An Rx success action. It passes each ResponseJson, with the follow-up action captured at create,
 * to the view model's handleSuccess, which decides how the follow-up is used.
 */
package com.caltanix.app.ui.address;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class ViewModelSuccessAction implements Action1<ResponseJson> {

    private final ConsigneeAddressViewModel viewModel;
    /**
     * A raw Action1 follow-up, so its argument type is not checked when compiling.
     */
    private final Action1 action;

    private ViewModelSuccessAction(ConsigneeAddressViewModel viewModel, Action1 action) {
        super();
        this.viewModel = viewModel;
        this.action = action;
    }

    public static Action1 create(ConsigneeAddressViewModel viewModel, Action1 action) {
        return new ViewModelSuccessAction(viewModel, action);
    }

    @Override
    public void call(ResponseJson responseJson) {
        viewModel.handleSuccess(action, responseJson);
    }

}
