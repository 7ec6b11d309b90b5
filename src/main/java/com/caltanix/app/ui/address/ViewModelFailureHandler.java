/*
 * An Rx Action1 that forwards every Throwable it receives to the stored view model's
 * handleFailure. It holds nothing else, so each handler from create behaves the same.
 */
package com.caltanix.app.ui.address;

import rx.functions.Action1;

final class ViewModelFailureHandler implements Action1<Throwable> {

    private final ConsigneeAddressViewModel viewModel;

    private ViewModelFailureHandler(ConsigneeAddressViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    public static Action1 create(ConsigneeAddressViewModel viewModel) {
        return new ViewModelFailureHandler(viewModel);
    }

    @Override
    public void call(Throwable throwable) {
        viewModel.handleFailure(throwable);
    }

}
