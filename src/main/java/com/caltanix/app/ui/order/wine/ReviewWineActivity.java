/*
 * Lets the user review each item of a wine order with a score and text. loadReviews fetches the
 * order's items, and showReviews sizes the view model's ratings, contents and count views to the
 * item count. It then inflates one row per item, either showing a saved review read-only or
 * seeding a score of 5 and binding the row's inputs by index. submitReview collects only the
 * unreviewed items by that same index and saves them in one request, then showSaveResult reports
 * the outcome.
 */
package com.caltanix.app.ui.order.wine;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.util.RxUtil;
import com.biz.app.widget.CustomDraweeView;
import com.biz.http.ResponseJson;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.event.OrderListRefreshEvent;
import com.caltanix.app.model.entity.ReviewWine;
import com.caltanix.app.model.request.ReviewWineSave;
import com.caltanix.app.model.request.ReviewWineSaveRequest;
import com.caltanix.app.ui.order.OrderReviewViewModel;
import com.caltanix.app.view.CustomerRatingBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 评价美酒订单：每件商品打分并写评价，已评价的只显示
 */
public class ReviewWineActivity extends BaseAppActivity {

    private OrderReviewViewModel reviewViewModel;
    private LinearLayout llReviewItems;
    private Button btnSubmitReview;

    private long orderId;
    /**
     * Items from the last successful load; index i matches view model slot i and row i in
     * llReviewItems. It stays null until a load succeeds.
     */
    private List<ReviewWine> reviewWines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_wine);
        getToolbar().setRealTitle(this, "评价");
        llReviewItems = (LinearLayout) findViewById(R.id.llReviewItems);
        btnSubmitReview = (Button) findViewById(R.id.btnSubmitReview);
        btnSubmitReview.setOnClickListener(this::submitReview);

        //系统消息（SystemViewHolder）以文字带来订单号
        Object extraOrderId = getIntent().getExtras().get("ORDER_ID");
        // ORDER_ID may come as a String, which is parsed, or as a long; a missing long gives 0,
        // and a non-numeric string throws NumberFormatException.
        orderId = extraOrderId instanceof String ? Long.parseLong((String) extraOrderId) : getIntent().getLongExtra("ORDER_ID", 0);
        reviewViewModel = new OrderReviewViewModel(this);
        initViewModel(reviewViewModel);
        loadReviews();
    }

    private void loadReviews() {
        ProgressDialogUtils.show(this, getString(R.string.get_for_internet_data));
        reviewViewModel.requestWineReviews(this::showReviews, orderId);
    }

    private void showReviews(ResponseJson<List<ReviewWine>> responseJson) {
        ProgressDialogUtils.hideProgress();
        if (!responseJson.isOk()) {
            showToast(responseJson.msg);
            return;
        }
        // The item list here drives all the index-based state below.
        reviewWines = responseJson.data;
        int size = reviewWines.size();
        // Every per-item array is replaced for this response, dropping state from any earlier
        // load; for example, 3 items give 3 rating slots, 3 contents and 3 count view slots.
        reviewViewModel.setRatings(new Integer[size]);
        String[] contents = new String[size];
        // Contents start as empty strings, so an item the user never types in is saved with empty
        // text.
        Arrays.fill(contents, "");
        reviewViewModel.setContents(contents);
        reviewViewModel.setCountViews(new TextView[size]);
        // Rows from an earlier load are removed, so a reload does not add duplicate rows.
        llReviewItems.removeAllViews();
        boolean allReviewed = true;
        for (int i = 0; i < size; i++) {
            ReviewWine reviewWine = reviewWines.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.listitem_review_wine, llReviewItems, false);
            CustomDraweeView ivLogo = (CustomDraweeView) view.findViewById(R.id.ivLogo);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);
            CustomerRatingBar ratingBar = (CustomerRatingBar) view.findViewById(R.id.ratingBar);
            EditText etContent = (EditText) view.findViewById(R.id.etContent);
            TextView tvCount = (TextView) view.findViewById(R.id.tvCount);

            LoadImageUtil.Builder().load(reviewWine.getLogo()).defaultBack().http().build()
                    .imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo).displayImage(ivLogo);
            tvName.setText(reviewWine.getName());
            reviewViewModel.setCountViewAt(i, tvCount);
            // A reviewed item shows its saved score and text, takes no input and hides its
            // character count.
            if (reviewWine.isReviewed()) {
                ratingBar.setStar(reviewWine.getScore());
                ratingBar.setmClickable(false);
                etContent.setText(reviewWine.getContent());
                etContent.setEnabled(false);
                tvCount.setVisibility(View.GONE);
            } else {
                // One unreviewed item is enough to keep the submit button visible.
                allReviewed = false;
                final int index = i;
                reviewViewModel.setRating(i, 5);
                ratingBar.setStar(5);
                // index is a final copy of i, so each listener writes only its own rating slot.
                ratingBar.setOnRatingChangeListener(rating -> reviewViewModel.setRating(index, rating));
                // Text changes in this row go to the view model's count setter for slot i.
                bindUi(RxUtil.textChanges(etContent), reviewViewModel.countSetter(i));
            }
            llReviewItems.addView(view);
        }
        // An empty item list leaves allReviewed true, so the button is hidden.
        btnSubmitReview.setVisibility(allReviewed ? View.GONE : View.VISIBLE);
    }

    private void submitReview(View view) {
        // Nothing is sent before a load has succeeded.
        if (reviewWines == null) {
            return;
        }
        List<ReviewWineSave> reviews = new ArrayList<>();
        for (int i = 0; i < reviewWines.size(); i++) {
            ReviewWine reviewWine = reviewWines.get(i);
            // Reviewed items are skipped; the others keep their original index i for the rating
            // and content lookups.
            if (!reviewWine.isReviewed()) {
                reviews.add(new ReviewWineSave(orderId, reviewWine.getOrderItemId(), reviewViewModel.getRating(i), reviewViewModel.getContent(i)));
            }
        }
        ProgressDialogUtils.show(this, getString(R.string.get_for_internet_data));
        // All new reviews go in one request, with showSaveResult for the response and loadReviews
        // passed as the last argument to rebuild the rows.
        reviewViewModel.saveWineReview(this::showSaveResult, new ReviewWineSaveRequest(reviews), this::loadReviews);
    }

    /**
     * On success it sets RESULT_OK and posts one OrderListRefreshEvent for each status from 1 to
     * 5; on failure it shows the server message.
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
}
