/*
 * Shows the detail page of one order of either of two kinds, chosen by the "from" extra, and runs
 * the actions offered on it. Each onResume shows a progress dialog and asks the view model for the
 * order. The load callback stores the result in orderInfo, builds the more-actions popup and
 * rebuilds contentLayout and buttonsLayout from scratch. Bottom buttons open confirm dialogs or
 * other pages, and request results come back to handlers that close the open dialog, reload the
 * page, or post an OrderListRefreshEvent and finish. A countdown section is kept in step by
 * TimerEvent posts, and the static forwarders at the end let other classes of this package reach
 * the private handlers.
 */
package com.caltanix.app.ui.order.sommelier;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.biz.app.common.DisplayedButtons;
import com.biz.app.util.DrawableHelper;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.util.ScreenUtil;
import com.biz.app.widget.CustomDraweeView;
import com.biz.app.widget.NoScrollListView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.constants.AppConstants;
import com.caltanix.app.util.ToastUtils2;
import com.caltanix.app.event.OrderActionEvent;
import com.caltanix.app.event.OrderListRefreshEvent;
import com.caltanix.app.event.TimerEvent;
import com.caltanix.app.model.response.SommelierOrderDetailInfo;
import com.caltanix.app.ui.main.MainActivity;
import com.caltanix.app.ui.order.DetailAdapter;
import com.caltanix.app.ui.order.OrderAfterSalesActivity;
import com.caltanix.app.ui.order.OrderPayActivity;
import com.caltanix.app.ui.order.banquet.BanquetReviewActivity;
import com.caltanix.app.view.AppDialogs;
import com.caltanix.app.view.CustomerRatingBar;
import com.caltanix.app.view.MoreActionPopupWindow;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SommelierOrderDetailActivity extends BaseAppActivity {

    /**
     * Created once in initViews and passed to initViewModel; every load, cancel, refund and delete
     * request of the page goes through it.
     */
    private SommelierOrderDetailViewModel viewModel;

    private LinearLayout contentLayout;
    private LinearLayout buttonsLayout;
    /**
     * Set by addSommelierInfo on each rebuild of a sommelier order and left null for banquet
     * orders, which is why addActionButtons checks them before moving or hiding them.
     */
    private ImageView phoneIcon, messageIcon;
    /**
     * Null until the first order load finishes, so the more menu item does nothing before then.
     */
    private MoreActionPopupWindow morePopup;
    /**
     * Each dialog field holds the last dialog built by its show method; the dismiss and result
     * handlers use it without a null check, so they depend on that show method having run first.
     */
    private MaterialDialog cancelDialog;
    private MaterialDialog confirmDialog;
    private MaterialDialog deleteDialog;
    /**
     * Digit views of the countdown, null until addCountdownView inflates them; the TimerEvent
     * handler does nothing while any of them is null.
     */
    private TextView minutesTensText;
    private TextView minutesUnitsText;
    private TextView secondsTensText;
    private TextView secondsUnitsText;
    /**
     * Created and scheduled at most once per activity, on the first countdown build, and cancelled
     * in onDestroy or when the remaining time reaches zero.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;

    /**
     * Latest order returned by the view model; every builder and action reads it, so all of them
     * assume a load has already finished.
     */
    SommelierOrderDetailInfo orderInfo;

    /**
     * Value of the "from" extra; "SommelierOrder" and "BanquetOrder" choose the title, request,
     * dialogs and target pages, and any other value makes refreshOrderDetail send no request.
     */
    private String orderSource;
    long orderId;
    /**
     * Refresh type posted on back press; it stays 0 unless a cancel, sign-deleted or break-off
     * button was built, which sets it to 1.
     */
    private int pendingRefreshType;
    /**
     * Seeded from the order expiry in addCountdownView and replaced by each matching TimerEvent.
     */
    int remainingSeconds = 0;
    NoScrollListView orderMapList;

    /**
     * Load callback for sommelier orders; popup type 3 matches the ORDER_TYPE 3 sent to the
     * sommelier review page.
     */
    private void loadSommelierOrder(SommelierOrderDetailInfo sommelierOrderDetailInfo) {
        orderInfo = sommelierOrderDetailInfo;
        createMorePopup(3);
        rebuildContent();
    }

    /**
     * Banquet counterpart of loadSommelierOrder, with popup type 4 to match ORDER_TYPE 4 of the
     * banquet review page.
     */
    private void loadBanquetOrder(SommelierOrderDetailInfo sommelierOrderDetailInfo) {
        orderInfo = sommelierOrderDetailInfo;
        createMorePopup(4);
        rebuildContent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sommelier_order_detail);
        // Reads the extras and builds the view model here, before onResume runs, because
        // refreshOrderDetail needs both.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_order, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and more are handled here and reported as consumed; any other item goes to the base
        // class and its answer is returned.
        boolean mustCall = true;
        int id = item.getItemId();

        if (id == R.id.action_home) {
            Intent intent = new Intent(SommelierOrderDetailActivity.this, MainActivity.class);
            startActivity(intent);
            // Finishing removes this page, so going back from MainActivity does not return to it.
            finish();
        } else if (id == R.id.action_more) {
            if (null != morePopup) {
                morePopup.showPopupWindow(mToolbar);
            }
        } else {
            mustCall = super.onOptionsItemSelected(item);
        }

        return mustCall;
    }

    private void initViews() {
        contentLayout = (LinearLayout) findViewById(R.id.llContent);
        buttonsLayout = (LinearLayout) findViewById(R.id.llButtons);
        // A missing orderId extra gives 0, which is still sent to the view model as the id.
        orderSource = getIntent().getStringExtra("from");
        orderId = getIntent().getLongExtra("orderId", 0);
        viewModel = new SommelierOrderDetailViewModel(this);
        initViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings the page up to date after returning from the pay,
        // after-sales, review or chat pages.
        refreshOrderDetail();
    }

    private void refreshOrderDetail() {
        ProgressDialogUtils.show(SommelierOrderDetailActivity.this, getString(R.string.get_for_internet_data));
        // Only the two known sources set a title and send a request; the load callbacks then store
        // the order and rebuild the page.
        if ("SommelierOrder".equals(orderSource)) {
            getToolbar().setRealTitle(SommelierOrderDetailActivity.this, "侍酒师订单");
            viewModel.loadOrderDetail(SommelierOrderRequestCallback.create(this), orderId);
        } else if ("BanquetOrder".equals(orderSource)) {
            getToolbar().setRealTitle(SommelierOrderDetailActivity.this, "团宴订单");
            viewModel.loadBanquetOrderDetail(OrderDetailInfoLoadAction.create(this), orderId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any page started for a result from here, such as the
        // review page, triggers a reload when it returns RESULT_OK.
        switch (resultCode) {
            case Activity.RESULT_OK:
                refreshOrderDetail();
                break;
        }
    }

    /**
     * 订单详情地图
     *
     * @param contentLayout
     */
    private void addDetailMap(LinearLayout contentLayout) {
        // Inflated with no parent, so the XML root's layout attributes are dropped and
        // contentLayout gives the view default LinearLayout params when it is added.
        View orderMapView = LayoutInflater.from(this).inflate(R.layout.include_order_detail_map, null);
        orderMapList = (NoScrollListView) orderMapView.findViewById(R.id.lvSommelierOrderDetailMap);
        // rebuildContent calls this only when details is non-empty, so the adapter always gets at
        // least one row.
        DetailAdapter adapter = new DetailAdapter(this, orderInfo.getDetails());
        orderMapList.setAdapter(adapter);
        contentLayout.addView(orderMapView);
    }

    /**
     * 倒计时
     *
     * @param contentLayout
     */
    private void addCountdownView(LinearLayout contentLayout) {
        // Worked example: an expiry of 125 is shown by the TimerEvent handler as minutes 0 and 2
        // and seconds 0 and 5.
        remainingSeconds = orderInfo.getOrderExpire();
        View root = LayoutInflater.from(this).inflate(R.layout.include_sommelier_order_detail_timer, null);
        minutesTensText = (TextView) root.findViewById(R.id.tvTimerMinutesTens);
        minutesUnitsText = (TextView) root.findViewById(R.id.tvTimerMinutesUnits);
        secondsTensText = (TextView) root.findViewById(R.id.tvTimerSecondsTens);
        secondsUnitsText = (TextView) root.findViewById(R.id.tvTimerSecondsUnits);

        // Task and timer are created only once; later rebuilds, such as the one after each resume,
        // reuse them and only rebind the four digit views.
        if (null == countdownTask) {
            countdownTask = new CountdownTask(this);
        }

        if (null == countdownTimer) {
            countdownTimer = new Timer();
            // First run one second after scheduling, then once a second, on the Timer's own
            // background thread rather than the UI thread.
            countdownTimer.schedule(countdownTask, 1000, 1000);
        }

        contentLayout.addView(root);
    }

    /**
     * 阶段流程图
     *
     * @param contentLayout
     */
    private void addPhaseFlow(LinearLayout contentLayout) {
        // One vertical column per phase, laid side by side in this horizontal row.
        LinearLayout phaseFlow = new LinearLayout(this);
        List<String> mPhaseList = orderInfo.getPhases();
        for (int i = 0; i < mPhaseList.size(); i++) {
            LinearLayout layout = new LinearLayout(this);
            ImageView statusImage = new ImageView(this);
            TextView statusText = new TextView(this);
            // Phases before phaseIndex get the finished look, the phase at phaseIndex the ongoing
            // look with bold text, and later ones the unfinished look; an index of -1 leaves every
            // phase unfinished.
            if (i < orderInfo.getPhaseIndex()) {
                statusText.setTextColor(DrawableHelper.getColor(this, R.color.color_order_flow_text_finished));
                statusImage.setBackgroundDrawable(DrawableHelper.getDrawable(R.drawable.vector_order_flow_finished));
            } else if (i == orderInfo.getPhaseIndex()) {
                statusText.setTextColor(DrawableHelper.getColor(this, R.color.color_order_flow_text_finished));
                statusText.getPaint().setFakeBoldText(true);
                statusImage.setBackgroundDrawable(DrawableHelper.getDrawable(R.drawable.vector_order_flow_ongoing));
            } else {
                statusText.setTextColor(DrawableHelper.getColor(this, R.color.color_order_flow_text_unfinish));
                statusImage.setBackgroundDrawable(DrawableHelper.getDrawable(R.drawable.vector_order_flow_unfinish));
            }
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            statusText.setText(mPhaseList.get(i));
            // Columns share the screen width minus 100 px; for a 1080 px screen and 4 phases the
            // width is 980 / 4 = 245 and the height 245 / 11.57 ≈ 21.2, truncated to 21.
            int width = (ScreenUtil.getScreenWidth(this) - 100) / mPhaseList.size();
            int height = (int) ((float) width / 11.57);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, height);
            param.setMargins(0, 50, 0, 10);
            statusText.setGravity(Gravity.CENTER);
            statusText.setPadding(0, 0, 0, 40);
            statusImage.setLayoutParams(param);
            layout.addView(statusImage);
            layout.addView(statusText);
            phaseFlow.setOrientation(LinearLayout.HORIZONTAL);
            phaseFlow.setGravity(Gravity.CENTER);
            phaseFlow.addView(layout);
        }
        phaseFlow.setBackgroundColor(DrawableHelper.getColor(this, R.color.white));
        contentLayout.addView(phaseFlow);
        // Spacer separates the phase row from the order section added next.
        contentLayout.addView(createSectionSpacer());
    }

    /**
     * 售后原因或结果
     *
     * @param contentLayout
     * @param isReason
     */
    private void addAfterSaleRow(LinearLayout contentLayout, boolean isReason) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.include_aftersale_reason_or_result, null);
        TextView afterSaleTitle = (TextView) rootView.findViewById(R.id.tvAfterSaleReasonOrResult);
        TextView afterSaleContent = (TextView) rootView.findViewById(R.id.tvAfterSaleReasonOrResultText);
        // isReason picks between the cause and the result text; rebuildContent calls this only for
        // values that are not empty.
        if (isReason) {
            afterSaleTitle.setText("售后原因");
            afterSaleContent.setText(orderInfo.getCause());
        } else {
            afterSaleTitle.setText("售后结果");
            afterSaleContent.setText(orderInfo.getResult());
        }
        contentLayout.addView(rootView);
    }

    /**
     * 侍酒师订单详情
     *
     * @param contentLayout
     */
    private void addSommelierInfo(LinearLayout contentLayout) {
        View root = LayoutInflater.from(this).inflate(R.layout.include_sommelier_info, null);
        CustomDraweeView photo = (CustomDraweeView) root.findViewById(R.id.ivPhoto);
        TextView name = (TextView) root.findViewById(R.id.tvName);
        TextView dealCount = (TextView) root.findViewById(R.id.tvDealNum);
        CustomerRatingBar starBar = (CustomerRatingBar) root.findViewById(R.id.ratingbarUser);
        TextView score = (TextView) root.findViewById(R.id.tvScore);
        TextView applyForAfterSale = (TextView) root.findViewById(R.id.tvApplyForAfterSale);
        TextView level = (TextView) root.findViewById(R.id.tvLevel);
        TextView price = (TextView) root.findViewById(R.id.tvPrice);
        TextView time = (TextView) root.findViewById(R.id.tvPerHour);
        messageIcon = (ImageView) root.findViewById(R.id.ivMessage);
        phoneIcon = (ImageView) root.findViewById(R.id.ivPhone);
        LinearLayout llPenaltyAndRefund = (LinearLayout) root.findViewById(R.id.llPenaltyAndRefund);
        TextView penaltyAndRefund = (TextView) root.findViewById(R.id.tvPenaltyAndRefund);

        // The penalty line shows only when phaseIndex is inside the list and the current phase
        // label equals the refund label; the bounds checks keep get from throwing for -1 or an
        // index past the end.
        if (orderInfo.getPhases() != null && orderInfo.getPhaseIndex() >= 0 && orderInfo.getPhaseIndex() < orderInfo.getPhases().size() && "退款".equals(orderInfo.getPhases().get(orderInfo.getPhaseIndex()))) {
            llPenaltyAndRefund.setVisibility(View.VISIBLE);
            String penaltyText = "您已取消订单,扣除$违约金比例$的违约金,<font color='red'>$退款金额$</font>元已经退还至您的账户";
            // The ratio is a fraction turned into a whole percent by a truncating cast, so 0.2
            // becomes "20%".
            penaltyText = penaltyText.replace("$违约金比例$", (int) (orderInfo.getSommelier().getCompensateRatio() * 100) + "%");
            penaltyText = penaltyText.replace("$退款金额$", PriceUtil.formatPriceInteger(orderInfo.getCancelCompensation()));
            // Html.fromHtml renders the font tag so the refunded amount appears in red.
            penaltyAndRefund.setText(Html.fromHtml(penaltyText));
        }

        LoadImageUtil.Builder().load(orderInfo.getOrderCover()).defaultBack().http().build().imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo).displayImage(photo);
        name.setText(orderInfo.getSommelierName());
        dealCount.setVisibility(View.GONE);
        // Score is on a ten-times scale for the star bar, so 45 gives 4.5 stars.
        starBar.setStar(orderInfo.getScore() / 10.0f);
        level.setText(orderInfo.getLevelText());
        score.setText(PriceUtil.formatScoreInteger(orderInfo.getScore()) + "分");
        // Price and its suffix sit in separate views, so the slash is appended here and the suffix
        // follows in the per-hour view.
        price.setText("¥" + PriceUtil.formatPriceInteger(orderInfo.getPrice()) + "/");
        time.setText(orderInfo.getPriceSuffix());

        messageIcon.setOnClickListener(OrderDetailMessageClickListener.create(this));

        // 申请售后按钮是否可见
        if (orderInfo.isDisplayApplyAfterSaleButton()) {
            applyForAfterSale.setVisibility(View.VISIBLE);
            applyForAfterSale.setOnClickListener(AfterSaleClickListener.create(this));
        } else {
            applyForAfterSale.setVisibility(View.GONE);
        }

        phoneIcon.setOnClickListener(PhoneClickListener.create(this));

        contentLayout.addView(root);
    }

    /**
     * 团宴订单详情
     *
     * @param contentLayout
     */
    private void addBanquetItem(LinearLayout contentLayout) {
        // Banquet orders get only cover, name and price; no contact icons are set, so messageIcon
        // and phoneIcon stay as they were.
        View root = LayoutInflater.from(this).inflate(R.layout.include_order_item_banquet_child, null);
        CustomDraweeView photo = (CustomDraweeView) root.findViewById(R.id.iv_photo);
        TextView name = (TextView) root.findViewById(R.id.tv_order_title);
        TextView price = (TextView) root.findViewById(R.id.tv_order_price);
        LoadImageUtil.Builder().load(orderInfo.getOrderCover()).defaultBack().http().build().imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo).displayImage(photo);
        name.setText(orderInfo.getOrderName());
        price.setText(PriceUtil.formatPriceInteger(orderInfo.getPrice()));
        contentLayout.addView(root);
    }

    private void rebuildContent() {
        // Both containers are cleared only when content already has children, which holds on every
        // load after the first; buttons are cleared together with content.
        if (contentLayout.getChildCount() > 0) {
            contentLayout.removeAllViews();
            buttonsLayout.removeAllViews();
        }

        // Countdown only for sommelier orders with a non-zero expiry; banquet orders and orders
        // with no expiry skip it.
        if ("SommelierOrder".equals(orderSource) && orderInfo.getOrderExpire() != 0) {
            addCountdownView(contentLayout);
        }

        if (orderInfo.getPhases() != null) {
            addPhaseFlow(contentLayout);
        }

        // Any source other than "SommelierOrder" gets the banquet row here, unlike the other
        // branches, which test both names.
        if ("SommelierOrder".equals(orderSource)) {
            addSommelierInfo(contentLayout);
        } else {
            addBanquetItem(contentLayout);
        }

        if (!TextUtils.isEmpty(orderInfo.getCause())) {
            addAfterSaleRow(contentLayout, true);
        }

        if (!TextUtils.isEmpty(orderInfo.getResult())) {
            addAfterSaleRow(contentLayout, false);
        }

        if (orderInfo.getDetails() != null && orderInfo.getDetails().size() > 0) {
            addDetailMap(contentLayout);
        }

        // The bar is hidden when the list is null or empty, so no blank strip is left at the
        // bottom.
        if (orderInfo.getDisplayedButtons() != null && orderInfo.getDisplayedButtons().size() > 0) {
            buttonsLayout.setVisibility(View.VISIBLE);
            addActionButtons(buttonsLayout);
        } else {
            buttonsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 等间距
     *
     * @return
     */
    private View createSectionSpacer() {
        // A vertical strip of fixed 20 px height holding a divider, a 20 px blank view and another
        // divider.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 20);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(param);
        View spacer = new View(this);
        spacer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 20));
        layout.addView(createDivider());
        layout.addView(spacer);
        layout.addView(createDivider());
        return layout;
    }

    /**
     * 分割线
     *
     * @return
     */
    private View createDivider() {
        // A 1 px, full-width line in the light divider color.
        View view = new View(this);
        view.setBackgroundColor(DrawableHelper.getColor(this, R.color.color_eeeeee));
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(param);
        return view;
    }

    /**
     * 底部按钮
     *
     * @param buttonsLayout
     */
    private void addActionButtons(LinearLayout buttonsLayout) {
        // Each tag becomes one button of equal width, the screen width divided by the number of
        // tags; 3 tags on a 1080 px screen give 360 px each.
        List<String> btns = orderInfo.getDisplayedButtons();
        for (String tag : btns) {
            Button btn;
            // Tags listed in requiredButtonIds get the black button layout, the rest the plain
            // one.
            if (AppConstants.requiredButtonIds.contains(tag)) {
                btn = (Button) LayoutInflater.from(this).inflate(R.layout.include_common_order_item_button_black, null);
            } else {
                btn = (Button) LayoutInflater.from(this).inflate(R.layout.include_common_order_item_button, null);
            }
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(this) / btns.size(), LinearLayout.LayoutParams.MATCH_PARENT);
            btn.setTag(tag);
            btn.setLayoutParams(param);
            btn.setTextSize(14);
            String buttonText = null;
            // A tag whose type has no case here gets no label text and no click listener.
            switch (DisplayedButtons.getButtonTyple(tag)) {
                case cancelButton: // 取消
                    buttonText = getString(R.string.cancelButton);
                    // Building a cancel, sign-deleted or break-off button sets pendingRefreshType
                    // to 1 even if it is never pressed, so leaving with back then posts refresh
                    // type 1.
                    pendingRefreshType = 1;
                    btn.setOnClickListener(OrderDetailShowCancelDialogClickListener.create(this));
                    break;
                case consultCancelButton: // 协商取消
                    buttonText = getString(R.string.consultCancelButton);
                    btn.setOnClickListener(OrderDetailShowConsultDialogClickListener.create(this));
                    break;
                case goConnmentsButton: // 点评
                    buttonText = getString(R.string.goConnmentsButton);
                    btn.setOnClickListener(OrderDetailReviewClickListener.create(this));
                    break;
                case applyAfterSaleButton: // 申请售后
                    buttonText = getString(R.string.applyAfterSaleButton);
                    btn.setOnClickListener(OrderDetailApplyAfterSaleClickListener.create(this));
                    break;
                case signDeletedButton:
                    buttonText = getString(R.string.signDeletedButton);
                    pendingRefreshType = 1;
                    btn.setOnClickListener(SignDeletedButtonClickListener.create(this));
                    // For sign-deleted and pay, the message icon is pinned to the bottom right of
                    // its RelativeLayout parent and the phone icon is hidden; the null checks
                    // cover banquet orders, where addSommelierInfo never set the icons.
                    if (null != messageIcon) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        messageIcon.setLayoutParams(layoutParams);
                    }
                    if (null != phoneIcon) {
                        phoneIcon.setVisibility(View.GONE);
                    }
                    break;
                case breakOffButton: // 中断服务
                    buttonText = getString(R.string.breakOffButton);
                    pendingRefreshType = 1;
                    btn.setOnClickListener(BreakOffButtonClickListener.create(this));
                    break;
                case payButton: // 结账
                    buttonText = getString(R.string.payButton);
                    btn.setOnClickListener(PayButtonClickListener.create(this));
                    if (null != messageIcon) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        messageIcon.setLayoutParams(layoutParams);
                    }
                    if (null != phoneIcon) {
                        phoneIcon.setVisibility(View.GONE);
                    }
                    break;
                case contactSommelierButton: // 联系侍酒师
                    buttonText = getString(R.string.contactSommelierButton);
                    btn.setOnClickListener(ContactButtonClickListener.create(this));
                    break;
            }
            btn.setText(buttonText);
            buttonsLayout.addView(btn);
        }
    }

    /**
     * 申请售后
     *
     * @param view
     */
    private void openAfterSales(View view) {
        Intent intent = new Intent(SommelierOrderDetailActivity.this, OrderAfterSalesActivity.class);
        // Passes only the order id; openAfterSaleWithSommelier passes the sommelier id and mobile
        // instead, and openOrderAfterSales passes no extras.
        intent.putExtra("orderId", orderInfo.getOrderId());
        startActivity(intent);
    }

    /**
     * 订单操作事件
     *
     * @param event
     */
    public void onEventMainThread(OrderActionEvent event) {
        // Actions 1 to 4 close the page and other values are ignored; the MainThread suffix makes
        // greenrobot EventBus deliver the event on the UI thread.
        switch (event.getOrderAction()) {
            case 1:
            case 2:
            case 3:
            case 4:
                finish();
                break;
        }
    }

    /**
     * 计时事件
     *
     * @param event
     */
    public void onEventMainThread(TimerEvent event) {
        // Acts only once the countdown views exist and only for events about this order, so ticks
        // for other orders are ignored.
        if (null != minutesTensText && null != minutesUnitsText && null != secondsTensText && null != secondsUnitsText && event.getOrderId() == orderInfo.getOrderId()) {
            remainingSeconds = event.getTimeLast();
            if (remainingSeconds > 0) {
                // Worked example: 125 s gives 2 minutes, shown as 0 and 2, and 5 seconds, shown as
                // 0 and 5; at 100 minutes or more the tens view shows two digits, such as 10.
                int minutes = remainingSeconds / 60;
                minutesTensText.setText(String.valueOf(minutes / 10));
                minutesUnitsText.setText(String.valueOf(minutes % 10));

                int seconds = remainingSeconds % 60;
                secondsTensText.setText(String.valueOf(seconds / 10));
                secondsUnitsText.setText(String.valueOf(seconds % 10));
            } else {
                // At zero or below the timer stops, the page reloads to show the new order state,
                // and the order list is told to refresh with type 1.
                countdownTimer.cancel();
                refreshOrderDetail();
                EventBus.getDefault().post(new OrderListRefreshEvent(1));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the background timer so its task no longer runs once the page is gone; clearing
        // the field lets the timer be garbage-collected.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * 消息
     *
     * @param view
     */
    void messageSommelier(View view) {
        // The sommelier id is turned into a string by concatenation for startChat.
        startChat("" + orderInfo.getSommelierId());
    }

    /**
     * 电话
     *
     * @param view
     */
    void callSommelier(View view) {
        // Only checks the CALL_PHONE permission; when it is missing a toast is shown and no
        // permission request is made.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils2.show(SommelierOrderDetailActivity.this, getString(R.string.text_permission_attention));
        } else {
            Intent phoneIntent = new Intent();
            phoneIntent.setAction(Intent.ACTION_CALL);
            // ACTION_CALL places the call at once, unlike ACTION_DIAL, which is why the permission
            // check comes first.
            phoneIntent.setData(Uri.parse("tel:" + orderInfo.getSommelierMobile()));
            startActivity(phoneIntent);
        }
    }

    /**
     * 申请售后
     *
     * @param view
     */
    void openAfterSaleWithSommelier(View view) {
        Intent intent = new Intent(SommelierOrderDetailActivity.this, OrderAfterSalesActivity.class);
        intent.putExtra("sommelierId", orderInfo.getSommelierId());
        intent.putExtra("sommelierMobile", orderInfo.getSommelierMobile());
        startActivity(intent);
    }

    /**
     * 售后页面
     *
     * @param view
     */
    void openOrderAfterSales(View view) {
        startActivity(new Intent(SommelierOrderDetailActivity.this, OrderAfterSalesActivity.class));
    }

    /**
     * 创建操作弹窗
     *
     * @param type
     */
    protected void createMorePopup(int type) {
        // Type is 3 or 4 from the load callbacks; the popup is replaced on every load.
        morePopup = new MoreActionPopupWindow(SommelierOrderDetailActivity.this, type);
    }

    private void requestConsultCancel(View view) {
        viewModel.consultCancelSommelier(OrderDetailConsultCancelResultAction.create(this), orderInfo.getOrderId());
    }

    void requestOrderRefund(View view) {
        viewModel.consultCancelBanquetOrder(OrderRefundCallback.create(this), orderInfo.getOrderId());
    }

    /**
     * 取消
     *
     * @param view
     */
    void showConfirmCancelDialog(View view) {
        // Both sources get the same text, with the penalty percent taken from the sommelier's
        // ratio; only the button listeners differ, and any other source leaves confirmDialog as it
        // was.
        if ("SommelierOrder".equals(orderSource)) {
            confirmDialog = AppDialogs.createConfirmDialog(SommelierOrderDetailActivity.this, "直接取消", "您好,现在取消订单需要支付服务总金额" + (int) (orderInfo.getSommelier().getCompensateRatio() * 100) + "%的违约金赔付侍酒师", "剩余部分将在1-7个工作日内退还您的支付账号", "残忍取消", "算了", OrderDetailCancelOrderClickListener.create(this), OrderDetailCloseDialogClickListener.create(this));
        } else if ("BanquetOrder".equals(orderSource)) {
            confirmDialog = AppDialogs.createConfirmDialog(SommelierOrderDetailActivity.this, "直接取消", "您好,现在取消订单需要支付服务总金额" + (int) (orderInfo.getSommelier().getCompensateRatio() * 100) + "%的违约金赔付侍酒师", "剩余部分将在1-7个工作日内退还您的支付账号", "残忍取消", "算了", OrderDetailConfirmCancelClickListener.create(this), OrderDetailCancelDialogClickListener.create(this));
        }
    }

    /**
     * 取消
     *
     * @param view
     */
    void confirmCancelOrder(View view) {
        // Sends the banquet cancel; its result handler dismisses confirmDialog, so the dialog must
        // still be open.
        viewModel.cancelBanquetOrder(OrderDetailBanquetConfirmResultAction.create(this), orderInfo.getOrderId());
    }

    /**
     * 关闭
     *
     * @param view
     */
    void closeConfirmDialog(View view) {
        // Assumes showConfirmCancelDialog has already built confirmDialog.
        confirmDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back posts pendingRefreshType, so the order list gets type 1 only if a button that
        // changes the order was shown, and 0 otherwise.
        EventBus.getDefault().post(new OrderListRefreshEvent(pendingRefreshType));
        finish();
    }

    private void handleFinishRefresh(Boolean passed) {
        // On success the list is told to refresh with type 1 and the page closes; on failure
        // nothing visible happens.
        if (passed) {
            EventBus.getDefault().post(new OrderListRefreshEvent(1));
            finish();
        }
    }

    /**
     * Success reloads the page and closes cancelDialog; on failure the dialog stays open.
     */
    private void showCancelResult(Boolean passed) {
        if (passed) {
            refreshOrderDetail();
            cancelDialog.dismiss();
        }
    }

    /**
     * Unlike showCancelResult, the dialog also closes on failure.
     */
    private void showRefundResult(Boolean passed) {
        if (passed) {
            refreshOrderDetail();
            cancelDialog.dismiss();
        } else {
            cancelDialog.dismiss();
        }
    }

    /**
     * 协商取消
     *
     * @param view
     */
    private void showCancelConsultDialog(View view) {
        // Only the listeners differ between the two sources; any other source leaves cancelDialog
        // as it was.
        if ("SommelierOrder".equals(orderSource)) {
            cancelDialog = AppDialogs.createConsultcancelDialog(this, OrderDetailConsultCancelClickListener.create(this), OrderDetailContactAndDismissClickListener.create(this), OrderDetailDismissCancelClickListener.create(this));
        } else if ("BanquetOrder".equals(orderSource)) {
            cancelDialog = AppDialogs.createConsultcancelDialog(this, OrderDetailRefundClickListener.create(this), OrderDetailDismissAndContactClickListener.create(this), OrderDetailDismissCancelAgainClickListener.create(this));
        }
    }

    private void contactSommelierAndDismiss(View view) {
        // The dialog is closed before chat opens; dismissAndContactSommelier does the same.
        cancelDialog.dismiss();
        startChat("" + orderInfo.getSommelierId());
    }

    private void dismissAndContactSommelier(View view) {
        cancelDialog.dismiss();
        startChat("" + orderInfo.getSommelierId());
    }

    private void dismissCancelDialogAgain(View view) {
        cancelDialog.dismiss();
    }

    private void dismissCancelDialog(View view) {
        cancelDialog.dismiss();
    }

    /**
     * 确认删除
     *
     * @param view
     */
    void confirmDeleteOrder(View view) {
        // The dialog is closed first, then the delete is sent for the current source; an unknown
        // source sends nothing.
        deleteDialog.dismiss();
        if ("SommelierOrder".equals(orderSource)) {
            viewModel.deleteSommelierOrder(OrderDetailSommelierDeleteResultAction.create(this), orderInfo.getOrderId());
        } else if ("BanquetOrder".equals(orderSource)) {
            viewModel.deleteBanquetOrder(OrderDetailBanquetDeleteResultAction.create(this), orderInfo.getOrderId());
        }
    }

    /**
     * Same rule as handleFinishRefresh: success posts refresh type 1 and closes the page, and
     * failure is silent.
     */
    private void handleFinishResult(Boolean passed) {
        if (passed) {
            EventBus.getDefault().post(new OrderListRefreshEvent(1));
            finish();
        }
    }

    /**
     * 取消订单结果
     *
     * @param passed
     */
    private void handleOrderCancelResult(Boolean passed) {
        // Like handleFinishResult, but a failure shows a toast instead of passing silently.
        if (passed) {
            EventBus.getDefault().post(new OrderListRefreshEvent(1));
            finish();
        } else {
            showToast("取消订单失败");
        }
    }

    /**
     * 取消
     *
     * @param view
     */
    void requestCancelOrder(View view) {
        // Sends the sommelier cancel; submitCancelOrder sends the same request with a different
        // result action.
        viewModel.cancelSommelierOrder(OrderDetailSommelierConfirmResultAction.create(this), orderInfo.getOrderId());
    }

    /**
     * 结账
     *
     * @param view
     */
    void openPayPage(View view) {
        Intent intent = new Intent(SommelierOrderDetailActivity.this, OrderPayActivity.class);
        intent.putExtra("orderId", orderInfo.getOrderId());
        // The from value tells OrderPayActivity which kind of settlement to run; an unknown source
        // sends no from extra.
        if ("SommelierOrder".equals(orderSource)) {
            intent.putExtra("from", "SommelierOrderSettle");
        } else if ("BanquetOrder".equals(orderSource)) {
            intent.putExtra("from", "BanquetOrderSettle");
        }
        startActivity(intent);
    }

    /**
     * 去评价
     *
     * @param view
     */
    private void openReviewPage(View view) {
        // Started for a result, so onActivityResult reloads the page when the review page returns
        // RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("ORDER_ID", orderInfo.getOrderId());
        if ("SommelierOrder".equals(orderSource)) {
            intent.setClass(this, SommelierReviewActivity.class);
            intent.putExtra("ORDER_TYPE", 3);
        } else if ("BanquetOrder".equals(orderSource)) {
            intent.setClass(this, BanquetReviewActivity.class);
            intent.putExtra("ORDER_TYPE", 4);
        }
        startActivityForResult(intent, 0);
    }

    void showDeleteDialog(View view) {
        // Here the dismiss listener comes before the confirm-delete listener, matching the label
        // order of cancel then confirm.
        deleteDialog = AppDialogs.createConfirmDialog(SommelierOrderDetailActivity.this, "删除订单", "您确认删除此订单么?", "", "取消", "确认", OrderDetailDismissDeleteClickListener.create(this), OrderDetailConfirmDeleteClickListener.create(this));
    }

    void cancelConfirmDialog(View view) {
        confirmDialog.dismiss();
    }

    private void handleBanquetCancelResult(Boolean passed) {
        if (passed) {
            EventBus.getDefault().post(new OrderListRefreshEvent(1));
            finish();
        } else {
            showToast("取消订单失败");
        }
    }

    private void handleSommelierConfirmResult(Boolean passed) {
        // Success posts refresh types 1 and 5, reloads and closes confirmDialog; failure only
        // closes it.
        if (passed) {
            EventBus.getDefault().post(new OrderListRefreshEvent(1));
            EventBus.getDefault().post(new OrderListRefreshEvent(5));
            refreshOrderDetail();
            confirmDialog.dismiss();
        } else {
            confirmDialog.dismiss();
        }
    }

    private void handleBanquetConfirmResult(Boolean passed) {
        // Same steps as handleSommelierConfirmResult with the reload first; both run before the
        // dialog is closed.
        if (passed) {
            refreshOrderDetail();
            EventBus.getDefault().post(new OrderListRefreshEvent(1));
            EventBus.getDefault().post(new OrderListRefreshEvent(5));
            confirmDialog.dismiss();
        } else {
            confirmDialog.dismiss();
        }
    }

    void dismissDeleteDialog(View view) {
        deleteDialog.dismiss();
    }

    /**
     * Break-off path: the same cancel requests as the confirm dialogs, but with break-off result
     * actions.
     */
    void submitCancelOrder(View view) {
        if ("SommelierOrder".equals(orderSource)) {
            viewModel.cancelSommelierOrder(OrderDetailSommelierBreakOffResultAction.create(this), orderInfo.getOrderId());
        } else if ("BanquetOrder".equals(orderSource)) {
            viewModel.cancelBanquetOrder(OrderDetailBanquetBreakOffResultAction.create(this), orderInfo.getOrderId());
        }
    }

    /**
     * Static forwarders let classes of this package call the private handlers and loaders; each
     * passes its argument through unchanged.
     */
    static void access$5800(SommelierOrderDetailActivity activity, Boolean passed) {
        activity.handleSommelierConfirmResult(passed);
    }

    static void access$6600(SommelierOrderDetailActivity activity, SommelierOrderDetailInfo info) {
        activity.loadSommelierOrder(info);
    }

    static void access$6700(SommelierOrderDetailActivity activity, SommelierOrderDetailInfo info) {
        activity.loadBanquetOrder(info);
    }

    static void access$6800(SommelierOrderDetailActivity activity, Boolean passed) {
        activity.handleBanquetConfirmResult(passed);
    }

    static void access$7100(SommelierOrderDetailActivity activity, Boolean passed) {
        activity.handleFinishResult(passed);
    }

    static void access$7300(SommelierOrderDetailActivity activity, Boolean passed) {
        activity.handleFinishRefresh(passed);
    }

    static void access$7500(SommelierOrderDetailActivity activity, Boolean passed) {
        activity.handleOrderCancelResult(passed);
    }

    static void access$7700(SommelierOrderDetailActivity activity, Boolean passed) {
        activity.handleBanquetCancelResult(passed);
    }

    static void access$7900(SommelierOrderDetailActivity activity, Boolean passed) {
        activity.showCancelResult(passed);
    }

    static void access$8000(SommelierOrderDetailActivity activity, Boolean passed) {
        activity.showRefundResult(passed);
    }

    static void access$8200(SommelierOrderDetailActivity activity, View view) {
        activity.openAfterSales(view);
    }

    static void access$8300(SommelierOrderDetailActivity activity, View view) {
        activity.requestConsultCancel(view);
    }

    static void access$8400(SommelierOrderDetailActivity activity, View view) {
        activity.showCancelConsultDialog(view);
    }

    static void access$8600(SommelierOrderDetailActivity activity, View view) {
        activity.contactSommelierAndDismiss(view);
    }

    static void access$8700(SommelierOrderDetailActivity activity, View view) {
        activity.dismissAndContactSommelier(view);
    }

    static void access$8800(SommelierOrderDetailActivity activity, View view) {
        activity.dismissCancelDialogAgain(view);
    }

    static void access$8900(SommelierOrderDetailActivity activity, View view) {
        activity.dismissCancelDialog(view);
    }

    static void access$9000(SommelierOrderDetailActivity activity, View view) {
        activity.openReviewPage(view);
    }
}
