/*
 * A stateless callback: each address the view model reports as chosen goes straight to the static
 * ConsigneeAddressActivity.chooseAddress.
 */
package com.caltanix.app.ui.address;

import com.biz.app.invoice.model.ConsigneeAddressInfo;

final class AddressSelectCallback implements ConsigneeAddressViewModel.ConsigneeAddressCallback {

    /**
     * Created eagerly and never replaced. With no fields, every caller of getInstance can share
     * this one object.
     */
    private static final AddressSelectCallback instance = new AddressSelectCallback();

    private AddressSelectCallback() {
        super();
    }

    public static ConsigneeAddressViewModel.ConsigneeAddressCallback getInstance() {
        return instance;
    }

    @Override
    public void onAddressChosen(final ConsigneeAddressInfo address) {
        ConsigneeAddressActivity.chooseAddress(address);
    }

}
