/*
 * Shows and submits the review of a banquet order, with three star scores and a text comment.
 * onCreate wires the three rating bars and the comment box into the review view model, which holds
 * the scores and content, then loads any existing review for the order id. handleReviewLoad fills
 * the header and, for an order already reviewed, shows the saved scores read-only. submitReview
 * sends the view model's scores with the trimmed text, and handleReviewSave reports the outcome.
 */
package com.caltanix.app.ui.order.banquet;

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
import com.caltanix.app.model.entity.ReviewBanquet;
import com.caltanix.app.ui.order.OrderReviewViewModel;
import com.caltanix.app.view.CustomerRatingBar;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 评价团宴订单：侍酒服务、菜品、细节三项打分和留言，已评价的只显示
 */
public class BanquetReviewActivity extends BaseAppActivity {

    private OrderReviewViewModel reviewViewModel;

    private CustomDraweeView ivPhoto;
    private TextView tvName;
    private TextView tvDesc;
    private CustomerRatingBar[] ratingBars;
    private EditText etContent;
    private Button btnSubmitReview;

    private long orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_service);
        // 0 when the extra is absent; the value is passed unchanged to both the load and the save
        // requests.
        orderId = getIntent().getLongExtra("ORDER_ID", 0);
        getToolbar().setRealTitle(this, "评价");

        ivPhoto = (CustomDraweeView) findViewById(R.id.ivPhoto);
        tvName = (TextView) findViewById(R.id.tvName);
        tvDesc = (TextView) findViewById(R.id.tvDesc);
        ratingBars = new CustomerRatingBar[]{(CustomerRatingBar) findViewById(R.id.ratingBar1),
                (CustomerRatingBar) findViewById(R.id.ratingBar2), (CustomerRatingBar) findViewById(R.id.ratingBar3)};
        ((TextView) findViewById(R.id.tvScoreTitle1)).setText("侍酒服务");
        ((TextView) findViewById(R.id.tvScoreTitle2)).setText("菜品质量");
        ((TextView) findViewById(R.id.tvScoreTitle3)).setText("细节关注");
        etContent = (EditText) findViewById(R.id.etContent);
        btnSubmitReview = (Button) findViewById(R.id.btnSubmitReview);

        reviewViewModel = new OrderReviewViewModel(this);
        initViewModel(reviewViewModel);
        // One slot per rating bar; the slots start empty and the loop below fills each with 5
        // before any save can read them.
        reviewViewModel.setRatings(new Integer[3]);
        reviewViewModel.setCountView((TextView) findViewById(R.id.tvCount));
        for (int i = 0; i < ratingBars.length; i++) {
            final int index = i;
            // Model and bar both start at 5, so an untouched bar still submits 5; later bar
            // changes write into the same index.
            reviewViewModel.setRating(i, 5);
            ratingBars[i].setStar(5);
            ratingBars[i].setOnRatingChangeListener(rating -> reviewViewModel.setRating(index, rating));
        }
        bindUi(RxUtil.textChanges(etContent), reviewViewModel.contentSetter());
        btnSubmitReview.setOnClickListener(this::submitReview);
        refreshReview();
    }

    /**
     * 加载订单的评价
     */
    void refreshReview() {
        ProgressDialogUtils.show(this, getString(R.string.get_for_internet_data));
        reviewViewModel.requestBanquetReviews(ReviewLoadAction.create(this), orderId);
    }

    /**
     * Only the first item of the list is used; an empty list leaves the form as onCreate set it,
     * editable with five stars on each bar.
     */
    void handleReviewLoad(ResponseJson<List<ReviewBanquet>> responseJson) {
        ProgressDialogUtils.hideProgress();
        if (!responseJson.isOk()) {
            showToast(responseJson.msg);
            return;
        }
        if (responseJson.data.isEmpty()) {
            return;
        }
        ReviewBanquet review = responseJson.data.get(0);
        LoadImageUtil.Builder().load(review.getLogo()).defaultBack().http().build()
                .imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo).displayImage(ivPhoto);
        tvName.setText(review.getName());
        tvDesc.setText("");
        if (review.isReviewed()) {
            // The order matches the bar titles set in onCreate: service, dishes, then details.
            int[] scores = {review.getBartenderService(), review.getDishQuality(), review.getAttentionToDetail()};
            for (int i = 0; i < ratingBars.length; i++) {
                ratingBars[i].setStar(scores[i]);
                // Turning off bar clicks and the text box and hiding the submit button makes a
                // reviewed order view-only.
                ratingBars[i].setmClickable(false);
            }
            etContent.setText(review.getTip());
            etContent.setEnabled(false);
            btnSubmitReview.setVisibility(View.GONE);
        }
    }

    private void submitReview(View view) {
        ProgressDialogUtils.show(this, getString(R.string.get_for_internet_data));
        reviewViewModel.saveBanquetReview(ReviewResultAction.create(this), orderId, reviewViewModel.getRating(0),
                reviewViewModel.getRating(1), reviewViewModel.getRating(2), etContent.getText().toString().trim(),
                ReviewRefreshAction.create(this));
    }

    /**
     * The screen stays open after success; it sets RESULT_OK and posts a refresh event for each
     * status from 1 through 5.
     */
    void handleReviewSave(ResponseJson responseJson) {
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
}
