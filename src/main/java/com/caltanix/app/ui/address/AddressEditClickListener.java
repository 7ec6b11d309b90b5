/*
 * Click listener for one address row: each click hands the captured address and the clicked view
 * to the adapter's edit.
 */
package com.caltanix.app.ui.address;

import android.view.View;

import com.biz.app.invoice.model.ConsigneeAddressInfo;

final class AddressEditClickListener implements View.OnClickListener {

    private final ConsigneeAddressAdapter adapter;
    private final ConsigneeAddressInfo info;

    private AddressEditClickListener(ConsigneeAddressAdapter adapter, ConsigneeAddressInfo info) {
        super();
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * Builds a new listener holding this adapter and address. It is returned as a plain
     * View.OnClickListener, so callers never depend on this class.
     */
    public static View.OnClickListener create(ConsigneeAddressAdapter adapter, ConsigneeAddressInfo info) {
        return new AddressEditClickListener(adapter, info);
    }

    @Override
    public void onClick(View v) {
        adapter.edit(info, v);
    }

}
