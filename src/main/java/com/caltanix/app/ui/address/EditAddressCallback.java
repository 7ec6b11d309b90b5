/*
 * Ties the view model's chosen-address result to one edit activity. Each chosen address is passed
 * with the stored activity to the static applyAddress.
 */
package com.caltanix.app.ui.address;

import com.biz.app.invoice.model.ConsigneeAddressInfo;

final class EditAddressCallback implements ConsigneeAddressViewModel.ConsigneeAddressCallback {

    /**
     * Strong reference to the activity. It stays reachable for as long as this callback object is
     * held.
     */
    private final EditConsigneeAddressActivity activity;

    private EditAddressCallback(EditConsigneeAddressActivity activity) {
        super();
        this.activity = activity;
    }

    public static ConsigneeAddressViewModel.ConsigneeAddressCallback create(EditConsigneeAddressActivity activity) {
        return new EditAddressCallback(activity);
    }

    @Override
    public void onAddressChosen(final ConsigneeAddressInfo address) {
        EditConsigneeAddressActivity.applyAddress(activity, address);
    }

}
