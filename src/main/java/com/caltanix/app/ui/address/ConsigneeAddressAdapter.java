/*
 * Lists consignee addresses in a RecyclerView and turns each row's default, edit and delete
 * controls into calls on the shared ConsigneeAddressViewModel or the hosting
 * ConsigneeAddressActivity. bindData fills a row from its ConsigneeAddressInfo and attaches
 * listener objects, each built from this adapter and that row's info. The adapter methods below
 * then act on that info. Deleting takes two steps: delete shows a confirmation dialog and keeps it
 * in deleteDialog, and removeAddress dismisses that same dialog before asking the view model to
 * delete. In select mode, tapping anywhere on a row reports its address through the view model.
 */
package com.caltanix.app.ui.address;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.invoice.model.ConsigneeAddressInfo;
import com.caltanix.app.R;

/**
 * 收货地址列表：设为默认、编辑、删除；选择模式下点中一行即选定
 */
public class ConsigneeAddressAdapter extends BaseRecyclerViewAdapter<ConsigneeAddressInfo> {
    /**
     * All default, delete and choose actions go through this view model; the adapter only shows
     * the list that is set on it.
     */
    private final ConsigneeAddressViewModel viewModel;
    /**
     * Fixed for the adapter's lifetime, so either every holder gets a whole-row click listener in
     * bindData or none does, and recycled rows never need one cleared.
     */
    private final boolean selectMode;
    /**
     * Holds the confirmation dialog most recently shown by delete. The cancel button and
     * removeAddress both dismiss it, so delete must have run first.
     */
    private AlertDialog deleteDialog;

    public ConsigneeAddressAdapter(Context context, ConsigneeAddressViewModel viewModel, boolean selectMode) {
        super(context);
        this.viewModel = viewModel;
        this.selectMode = selectMode;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row's layout params come from the
        // RecyclerView while the RecyclerView still does the attaching.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_consignee_address, parent, false);
        return new AddressViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates AddressViewHolder.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((AddressViewHolder) holder).bindData(getItem(position));
    }

    /**
     * No request is sent for an address that is already the default. Instead, notifyDataSetChanged
     * rebinds every row so the checkbox, which the click may have unchecked, is reset from info. A
     * non-default address is marked default and saved by the view model.
     */
    void setDefault(ConsigneeAddressInfo info, View v) {
        if (!info.isDefaultAddress()) {
            viewModel.setDefault(info);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Requires the adapter's activity to be a ConsigneeAddressActivity; any other host fails this
     * cast with a ClassCastException.
     */
    void edit(ConsigneeAddressInfo info, View v) {
        ((ConsigneeAddressActivity) getActivity()).editAddress(info);
    }

    /**
     * 删除前确认
     */
    void delete(ConsigneeAddressInfo info, View v) {
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_address, null);
        view.findViewById(R.id.txt_positive).setOnClickListener(AddressRemoveClickListener.create(this, info));
        view.findViewById(R.id.txt_cancel).setOnClickListener(cancel -> deleteDialog.dismiss());
        // Each call builds a new dialog and replaces the stored reference, so only the latest
        // dialog can be dismissed through deleteDialog.
        deleteDialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        deleteDialog.show();
    }

    /**
     * Dismisses first, so the dialog is gone while the delete request is pending.
     */
    void removeAddress(ConsigneeAddressInfo info, View v) {
        deleteDialog.dismiss();
        viewModel.deleteAddress(info);
    }

    class AddressViewHolder extends BaseViewHolder {
        TextView txtName;
        TextView txtPhone;
        TextView txtAddress;
        CheckBox cbDefault;
        TextView txtEdit;
        TextView txtDelete;

        AddressViewHolder(View itemView) {
            super(itemView);
            txtName = getView(R.id.txt_name);
            txtPhone = getView(R.id.txt_phone);
            txtAddress = getView(R.id.txt_address);
            cbDefault = getView(R.id.cb_default);
            txtEdit = getView(R.id.txt_edit);
            txtDelete = getView(R.id.txt_delete);
        }

        void bindData(ConsigneeAddressInfo info) {
            txtName.setText(info.getConsignee());
            txtPhone.setText(info.getPhone());
            // The four parts are joined with no separator into one line, unlike the edit screen,
            // which puts spaces between the region names.
            txtAddress.setText(info.getProvinceText() + info.getCityText() + info.getDistrictText() + info.getAddress());
            cbDefault.setChecked(info.isDefaultAddress());
            cbDefault.setText(info.isDefaultAddress() ? R.string.text_default_address : R.string.text_set_default_address);
            // Listeners are set again on every bind because recycled holders would otherwise still
            // act on the address of the row they showed before.
            cbDefault.setOnClickListener(AddressDefaultClickListener.create(ConsigneeAddressAdapter.this, info));
            txtEdit.setOnClickListener(AddressEditClickListener.create(ConsigneeAddressAdapter.this, info));
            txtDelete.setOnClickListener(AddressDeleteClickListener.create(ConsigneeAddressAdapter.this, info));
            if (selectMode) {
                itemView.setOnClickListener(v -> viewModel.chooseAddress(info));
            }
        }
    }
}
