/*
 * Refund application screen for a shop-voucher order. On creation it reads the order id and
 * requests the after-sale detail through the view model. When the detail arrives through
 * OrderDetailRefreshAction, it lists the order's vouchers for selection. Each selection change
 * reports the chosen voucher ids and their total, and the shown amount updates. Confirm submits
 * those ids with the order id, and a successful result sends list refresh events and closes the
 * screen.
 */
package com.caltanix.app.ui.order.feast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.app.util.DrawableHelper;
import com.biz.app.util.PriceUtil;
import com.biz.app.widget.NoScrollListView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.event.OrderListRefreshEvent;
import com.caltanix.app.model.request.ApplyShopVoucherRefundRequest;
import com.caltanix.app.model.response.OrderDetailInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品券申请退款,
 * 提交退款
 */
public class ShopVoucherRefundActivity extends BaseAppActivity implements ShopVoucherSelectAdapter.VoucherSelectionListener {
    @Bind(R.id.tvShopName)
    TextView tvShopName;
    @Bind(R.id.lvShopVoucher)
    NoScrollListView lvShopVoucher;
    @Bind(R.id.tvMoneyHead)
    TextView tvMoneyHead;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.btnConfirmPay)
    Button btnConfirmPay;
    @Bind(R.id.llButtons)
    LinearLayout llButtons;

    //订单详情
    private OrderDetailInfo orderDetail;
    //商品券item
    private ShopVoucherSelectAdapter voucherAdapter;
    //选择的退款的券id
    private List<Long> selectedVoucherIds;

    private ShopVoucherRefundViewModel viewModel;

    private long orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_refund);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        viewModel = new ShopVoucherRefundViewModel(this);
        // The view model is created and initialised before requestOrderDetail, which needs it.
        initViewModel(viewModel);

        // A missing extra gives order id 0, and that value is still sent in the detail request.
        orderId = intent.getLongExtra("orderId", 0L);
        // Starts empty, so a confirm tap before any selection shows the toast instead of
        // submitting.
        selectedVoucherIds = new ArrayList<>();
        requestOrderDetail();
    }

    /**
     * 请求订单详情
     */
    private void requestOrderDetail() {
        viewModel.fetchAfterSaleDetail(OrderDetailRefreshAction.create(this), orderId);

    }

    /**
     * Receives the loaded detail; showOrderDetail reads the stored order.
     */
    void bindOrderDetail(OrderDetailInfo orderDetail) {
        this.orderDetail = orderDetail;
        showOrderDetail();
    }

    /**
     * 显示申请退款结果
     */
    void showRefundResult(Boolean success) {
        // On success, refresh events with the values 2, 3, 4 and 5 are posted before the screen
        // closes; a false result leaves the screen open with its current selection.
        if (success) {
            EventBus.getDefault().post(new OrderListRefreshEvent(2));
            EventBus.getDefault().post(new OrderListRefreshEvent(3));
            EventBus.getDefault().post(new OrderListRefreshEvent(4));
            EventBus.getDefault().post(new OrderListRefreshEvent(5));
            finish();
        }
    }

    private void showOrderDetail() {

        // A new adapter is built from the order's vouchers with this activity as its selection
        // listener, so onSelectionChanged receives its changes.
        voucherAdapter = new ShopVoucherSelectAdapter(this, orderDetail.getShopVouchers(), this);
        lvShopVoucher.setAdapter(voucherAdapter);

        tvMoneyHead.setText("退款金额:");
        tvMoney.setTextColor(DrawableHelper.getColor(this, R.color.red));
        // The amount shows ¥0 until the first selection report.
        tvMoney.setText("¥" + 0);
        tvShopName.setText(orderDetail.getShopStoreName());
        btnConfirmPay.setText("申请退款");

    }

    /**
     * 设置选中后总金额
     *
     * @param selectedIds 选择要退款的id
     */
    @Override
    public void onSelectionChanged(List<Long> selectedIds, long totalAmount) {
        tvMoney.setText("¥" + PriceUtil.formatPriceInteger(totalAmount));
        // The adapter's list replaces the stored one by reference and is read only when confirm is
        // tapped.
        selectedVoucherIds = selectedIds;
    }

    @OnClick({R.id.btnConfirmPay})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirmPay:
                // Only a non-null, non-empty selection is submitted; the request carries the order
                // id and the selected voucher ids, and the result goes to
                // ShopVoucherRefundBoolAction.
                if (selectedVoucherIds != null && selectedVoucherIds.size() > 0) {
                    //进行申请退款操作
                    ApplyShopVoucherRefundRequest requestParams = new ApplyShopVoucherRefundRequest();
                    requestParams.setOrderId(orderId);
                    requestParams.setShopVouchers(selectedVoucherIds);
                    viewModel.submitRefund(ShopVoucherRefundBoolAction.create(this), requestParams);
                } else {
                    showToast("请选择要退款的餐券");
                }

                break;
        }
    }
}
