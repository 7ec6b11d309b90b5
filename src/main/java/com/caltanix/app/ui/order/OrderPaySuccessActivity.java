/*
 * Shows the payment success screen for an order. onCreate reads the order id and origin from the
 * intent, binds views, sets up a horizontal advertisement list, and asks the view model for
 * pay-success data while a progress dialog shows. The response callback stores the data, attaches
 * the adapter only when items exist, and records success or the error message. Click handling uses
 * that state: share either opens sharing with the response's share fields or shows a toast. The
 * two buttons open home or the matching order detail screen and close this one.
 */
package com.caltanix.app.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareUtils;

import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.util.Utils;
import com.biz.app.widget.DividerItemDecoration;
import com.biz.http.ResponseJson;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.model.response.PaySuccessResponse;
import com.caltanix.app.ui.main.MainActivity;
import com.caltanix.app.ui.order.sommelier.SommelierOrderDetailActivity;
import com.caltanix.app.util.ToastUtils2;

public class OrderPaySuccessActivity extends BaseAppActivity implements View.OnClickListener {
    @Bind(R.id.tvShare)
    TextView tvShare;
    @Bind(R.id.btnBackToHome)
    Button btnBackToHome;
    @Bind(R.id.btnBackToOrder)
    Button btnBackToOrder;
    @Bind(R.id.llAdvertisement)
    LinearLayout llAdvertisement;
    /**
     * Not bound by annotation; initViews fetches it with the id lvAdvertisement.
     */
    RecyclerView advertisementList;

    private OrderPaySuccessViewModel viewModel;
    private AdvertisementAdapter adapter;
    private PaySuccessResponse paySuccessResponse;
    /**
     * fromSource comes from the "from" extra and selects the detail screen on back-to-order;
     * errorMessage is set only for a response that is not ok.
     */
    private String fromSource, errorMessage;
    private Intent intent;
    private long orderId;
    /**
     * Stays false until a response arrives, so tapping share earlier shows the fixed toast.
     */
    private boolean success = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_success);
        // Must run before initViews, which sets listeners on the bound buttons and text view.
        ButterKnife.bind(this);
        viewModel = new OrderPaySuccessViewModel(this);
        intent = getIntent();
        getToolbar().setRealTitle(this, "支付成功");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        fromSource = intent.getStringExtra("from");
        // Defaults to 0 when the extra is missing, and that 0 is then sent in the request and
        // passed to detail screens.
        orderId = intent.getLongExtra("orderId", 0);
        initViewModel(viewModel);
        initViews();
        adapter = new AdvertisementAdapter(this);
        // The adapter must reach the view model before the request, because handleListResponse
        // writes the items into it.
        viewModel.setAdapter(adapter);
        // The dialog is hidden in the view model's handleListResponse.
        ProgressDialogUtils.show(this, getString(R.string.get_for_internet_data));
        viewModel.requestPaySuccess(responseJson -> handleResponse(responseJson), orderId);

    }

    void handleResponse(ResponseJson<PaySuccessResponse> responseJson) {
        paySuccessResponse = responseJson.data;
        // With null data, a null item list or an empty one, the list never gets an adapter, so no
        // advertisements appear.
        if (paySuccessResponse != null && null != paySuccessResponse.getItems() && paySuccessResponse.getItems().size() > 0) {
            advertisementList.setAdapter(adapter);
        }
        // The ok flag alone decides share behaviour; on failure the server message is kept for the
        // share toast.
        success = responseJson.isOk();
        if (!success) {
            errorMessage = responseJson.msg;
        }
    }

    private void initViews() {
        advertisementList = (RecyclerView) findViewById(R.id.lvAdvertisement);
        btnBackToHome.setOnClickListener(this);
        btnBackToOrder.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        advertisementList.setLayoutManager(layoutManager);
        advertisementList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, Utils.dip2px(this, 10.0F), 0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShare:
                if (success) {
                    ShareUtils.showShare(this, paySuccessResponse.getShareTitle(), paySuccessResponse.getShareImgUrl(), paySuccessResponse.getShareUrl(), paySuccessResponse.getShareContent(), orderId);
                } else {
                    // A null or empty message, including before any response, falls back to the
                    // fixed no-share-activity toast.
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastUtils2.show(getActivity(), errorMessage);
                    } else {
                        ToastUtils2.show(getActivity(), "对不起,暂时没有分享活动");
                    }
                }
                break;
            case R.id.btnBackToHome:
                startActivity(new Intent(getActivity(), MainActivity.class));
                finish();
                break;
            case R.id.btnBackToOrder:
                // This local intent shadows the field of the same name.
                Intent intent = null;
                // Sommelier and banquet orders both go to SommelierOrderDetailActivity; any other
                // origin, including null, goes to OrderDetailActivity.
                if ("SommelierOrder".equals(fromSource) || "BanquetOrder".equals(fromSource)) {
                    intent = new Intent(getActivity(), SommelierOrderDetailActivity.class);
                } else {
                    intent = new Intent(getActivity(), OrderDetailActivity.class);
                }
                // Id and origin are forwarded unchanged, and finish removes this screen from the
                // back stack.
                intent.putExtra("orderId", orderId);
                intent.putExtra("from", fromSource);
                startActivity(intent);
                finish();
                break;
        }
    }


}
