/*
 * Wraps an error path as an Rx Action1<Throwable>. Each emitted error is passed, with the
 * follow-up action captured at create, to the view model's handleError, which decides what happens
 * to that action.
 */
package com.caltanix.app.ui.address;

import rx.functions.Action1;

final class ViewModelErrorAction implements Action1<Throwable> {

    private final ConsigneeAddressViewModel viewModel;
    private final Action1 action;

    private ViewModelErrorAction(ConsigneeAddressViewModel viewModel, Action1 action) {
        super();
        this.viewModel = viewModel;
        this.action = action;
    }

    public static Action1 create(ConsigneeAddressViewModel viewModel, Action1 action) {
        return new ViewModelErrorAction(viewModel, action);
    }

    @Override
    public void call(Throwable throwable) {
        viewModel.handleError(action, throwable);
    }

}
