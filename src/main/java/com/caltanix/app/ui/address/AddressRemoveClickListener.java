/*
 * Click listener for one address row: each click passes the captured address and the clicked view
 * to the adapter's removeAddress.
 */
package com.caltanix.app.ui.address;

import android.view.View;

import com.biz.app.invoice.model.ConsigneeAddressInfo;

final class AddressRemoveClickListener implements View.OnClickListener {

    private final ConsigneeAddressAdapter adapter;
    private final ConsigneeAddressInfo info;

    private AddressRemoveClickListener(ConsigneeAddressAdapter adapter, ConsigneeAddressInfo info) {
        super();
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * Builds a new listener per call, holding this adapter and address. It is returned as a plain
     * View.OnClickListener, so callers never depend on this class.
     */
    public static View.OnClickListener create(ConsigneeAddressAdapter adapter, ConsigneeAddressInfo info) {
        return new AddressRemoveClickListener(adapter, info);
    }

    @Override
    public void onClick(final View v) {
        adapter.removeAddress(info, v);
    }

}
