package com.caltanix.app.ui.invoice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.biz.app.invoice.model.ConsigneeAddressInfo;
import com.biz.app.invoice.model.InvoiceDetail;
import com.biz.app.invoice.request.InvoiceRequest;
import com.biz.app.model.entity.WeiXinPayEvent;
import com.biz.app.util.DialogUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.util.RxUtil;
import com.biz.app.view.PayMenuDialog;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.constants.AppConstants;
import com.caltanix.app.event.OrderRefreshEvent;
import com.caltanix.app.ui.address.ConsigneeAddressActivity;
import com.caltanix.app.ui.invoice.model.InvoiceViewModel;

import de.greenrobot.event.EventBus;

/**
 * 开普通发票：抬头、内容、收货地址；有邮费时先付邮费
 */
public class OrdinaryInvoiceActivity extends BaseAppActivity {

    EditText signEditText;

    EditText contentEditText;

    TextView priceTextView;

    TextView receiveTextView;

    TextView addressTextView;

    Button updateAddressButton;

    LinearLayout containerLayout;

    TextView postPriceTextView;

    InvoiceViewModel invoiceViewModel;
    InvoiceRequest invoiceRequest;
    /**
     * Stays 0 until fillInvoiceDetail runs, so a submit before the detail loads goes straight to
     * submitInvoice.
     */
    private long freight;

    /**
     * Runs once views are bound. invoiceRequest must be non-null here, because its amount is read
     * directly.
     */
    void setupViewModel() {
        mToolbar.setRealTitle(this, getString(R.string.text_ordinary_invoice));
        invoiceViewModel = new InvoiceViewModel(getActivity());
        initViewModel(invoiceViewModel);
        invoiceViewModel.setRequest(invoiceRequest);
        bindUi(RxUtil.textChanges(contentEditText), invoiceViewModel.getContentAction());
        bindUi(RxUtil.textChanges(signEditText), invoiceViewModel.getTitleAction());
        priceTextView.setText(PriceUtil.formatRMBNoSymbol(invoiceRequest.invoiceAmount));
        // The loaded detail sets invoiceId and may overwrite the request's address fields.
        invoiceViewModel.loadInvoiceDetail(this::fillInvoiceDetail, invoiceRequest);
    }

    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update_address:
                Intent intent = new Intent(this, ConsigneeAddressActivity.class);
                intent.putExtra("ConsigneeAddressActivityKey", 1);
                // Request code 1 routes the result back to onAddressResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_sure:
                submitPayment();
                break;
        }
    }

    /**
     * Only resultCode 1 is handled. RESULT_OK (-1), cancel (0) and other codes leave the current
     * address unchanged.
     */
    void onAddressResult(int resultCode, Intent intent) {
        if (resultCode == 1) {
            ConsigneeAddressInfo address = (ConsigneeAddressInfo) intent.getExtras()
                    .get(AppConstants.editConsigneeActivityKey);
            if (address != null) {
                invoiceRequest.shippingAddressId = address.getId();
                invoiceRequest.address = address.getAddress();
                invoiceRequest.mobile = address.getPhone();
                // Hands the edited request back so the view model holds the new address.
                invoiceViewModel.setRequest(invoiceRequest);
                // Shown again because a missing consignee hides it in fillInvoiceDetail.
                containerLayout.setVisibility(View.VISIBLE);
                addressTextView.setText(String.format("收货地址: %s", address.getAddress()));
                // A null or empty phone prints as blank rather than "null".
                receiveTextView.setText(String.format("收货人: %s %s",
                        address.getConsignee(), TextUtils.isEmpty(address.getPhone()) ? "" : address.getPhone()));
            }
        }
    }

    private void fillInvoiceDetail(InvoiceDetail invoiceDetail) {
        // Kept for submitPayment, which shows the pay dialog only when this is above zero.
        freight = invoiceDetail.freight;
        postPriceTextView.setText(PriceUtil.formatRMBNoSymbol(invoiceDetail.freight));
        invoiceRequest.invoiceId = invoiceDetail.invoiceId;
        if (invoiceDetail.consignee != null) {
            invoiceRequest.address = invoiceDetail.consignee.getAddress();
            invoiceRequest.shippingAddressId = invoiceDetail.consignee.getShippingAddressId();
            invoiceRequest.mobile = invoiceDetail.consignee.getPhone();
            addressTextView.setText(String.format("收货地址: %s", invoiceDetail.consignee.getAddress()));
            receiveTextView.setText(String.format("收货人: %s %s", invoiceDetail.consignee.getName(),
                    TextUtils.isEmpty(invoiceDetail.consignee.getPhone()) ? "" : invoiceDetail.consignee.getPhone()));
        } else {
            // No saved consignee: hide the address block and relabel the button to add one.
            containerLayout.setVisibility(View.GONE);
            updateAddressButton.setText(R.string.text_add_address);
        }
        invoiceViewModel.setRequest(invoiceRequest);
    }

    void submitPayment() {
        // With postage, payment starts through the pay dialog; with none, the invoice is submitted
        // directly.
        if (freight > 0) {
            PayMenuDialog dialog = new PayMenuDialog(getActivity());
            dialog.builder();
            dialog.setPayClickListener(new OrdinaryInvoicePayClickListener(this, dialog));
            dialog.show();
        } else {
            setProgressVisible(true);
            invoiceViewModel.submitInvoice(OrdinaryInvoiceDetailCallback.create(this));
        }
    }

    void onInvoiceDetailLoaded(InvoiceDetail domain) {
        setProgressVisible(false);
        // A null detail only hides progress; no confirmation dialog is shown.
        if (domain != null) {
            DialogUtil.createSureInvoiceDialog(getActivity(), domain.invoiceCode, OrdinaryInvoiceRefreshOrdersAction.create(this));
        }
    }

    void refreshOrdersAndFinish(Boolean value) {
        // Posts OrderRefreshEvent before finishing so subscribers can reload orders.
        EventBus.getDefault().post(new OrderRefreshEvent());
        finish();
    }

    public void onEventMainThread(WeiXinPayEvent event) {
        // Only code 0 shows the success toast and the confirmation dialog. Other codes do nothing
        // here.
        if (event.code == 0) {
            Toast.makeText(getActivity(), R.string.text_pay_success, Toast.LENGTH_SHORT).show();
            DialogUtil.createSureInvoiceDialog(getActivity(), invoiceRequest.invoiceCode,
                    OrdinaryInvoiceRefreshOrdersAction.create(this));
        }
    }
}
