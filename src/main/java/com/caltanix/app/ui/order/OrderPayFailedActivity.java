/*
 * Screen shown after a failed payment, letting the user retry with the same request and payment
 * type. onCreate reads the pay request, payment type and source screen from the intent extras. The
 * retry button picks the OrderDetailViewModel pay method by paymentType. Outcomes either open
 * OrderPaySuccessActivity after posting order-list refresh events, or reopen this screen with the
 * same extras; in both cases this one finishes. WeChat outcomes arrive later as WeiXinPayEvent
 * through onEventMainThread.
 */
package com.caltanix.app.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.app.entity.PayResult;
import com.biz.app.model.entity.WeiXinPayEvent;
import com.biz.app.util.ProgressDialogUtils;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.event.OrderListRefreshEvent;
import com.caltanix.app.model.request.OrderPayRequest;

import de.greenrobot.event.EventBus;

public class OrderPayFailedActivity extends BaseAppActivity {

    @Bind(R.id.btnRetryPay)
    Button btnRetryPay;
    /**
     * Stays null when the "orderPayRequest" extra is missing; openPaySuccess and showCashPayResult
     * call getOrderId() on it.
     */
    private OrderPayRequest payRequest;

    /**
     * 1 is cash, 2 Alipay and 3 WeChat; any other value, including 0 when the extra is absent,
     * hits the branch that asks the user to choose.
     */
    private int paymentType;  //付款方式

    private OrderDetailViewModel viewModel;
    private String fromSource;//来源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_failed);

        viewModel = new OrderDetailViewModel(this);
        initViewModel(viewModel);

        ButterKnife.bind(this);

        Intent intent = getIntent();

        getToolbar().setTitle("\u652f\u4ed8\u5931\u8d25");
        if (intent.hasExtra("orderPayRequest")) {
            payRequest = getIntent().getParcelableExtra("orderPayRequest");
        }

        if (intent.hasExtra("payment")) {
            // Because of the hasExtra check, the fallback 2 is used only when the extra exists but
            // is not an int.
            paymentType = getIntent().getIntExtra("payment", 2);
        }

        if (intent.hasExtra("from")){
            fromSource = getIntent().getStringExtra("from");
        }

    }




    @OnClick(R.id.btnRetryPay)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRetryPay:
                ProgressDialogUtils.show(OrderPayFailedActivity.this, "\u6b63\u5728\u652f\u4ed8...");
                ProgressDialogUtils.show(OrderPayFailedActivity.this, "\u6b63\u5728\u652f\u4ed8\u4e2d...");

                // default shares the -1 case, so 0 or any unknown type hides the dialog and shows
                // a toast instead of paying.
                switch (paymentType){
                    default:
                    case -1:
                        ProgressDialogUtils.hideProgress();
                        showToast("\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f");
                        break;
                    case 1:
                        //现金支付
                        viewModel.payCashOnDelivery(this::showCashPayResult, this, payRequest);
                        break;
                    case 2:
                        //支付宝支付
                        viewModel.payAlipay(OrderPayFailedActivity::hideProgressDialog, this::showPayResult, this, payRequest);
                        break;
                    case 3:
                        //微信支付
                        viewModel.payWechat(this, info -> postRefreshEvents(), payRequest);
                        break;
                }

                break;
        }
    }

    static void hideProgressDialog(Boolean b) {
        ProgressDialogUtils.hideProgress();
    }

    void showPayResult(PayResult payResult) {
        System.out.println("\u652f\u4ed8\u5b9d\u652f\u4ed8\u7ed3\u679c getResultStatus=" + payResult.getResultStatus());
        System.out.println("\u652f\u4ed8\u5b9d\u652f\u4ed8\u7ed3\u679c getResult=" + payResult.getResult());
        // Only "9000" counts as success. The four listed codes show their own string and stay on
        // this screen, and any other status shows the 4000 message and then reopens the failed
        // screen.
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            openPaySuccess();
        } else if (TextUtils.equals(payResult.getResultStatus(), "8000")) {
            showToast(getString(R.string.resultcode_alipay_ERROR_8000));
        } else if (TextUtils.equals(payResult.getResultStatus(), "4000")) {
            showToast(getString(R.string.resultcode_alipay_ERROR_4000));
        } else if (TextUtils.equals(payResult.getResultStatus(), "6001")) {
            showToast(getString(R.string.resultcode_alipay_ERROR_6001));
        } else if (TextUtils.equals(payResult.getResultStatus(), "6002")) {
            showToast(getString(R.string.resultcode_alipay_ERROR_6002));
        } else {
            showToast(getString(R.string.resultcode_alipay_ERROR_4000));
            openPayFailed();
        }
    }

    public void onEventMainThread(WeiXinPayEvent event) {
        // Code 0 opens the success screen and -1 the failed one; any other code is ignored and the
        // user stays here.
        if (event.code == 0) {
            openPaySuccess();
        } else if (event.code == -1) {
            openPayFailed();
        }
    }

    private void openPaySuccess() {
        Intent intent = new Intent(this, OrderPaySuccessActivity.class);
        intent.putExtra("from", fromSource);
        intent.putExtra("orderId", payRequest.getOrderId());
        // Refresh events are posted before the success screen starts; "from" carries this screen's
        // source on to it.
        postRefreshEvents();
        startActivity(intent);
        finish();
    }

    private void openPayFailed() {
        // Reopens this same activity with the same request, payment type and source, then finishes
        // this one so that only one failed screen stays in the back stack.
        Intent intent = new Intent(this, OrderPayFailedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderPayRequest", payRequest);
        intent.putExtra("payment", paymentType);
        intent.putExtra("from", fromSource);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    void showCashPayResult(Boolean b) {
        if (b) {
            postRefreshEvents();
            Intent intent = new Intent(this, OrderPaySuccessActivity.class);
            // A successful cash payment always sends "WineOrder" as the source, not fromSource; on
            // false nothing happens here because the view model has already shown the toast.
            intent.putExtra("from", "WineOrder");
            intent.putExtra("orderId", payRequest.getOrderId());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Posts refresh events for 1 and then 2 on the default bus; it is static so callbacks can use
     * it without the activity.
     */
    static void postRefreshEvents() {
        EventBus.getDefault().post(new OrderListRefreshEvent(1));
        EventBus.getDefault().post(new OrderListRefreshEvent(2));
    }


}
