/*
 * Shows the detail screen for one order and the actions the server allows on it. On every resume
 * it reads the "from" extra to pick the order kind (wine, shop voucher or shop voucher refund),
 * shows a progress dialog and asks the view model to fetch the detail for the "orderId" extra. The
 * load callback stores the result in orderDetail, builds the More popup and rebuilds the content
 * and button rows from scratch. Each action button either opens another screen with the order id
 * or calls the view model, whose Boolean result posts list-refresh events and then finishes or
 * reloads. Event-bus handlers close the screen on order actions and update a countdown for this
 * order. Most handlers read orderType and orderDetail, so a load must have completed before the
 * buttons act.
 */
package com.caltanix.app.ui.order;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.biz.app.base.FragmentParentActivity;
import com.biz.app.common.DisplayedButtons;
import com.biz.app.util.DrawableHelper;
import com.biz.app.util.PriceUtil;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.util.ScreenUtil;
import com.biz.app.widget.NoScrollListView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.constants.AppConstants;
import com.caltanix.app.event.OrderActionEvent;
import com.caltanix.app.event.OrderListRefreshEvent;
import com.caltanix.app.event.TimerEvent;
import com.caltanix.app.model.response.OrderDetailInfo;
import com.caltanix.app.ui.main.MainActivity;
import com.caltanix.app.ui.order.feast.ShopVoucherQrCodeFragment;
import com.caltanix.app.ui.order.feast.ShopVoucherRefundActivity;
import com.caltanix.app.ui.order.sommelier.SommelierReviewActivity;
import com.caltanix.app.ui.order.wine.ReviewWineActivity;
import com.caltanix.app.util.ToastUtils2;
import com.caltanix.app.view.AppDialogs;
import com.caltanix.app.view.MoreActionPopupWindow;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class OrderDetailActivity extends BaseAppActivity {

    /**
     * Launch intent kept so that loadOrderDetail can read the "from" extra again on each resume.
     */
    private Intent intent;

    /**
     * Read once in onCreate, defaulting to 0 when the extra is absent. Loading and confirming
     * receipt use this value, while the other actions use orderDetail.getOrderId().
     */
    long orderId;

    /**
     * Container that the render methods empty and refill with one view per section.
     */
    LinearLayout contentLayout; //订单信息

    /**
     * Row of action buttons, rebuilt together with contentLayout and hidden when the server lists
     * no buttons.
     */
    LinearLayout buttonLayout; //按钮布局

    /**
     * Written by the timer handler, but only when it is non-null.
     */
    private TextView countdownView;

    private OrderDetailViewModel viewModel;

    /**
     * 服务器获取的订单详情
     */
    private OrderDetailInfo orderDetail;

    /**
     * Set by showDeleteOrderDialog. Both delete dialog callbacks dismiss it, so they rely on that
     * method having run first.
     */
    private MaterialDialog deleteOrderDialog;

    /**
     * Set by showConfirmReceiveDialog and dismissed by its cancel callback and by the receive
     * result handler.
     */
    private MaterialDialog confirmReceiveDialog;

    /**
     * Stays null until the first load completes and is replaced on every load, which is why the
     * More menu item checks it for null.
     */
    private MoreActionPopupWindow morePopupWindow;

    /**
     * Cancelled in onStop and when a countdown reaches zero, each time only if it is non-null.
     */
    private Timer countdownTimer;

    /**
     * Seconds left, as delivered by the last TimerEvent for this order.
     */
    private int remainingSeconds;

    /**
     * 订单类型
     */
    private String orderType;

    /**
     * Has a View parameter so it can be passed as a method reference in the dialog's click
     * callback slot. The parameter itself is not used.
     */
    final void dismissConfirmReceiveDialog(View view){
        confirmReceiveDialog.dismiss();
    }

    /**
     * Keeps the dialog in a field so both callbacks can dismiss it. Cancel leads to
     * dismissDeleteOrderDialog and confirm leads to onDeleteOrderConfirm.
     */
    final void showDeleteOrderDialog(View view){
        deleteOrderDialog = AppDialogs.createConfirmDialog(this,"删除订单", "您确认删除此订单么?", "", "取消", "确认",this::dismissDeleteOrderDialog,
                this::onDeleteOrderConfirm);
    }

    /**
     * Dismisses the dialog before sending the request. The request depends on orderType: a
     * "ShopVoucherRefund" order, or any other value, sends nothing.
     */
    final void onDeleteOrderConfirm(View view){
        deleteOrderDialog.dismiss();
        if ("WineOrder".equals(orderType)){
            viewModel.deleteWineOrder(this::onDeleteWineOrderResult,orderDetail.getOrderId());
        }else if ("ShopVoucherOrder".equals(orderType)){
            viewModel.deleteShopVoucherOrder(this::onDeleteShopVoucherOrderResult, orderDetail.getOrderId());
        }
    }

    final void dismissDeleteOrderDialog(View view){
        deleteOrderDialog.dismiss();
    }

    /**
     * 取消订单
     * @param view
     */
    final void requestCancelOrder(View view){
        // Sends the cancel request at once, with no confirmation dialog. It dispatches on
        // orderType in the same way as delete, so refund orders send nothing.
        if ("WineOrder".equals(orderType)){
            viewModel.cancelWineOrder(this::onCancelWineOrderResult, orderDetail.getOrderId());
        }else if ("ShopVoucherOrder".equals(orderType)){
            viewModel.cancelShopVoucherOrder(this::onCancelShopVoucherOrderResult, orderDetail.getOrderId());
        }
    }

    /**
     * 查看二维码
     *
     * @param view
     */
    final void openOrderQrCode(View view) {
        // Opens the generic fragment host with the QR-code fragment class, a toolbar and a title.
        // The full voucher list goes into the bundle under "shopVouchers".
        Intent intent = new Intent(this, FragmentParentActivity.class);
        intent.putExtra("KEY_FRAGMENT", ShopVoucherQrCodeFragment.class);
        intent.putExtra("KEY_TOOLBAR", true);
        intent.putExtra("KEY_TOOLBAR_TITLE", "查看二维码");
        Bundle bundle = new Bundle();
        // The cast requires the getter to return an ArrayList at runtime; any other List type
        // throws ClassCastException here.
        bundle.putParcelableArrayList("shopVouchers", (ArrayList) orderDetail.getAllShopVouchers());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 创建MorePopup
     */
    protected void createMorePopup(int orderType) {
        // The argument is 1 for wine orders and 2 for shop voucher and refund orders, as the load
        // callbacks pass it.
        morePopupWindow = new MoreActionPopupWindow(this,orderType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only views and the order id are set up here. The fetch happens in onResume, so the
        // detail is loaded again each time the screen returns to the foreground, for example after
        // paying or reviewing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        contentLayout = (LinearLayout) findViewById(R.id.llContent);
        buttonLayout = (LinearLayout) findViewById(R.id.llButtons);

        intent = getIntent();
        orderId = intent.getLongExtra("orderId", 0l);

        viewModel = new OrderDetailViewModel(this);
        initViewModel(viewModel);
    }

    /**
     * 加载订单信息
     */
    private void loadOrderDetail() {
        // orderType is refreshed on every load, and each handler later branches on it. When the
        // value matches none of the three kinds, the title is left unchanged and nothing is
        // requested.
        orderType = intent.getStringExtra("from");
        ProgressDialogUtils.show(this,getString(R.string.get_for_internet_data));
        // Each kind routes its result to its own callback. Wine and shop voucher orders use the
        // full order layout, and refunds use the refund layout.
        if ("WineOrder".equals(orderType)) {
            getToolbar().setRealTitle(this, "美酒订单");
            viewModel.loadWineOrderDetail(this::applyWineOrderInfo, orderId);
        } else if ("ShopVoucherOrder".equals(orderType)) {
            getToolbar().setRealTitle(this, "美食订单");
            viewModel.loadShopVoucherOrderDetail(this::applyShopVoucherOrderInfo, orderId);
        }else if ("ShopVoucherRefund".equals(orderType)){
            getToolbar().setRealTitle(this, "退款订单");
            viewModel.loadShopVoucherAfterSaleDetail(this::applyRefundOrderInfo, orderId);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the home and more items that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_order, menu);
        return true;
    }

    /**
     * 加载美食订单
     *
     * @param shopVoucherOrder 美食订单
     */
    void applyShopVoucherOrderInfo(OrderDetailInfo shopVoucherOrder) {
        // Runs when the shop voucher detail arrives. It stores the detail before rendering because
        // every section builder reads orderDetail.
        this.orderDetail = shopVoucherOrder;
        createMorePopup(2);
        renderOrderLayout();
    }

    /**
     * 加载美酒订单
     *
     * @param wineOrder 美酒订单
     */
    void applyWineOrderInfo(OrderDetailInfo wineOrder) {
        // Same as the shop voucher callback, except that the popup gets type 1.
        this.orderDetail = wineOrder;
        createMorePopup(1);
        renderOrderLayout();
    }

    /**
     * 加载退款订单
     *
     * @param refundOrder 退款订单
     */
    void applyRefundOrderInfo(OrderDetailInfo refundOrder) {
        // Refund details reuse popup type 2 but use the shorter refund layout.
        this.orderDetail = refundOrder;
        createMorePopup(2);
        renderRefundLayout();
    }

    /**
     * 渲染退款订单布局
     */
    private void renderRefundLayout() {
        // Clearing both containers keeps sections from being added twice when the screen reloads
        // after a resume or after confirming receipt.
        if (contentLayout.getChildCount() > 0) {
            contentLayout.removeAllViews();
            buttonLayout.removeAllViews();
        }
        //订单流程
        if (orderDetail.getPhases() != null) addPhaseFlowView(contentLayout);
        //美食券码
        if (orderDetail.getAllShopVouchers() != null && orderDetail.getAllShopVouchers().size() > 0)
            addShopVoucherView(contentLayout, true);
        //美食订单，约定须知
        if (orderDetail.getDetails() != null) addMapView(contentLayout);
        //操作按钮
        if (orderDetail.getDisplayedButtons() != null && orderDetail.getDisplayedButtons().size() > 0) {
            // The refund layout has no expiry, goods list or address section, and its vouchers are
            // built with isRefund set to true.
            buttonLayout.setVisibility(View.VISIBLE);
            addActionButtons(buttonLayout);
        } else {
            buttonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 渲染订单布局
     */
    private void renderOrderLayout() {
        // Clears the old views before rebuilding, as the refund layout does. Otherwise a reload
        // would stack duplicate sections.
        if (contentLayout.getChildCount() > 0) {
            contentLayout.removeAllViews();
            buttonLayout.removeAllViews();
        }
        //美酒订单到期时间
        if ("WineOrder".equals(orderType)) addExpireDateView(contentLayout);
        //订单流程
        if (orderDetail.getPhases() != null) addPhaseFlowView(contentLayout);
        //商品列表
        addGoodListView(contentLayout);

        //如果拥有美食券码
        if (orderDetail.getAllShopVouchers() != null && orderDetail.getAllShopVouchers().size() > 0)
            addShopVoucherView(contentLayout, false);
        //收货地址
        if (!TextUtils.isEmpty(orderDetail.getConsigneeDetailAddress())) addAddressView(contentLayout);
        //约定须知
        if (orderDetail.getDetails() != null) addMapView(contentLayout);
        //操作按钮
        if (orderDetail.getDisplayedButtons() != null && orderDetail.getDisplayedButtons().size() > 0) {
            // The button row is shown only for a non-empty list. A null or empty list hides it.
            buttonLayout.setVisibility(View.VISIBLE);
            addActionButtons(buttonLayout);
        } else {
            buttonLayout.setVisibility(View.GONE);
        }
    }

    //美酒订单到期时间
    private void addExpireDateView(LinearLayout parent) {
        // Inflated with a null root, so layout params from the XML root are ignored and the
        // parent's default params apply. No order data is bound into this view.
        LayoutInflater inflater = LayoutInflater.from(this);
        View expireDate= inflater.inflate(R.layout.include_order_detail_expire_date, null);
        parent.addView(expireDate);
    }

    //订单流程
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void addPhaseFlowView(LinearLayout parent) {
        // Builds one centered column per phase name, each holding a step image above its label,
        // and lays the columns out in a horizontal row.
        LinearLayout phaseFlow = new LinearLayout(this);
        List<String> phaseStrings = orderDetail.getPhases();
        for (int i = 0; i < phaseStrings.size(); i++) {
            LinearLayout phase = new LinearLayout(this);
            phase.setOrientation(LinearLayout.VERTICAL);
            phase.setGravity(Gravity.CENTER);

            ImageView phaseView = new ImageView(this);
            TextView phaseText = new TextView(this);
            // Compares each index with phaseIndex. With four phases and phaseIndex 2, the first
            // two are finished, the third is ongoing and bold, and the fourth is unfinished. An
            // index past the end marks every phase finished.
            if (i < orderDetail.getPhaseIndex()) {
                phaseText.setTextColor(DrawableHelper.getColor(this, R.color.color_order_flow_text_finished));
                phaseView.setBackground(DrawableHelper.getDrawable(R.drawable.vector_order_flow_finished));
            } else if (i == orderDetail.getPhaseIndex()) {
                phaseText.setTextColor(DrawableHelper.getColor(this, R.color.color_order_flow_text_finished));
                phaseText.getPaint().setFakeBoldText(true);
                phaseView.setBackground(DrawableHelper.getDrawable(R.drawable.vector_order_flow_ongoing));
            } else {
                phaseText.setTextColor(DrawableHelper.getColor(this, R.color.color_order_flow_text_unfinish));
                phaseView.setBackground(DrawableHelper.getDrawable(R.drawable.vector_order_flow_unfinish));
            }
            phaseText.setText(phaseStrings.get(i));
            // The division sits inside the loop, so an empty phase list never divides by zero. On
            // a 1080 px screen with four phases each column is (1080-100)/4 = 245 px wide, and its
            // image is 245/11.57 ≈ 21 px tall.
            int phaseWidth = (ScreenUtil.getScreenWidth(this) - 100) / phaseStrings.size();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(phaseWidth, (int) ((float) phaseWidth / 11.57));
            // Margins and padding are raw pixels, not dp.
            params.setMargins(0, 50, 0, 10);
            phaseText.setPadding(0, 0, 0, 40);
            phaseText.setGravity(Gravity.CENTER);
            phaseView.setLayoutParams(params);
            phase.addView(phaseView);
            phase.addView(phaseText);
            phaseFlow.setOrientation(LinearLayout.HORIZONTAL);
            phaseFlow.setGravity(Gravity.CENTER);
            phaseFlow.addView(phase);
        }
        // A white background goes on the row, and a divider section follows it.
        phaseFlow.setBackgroundColor(DrawableHelper.getColor(this, R.color.white));
        parent.addView(phaseFlow);
        parent.addView(createDividedSection());
    }

    /**
     * Builds a 20 px tall vertical strip holding a 1 px divider, a 20 px blank view and another 1
     * px divider.
     */
    private View createDividedSection() {
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);
        LinearLayout lineBottom = new LinearLayout(this);
        View line = new View(this);
        ViewGroup.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);
        lineBottom.setOrientation(LinearLayout.VERTICAL);
        lineBottom.setLayoutParams(params);
        line.setLayoutParams(lineParams);
        lineBottom.addView(createDividerView());
        lineBottom.addView(line);
        lineBottom.addView(createDividerView());
        return lineBottom;
    }

    private View createDividerView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        View line = new View(this);
        line.setBackgroundColor(DrawableHelper.getColor(this, R.color.color_eeeeee));
        line.setLayoutParams(params);
        return line;
    }

    /**
     * This list is added unconditionally, unlike the other sections. Its rows come from the order
     * items; the footer shows the total amount after "¥" and the item count.
     */
    private void addGoodListView(LinearLayout parent) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View goodOrderView = inflater.inflate(R.layout.include_good_list, null);
        NoScrollListView listView = (NoScrollListView) goodOrderView.findViewById(R.id.lvGood);
        OrderItemAdapter goodListAdapter = new OrderItemAdapter(this, orderDetail.getOrderItems(), true);
        listView.setAdapter(goodListAdapter);
        View footer = LayoutInflater.from(this).inflate(R.layout.footer_good_listview, null);
        TextView totalMoney = (TextView) footer.findViewById(R.id.tvTotalMoney);
        TextView totalCount = (TextView) footer.findViewById(R.id.tvTotalCount);
        // PriceUtil.formatPriceInteger formats the amount before the currency sign is prepended.
        totalMoney.setText("¥" + PriceUtil.formatPriceInteger(orderDetail.getAmount()));
        totalCount.setText("共" + orderDetail.getProductNumber() + "件商品");
        listView.addFooterView(footer);
        parent.addView(goodOrderView);
    }

    //收货地址
    private void addAddressView(LinearLayout parent) {
        // Only called when the consignee detail address is non-empty. It binds name, mobile and
        // address as given.
        LayoutInflater inflater = LayoutInflater.from(this);
        View addrView = inflater.inflate(R.layout.include_order_detail_address, null);
        TextView userName = (TextView) addrView.findViewById(R.id.tvConsigneeName);
        TextView userPhone = (TextView) addrView.findViewById(R.id.tvConsigneePhone);
        TextView userAddr = (TextView) addrView.findViewById(R.id.tvConsigneeAddress);
        userName.setText(orderDetail.getConsigneeName());
        userPhone.setText(orderDetail.getConsigneeMobile());
        userAddr.setText(orderDetail.getConsigneeDetailAddress());
        parent.addView(addrView);
    }

    //美食券码
    private void addShopVoucherView(LinearLayout parent, boolean isRefund) {
        // The refund look depends on orderType, while the adapter gets isRefund. In the shown
        // callers these agree, because only renderRefundLayout passes true.
        LayoutInflater inflater = LayoutInflater.from(this);
        View qrcodeView = inflater.inflate(R.layout.include_order_detail_shopvoucher, null);
        RelativeLayout couponMoneyLayout = (RelativeLayout)qrcodeView.findViewById(R.id.rlMoney);
        TextView couponCode = (TextView) qrcodeView.findViewById(R.id.tvCouponCode);
        TextView seeQrCode = (TextView) qrcodeView.findViewById(R.id.tvSeeTheQrCode);
        TextView couponMoney = (TextView) qrcodeView.findViewById(R.id.tvCouponMoney);
        TextView goodCount = (TextView) qrcodeView.findViewById(R.id.tvGoodsCount);
        NoScrollListView couponList = (NoScrollListView) qrcodeView.findViewById(R.id.lvSommelierOrderDetailShopVoucher);
        // TextView.setTextSize(float) takes scaled pixels, so this is 16 sp.
        couponCode.setTextSize(16);
        // A refund shows the store name in place of the code, hides the QR link and reveals the
        // money row. Other orders open the QR screen from the link.
        if ("ShopVoucherRefund".equals(orderType)) {
            couponCode.setText(orderDetail.getShopStoreName());
            seeQrCode.setVisibility(View.GONE);
            couponMoneyLayout.setVisibility(View.VISIBLE);
        } else {
            seeQrCode.setOnClickListener(this::openOrderQrCode);
        }
        couponMoney.setText("¥" + PriceUtil.formatPriceInteger(orderDetail.getAmount()));
        goodCount.setText("共" + orderDetail.getProductNumber() + "件商品");
        ShopVoucherAdapter adapter = new ShopVoucherAdapter(this, orderDetail.getAllShopVouchers(), isRefund);
        couponList.setAdapter(adapter);
        parent.addView(qrcodeView);
    }

    //美食订单，约定须知
    private void addMapView(LinearLayout parent) {
        // Lists the order's detail entries through DetailAdapter inside the inflated section.
        LayoutInflater inflater = LayoutInflater.from(this);
        View mapView = inflater.inflate(R.layout.include_order_detail_map, null);
        NoScrollListView map = (NoScrollListView) mapView.findViewById(R.id.lvSommelierOrderDetailMap);
        map.setAdapter(new DetailAdapter(this, orderDetail.getDetails()));
        parent.addView(mapView);
    }

    //显示列表显示的按钮
    private void addActionButtons(LinearLayout parent) {
        // Creates one button per server-provided string. Strings in AppConstants.requiredButtonIds
        // get the black layout; the rest get the plain layout with a gray frame background.
        List<String> buttons = orderDetail.getDisplayedButtons();
        for (String btn : buttons) {
            Button button;
            if (AppConstants.requiredButtonIds.contains(btn)) {
                button = (Button) LayoutInflater.from(this).inflate(R.layout.include_common_order_item_button_black, null);
            } else {
                button = (Button) LayoutInflater.from(this).inflate(R.layout.include_common_order_item_button, null);
                button.setBackgroundDrawable(DrawableHelper.getDrawable(this, R.drawable.selector_btn_gray_frame));
            }
            // Buttons share the full screen width equally. With three buttons on a 1080 px screen,
            // each is 360 px wide.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(this) / buttons.size(), LinearLayout.LayoutParams.MATCH_PARENT);
            button.setTextSize(14);
            button.setLayoutParams(params);
            String label = null;
            // The button string is mapped to an enum constant. A constant with no case here leaves
            // the label null and attaches no listener.
            switch (DisplayedButtons.getButtonTyple(btn)) {
                case cancelButton:
                    label = getString(R.string.cancelButton);
                    button.setOnClickListener(this::requestCancelOrder);
                    break;
                case signDeletedButton:
                    label = getString(R.string.signDeletedButton);
                    button.setOnClickListener(this::showDeleteOrderDialog);
                    break;
                case payButton:
                    label = getString(R.string.payButton);
                    // The intent is created once, when the button is built, and reused on each
                    // click. startSettleActivity puts its extras under the same keys each time, so
                    // repeated clicks overwrite rather than add.
                    Intent intentToPay = new Intent(this, OrderPayActivity.class);
                    button.setOnClickListener(v -> startSettleActivity(intentToPay, v));
                    break;
                case confirmReceiveButton:
                    label = getString(R.string.confirmReceiveButton);
                    button.setOnClickListener(this::showConfirmReceiveDialog);
                    break;
                case applyAfterSaleButton:
                    label = getString(R.string.applyAfterSaleButton);
                    button.setOnClickListener(this::openAfterSalesActivity);
                    break;
                case applyRefundButton:
                    label = getString(R.string.applyRefundButton);
                    button.setOnClickListener(this::openRefundActivity);
                    break;
                case goConnmentsButton:
                    label = getString(R.string.goConnmentsButton);
                    button.setOnClickListener(this::openReviewActivity);
                    break;
                case contactCustomerServiceButton:
                    label = getString(R.string.contactCustomerServiceButton);
                    button.setOnClickListener(this::onChatButtonClick);
                    break;
            }
            button.setText(label);
            parent.addView(button);
        }
    }

    //操作接口
    //删除订单结果
    void onDeleteWineOrderResult(Boolean isDelete){
        // The comparison unboxes the Boolean, so the view model must pass a non-null value. On
        // success it posts a refresh event carrying 1 and closes the screen.
        if (true==isDelete){
            EventBus.getDefault().post(new OrderListRefreshEvent(1));
            finish();
        }else{
            showToast("删除订单失败");
        }
    }

    //确认收货结果
    void onConfirmReceiveResult(Boolean isConfirmed){
        // Dismisses the dialog first. On success it posts refresh events carrying 2 and 3 and
        // reloads this screen in place instead of finishing.
        confirmReceiveDialog.dismiss();
        if (true==isConfirmed){
            EventBus.getDefault().post(new OrderListRefreshEvent(2));
            EventBus.getDefault().post(new OrderListRefreshEvent(3));
            loadOrderDetail();
        }else{
            confirmReceiveDialog.dismiss();
            ToastUtils2.show(this,"确认收货地址");
        }
    }

    //删除订单结果
    void onDeleteShopVoucherOrderResult(Boolean isDelete){
        // Same handling as the wine delete result: refresh event 1 and finish on success, and a
        // failure toast otherwise.
        if (true==isDelete){
            EventBus.getDefault().post(new OrderListRefreshEvent(1));
            finish();
        }else{
            showToast("删除订单失败");
        }
    }

    //取消订单结果
    void onCancelWineOrderResult(Boolean isCancel){
        // A failed cancel shows nothing, and the screen stays open.
        if (true==isCancel){
            EventBus.getDefault().post(new OrderListRefreshEvent(1));
            finish();
        }
    }

    //取消订单结果
    void onCancelShopVoucherOrderResult(Boolean isCancel){
        // Mirrors the wine cancel result.
        if (true==isCancel){
            EventBus.getDefault().post(new OrderListRefreshEvent(1));
            finish();
        }
    }

    //按钮功能实现
    //确认收货
    void requestConfirmReceive(View view) {
        // Uses the orderId read from the intent rather than the loaded detail's id.
        viewModel.confirmReceive(this::onConfirmReceiveResult, orderId);
    }

    //申请售后
    void openAfterSalesActivity(View view) {
        // Passes the loaded order's id under "orderId".
        Intent intentToAfterDate = new Intent(this, OrderAfterSalesActivity.class);
        intentToAfterDate.putExtra("orderId", orderDetail.getOrderId());
        startActivity(intentToAfterDate);
    }

    //申请退款
    void openRefundActivity(View view) {
        // Opens the shop voucher refund screen with the loaded order's id.
        Intent intentToRefund = new Intent(this, ShopVoucherRefundActivity.class);
        intentToRefund.putExtra("orderId", orderDetail.getOrderId());
        startActivity(intentToRefund);
    }

    void openReviewActivity(View view) {
        // Wine orders go to the wine review screen. Shop voucher orders go to the sommelier review
        // screen with ORDER_TYPE 2. Refund orders open nothing.
        if ("WineOrder".equals(orderType)) {
            Intent intentToWineReview = new Intent(getActivity(), ReviewWineActivity.class);
            intentToWineReview.putExtra("ORDER_ID", orderDetail.getOrderId());
            getActivity().startActivity(intentToWineReview);
        } else if ("ShopVoucherOrder".equals(orderType)) {
            Intent intentToSommelierReview = new Intent(getActivity(), SommelierReviewActivity.class);
            intentToSommelierReview.putExtra("ORDER_ID", orderDetail.getOrderId());
            intentToSommelierReview.putExtra("ORDER_TYPE", 2);
            getActivity().startActivity(intentToSommelierReview);
        }
    }

    void onChatButtonClick(View view) {
        // Concatenating with an empty string converts the numeric id to a String.
        startChat(orderDetail.getOrderId()+"");
    }

    void showConfirmReceiveDialog(View view){
        // Confirm leads to requestConfirmReceive, whose result handler dismisses this same dialog.
        confirmReceiveDialog = AppDialogs.createConfirmDialog(this,"确认收货", "请确认您已收到货物", "", "取消", "确定", this::dismissConfirmReceiveDialog,
                this::requestConfirmReceive);
    }

    void startSettleActivity(Intent intent, View view) {
        // Adds a "from" value matching the order kind. Any other orderType adds no "from" extra
        // and passes only the order id.
        if ("WineOrder".equals(orderType)) {
            intent.putExtra("from", "WineOrderSettle");
        } else if ("ShopVoucherOrder".equals(orderType)) {
            intent.putExtra("from", "ShopVoucherOrderSettle");
        }
        intent.putExtra("orderId", orderDetail.getOrderId());
        startActivity(intent);
    }

    /**
     * Called through EventBus on the main thread while the activity is registered. Actions 1 to 4
     * close the screen; other values are ignored.
     */
    public void onEventMainThread(OrderActionEvent orderActionEvent) {
        switch (orderActionEvent.getOrderAction()) {
            case 1:
            case 2:
            case 3:
            case 4:
                finish();
                break;
        }
    }

    public void onEventMainThread(TimerEvent timerEvent) {
        // Reacts only to ticks for the displayed order, which requires orderDetail to be loaded
        // already.
        if (timerEvent.getOrderId() == orderDetail.getOrderId()) {
            remainingSeconds = timerEvent.getTimeLast();
            if (remainingSeconds > 0) {
                // With 125 seconds left, the parts are 2 minutes and 5 seconds, and the
                // digit-by-digit build gives "02分05秒".
                int minites = remainingSeconds / 60;
                int seconds = remainingSeconds % 60;
                if (countdownView != null) {
                    countdownView.setText(String.valueOf("" + minites/10 + minites%10 + "分" + seconds/10 + seconds%10 + "秒"));
                }
            } else {
                // At zero or below, it stops any timer, reloads the detail and posts a refresh
                // event carrying 1.
                if (countdownTimer != null) countdownTimer.cancel();
                loadOrderDetail();
                EventBus.getDefault().post(new OrderListRefreshEvent(1));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the two handled items. Any other item is left to the superclass.
        boolean ret = true;
        int id = item.getItemId();
        if (id == R.id.action_home) {
            // Home opens MainActivity and finishes this screen.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (id == R.id.action_more) {
            // The popup is anchored to the inherited toolbar and can show only after a load has
            // created it.
            if (morePopupWindow != null) morePopupWindow.showPopupWindow(mToolbar);
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground fetches the order again and rebuilds the whole layout.
        loadOrderDetail();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown timer, if one is set, once the screen is no longer visible.
        if (countdownTimer != null) countdownTimer.cancel();
    }
}
