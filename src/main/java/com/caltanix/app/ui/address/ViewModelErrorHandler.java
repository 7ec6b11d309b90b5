/*
 * An Rx Action1 that forwards every Throwable it receives to the stored view model's onError. It
 * holds nothing else, so each handler from create behaves the same.
 */
package com.caltanix.app.ui.address;

import rx.functions.Action1;

final class ViewModelErrorHandler implements Action1<Throwable> {

    private final ConsigneeAddressViewModel viewModel;

    private ViewModelErrorHandler(ConsigneeAddressViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    public static Action1 create(ConsigneeAddressViewModel viewModel) {
        return new ViewModelErrorHandler(viewModel);
    }

    @Override
    public void call(final Throwable throwable) {
        viewModel.onError(throwable);
    }

}
