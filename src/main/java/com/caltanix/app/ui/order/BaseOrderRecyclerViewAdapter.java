package com.caltanix.app.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.common.DisplayedButtons;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.constants.AppConstants;
import com.caltanix.app.event.OrderListRefreshEvent;
import com.caltanix.app.model.entity.OrderItemInfo;
import com.caltanix.app.model.response.OrderDetailInfo;
import com.caltanix.app.ui.order.banquet.BanquetReviewActivity;
import com.caltanix.app.ui.order.feast.ShopVoucherRefundActivity;
import com.caltanix.app.ui.order.sommelier.SommelierOrderDetailActivity;
import com.caltanix.app.ui.order.sommelier.SommelierReviewActivity;
import com.caltanix.app.ui.order.wine.ReviewWineActivity;
import com.caltanix.app.util.ToastUtils2;

import de.greenrobot.event.EventBus;

/**
 * 订单列表适配器基类：按订单的 displayedButtons 生成行内按钮，按钮的操作交给 OrderViewModel，
 * 操作完成后刷新订单列表。orderType：1 美酒 2 美食 3 侍酒师 4 团宴
 */
public abstract class BaseOrderRecyclerViewAdapter extends BaseRecyclerViewAdapter {

    protected Context context;
    protected OrderViewModel viewModel;

    //等待确认的操作
    private int pendingType;
    /**
     * These three are always set together in onLabelledInfoClick and read by performPendingAction.
     * A second dialog opened before confirming replaces the first one's operation.
     */
    private String pendingButton;
    private OrderDetailInfo pendingOrder;

    public BaseOrderRecyclerViewAdapter(Context context, OrderViewModel viewModel) {
        super(context);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public OrderDetailInfo getItem(int position) {
        // Every item must be an OrderDetailInfo, or this cast throws.
        return (OrderDetailInfo) super.getItem(position);
    }

    /**
     * 行内按钮
     *
     * @param orderType 订单类型
     * @param tag       displayedButtons 中的按钮名
     * @param order     订单
     */
    public Button createButton(int orderType, String tag, OrderDetailInfo order) {
        Button button;
        // Tags listed in AppConstants.requiredButtonIds get the black layout; all other tags get
        // the default layout.
        if (AppConstants.requiredButtonIds.contains(tag)) {
            button = (Button) LayoutInflater.from(context).inflate(R.layout.include_common_order_item_button_black, null);
        } else {
            button = (Button) LayoutInflater.from(context).inflate(R.layout.include_common_order_item_button, null);
        }
        button.setTag(tag);
        // The value 14 is in sp, the unit that setTextSize(float) uses.
        button.setTextSize(14);
        // Types not listed below get neither text nor a listener, but the button is still
        // returned.
        switch (DisplayedButtons.getButtonTyple(tag)) {
            case cancelButton:
                button.setText(R.string.cancelButton);
                // Confirm-style and contact buttons all go through onLabelledInfoClick, which
                // tells them apart by tag.
                button.setOnClickListener(AdapterLabelledInfoClickAction.create(this, orderType, tag, order));
                break;
            case signDeletedButton:
                button.setText(R.string.signDeletedButton);
                button.setOnClickListener(AdapterLabelledInfoClickAction.create(this, orderType, tag, order));
                break;
            case confirmReceiveButton:
                button.setText(R.string.confirmReceiveButton);
                button.setOnClickListener(AdapterLabelledInfoClickAction.create(this, orderType, tag, order));
                break;
            case breakOffButton:
                button.setText(R.string.breakOffButton);
                button.setOnClickListener(AdapterLabelledInfoClickAction.create(this, orderType, tag, order));
                break;
            case consultCancelButton:
                button.setText(R.string.consultCancelButton);
                button.setOnClickListener(AdapterLabelledInfoClickAction.create(this, orderType, tag, order));
                break;
            case payButton:
                button.setText(R.string.payButton);
                // Payment needs only the order. The target page is chosen later from the view
                // model's category, not from orderType.
                button.setOnClickListener(AdapterInfoClickAction.create(this, order));
                break;
            case goConnmentsButton:
                button.setText(R.string.goConnmentsButton);
                button.setOnClickListener(AdapterIndexInfoClickAction.create(this, orderType, order));
                break;
            // After-sale and refund share one listener; handleIndexDetailClick picks the screen
            // from orderType.
            case applyAfterSaleButton:
                button.setText(R.string.applyAfterSaleButton);
                button.setOnClickListener(AdapterIndexDetailClickAction.create(this, orderType, order));
                break;
            case applyRefundButton:
                button.setText(R.string.applyRefundButton);
                button.setOnClickListener(AdapterIndexDetailClickAction.create(this, orderType, order));
                break;
            case contactCustomerServiceButton:
                button.setText(R.string.contactCustomerServiceButton);
                button.setOnClickListener(AdapterLabelledInfoClickAction.create(this, orderType, tag, order));
                break;
            case contactSommelierButton:
                button.setText(R.string.contactSommelierButton);
                button.setOnClickListener(AdapterLabelledInfoClickAction.create(this, orderType, tag, order));
                break;
        }
        return button;
    }

    public LinearLayout.LayoutParams getButtonLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin is 20 pixels, so the gap between buttons changes with screen density.
        params.leftMargin = 20;
        return params;
    }

    /**
     * 订单中的一件商品
     */
    public View createFoodView(OrderItemInfo orderItem, long orderId) {
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_good_info, null);
        CustomDraweeView ivLogo = (CustomDraweeView) view.findViewById(R.id.ivLogo);
        TextView tvName = (TextView) view.findViewById(R.id.tvName);
        TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
        TextView tvAmount = (TextView) view.findViewById(R.id.tvAmount);
        LoadImageUtil.Builder().load(orderItem.getLogo()).defaultBack().http().build().imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo)
                .displayImage(ivLogo);
        tvName.setText(orderItem.getName());
        tvPrice.setText("¥" + PriceUtil.formatPriceInteger(orderItem.getPrice()));
        tvAmount.setText("×" + orderItem.getQuantity());
        // Tapping any goods row opens the detail of the whole order, keyed by orderId.
        view.setOnClickListener(OrderAdapterClickListener.create(this, orderId));
        return view;
    }

    public LinearLayout.LayoutParams foodLayoutParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 需要确认的按钮：取消、删除、确认收货、中断服务先弹确认框；协商取消弹协商框；联系按钮打开聊天
     */
    void onLabelledInfoClick(int orderType, String tag, OrderDetailInfo order, View view) {
        // The buttons handled here act at once and return, so they never touch the pending fields.
        switch (DisplayedButtons.getButtonTyple(tag)) {
            case consultCancelButton:
                viewModel.showConsultCancelDialog(0, order, v -> viewModel.consultCancel(), v -> viewModel.callSommelier(),
                        v -> viewModel.dismissConsultDialog());
                return;
            // The chat buttons require the adapter's context to be a BaseAppActivity.
            case contactCustomerServiceButton:
                ((BaseAppActivity) context).startChat(String.valueOf(order.getOrderId()));
                return;
            // The order must carry a sommelier, because getSommelier() is dereferenced without a
            // check.
            case contactSommelierButton:
                ((BaseAppActivity) context).startChat(String.valueOf(order.getSommelier().getId()));
                return;
        }
        // Recorded for performPendingAction, which runs only if the user confirms.
        pendingType = orderType;
        pendingButton = tag;
        pendingOrder = order;
        String title;
        String content;
        switch (DisplayedButtons.getButtonTyple(tag)) {
            case signDeletedButton:
                title = "删除订单";
                content = "您确认删除此订单么?";
                break;
            case confirmReceiveButton:
                title = "确认收货";
                content = "请确认您已收到货物";
                break;
            case breakOffButton:
                title = "中断服务";
                content = "您确认中断本次服务么?";
                break;
            // cancelButton, and any other tag that reaches this point, gets the cancel wording.
            default:
                title = "取消订单";
                content = "您确认取消此订单么?";
                break;
        }
        viewModel.showConfirmDialog(0, order, title, content, "", "取消", "确认",
                AdapterSecondaryClickAction.create(this), AdapterClickAction.create(this));
    }

    /**
     * 确认框的“确认”：执行等待确认的操作
     */
    static void handleClick(BaseOrderRecyclerViewAdapter adapter, View view) {
        // The dialog is dismissed first, so it closes whatever the pending action does.
        adapter.viewModel.dismissConfirmDialog();
        adapter.performPendingAction();
    }

    /**
     * 确认框的“取消”
     */
    static void handleSecondaryClick(BaseOrderRecyclerViewAdapter adapter, View view) {
        adapter.viewModel.dismissConfirmDialog();
    }

    private void performPendingAction() {
        // pendingOrder stays null until onLabelledInfoClick has stored an operation, so this must
        // only follow a confirm dialog.
        long orderId = pendingOrder.getOrderId();
        switch (DisplayedButtons.getButtonTyple(pendingButton)) {
            // Wine (1) and shop voucher (2) share the generic cancel result, while sommelier (3)
            // and banquet (4) have their own. Any other type does nothing.
            case cancelButton:
                if (pendingType == 1) {
                    viewModel.cancelWineOrder(AdapterCancelResultAction.create(this), orderId);
                } else if (pendingType == 2) {
                    viewModel.cancelShopVoucherOrder(AdapterCancelResultAction.create(this), orderId);
                } else if (pendingType == 3) {
                    viewModel.cancelSommelierOrder(AdapterSommelierCancelResultAction.create(this), orderId);
                } else if (pendingType == 4) {
                    viewModel.cancelBanquetOrder(AdapterBanquetCancelResultAction.create(this), orderId);
                }
                break;
            case signDeletedButton:
                if (pendingType == 1) {
                    viewModel.deleteWineOrder(AdapterDeleteResultAction.create(this), orderId);
                } else if (pendingType == 2) {
                    viewModel.deleteShopVoucherOrder(AdapterDeleteResultAction.create(this), orderId);
                } else if (pendingType == 3) {
                    viewModel.deleteSommelierOrder(AdapterSommelierDeleteResultAction.create(this), orderId);
                } else if (pendingType == 4) {
                    viewModel.deleteBanquetOrder(AdapterBanquetDeleteResultAction.create(this), orderId);
                }
                break;
            // Confirm-receive ignores pendingType; one call serves every category.
            case confirmReceiveButton:
                viewModel.confirmReceive(AdapterConfirmResultAction.create(this), orderId);
                break;
            // Breaking off reuses the cancel calls for sommelier and banquet but reports with the
            // refund message. Types 1 and 2 do nothing.
            case breakOffButton:
                if (pendingType == 3) {
                    viewModel.cancelSommelierOrder(AdapterRefundResultAction.create(this), orderId);
                } else if (pendingType == 4) {
                    viewModel.cancelBanquetOrder(AdapterRefundResultAction.create(this), orderId);
                }
                break;
        }
    }

    /**
     * 去付款
     */
    static void handleInfoClick(BaseOrderRecyclerViewAdapter adapter, OrderDetailInfo order, View view) {
        Intent intent = new Intent(adapter.context, OrderPayActivity.class);
        intent.putExtra("orderId", order.getOrderId());
        // The "from" extra follows the view model's category, not the row's orderType. A category
        // outside 1–4 sends no "from" extra.
        switch (adapter.viewModel.getCategory()) {
            case 1:
                intent.putExtra("from", "WineOrderSettle");
                break;
            case 2:
                intent.putExtra("from", "ShopVoucherOrderSettle");
                break;
            case 3:
                intent.putExtra("from", "SommelierOrderSettle");
                break;
            case 4:
                intent.putExtra("from", "BanquetOrderSettle");
                break;
        }
        adapter.context.startActivity(intent);
    }

    /**
     * 去评价
     */
    static void handleIndexInfoClick(BaseOrderRecyclerViewAdapter adapter, int orderType, OrderDetailInfo order, View view) {
        Intent intent = new Intent();
        // The review screens read "ORDER_ID", while the pay, detail and refund screens read
        // "orderId".
        intent.putExtra("ORDER_ID", order.getOrderId());
        // Only wine (1) and banquet (4) have their own review pages. Every other type, including
        // 2, opens SommelierReviewActivity. Wine gets no ORDER_TYPE extra.
        switch (orderType) {
            case 1:
                intent.setClass(adapter.context, ReviewWineActivity.class);
                break;
            case 4:
                intent.setClass(adapter.context, BanquetReviewActivity.class);
                intent.putExtra("ORDER_TYPE", orderType);
                break;
            default:
                intent.setClass(adapter.context, SommelierReviewActivity.class);
                intent.putExtra("ORDER_TYPE", orderType);
                break;
        }
        adapter.context.startActivity(intent);
    }

    /**
     * 申请退款（美食券）或申请售后
     */
    static void handleIndexDetailClick(BaseOrderRecyclerViewAdapter adapter, int orderType, OrderDetailInfo order, View view) {
        Intent intent;
        // Only shop-voucher orders (2) use the voucher refund screen; all other types go to
        // after-sales.
        if (orderType == 2) {
            intent = new Intent(adapter.context, ShopVoucherRefundActivity.class);
        } else {
            intent = new Intent(adapter.context, OrderAfterSalesActivity.class);
        }
        intent.putExtra("orderId", order.getOrderId());
        adapter.context.startActivity(intent);
    }

    /**
     * 点商品：打开订单详情
     */
    static void access$4900(BaseOrderRecyclerViewAdapter adapter, long orderId, View view) {
        adapter.openOrderDetail(orderId);
    }

    /**
     * 打开订单详情
     */
    protected void openOrderDetail(long orderId) {
        Intent intent;
        // Any category outside 1–3 falls through to the banquet detail.
        switch (viewModel.getCategory()) {
            case 1:
                intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("from", "WineOrder");
                break;
            case 2:
                intent = new Intent(context, OrderDetailActivity.class);
                // Tab type 5 in the voucher category opens the detail as "ShopVoucherRefund".
                intent.putExtra("from", viewModel.getTabType() == 5 ? "ShopVoucherRefund" : "ShopVoucherOrder");
                break;
            case 3:
                intent = new Intent(context, SommelierOrderDetailActivity.class);
                intent.putExtra("from", "SommelierOrder");
                break;
            default:
                intent = new Intent(context, SommelierOrderDetailActivity.class);
                intent.putExtra("from", "BanquetOrder");
                break;
        }
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * On failure nothing is shown and the lists stay as they are. success must be non-null,
     * because the if unboxes it.
     */
    private void showResult(Boolean success, String message) {
        if (success) {
            ToastUtils2.showToast(context, message);
            refreshLists();
        }
    }

    /**
     * 各状态页签重新加载
     */
    protected void refreshLists() {
        // Status tabs are numbered 1 to 5, and each gets its own refresh event, so five events are
        // posted.
        for (int status = 1; status <= 5; status++) {
            EventBus.getDefault().post(new OrderListRefreshEvent(status));
        }
    }

    void handleCancelResult(Boolean success) {
        showResult(success, "订单取消成功");
    }

    void handleSommelierCancelResult(Boolean success) {
        showResult(success, "订单取消成功");
    }

    void handleBanquetCancelResult(Boolean success) {
        showResult(success, "订单取消成功");
    }

    void handleRefundResult(Boolean success) {
        // Both sommelier and banquet break-off results use this message.
        showResult(success, "服务已中断，款项将退还至您的账户");
    }

    void handleDeleteResult(Boolean success) {
        showResult(success, "订单删除成功");
    }

    void handleSommelierDeleteResult(Boolean success) {
        showResult(success, "订单删除成功");
    }

    void handleBanquetDeleteResult(Boolean success) {
        showResult(success, "订单删除成功");
    }

    void handleConfirmResult(Boolean success) {
        showResult(success, "确认收货成功");
    }

    void handlePayResult(Boolean success) {
        showResult(success, "支付成功");
    }

    void handleCommentResult(Boolean success) {
        showResult(success, "评价成功");
    }

    void handleRemindResult(Boolean success) {
        showResult(success, "订单恢复成功");
    }

    /**
     * Refreshes without a toast; false leaves the lists untouched.
     */
    static void handleRefresh(BaseOrderRecyclerViewAdapter adapter, Boolean success) {
        if (success) {
            adapter.refreshLists();
        }
    }

    /**
     * Redraws every row, whatever the selection value is.
     */
    static void handleSelection(BaseOrderRecyclerViewAdapter adapter, Boolean selected) {
        adapter.notifyDataSetChanged();
    }
}
