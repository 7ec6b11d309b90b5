/*
 * Form for adding a consignee address or editing an existing one. onCreate reads the address
 * parcel from the intent, or starts with a blank ConsigneeAddressInfo, and fills the fields.
 * onClick opens the region picker dialog or the map location picker, or saves. save checks the
 * fields in order and only after every check passes copies them into addressInfo and submits it
 * through the view model. applyAddress puts a given address into the result under result code 1
 * and finishes the screen.
 */
package com.caltanix.app.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.app.im.entity.LocationEntity;
import com.biz.app.invoice.model.ConsigneeAddressInfo;
import com.biz.app.map.address.SelectAddressActivity;
import com.biz.app.widget.ConsigneeAddressSelectDialog;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.constants.AppConstants;

/**
 * 新增 / 编辑收货地址（extra EditConsigneeAddressActivityKey 为要编辑的地址）；保存后以结果码 1 返回
 */
public class EditConsigneeAddressActivity extends BaseAppActivity {
    /**
     * Request code for SelectAddressActivity; onActivityResult checks it to recognise that result.
     */
    private static final int REQUEST_LOCATION = 3;

    @Bind(R.id.et_consignee)
    EditText etConsignee;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_select_address)
    TextView tvSelectAddress;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.cb_default)
    CheckBox cbDefault;
    @Bind(R.id.btn_save)
    Button btnSave;

    /**
     * Edited in place and sent as is to saveAddress, so ids set by the region dialog or by the
     * incoming parcel travel with the save.
     */
    ConsigneeAddressInfo addressInfo;
    ConsigneeAddressViewModel viewModel;

    /**
     * Result code 1 is not Activity.RESULT_OK (-1), so a caller must compare against 1 to detect a
     * saved address.
     */
    static void applyAddress(EditConsigneeAddressActivity activity, ConsigneeAddressInfo address) {
        Intent data = new Intent();
        data.putExtra(AppConstants.editConsigneeActivityKey, address);
        activity.setResult(1, data);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_consignee_address);
        ButterKnife.bind(this);
        viewModel = new ConsigneeAddressViewModel(this);
        initViewModel(viewModel);
        // img_location is wired here because the @OnClick annotation lists only tv_select_address
        // and btn_save. Without this line, the img_location case in onClick would never run.
        findViewById(R.id.img_location).setOnClickListener(this::onClick);
        addressInfo = getIntent().getParcelableExtra(AppConstants.editConsigneeActivityKey);
        // A missing extra means add mode; an existing address fills every field, including the
        // default checkbox.
        if (addressInfo == null) {
            addressInfo = new ConsigneeAddressInfo();
            mToolbar.setRealTitle(this, getString(R.string.text_add_consignee_address));
        } else {
            mToolbar.setRealTitle(this, getString(R.string.text_edit_consignee_address));
            etConsignee.setText(addressInfo.getConsignee());
            etPhone.setText(addressInfo.getPhone());
            // The three region names are joined with spaces for display; the detail address goes
            // into its own field.
            tvSelectAddress.setText(addressInfo.getProvinceText() + " " + addressInfo.getCityText() + " " + addressInfo.getDistrictText());
            etAddress.setText(addressInfo.getAddress());
            cbDefault.setChecked(addressInfo.isDefaultAddress());
        }
    }

    @OnClick({R.id.tv_select_address, R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_address:
                dismissKeyboard();
                // The picker is given the current province, city and district ids. The keyboard is
                // dismissed first so it does not sit over the dialog.
                new ConsigneeAddressSelectDialog(this, addressInfo.getProvince(), addressInfo.getCity(),
                        addressInfo.getDistrict(), new EditAddressSelectCallback(this)).show();
                break;
            case R.id.img_location:
                startActivityForResult(new Intent(this, SelectAddressActivity.class), REQUEST_LOCATION);
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    /**
     * The checks run in this order: name, phone, region, detail address. The first failure shows
     * its toast and stops, and addressInfo is only changed after all four pass.
     */
    private void save() {
        String consignee = etConsignee.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(consignee)) {
            showToast(getString(R.string.text_input_consignee));
        } else if (!phone.matches("1\\d{10}")) {
            showToast(getString(R.string.text_input_right_phone));
        } else if (addressInfo.getDistrict() == 0) {
            showToast(getString(R.string.text_select_region));
        } else if (TextUtils.isEmpty(address)) {
            showToast(getString(R.string.text_input_detail_address));
        } else {
            addressInfo.setConsignee(consignee);
            addressInfo.setPhone(phone);
            addressInfo.setAddress(address);
            addressInfo.setDefaultAddress(cbDefault.isChecked());
            viewModel.saveAddress(addressInfo, EditAddressCallback.create(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_LOCATION && resultCode == Activity.RESULT_OK) {
            LocationEntity location = data.getParcelableExtra("KEY_LOCATION");
            if (location != null) {
                // Only the detail-address text changes; the province, city and district ids stay
                // as they were.
                etAddress.setText(location.name);
            }
        }
    }
}
