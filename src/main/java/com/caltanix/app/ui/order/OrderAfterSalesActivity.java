/*
 * Lets a user ask for after-sales help on an order or reach a contact. onCreate reads an order id
 * and a mobile number from the launching intent and picks the screen's mode. onClick either
 * submits the typed reason through the view model, or dials or opens chat. showApplyResult closes
 * the screen after a successful submit, and the progress dialog opened before submitting is hidden
 * by the view model's response callback.
 */
package com.caltanix.app.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.app.util.ProgressDialogUtils;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.event.OrderListRefreshEvent;

import de.greenrobot.event.EventBus;

/**
 * 申请售后：带 orderId 时填写原因并提交；带 sommelierId、sommelierMobile 时可直接联系侍酒师；都不带时联系客服
 */
public class OrderAfterSalesActivity extends BaseAppActivity {

    @Bind(R.id.tvAfterSaleTip)
    TextView tvAfterSaleTip;
    @Bind(R.id.etAfterSaleReason)
    EditText etAfterSaleReason;
    @Bind(R.id.btnSubmitAfterSale)
    Button btnSubmitAfterSale;
    @Bind(R.id.tvAfterSaleContact)
    TextView tvAfterSaleContact;

    private OrderAfterSalesViewModel afterSalesViewModel;

    private long orderId;
    private String sommelierMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_after_sales);
        ButterKnife.bind(this);
        getToolbar().setRealTitle(this, "申请售后");
        afterSalesViewModel = new OrderAfterSalesViewModel(this);
        initViewModel(afterSalesViewModel);

        Intent intent = getIntent();
        // 0 is the default when the extra is absent and means no order, so the reason box and
        // submit button are hidden and only contacting is offered.
        orderId = intent.getLongExtra("orderId", 0);
        sommelierMobile = intent.getStringExtra("sommelierMobile");

        if (orderId != 0) {
            tvAfterSaleTip.setText("请填写申请售后的原因，客服会尽快与您联系");
        } else {
            tvAfterSaleTip.setText("如对服务有疑问，请直接联系处理");
            etAfterSaleReason.setVisibility(View.GONE);
            btnSubmitAfterSale.setVisibility(View.GONE);
        }
        // The same mobile decides both this label and, in onClick, whether tapping dials the
        // number or opens the service chat.
        if (!TextUtils.isEmpty(sommelierMobile)) {
            tvAfterSaleContact.setText("联系侍酒师 " + sommelierMobile);
        } else {
            tvAfterSaleContact.setText("联系客服");
        }
    }

    @OnClick({R.id.btnSubmitAfterSale, R.id.tvAfterSaleContact})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmitAfterSale:
                // Trimmed so a reason of only spaces counts as empty and no request is sent.
                String reason = etAfterSaleReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    showToast("请填写售后原因");
                    break;
                }
                ProgressDialogUtils.show(this, getString(R.string.get_for_internet_data));
                afterSalesViewModel.applyAfterSale(this::showApplyResult, orderId, reason);
                break;
            case R.id.tvAfterSaleContact:
                if (!TextUtils.isEmpty(sommelierMobile)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sommelierMobile)));
                } else {
                    startChat(getString(R.string.ease_service));
                }
                break;
        }
    }

    /**
     * Only a true result is handled; on failure the view model has already toasted the server
     * message and the screen stays open for another try.
     */
    private void showApplyResult(Boolean success) {
        if (success) {
            showToast("售后申请已提交");
            // Posts one refresh event for each status value from 1 through 5, five in all, so
            // subscribers for any of those statuses get told to reload.
            for (int status = 1; status <= 5; status++) {
                EventBus.getDefault().post(new OrderListRefreshEvent(status));
            }
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
