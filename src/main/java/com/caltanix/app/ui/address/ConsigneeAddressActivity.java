/*
 * Lists addresses and opens EditConsigneeAddressActivity to add or edit one, reloading the list
 * when that screen returns result 1. In select mode the instance stores itself in a static field.
 * The static chooseAddress then hands a picked address back through it, which sets the result and
 * finishes the screen.
 */
package com.caltanix.app.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.biz.app.invoice.model.ConsigneeAddressInfo;
import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.constants.AppConstants;

/**
 * 收货地址管理；extra ConsigneeAddressActivityKey = 1 时为选择地址：点中一行，以结果码 1 带回
 * （extra EditConsigneeAddressActivityKey）
 */
public class ConsigneeAddressActivity extends BaseAppActivity {
    /**
     * Request code that marks results from the edit screen in onActivityResult.
     */
    private static final int REQUEST_EDIT = 2;

    /** 正在选择地址的界面 */
    private static ConsigneeAddressActivity choosing;

    SuperRecyclerView recyclerView;

    ConsigneeAddressViewModel viewModel;
    ConsigneeAddressAdapter adapter;

    /**
     * 选定了一个地址：带回给打开选择的界面
     */
    static void chooseAddress(ConsigneeAddressInfo address) {
        // If no select-mode instance is alive, the address is dropped.
        if (choosing != null) {
            choosing.returnAddress(address);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignee_address);
        mToolbar.setRealTitle(this, getString(R.string.text_consignee_address));
        // A missing extra reads as 0, so the screen defaults to plain management.
        boolean selectMode = getIntent().getIntExtra("ConsigneeAddressActivityKey", 0) == 1;
        if (selectMode) {
            choosing = this;
        }
        viewModel = new ConsigneeAddressViewModel(this);
        initViewModel(viewModel);
        adapter = new ConsigneeAddressAdapter(this, viewModel, selectMode);
        // The adapter is handed to the view model before the first load starts. The progress
        // indicator shown below is hidden again in onAddressesLoaded.
        viewModel.setAdapter(adapter);
        recyclerView = (SuperRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setEmptyTitleText(R.string.text_no_consignee_address);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_add_address).setOnClickListener(v -> editAddress(null));
        setProgressVisible(true);
        loadAddresses();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, since a newer select-mode instance may have
        // replaced it. Clearing also drops the static reference to a destroyed activity.
        if (choosing == this) {
            choosing = null;
        }
        super.onDestroy();
    }

    void loadAddresses() {
        viewModel.loadAddressList(this::onAddressesLoaded);
    }

    /**
     * The hasAddress flag is not used; this callback only ends the loading state.
     */
    void onAddressesLoaded(Boolean hasAddress) {
        setProgressVisible(false);
        recyclerView.setLoadCount(false);
    }

    /**
     * 新增（info 为空）或编辑地址
     */
    void editAddress(ConsigneeAddressInfo info) {
        Intent intent = new Intent(this, EditConsigneeAddressActivity.class);
        if (info != null) {
            intent.putExtra(AppConstants.editConsigneeActivityKey, info);
        }
        startActivityForResult(intent, REQUEST_EDIT);
    }

    /**
     * Uses the same extra key that editAddress uses for the address it sends out.
     */
    void returnAddress(ConsigneeAddressInfo address) {
        Intent data = new Intent();
        data.putExtra(AppConstants.editConsigneeActivityKey, address);
        setResult(1, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes, such as a cancelled edit, leave the list as it is.
        if (requestCode == REQUEST_EDIT && resultCode == 1) {
            loadAddresses();
        }
    }
}
