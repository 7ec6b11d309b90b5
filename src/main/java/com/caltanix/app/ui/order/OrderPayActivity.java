/*
 * Drives a checkout page for four kinds of order, chosen by the launch intent's "from" extra:
 * sommelier service, banquet, wine goods and shop voucher. onCreate calls requestSettleData, which
 * starts a load on OrderDetailViewModel; the callback stores the response in orderSettle or
 * sommelierSettle, then rebuilds llContent from inflated sections. Those sections store view
 * references and the selected coupon in fields, and onClick later uses them. Confirming packs
 * those fields into payRequest and starts a payment whose result handler opens
 * OrderPaySuccessActivity or OrderPayFailedActivity. When the settle data has a nonzero expiry, a
 * java.util.Timer counts down and TimeEvent updates the remaining time.
 */
package com.caltanix.app.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.entity.PayResult;
import com.biz.app.entity.WeiXinPayInfo;
import com.biz.app.model.entity.WeiXinPayEvent;
import com.biz.app.util.DialogUtil;
import com.biz.app.util.DrawableHelper;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.LogUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.util.RxUtil;
import com.biz.app.widget.CouponListPopupwindow;
import com.biz.app.widget.CustomDraweeView;
import com.biz.app.widget.NoScrollListView;
import com.caltanix.app.R;
import com.caltanix.app.application.BizApplication;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.util.ToastUtils2;
import com.caltanix.app.constants.AppConstants;
import com.caltanix.app.event.OrderListRefreshEvent;
import com.caltanix.app.event.TimeEvent;
import com.biz.app.invoice.model.ConsigneeAddressInfo;
import com.caltanix.app.model.entity.PaymentType;
import com.caltanix.app.model.request.OrderPayRequest;
import com.caltanix.app.model.response.OrderSettleResponse;
import com.caltanix.app.model.response.SommelierDetailInfo;
import com.caltanix.app.model.response.SommelierOrderSettleResponse;
import com.caltanix.app.ui.address.ConsigneeAddressActivity;
import com.caltanix.app.ui.user.UserViewModel;
import com.caltanix.app.view.CustomerRatingBar;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 订单结算页
 */
public class OrderPayActivity extends BaseAppActivity implements View.OnClickListener {

    @Bind(R.id.btnConfirmPay)
    Button btnConfirmPay;
    /**
     * Starts every settle load and payment call for this page, and holds the buy-note text that
     * onClick copies into payRequest.
     */
    private OrderDetailViewModel orderDetailViewModel;
    private UserViewModel userViewModel;

    @Bind(R.id.llContent)
    LinearLayout llContent;//内容部分
    private LinearLayout secondaryLayout;

    @Bind(R.id.tvMoneyHead)
    TextView tvMoneyHead;//总费用标签
    @Bind(R.id.tvMoney)
    TextView tvMoney;//总费用的数字

    private TextView expireTextView;//距离订单支付截止的剩余时间

    /**
     * Kept so requestSettleData can read the "from" extra again on every reload, not only in
     * onCreate.
     */
    private Intent launchIntent;
    /**
     * Holds one of "SommelierOrderSettle", "BanquetOrderSettle", "WineOrderSettle" or
     * "ShopVoucherOrderSettle". Every per-source branch in this class compares against these
     * literals, so a value outside them loads nothing and builds no views.
     */
    private String fromSource;

    private SommelierDetailInfo sommelier;
    private TextView consigneeNameView;
    private TextView consigneePhoneView;
    private TextView consigneeAddressView;
    private ImageView alipayCheckView;
    private ImageView wechatCheckView;
    private ImageView deliveryCheckView;
    private RelativeLayout alipayLayout;
    private RelativeLayout wechatLayout;
    private RelativeLayout deliveryPaymentLayout;

    /**
     * Holds the order kind passed as "from" to the success and failure pages. The banquet flow
     * sets it only after its response arrives, in renderSommelierSettle.
     */
    private String orderType;

    private long orderId;
    private String orderDescription;

    /**
     * Sent as the shipping address of the payment. It changes when the user picks an address, and
     * when a wine preview response carries a nonzero id.
     */
    private long shippingAddressId;
    /**
     * Set by addSettleDetail only when the response has a checked coupon, and copied into
     * payRequest on each click; otherwise it stays at its default 0.
     */
    long couponId;
    /**
     * Payment method code: -1 means nothing chosen, 1 is cash on delivery, 2 is handled by
     * handleAlipayResult, 3 by handleWeixinPayResult. Responses seed it and the payment rows
     * overwrite it.
     */
    private int paymentType = -1;

    private ConsigneeAddressInfo consigneeAddress;
    /**
     * Set by the wine and shop-voucher flows; the sommelier and banquet flows fill sommelierSettle
     * instead. addPaymentSelection reads both fields.
     */
    OrderSettleResponse orderSettle;
    SommelierOrderSettleResponse sommelierSettle;
    CouponListPopupwindow couponPopup;
    TextView couponView;

    EditText remarkEditText;
    TextView remarkLimitView;

    /**
     * Passed to CouponListPopupwindow as the current selection; -1 stands for no index chosen.
     */
    int selectedCouponIndex = -1;

    @Bind(R.id.rlParent)
    RelativeLayout rlParent;

    /**
     * Created once in onCreate and refilled on every click, so it is also the request handed to
     * the failure page for a retry.
     */
    private OrderPayRequest payRequest = null;

    /**
     * Seconds left to pay: seeded from getOrderExpire and overwritten by every TimeEvent.
     */
    int remainingSeconds;
    /**
     * Created at most once, in addExpireCountdown, and cancelled in onDestroy or when time runs
     * out.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;

    private final int STATE_DEFAULT = 0x0;
    private final int STATE_ALT = 0x01;

    private final int COUPON_REQUEST_CODE = 100;//优惠券返回处理请求代码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, because the @Bind views are looked up in
        // the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sommelier_order_pay);
        ButterKnife.bind(this);
        getToolbar().setRealTitle(this,"购买结算");
        // Created before any click can happen, because onClick writes into it without a null
        // check.
        payRequest = new OrderPayRequest();
        orderId = getIntent().getLongExtra("orderId", 0);

        orderDetailViewModel = new OrderDetailViewModel(this);
        userViewModel = new UserViewModel(this);
        // Only orderDetailViewModel is passed to initViewModel; userViewModel is just created.
        initViewModel(orderDetailViewModel);

        // launchIntent has to be set before requestSettleData, which reads the "from" extra
        // through it.
        launchIntent = getIntent();
        orderId = launchIntent.getLongExtra("orderId", 0);
        bindConfirmButton();
        // Settle data is requested only after the confirm button has its listener. Views are built
        // later, when the response arrives.
        requestSettleData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer ends its background thread, so no ticks are scheduled for a
        // destroyed page.
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * 填充宴请条目
     */
    private void addBanquetItem(LinearLayout llParent) {
        // Inflated with a null parent and added to llParent afterwards. All the section builders
        // below follow this pattern.
        View view = LayoutInflater.from(this).inflate(R.layout.include_order_item_banquet_child, null);
        CustomDraweeView imageView = (CustomDraweeView) view.findViewById(R.id.iv_photo);
        TextView tvOrderTitle = (TextView) view.findViewById(R.id.tv_order_title);
        TextView tvOrderPrice = (TextView) view.findViewById(R.id.tv_order_price);

        // Cover and title come from sommelierSettle, so this runs only after a banquet response
        // has been stored.
        LoadImageUtil.Builder().load(sommelierSettle.getOrderCover()).defaultBack().http().build().imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo).displayImage(imageView);
        tvOrderTitle.setText(sommelierSettle.getSchema().getName());
        tvOrderPrice.setText(PriceUtil.formatPriceInteger(sommelierSettle.getSchema().getPrice()));

        llParent.addView(view);
    }

    /**
     * Builds the sommelier card from the sommelier field. The deal count, rating, score and
     * contact row are hidden, so name, level and price are what is shown.
     */
    private void addSommelierInfo(LinearLayout llParent) {
        View view = LayoutInflater.from(this).inflate(R.layout.include_sommelier_info, null);
        CustomDraweeView ivPhoto = (CustomDraweeView) view.findViewById(R.id.ivPhoto);
        TextView tvName = (TextView) view.findViewById(R.id.tvName);
        TextView tvDealNum = (TextView) view.findViewById(R.id.tvDealNum);
        CustomerRatingBar ratingBar = (CustomerRatingBar) view.findViewById(R.id.ratingbarUser);
        TextView tvScore = (TextView) view.findViewById(R.id.tvScore);
        TextView tvLevel = (TextView) view.findViewById(R.id.tvLevel);
        TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
        TextView tvPerHour = (TextView) view.findViewById(R.id.tvPerHour);
        RelativeLayout rlContact = (RelativeLayout) view.findViewById(R.id.rlContact);
        ImageView ivMessage = (ImageView) view.findViewById(R.id.ivMessage);
        ImageView ivPhone = (ImageView) view.findViewById(R.id.ivPhone);

        if (!TextUtils.isEmpty(sommelier.getIconpath())) {
            LoadImageUtil.Builder().load(sommelier.getIconpath()).defaultBack().http().build().imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo).displayImage(ivPhoto);
        }
        tvName.setText(sommelier.getUsername());
        tvDealNum.setVisibility(View.GONE);
        // The cast comes before the division, so the fraction survives: a score of 45 gives 4.5
        // stars. The bar is hidden on the next lines anyway.
        ratingBar.setStar((float) sommelier.getScore() / 10);
        ratingBar.setVisibility(View.GONE);
        tvScore.setVisibility(View.GONE);
        rlContact.setVisibility(View.GONE);
        tvLevel.setText(sommelier.getLevelText());
        tvPrice.setTextColor(DrawableHelper.getColor(this, R.color.black));
        // Price text ends with "/" so that the suffix in tvPerHour reads as a per-unit rate after
        // it.
        tvPrice.setText("¥" + PriceUtil.formatPriceInteger(sommelier.getPrice()) + "/");
        tvPerHour.setText(sommelier.getPriceSuffix());
        // The message and phone icons get listeners even though their parent row, rlContact, is
        // hidden above.
        ivMessage.setOnClickListener(this::messageSommelier);
        ivPhone.setOnClickListener(this::callSommelier);
        llParent.addView(view);
    }

    /**
     * Whatever the dialog reports goes to reloadSettlement, which ignores its Boolean, so the
     * settle data is fetched again.
     */
    private void showErrorDialog(String str) {
        DialogUtil.createSureCancelDialog(getActivity(), str, this::reloadSettlement).show();
    }

    /**
     * Opens the system dialer's call action straight to the sommelier's mobile number, through a
     * "tel:" URI.
     */
    void callSommelier(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + sommelier.getMobile()));
        //开启系统拨号器
        startActivity(intent);
    }

    /**
     * This activity is the one OnClickListener for the confirm button and the three payment rows;
     * onClick tells them apart by view id.
     */
    private void bindConfirmButton() {
        btnConfirmPay.setOnClickListener(this);
    }

    /**
     * Wine orders use the refresh-preview call, which also takes shippingAddressId so the reloaded
     * totals match the chosen address. Every other source repeats its first load.
     */
    void reloadSettlement(Boolean r) {
        if ("WineOrderSettle".equals(fromSource)) {
            orderDetailViewModel.loadWineRefreshPreview(this::updateOrderSettle, orderId, shippingAddressId);
            orderType = "WineOrder";
        } else {
            requestSettleData();
        }
    }

    /**
     * The sommelier id is turned into a string by concatenation before it is passed to startChat.
     */
    void messageSommelier(View view) {
        String id = sommelier.getId() + "";
        startChat(id);
    }

    /**
     * Adds the "time left to pay" row and starts the one-second countdown. expireTextView is
     * reassigned on every rebuild, so later ticks write to the row that is on screen now.
     */
    private void addExpireCountdown(LinearLayout linearLayout) {
        View view = LayoutInflater.from(this).inflate(R.layout.include_order_detail_expire_date, null);
        TextView tvExpireDateFront = (TextView) view.findViewById(R.id.tvExpireDateFront);
        expireTextView = (TextView) view.findViewById(R.id.tvExpireDate);
        TextView tvExpireDateBehind = (TextView) view.findViewById(R.id.tvExpireDateBehind);
        tvExpireDateFront.setText("您还剩余");//显示的字
        // Shows at least two digits per part: 125 seconds gives minute 2 and second 5, so the text
        // reads 02分05秒.
        int minute = remainingSeconds / 60;
        int second = remainingSeconds % 60;
        String str = "" + (minute / 10) + (minute % 10) + "分" + (second / 10) + (second % 10) + "秒";//显示剩余的时间
        expireTextView.setText(str);
        tvExpireDateBehind.setText("完成支付");
        tvExpireDateBehind.setVisibility(View.VISIBLE);
        // The null checks keep a single task and timer for the whole activity, even when a rebuild
        // calls this method again.
        if (countdownTask == null) {
            countdownTask = new OrderPayCountdownTask(this);
        }
        if (countdownTimer == null) {
            countdownTimer = new Timer();
            // First tick after 1000 ms, then every 1000 ms on the Timer's own thread.
            countdownTimer.schedule(countdownTask, 1000, 1000);
        }
        linearLayout.addView(view);
    }

    private void requestSettleData() {
        // Re-read on each call, because reloadSettlement also comes here for non-wine sources.
        fromSource = launchIntent.getStringExtra("from");
        // Opens a progress dialog before the request. Nothing in this load path closes it.
        ProgressDialogUtils.show(this, getString(R.string.get_for_internet_data));

        // Each branch names its own render callback: sommelier goes to refreshSommelierSettle,
        // banquet to renderSommelierSettle, wine to renderOrderSettle and voucher to
        // refreshOrderSettle. The banquet branch leaves orderType for its callback to set.
        if ("SommelierOrderSettle".equals(fromSource)) {
            //结算服务（品鉴师）
            orderDetailViewModel.loadSommelierOrderSettle(this::refreshSommelierSettle, orderId);
            orderType = "SommelierOrder";
        } else if ("BanquetOrderSettle".equals(fromSource)) {
            //结算宴请
            orderDetailViewModel.loadBanquetOrderSettle(this::renderSommelierSettle, orderId);
        } else if ("WineOrderSettle".equals(fromSource)) {
            //结算商品
            orderDetailViewModel.loadWineOrderPreview(this::renderOrderSettle, orderId);
            orderType = "WineOrder";
        } else if ("ShopVoucherOrderSettle".equals(fromSource)) {
            //优惠券结算
            orderDetailViewModel.loadShopVoucherOrderPreview(this::refreshOrderSettle, orderId);
            orderType = "ShopVoucherOrder";
        }
    }

    /**
     * Returns a strip 20 px high holding a 1 px divider, a 20 px blank view and a second divider.
     * It separates the sections in llContent.
     */
    private View createSpacerView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(params);

        View line1 = createDividerLine();

        View view1 = new View(this);
        view1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));

        View line2 = createDividerLine();

        linearLayout.addView(line1);
        linearLayout.addView(view1);
        linearLayout.addView(line2);

        return linearLayout;
    }

    private View createDividerLine() {
        View view = new View(this);
        view.setBackgroundColor(DrawableHelper.getColor(this, R.color.color_d2d2d2));
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    /**
     * Sommelier callback: it stores the response and seeds paymentType from it, then rebuilds the
     * layout that includes the countdown.
     */
    void refreshSommelierSettle(SommelierOrderSettleResponse sommelierOrderSettleResponse) {
        sommelierSettle = sommelierOrderSettleResponse;
        sommelier = sommelierSettle.getSommelier();
        paymentType = sommelierSettle.getPaymentType();
        rebuildSommelierViewsWithCountdown();
    }

    /**
     * Shop-voucher callback: it stores the response and seeds paymentType, then builds the goods
     * list, settle detail and payment rows, without an address or buy note.
     */
    void refreshOrderSettle(OrderSettleResponse orderSettleResponse) {
        orderSettle = orderSettleResponse;
        paymentType = orderSettle.getPaymentType();
        rebuildGoodsViews();
    }

    /**
     * Builds the coupon popup from whichever response the current source uses, with that
     * response's coupon list and amount, and a listener class per source.
     */
    private void showCouponPopup() {
        if ("SommelierOrderSettle".equals(fromSource)) {
            couponPopup = new CouponListPopupwindow(this, new OrderPaySommelierCouponListener(this), COUPON_REQUEST_CODE, sommelierSettle.getCoupons(), sommelierSettle.getAmount(), selectedCouponIndex);
        } else if ("BanquetOrderSettle".equals(fromSource)) {
            couponPopup = new CouponListPopupwindow(this, new OrderPayBanquetCouponListener(this), COUPON_REQUEST_CODE, sommelierSettle.getCoupons(), sommelierSettle.getAmount(), selectedCouponIndex);
        } else if ("WineOrderSettle".equals(fromSource)) {
            couponPopup = new CouponListPopupwindow(this, new OrderPayWineCouponListener(this), COUPON_REQUEST_CODE, orderSettle.getCoupons(), orderSettle.getAmount(), selectedCouponIndex);
        } else if ("ShopVoucherOrderSettle".equals(fromSource)) {
            couponPopup = new CouponListPopupwindow(this, new OrderPayShopVoucherCouponListener(this), COUPON_REQUEST_CODE, orderSettle.getCoupons(), orderSettle.getAmount(), selectedCouponIndex);
        }
        // Anchored to rlParent, the root container of the page.
        couponPopup.showPopupWindowBottom(rlParent);
    }

    /**
     * Wine layout after a refresh: address, goods, settle detail, buy note and payment rows.
     * Clearing first keeps repeated rebuilds from stacking sections.
     */
    private void rebuildWineViews() {
        if (llContent.getChildCount() > 0) {
            llContent.removeAllViews();
            if (secondaryLayout != null) {
                secondaryLayout.removeAllViews();
            }
        }
        // The plain total; addSettleDetail may overwrite it with the discounted figure when a
        // coupon is already checked.
        tvMoney.setText("￥" + PriceUtil.formatPriceInteger(orderSettle.getAmount()));
        addAddressSection(llContent);
        llContent.addView(createSpacerView());

        addGoodList(llContent);
        llContent.addView(createSpacerView());
        addSettleDetail(llContent);
        addBuyNote(llContent);
        addPaymentSelection(llContent);
    }

    /**
     * Click target of the coupon row. For sommelier and banquet it reads sommelierSettle; for
     * every other source it reads orderSettle.
     */
    void openCouponSelection(View view) {
        if ("SommelierOrderSettle".equals(fromSource) || "BanquetOrderSettle".equals(fromSource)) {
            if (sommelierSettle != null) {
                // The popup opens only when no coupon is checked yet and the list has at least one
                // entry. A checked coupon or an empty or null list makes the tap do nothing.
                if (sommelierSettle.getCheckedCoupon() == null && sommelierSettle.getCoupons() != null && sommelierSettle.getCoupons().size() > 0) {
                    showCouponPopup();
                }
            }
        } else {
            // A null orderSettle, meaning the response has not arrived, also makes the tap do
            // nothing.
            if (orderSettle != null && orderSettle.getCheckedCoupon() == null && orderSettle.getCoupons() != null && orderSettle.getCoupons().size() > 0) {
                showCouponPopup();
            }
        }
    }

    /**
     * Any result comes back through onActivityResult, which acts on result code 1.
     */
    void openAddressSelection(View view) {
        Intent intent = new Intent(this, ConsigneeAddressActivity.class);
        intent.putExtra("ConsigneeAddressActivityKey", 1);
        startActivityForResult(intent, 1);
    }

    /**
     * Shop-voucher layout: same clearing as the wine rebuild, but only goods, settle detail and
     * payment rows.
     */
    private void rebuildGoodsViews() {
        if (llContent.getChildCount() > 0) {
            llContent.removeAllViews();
            if (secondaryLayout != null) {
                secondaryLayout.removeAllViews();
            }
        }
        tvMoney.setText("￥" + PriceUtil.formatPriceInteger(orderSettle.getAmount()));
        addGoodList(llContent);
        llContent.addView(createSpacerView());
        addSettleDetail(llContent);
        llContent.addView(createSpacerView());
        addPaymentSelection(llContent);
    }

    /**
     * Wine refresh callback used by reloadSettlement.
     */
    void updateOrderSettle(OrderSettleResponse orderSettle) {
        this.orderSettle = orderSettle;
        paymentType = this.orderSettle.getPaymentType();
        // A zero id from the server keeps the address already chosen here, instead of clearing it.
        if (this.orderSettle.getShippingAddressId() != 0) {
            shippingAddressId = this.orderSettle.getShippingAddressId();
        }
        rebuildWineViews();
    }

    /**
     * Buy-note section. Each text change of remarkEditText is bound to the view model's tag
     * callback, which is where onClick reads the note through getTag.
     */
    private void addBuyNote(LinearLayout linearLayout) {
        View view = LayoutInflater.from(this).inflate(R.layout.include_buynote_layout, null);
        remarkEditText = (EditText) view.findViewById(R.id.et_remark);
        remarkLimitView = (TextView) view.findViewById(R.id.tv_limit);
        bindUi(RxUtil.textChanges(remarkEditText), orderDetailViewModel.createTagCallback());
        remarkEditText.addTextChangedListener(new RemarkTextWatcher(this));
        linearLayout.addView(view);
    }

    /**
     * Shows the order items of orderSettle in a NoScrollListView, so the list grows inside the
     * page's scrolling content.
     */
    private void addGoodList(LinearLayout linearLayout) {
        View view = LayoutInflater.from(this).inflate(R.layout.include_good_list, null);
        NoScrollListView noScrollListView = (NoScrollListView) view.findViewById(R.id.lvGood);
        OrderItemAdapter adapter = new OrderItemAdapter(this, orderSettle.getOrderItems(), false);
        noScrollListView.setAdapter(adapter);
        linearLayout.addView(view);
    }

    /**
     * Fills in the reward points, the coupon row and the discount for the current source. A
     * checked coupon also records couponId and overwrites tvMoney with the amount after the
     * reduction.
     */
    private void addSettleDetail(LinearLayout linearLayout) {
        View view = LayoutInflater.from(this).inflate(R.layout.include_settle_detail, null);
        TextView tvBenefitMoney = (TextView) view.findViewById(R.id.tvBenefitMoney);
        TextView tvPoint = (TextView) view.findViewById(R.id.tvPoint);
        RelativeLayout rlCoupon = (RelativeLayout) view.findViewById(R.id.rlCoupon);
        // Kept as a field so the coupon listeners can update the row text later.
        couponView = (TextView) view.findViewById(R.id.tvCoupon);

        // The cast applies before the division: an amount of 12345.6 becomes 12345 and then +123.
        // The wine and voucher branches divide getAmount() without a cast.
        if ("SommelierOrderSettle".equals(fromSource)) {
            //结算服务
            tvPoint.setText("+" + (int) sommelierSettle.getAmount() / 100);

            // Example: amount 10000 with reduce value 2000 puts the PriceUtil format of 8000 into
            // tvMoney, without the "￥" prefix used by the rebuild methods.
            if (sommelierSettle.getCheckedCoupon() != null) {
                couponId = sommelierSettle.getCheckedCoupon().getId();
                couponView.setText("-¥" + PriceUtil.formatPriceInteger(sommelierSettle.getCheckedCoupon().getReduceValue()));
                tvMoney.setText(PriceUtil.formatPriceInteger(sommelierSettle.getAmount() - sommelierSettle.getCheckedCoupon().getReduceValue()));
            } else if (sommelierSettle.getCoupons() != null && sommelierSettle.getCoupons().size() != 0) {
                couponView.setText("有" + sommelierSettle.getCoupons().size() + "张优惠券可用");
            } else {
                couponView.setText("暂无优惠券可用");
            }
            tvBenefitMoney.setText("¥0.00");
        } else if ("BanquetOrderSettle".equals(fromSource)) {
            //结算宴请
            tvPoint.setText("+" + (int) sommelierSettle.getAmount() / 100);

            if (sommelierSettle.getCheckedCoupon() != null) {
                couponId = sommelierSettle.getCheckedCoupon().getId();
                couponView.setText("-¥" + PriceUtil.formatPriceInteger(sommelierSettle.getCheckedCoupon().getReduceValue()));
                tvMoney.setText(PriceUtil.formatPriceInteger(sommelierSettle.getAmount() - sommelierSettle.getCheckedCoupon().getReduceValue()));
            } else if (sommelierSettle.getCoupons() != null && sommelierSettle.getCoupons().size() != 0) {
                couponView.setText("有" + sommelierSettle.getCoupons().size() + "张优惠券可用");
            } else {
                couponView.setText("暂无优惠券可用");
            }
            tvBenefitMoney.setText("¥0.00");
        } else if ("WineOrderSettle".equals(fromSource)) {
            //商品结算
            tvPoint.setText("+" + orderSettle.getAmount() / 100);

            // The coupon row has three states: a checked coupon shows its reduction, a non-empty
            // list shows how many coupons can be used, and otherwise it says none are available.
            if (orderSettle.getCheckedCoupon() != null) {
                couponId = orderSettle.getCheckedCoupon().getId();
                couponView.setText("-¥" + PriceUtil.formatPriceInteger(orderSettle.getCheckedCoupon().getReduceValue()));
                tvMoney.setText(PriceUtil.formatPriceInteger(orderSettle.getAmount() - orderSettle.getCheckedCoupon().getReduceValue()));
            } else if (orderSettle.getCoupons() != null && orderSettle.getCoupons().size() != 0) {
                couponView.setText("有" + orderSettle.getCoupons().size() + "张优惠券可用");
            } else {
                couponView.setText("暂无优惠券可用");
            }
            // The discount text changes only when the privilege amount is positive; otherwise it
            // keeps the layout's own text. The sommelier and banquet branches always show ¥0.00.
            if (orderSettle.getPrivilegeAmount() > 0) {
                tvBenefitMoney.setText("¥" + PriceUtil.formatPriceInteger(orderSettle.getPrivilegeAmount()));
            }
        } else if ("ShopVoucherOrderSettle".equals(fromSource)) {
            //优惠券结算
            tvPoint.setText("+" + orderSettle.getAmount() / 100);

            if (orderSettle.getCheckedCoupon() != null) {
                couponId = orderSettle.getCheckedCoupon().getId();
                couponView.setText("-¥" + PriceUtil.formatPriceInteger(orderSettle.getCheckedCoupon().getReduceValue()));
                tvMoney.setText(PriceUtil.formatPriceInteger(orderSettle.getAmount() - orderSettle.getCheckedCoupon().getReduceValue()));
            } else if (orderSettle.getCoupons() != null && orderSettle.getCoupons().size() != 0) {
                couponView.setText("有" + orderSettle.getCoupons().size() + "张优惠券可用");
            } else {
                couponView.setText("暂无优惠券可用");
            }
            if (orderSettle.getPrivilegeAmount() > 0) {
                tvBenefitMoney.setText("¥" + PriceUtil.formatPriceInteger(orderSettle.getPrivilegeAmount()));
            }
        }
        // Attached in every source, so the tap always reaches openCouponSelection, which decides
        // whether anything opens.
        rlCoupon.setOnClickListener(this::openCouponSelection);
        linearLayout.addView(view);
    }

    /**
     * Builds the payment rows. A row is made visible for each type the response lists, and the
     * check mark follows paymentType.
     */
    private void addPaymentSelection(LinearLayout linearLayout) {
        View view = LayoutInflater.from(this).inflate(R.layout.include_settle_payment_select, null);
        alipayCheckView = (ImageView) view.findViewById(R.id.ivAlipayCheck);
        wechatCheckView = (ImageView) view.findViewById(R.id.ivWechatCheck);
        deliveryCheckView = (ImageView) view.findViewById(R.id.ivDeliveryCheck);
        alipayLayout = (RelativeLayout) view.findViewById(R.id.rlAlipayPayment);
        wechatLayout = (RelativeLayout) view.findViewById(R.id.rlWechatPayment);
        deliveryPaymentLayout = (RelativeLayout) view.findViewById(R.id.rlDeliveryPayment);

        // orderSettle and sommelierSettle are both checked, so a row becomes visible if either
        // response lists its type.
        if (orderSettle != null && orderSettle.getPaymentTypes() != null && orderSettle.getPaymentTypes().size() > 0) {
            Iterator<PaymentType> paymentTypeIterator = orderSettle.getPaymentTypes().iterator();
            while (paymentTypeIterator.hasNext()) {
                PaymentType paymentType = paymentTypeIterator.next();
                if ("payOnDelivery".equals(paymentType.getType())) {
                    deliveryPaymentLayout.setVisibility(View.VISIBLE);
                }
                if ("alipay".equals(paymentType.getType())) {
                    alipayLayout.setVisibility(View.VISIBLE);
                }
                if ("wechat".equals(paymentType.getType())) {
                    wechatLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        // Only flows that store a sommelierSettle get here with a non-null value.
        if (sommelierSettle != null && sommelierSettle.getPaymentTypes() != null && sommelierSettle.getPaymentTypes().size() > 0) {
            Iterator<PaymentType> paymentTypeIterator = sommelierSettle.getPaymentTypes().iterator();
            while (paymentTypeIterator.hasNext()) {
                PaymentType paymentType = paymentTypeIterator.next();
                if ("payOnDelivery".equals(paymentType.getType())) {
                    deliveryPaymentLayout.setVisibility(View.VISIBLE);
                }
                if ("alipay".equals(paymentType.getType())) {
                    alipayLayout.setVisibility(View.VISIBLE);
                }
                if ("wechat".equals(paymentType.getType())) {
                    wechatLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        // Clicks on the rows reach onClick. A paymentType of -1 or any other unlisted code leaves
        // the check marks as they were inflated.
        alipayLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        deliveryPaymentLayout.setOnClickListener(this);
        // 1 货到付款, 2 支付宝, 3 微信
        switch (paymentType) {
            case 2: {
                alipayCheckView.setVisibility(View.VISIBLE);
                wechatCheckView.setVisibility(View.GONE);
                deliveryCheckView.setVisibility(View.GONE);
                break;
            }
            case 3: {
                alipayCheckView.setVisibility(View.GONE);
                wechatCheckView.setVisibility(View.VISIBLE);
                deliveryCheckView.setVisibility(View.GONE);
                break;
            }
            case 1: {
                alipayCheckView.setVisibility(View.GONE);
                wechatCheckView.setVisibility(View.GONE);
                deliveryCheckView.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Added last, so the payment rows sit at the bottom of the content.
        linearLayout.addView(view);
    }

    /**
     * Called on the main thread by greenrobot EventBus for each WeiXinPayEvent posted. Code 0
     * opens the success page and code -1 opens the failure page; any other code is ignored.
     */
    public void onEventMainThread(WeiXinPayEvent event) {
        // On success the "from" extra is built from fromSource, giving the same order-kind strings
        // that orderType holds.
        if (event.code == 0) {
            Intent intent = new Intent(this, OrderPaySuccessActivity.class);
            if ("SommelierOrderSettle".equals(fromSource)) {
                intent.putExtra("from", "SommelierOrder");
            } else if ("WineOrderSettle".equals(fromSource)) {
                intent.putExtra("from", "WineOrder");
            } else if ("ShopVoucherOrderSettle".equals(fromSource)) {
                intent.putExtra("from", "ShopVoucherOrder");
            } else if ("BanquetOrderSettle".equals(fromSource)) {
                intent.putExtra("from", "BanquetOrder");
            }
            // Unlike the failure branch, this success branch does not call finish.
            intent.putExtra("orderId", orderId);

            // The same pair of list refresh events, with arguments 1 and 2, is posted on every
            // success path in this class.
            EventBus.getDefault().post(new OrderListRefreshEvent(1));
            EventBus.getDefault().post(new OrderListRefreshEvent(2));
            startActivity(intent);
        } else if (event.code == -1) {
            Intent intent = new Intent(this, OrderPayFailedActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("orderPayRequest", payRequest);
            intent.putExtras(bundle);
            intent.putExtra("payment", paymentType);
            intent.putExtra("from", orderType);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Three outcomes: an error text shows the reload dialog, status 9000 opens the success page
     * and closes this one, the listed statuses 8000, 4000, 6001 and 6002 only show a toast and
     * leave the page open, and any other status opens the failure page and closes this one.
     */
    void handleAlipayResult(PayResult result) {
        // Writes both raw result fields to standard output before the checks.
        System.out.println("支付宝支付结果 getResultStatus=" + result.getResultStatus());
        System.out.println("支付宝支付结果 getResult=" + result.getResult());

        // 判断resultStatus 为9000则代表支付成功
        if (!TextUtils.isEmpty(result.error)) {
            showErrorDialog(result.error);
        } else if ("9000".equals(result.getResultStatus())) {
            Intent intent = new Intent(this, OrderPaySuccessActivity.class);
            intent.putExtra("from", orderType);
            intent.putExtra("orderId", orderId);
            EventBus.getDefault().post(new OrderListRefreshEvent(1));
            EventBus.getDefault().post(new OrderListRefreshEvent(2));
            startActivity(intent);
            finish();
        } else {
            // 判断resultStatus 为非“9000”则代表可能支付失败
            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
            if ("8000".equals(result.getResultStatus())) {
                // A toast alone keeps the user on this page, so they can choose to pay again.
                showToast(getString(R.string.resultcode_alipay_ERROR_8000));
            } else if ("4000".equals(result.getResultStatus())) {
                // “4000”代表支付失败
                showToast(getString(R.string.resultcode_alipay_ERROR_4000));
            } else if ("6001".equals(result.getResultStatus())) {
                // “6001”代表用户中途取消
                showToast(getString(R.string.resultcode_alipay_ERROR_6001));
            } else if ("6002".equals(result.getResultStatus())) {
                // Shows its own string resource and, like 8000, 4000 and 6001, does not leave the
                // page.
                showToast(getString(R.string.resultcode_alipay_ERROR_6002));
            } else {
                // 其它值判断为支付失败
                Intent intent = new Intent(this, OrderPayFailedActivity.class);
                // The same extras as every other failure path: the payRequest parcelable, the
                // payment code and orderType.
                Bundle bundle = new Bundle();
                bundle.putParcelable("orderPayRequest", payRequest);
                intent.putExtra("payment", paymentType);
                intent.putExtra("from", orderType);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Handles the response to starting a payment with code 3. An error text shows the reload
     * dialog; otherwise it only posts the list refresh events and leaves navigation to
     * onEventMainThread(WeiXinPayEvent).
     */
    void handleWeixinPayResult(WeiXinPayInfo weiXinPayInfo) {
        if (!TextUtils.isEmpty(weiXinPayInfo.error)) {
            showErrorDialog(weiXinPayInfo.error);
        } else {
            //微信成功回调
            EventBus.getDefault().post(new OrderListRefreshEvent(1));
            EventBus.getDefault().post(new OrderListRefreshEvent(2));
        }
    }

    /**
     * Result of the cash-on-delivery call: true opens the success page, false opens the failure
     * page with the request for a retry.
     */
    void handleCashPayResult(Boolean r) {
        if (r) {
            EventBus.getDefault().post(new OrderListRefreshEvent(1));
            EventBus.getDefault().post(new OrderListRefreshEvent(2));
            Intent intent = new Intent(this, OrderPaySuccessActivity.class);
            intent.putExtra("from", orderType);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, OrderPayFailedActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("orderPayRequest", payRequest);
            intent.putExtra("payment", paymentType);
            intent.putExtra("from", orderType);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // Runs in both branches, so the checkout page always closes after a cash-on-delivery
        // result.
        finish();
    }

    /**
     * Static so it can be passed as a method reference that ignores its Boolean; it closes the
     * progress dialog shown before the payment started.
     */
    static void hideProgressDialog(Boolean s) {
        ProgressDialogUtils.hideProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch is on the result code and not on the request code; result code 1 carries a
        // picked address, and every other result is ignored.
        switch (resultCode) {
            case 1: {
                // The address object sits in the extras under
                // AppConstants.editConsigneeActivityKey.
                consigneeAddress = (ConsigneeAddressInfo) data.getExtras().get(AppConstants.editConsigneeActivityKey);
                // Parts are joined with no separator: province, city, district, then street
                // address.
                String address = consigneeAddress.getProvinceText() + consigneeAddress.getCityText() + consigneeAddress.getDistrictText() + consigneeAddress.getAddress();
                consigneeAddressView.setText(address);
                consigneeNameView.setText(consigneeAddress.getConsignee());
                consigneePhoneView.setText(consigneeAddress.getPhone());
                // Writing the address into orderSettle too is what lets the confirm check in
                // onClick pass without a reload.
                orderSettle.setConsigneeDetailAddress(address);
                orderSettle.setConsigneeName(consigneeAddress.getConsignee());
                orderSettle.setConsigneeMobile(consigneeAddress.getPhone());
                // The new id goes into payRequest the next time onClick runs.
                shippingAddressId = consigneeAddress.getId();
                break;
            }
        }
    }

    /**
     * Address row of the wine layout. It sets the consignee view fields that onActivityResult
     * later writes to, and a tap on it opens the address picker.
     */
    private void addAddressSection(LinearLayout linearLayout) {
        View view = LayoutInflater.from(this).inflate(R.layout.include_order_detail_address, null);
        consigneeNameView = (TextView) view.findViewById(R.id.tvConsigneeName);
        consigneePhoneView = (TextView) view.findViewById(R.id.tvConsigneePhone);
        consigneeAddressView = (TextView) view.findViewById(R.id.tvConsigneeAddress);

        // Missing name or phone shows as empty text. A missing address shows a prompt asking the
        // user to add a shipping address.
        if (!TextUtils.isEmpty(orderSettle.getConsigneeName())) {
            consigneeNameView.setText(orderSettle.getConsigneeName());
        } else {
            consigneeNameView.setText("");
        }
        if (!TextUtils.isEmpty(orderSettle.getConsigneeMobile())) {
            consigneePhoneView.setText(orderSettle.getConsigneeMobile());
        } else {
            consigneePhoneView.setText("");
        }
        if (!TextUtils.isEmpty(orderSettle.getConsigneeDetailAddress())) {
            consigneeAddressView.setText(orderSettle.getConsigneeDetailAddress());
        } else {
            consigneeAddressView.setText("请添加收货地址");
        }

        // The whole inflated row is the click target, not a single child view.
        view.setOnClickListener(this::openAddressSelection);
        linearLayout.addView(view);
    }

    /**
     * Sommelier layout: countdown when the order has an expiry, then the sommelier card, settle
     * detail and payment rows.
     */
    private void rebuildSommelierViewsWithCountdown() {
        if (llContent.getChildCount() > 0) {
            llContent.removeAllViews();
            if (secondaryLayout != null) {
                secondaryLayout.removeAllViews();
            }
        }
        // The expiry comes from the response in seconds; zero adds no countdown row and starts no
        // timer.
        remainingSeconds = sommelierSettle.getOrderExpire();
        if (remainingSeconds != 0) {
            addExpireCountdown(llContent);
        }

        // Read again here, which also covers callers that did not set sommelier first.
        sommelier = sommelierSettle.getSommelier();
        tvMoney.setText("￥" + PriceUtil.formatPriceInteger(sommelierSettle.getAmount()));
        addSommelierInfo(llContent);
        llContent.addView(createSpacerView());
        addSettleDetail(llContent);
        llContent.addView(createSpacerView());
        addPaymentSelection(llContent);
    }

    /**
     * Banquet layout: the banquet item takes the place of the sommelier card. remainingSeconds is
     * set, but no countdown row is added.
     */
    private void rebuildSommelierViews() {
        if (llContent.getChildCount() > 0) {
            llContent.removeAllViews();
            if (secondaryLayout != null) {
                secondaryLayout.removeAllViews();
            }
        }

        remainingSeconds = sommelierSettle.getOrderExpire();
        sommelier = sommelierSettle.getSommelier();
        tvMoney.setText("￥" + PriceUtil.formatPriceInteger(sommelierSettle.getAmount()));
        addBanquetItem(llContent);
        llContent.addView(createSpacerView());
        addSettleDetail(llContent);
        llContent.addView(createSpacerView());
        addPaymentSelection(llContent);
    }

    /**
     * Banquet callback: it stores the response, seeds paymentType, rebuilds the views, and only
     * then sets orderType.
     */
    void renderSommelierSettle(SommelierOrderSettleResponse sommelierSettleResponse) {
        sommelierSettle = sommelierSettleResponse;
        sommelier = sommelierSettle.getSommelier();
        paymentType = sommelierSettle.getPaymentType();
        rebuildSommelierViews();
        // Set after the rebuild. Nothing in the rebuild reads orderType; the success and failure
        // pages receive it later.
        orderType = "BanquetOrder";
    }

    /**
     * First wine preview callback. It builds the same sections as rebuildWineViews but always
     * clears llContent, whatever its child count.
     */
    void renderOrderSettle(OrderSettleResponse orderSettleResponse) {
        orderSettle = orderSettleResponse;
        paymentType = orderSettle.getPaymentType();
        if (this.orderSettle.getShippingAddressId() != 0) {
            shippingAddressId = this.orderSettle.getShippingAddressId();
        }
        // Views are cleared without clearing secondaryLayout, unlike the rebuild methods.
        llContent.removeAllViews();
        tvMoney.setText("￥" + PriceUtil.formatPriceInteger(orderSettle.getAmount()));
        addAddressSection(llContent);
        llContent.addView(createSpacerView());

        addGoodList(llContent);
        llContent.addView(createSpacerView());
        addSettleDetail(llContent);
        addBuyNote(llContent);
        addPaymentSelection(llContent);
        // Logs the number of sections added, through LogUtil.
        LogUtil.print(llContent.getChildCount() + "=====");
    }

    /**
     * Shared handler for the confirm button and the three payment rows. payRequest is refilled
     * from the current fields on every click, including row taps.
     */
    @Override
    public void onClick(View view) {
        // Every field is copied before the switch, so a payment started below always carries the
        // latest coupon, address and buy note.
        payRequest.setAppId(BizApplication.getInstance().getAppId());
        payRequest.setCouponId(couponId);
        payRequest.setDescription(orderDescription);
        payRequest.setOrderId(orderId);
        payRequest.setShippingAddressId(shippingAddressId);
        payRequest.setBuyNote(orderDetailViewModel.getTag());

        switch (view.getId()) {
            case R.id.btnConfirmPay: {
                //确认支付
                if ("WineOrderSettle".equals(fromSource)) {
                    // Wine orders need name, mobile and detail address before paying. If any is
                    // empty, a toast is shown and the inner break skips the payment switch.
                    if (TextUtils.isEmpty(orderSettle.getConsigneeDetailAddress()) || TextUtils.isEmpty(orderSettle.getConsigneeMobile()) || TextUtils.isEmpty(orderSettle.getConsigneeName())) {
                        showToast("请完善地址信息");
                        break;
                    }
                }
                // The payment call follows paymentType; each real method shows a progress dialog
                // first.
                switch (paymentType) {
                    // -1 is the value before any response or row tap has set a method.
                    case -1: {
                        showToast("请选择支付方式");
                        break;
                    }
                    case 1: {
                        ProgressDialogUtils.show(this, "正在支付中...");
                        // The result goes to handleCashPayResult, which always finishes the page.
                        orderDetailViewModel.payCashOnDelivery(this::handleCashPayResult, this, payRequest);
                        break;
                    }
                    case 2: {
                        ProgressDialogUtils.show(this, "正在支付中...");
                        // hideProgressDialog is passed first and handleAlipayResult second; the
                        // view model decides when each one runs.
                        orderDetailViewModel.payAlipay(OrderPayActivity::hideProgressDialog, this::handleAlipayResult, this, payRequest);
                        break;
                    }
                    case 3: {
                        ProgressDialogUtils.show(this, "正在支付中...");
                        // The progress dialog opened just above is not closed by
                        // handleWeixinPayResult.
                        orderDetailViewModel.payWechat(this, this::handleWeixinPayResult, payRequest);
                        break;
                    }
                }
                break;
            }

            case R.id.rlAlipayPayment: {
                //支付宝
                alipayCheckView.setVisibility(View.VISIBLE);
                wechatCheckView.setVisibility(View.GONE);
                deliveryCheckView.setVisibility(View.GONE);
                // A row tap moves the check mark and sets the code. No payment starts until the
                // confirm button is pressed.
                paymentType = 2;
                break;
            }
            case R.id.rlWechatPayment: {
                //微信
                alipayCheckView.setVisibility(View.GONE);
                wechatCheckView.setVisibility(View.VISIBLE);
                deliveryCheckView.setVisibility(View.GONE);
                paymentType = 3;
                break;
            }
            case R.id.rlDeliveryPayment: {
                //货到付款
                alipayCheckView.setVisibility(View.GONE);
                wechatCheckView.setVisibility(View.GONE);
                deliveryCheckView.setVisibility(View.VISIBLE);
                paymentType = 1;
                break;
            }
        }
    }

    /**
     * Countdown tick delivered on the main thread. A positive value updates the row; zero or less
     * shows a timeout toast, stops the timer, posts a refresh event and closes the page.
     */
    public void onEventMainThread(TimeEvent event) {
        // The tick's own value replaces the local counter, so the displayed time follows the
        // events, not a local decrement.
        remainingSeconds = event.getTimeLast();
        if (remainingSeconds > 0) {
            int minute = remainingSeconds / 60;
            int second = remainingSeconds % 60;
            // Guarded because expireTextView is assigned only after a countdown row has been
            // built.
            if (expireTextView != null) {
                String str = "" + (minute / 10) + (minute % 10) + "分" + (second / 10) + (second % 10) + "秒";
                expireTextView.setText(str);
            }
        } else {
            //支付超时，关闭支付页面
            ToastUtils2.showToast(getActivity(), "对不起,您的订单已经超时无法支付,导致支付页面关闭");
            // Cancelling here stops further ticks before finish runs.
            countdownTimer.cancel();
            // Only refresh event 1 is posted on timeout, not the pair used after a payment.
            EventBus.getDefault().post(new OrderListRefreshEvent(1));
            finish();
        }
    }
}
