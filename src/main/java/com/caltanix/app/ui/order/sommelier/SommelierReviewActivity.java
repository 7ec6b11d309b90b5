/*
 * Lets the user rate a sommelier order, or a shop order when ORDER_TYPE is 2, with three scores
 * and a written tip. onCreate sets the score titles for the type, seeds every score at 5 in the
 * shared OrderReviewViewModel and binds the tip box to it; loadReview then fetches any existing
 * review. If the order is already reviewed, showReviewed fills in the saved scores and text and
 * locks the form. submitReview sends the view model's three scores with the trimmed tip, and
 * showSaveResult reports the outcome and posts a list refresh for each order status.
 */
package com.caltanix.app.ui.order.sommelier;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.util.RxUtil;
import com.biz.app.widget.CustomDraweeView;
import com.biz.http.ResponseJson;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.event.OrderListRefreshEvent;
import com.caltanix.app.model.entity.ReviewShop;
import com.caltanix.app.model.entity.ReviewSommelier;
import com.caltanix.app.ui.order.OrderReviewViewModel;
import com.caltanix.app.view.CustomerRatingBar;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 评价侍酒师订单（ORDER_TYPE 3）或美食订单（ORDER_TYPE 2）：三项打分和留言，已评价的只显示
 */
public class SommelierReviewActivity extends BaseAppActivity {

    private OrderReviewViewModel reviewViewModel;

    private CustomDraweeView ivPhoto;
    private TextView tvName;
    private TextView tvDesc;
    /**
     * Index i of this array is score slot i in the view model, in the same order as the titles and
     * the score fields sent on save.
     */
    private CustomerRatingBar[] ratingBars;
    private EditText etContent;
    private TextView tvCount;
    private Button btnSubmitReview;

    private long orderId;
    private int orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_service);
        // A missing ORDER_ID gives 0, and that value is still used for the load and save requests.
        orderId = getIntent().getLongExtra("ORDER_ID", 0);
        // Every value other than 2 takes the sommelier path, and 3 is used when the intent has no
        // type.
        orderType = getIntent().getIntExtra("ORDER_TYPE", 3);
        getToolbar().setRealTitle(this, "评价");

        ivPhoto = (CustomDraweeView) findViewById(R.id.ivPhoto);
        tvName = (TextView) findViewById(R.id.tvName);
        tvDesc = (TextView) findViewById(R.id.tvDesc);
        ratingBars = new CustomerRatingBar[]{(CustomerRatingBar) findViewById(R.id.ratingBar1),
                (CustomerRatingBar) findViewById(R.id.ratingBar2), (CustomerRatingBar) findViewById(R.id.ratingBar3)};
        TextView[] titles = new TextView[]{(TextView) findViewById(R.id.tvScoreTitle1),
                (TextView) findViewById(R.id.tvScoreTitle2), (TextView) findViewById(R.id.tvScoreTitle3)};
        etContent = (EditText) findViewById(R.id.etContent);
        tvCount = (TextView) findViewById(R.id.tvCount);
        btnSubmitReview = (Button) findViewById(R.id.btnSubmitReview);
        // Titles follow the type: taste, environment and service for shop orders, and sommelier
        // service, dish quality and attention to detail otherwise, the same order in which the
        // saved scores fill the bars.
        if (orderType == 2) {
            titles[0].setText("口味");
            titles[1].setText("环境");
            titles[2].setText("服务");
        } else {
            titles[0].setText("侍酒服务");
            titles[1].setText("菜品质量");
            titles[2].setText("细节关注");
        }

        reviewViewModel = new OrderReviewViewModel(this);
        initViewModel(reviewViewModel);
        // Sizes the ratings to the three bars before the loop below fills each slot.
        reviewViewModel.setRatings(new Integer[3]);
        reviewViewModel.setCountView(tvCount);
        for (int i = 0; i < ratingBars.length; i++) {
            final int index = i;
            // The view model and the bar both start at 5, so a bar the user never touches is
            // submitted as 5.
            reviewViewModel.setRating(i, 5);
            ratingBars[i].setStar(5);
            // index is a final copy of i, so each listener writes only its own slot.
            ratingBars[i].setOnRatingChangeListener(rating -> reviewViewModel.setRating(index, rating));
        }
        // Each text change in the tip box is passed to the view model's content setter.
        bindUi(RxUtil.textChanges(etContent), reviewViewModel.contentSetter());
        btnSubmitReview.setOnClickListener(this::submitReview);
        // The form starts editable with default scores; loadReview locks it only if the server
        // reports a saved review.
        loadReview();
    }

    /**
     * Shows a progress dialog, then asks for shop or sommelier reviews by order type; each
     * callback hides the dialog first.
     */
    private void loadReview() {
        ProgressDialogUtils.show(this, getString(R.string.get_for_internet_data));
        if (orderType == 2) {
            reviewViewModel.requestShopReviews(this::showShopReview, orderId);
        } else {
            reviewViewModel.requestSommelierReviews(this::showSommelierReview, orderId);
        }
    }

    private void showSommelierReview(ResponseJson<List<ReviewSommelier>> responseJson) {
        ProgressDialogUtils.hideProgress();
        if (!responseJson.isOk()) {
            showToast(responseJson.msg);
            return;
        }
        // An empty list leaves the default, editable form, so the user can still submit.
        if (responseJson.data.isEmpty()) {
            return;
        }
        // Only the first review in the list is shown.
        ReviewSommelier review = responseJson.data.get(0);
        showTarget(review.getLogo(), review.getName(), review.getLevelText());
        if (review.isReviewed()) {
            // Saved scores go to the bars in order: sommelier service, dish quality, attention to
            // detail.
            showReviewed(new int[]{review.getSommelierService(), review.getDishQuality(), review.getAttentionToDetail()}, review.getTip());
        }
    }

    private void showShopReview(ResponseJson<List<ReviewShop>> responseJson) {
        ProgressDialogUtils.hideProgress();
        if (!responseJson.isOk()) {
            showToast(responseJson.msg);
            return;
        }
        if (responseJson.data.isEmpty()) {
            return;
        }
        ReviewShop review = responseJson.data.get(0);
        // Shop reviews have no level text, so the description line is set to empty.
        showTarget(review.getLogo(), review.getName(), "");
        if (review.isReviewed()) {
            // The three shop scores fill the bars in the order of the taste, environment and
            // service titles.
            showReviewed(new int[]{review.getMouthexperience(), review.getShoptype(), review.getShopService()}, review.getTip());
        }
    }

    private void showTarget(String logo, String name, String desc) {
        LoadImageUtil.Builder().load(logo).defaultBack().http().build()
                .imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo).displayImage(ivPhoto);
        tvName.setText(name);
        tvDesc.setText(desc);
    }

    /**
     * Shows saved scores and tip read-only: bars stop taking clicks, the text box is disabled and
     * submit is hidden. scores needs at least as many entries as there are bars.
     */
    private void showReviewed(int[] scores, String tip) {
        for (int i = 0; i < ratingBars.length; i++) {
            ratingBars[i].setStar(scores[i]);
            ratingBars[i].setmClickable(false);
        }
        etContent.setText(tip);
        etContent.setEnabled(false);
        btnSubmitReview.setVisibility(View.GONE);
    }

    private void submitReview(View view) {
        // The tip is trimmed, so whitespace-only text is sent as empty; scores come from the view
        // model, not read from the bars.
        String tip = etContent.getText().toString().trim();
        ProgressDialogUtils.show(this, getString(R.string.get_for_internet_data));
        if (orderType == 2) {
            // Both branches send the same arguments and differ only in which save call runs;
            // showSaveResult receives the response.
            reviewViewModel.saveShopReview(this::showSaveResult, orderId, reviewViewModel.getRating(0), reviewViewModel.getRating(1),
                    reviewViewModel.getRating(2), tip, SommelierReviewCallAction.create(this));
        } else {
            reviewViewModel.saveSommelierReview(this::showSaveResult, orderId, reviewViewModel.getRating(0), reviewViewModel.getRating(1),
                    reviewViewModel.getRating(2), tip, SommelierReviewCallAction.create(this));
        }
    }

    /**
     * On success it sets RESULT_OK for the caller and posts one OrderListRefreshEvent for each
     * status from 1 to 5; on failure it shows the server message. The activity stays open in both
     * cases.
     */
    private void showSaveResult(ResponseJson responseJson) {
        ProgressDialogUtils.hideProgress();
        if (responseJson.isOk()) {
            showToast("评价成功");
            setResult(Activity.RESULT_OK);
            for (int status = 1; status <= 5; status++) {
                EventBus.getDefault().post(new OrderListRefreshEvent(status));
            }
        } else {
            showToast(responseJson.msg);
        }
    }

    /**
     * 保存评价的请求结束：重新加载，显示保存后的评价
     */
    void onActionCompleted() {
        // Running the load again calls showSommelierReview or showShopReview, which locks the form
        // once the server reports the review as saved.
        loadReview();
    }
}
