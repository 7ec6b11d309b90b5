/*
 * Supports review screens for four order kinds: wine, sommelier, banquet and shop. For each kind
 * it fetches existing reviews and saves a new one through submitRequest. The raw response goes to
 * the caller's action and errors go to getError. Save calls also pass an Action0 to submitRequest
 * as its fourth argument. The class also holds per-item ratings and review texts in arrays the
 * screen supplies. Character counters show text length over 150, either in one TextView for a
 * single text or in one TextView per index.
 */
package com.caltanix.app.ui.order;

import android.widget.TextView;

import com.biz.app.base.BaseViewModel;
import com.biz.http.ResponseJson;
import com.caltanix.app.model.OrderModel;
import com.caltanix.app.model.entity.ReviewBanquet;
import com.caltanix.app.model.entity.ReviewShop;
import com.caltanix.app.model.entity.ReviewSommelier;
import com.caltanix.app.model.entity.ReviewWine;
import com.caltanix.app.model.request.ReviewWineSaveRequest;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class OrderReviewViewModel extends BaseViewModel {
    /**
     * Indexed in parallel with contents; slot i must hold a view before setContentAt(i, ...) runs,
     * and countView must be set before setContent.
     */
    private TextView[] countViews;
    private TextView countView;
    private String content = "";
    /**
     * Both arrays stay null until their setters run, and the getters and setters that index them
     * need that done first.
     */
    private Integer[] ratings;
    private String[] contents;

    public OrderReviewViewModel(Object object) {
        super(object);
    }

    public void setCountView(TextView textView) {
        this.countView = textView;
    }

    public void setCountViews(TextView[] textViews) {
        this.countViews = textViews;
    }

    public void setRatings(Integer[] ratings) {
        this.ratings = ratings;
    }

    public void setContents(String[] strings) {
        contents = strings;
    }

    /**
     * The returned callback stores the whole text and refreshes the single counter.
     */
    public Action1<String> contentSetter() {
        return s -> setContent(s);
    }

    /**
     * An index at or past the length gives ""; a slot never written gives null. With contents of
     * length 2, getContent(2) returns "".
     */
    public String getContent(int i) {
        if (contents.length <= i) return "";
        return contents[i];
    }

    // Falls back to a rating of 5 when none has been set for the index
    public int getRating(int i) {
        // With ratings {3, null}, getRating(0) is 3, and getRating(1) and getRating(2) are both 5.
        if (ratings.length <= i || ratings[i] == null) return 5;
        return ratings[i];
    }

    public void requestWineReviews(Action1<ResponseJson<List<ReviewWine>>> action, long orderId) {
        submitRequest(OrderModel.reviewWine(orderId), responseJson -> dispatchWineReview(action, responseJson), throwable -> handleError(throwable));
    }

    void handleError(Throwable throwable) {
        getError(throwable);
    }

    private void updateCount() {
        // Length counts Java chars, so "abc" shows 3/150; the 150 is only displayed, and no limit
        // is applied here.
        countView.setText(content.length() + "/150");
    }

    public void saveWineReview(Action1<ResponseJson> action, ReviewWineSaveRequest requestModel, Action0 actionCompleted) {
        // actionCompleted goes to submitRequest as the fourth argument, alongside the response and
        // error handlers.
        submitRequest(OrderModel.reviewWineSave(requestModel), responseJson -> handleResult(action, responseJson), throwable -> handleWineSaveError(throwable), actionCompleted);
    }

    public void requestSommelierReviews(Action1<ResponseJson<List<ReviewSommelier>>> action, long orderId) {
        submitRequest(OrderModel.reviewsommelier(orderId), responseJson -> dispatchSommelierReview(action, responseJson), throwable -> handleSommelierError(throwable));
    }

    static void dispatchWineReview(Action1<ResponseJson<List<ReviewWine>>> action, ResponseJson<List<ReviewWine>> responseJson) {
        action.call(responseJson);
    }

    public void saveSommelierReview(final Action1<ResponseJson> action, long orderId, int sommelierService, int dishQuality, int attentionToDetail, String tip, Action0 actionCompleted) {
        // The last argument to the model is always an empty string, for sommelier, banquet and
        // shop saves alike.
        submitRequest(OrderModel.reviewsommelierSave(orderId, sommelierService, dishQuality, attentionToDetail, tip, ""), responseJson -> dispatchSommelierSave(action, responseJson), throwable -> handleSommelierSaveError(throwable), actionCompleted);
    }

    void handleWineSaveError(Throwable throwable) {
        getError(throwable);
    }

    static void dispatchSommelierReview(Action1<ResponseJson<List<ReviewSommelier>>> action, ResponseJson<List<ReviewSommelier>> responseJson) {
        action.call(responseJson);
    }

    public void requestBanquetReviews(Action1<ResponseJson<List<ReviewBanquet>>> action, long orderId) {
        submitRequest(OrderModel.reviewBanquet(orderId), responseJson -> dispatchBanquetReview(action, responseJson), throwable -> handleBanquetError(throwable));
    }

    /**
     * Stores the text, then updates that index's counter; both arrays need length above i. For i=1
     * and "good", contents[1] becomes "good" and countViews[1] shows 4/150.
     */
    void setContentAt(int i, String s) {
        contents[i] = s;
        showCount(i, s);
    }

    private void showCount(int i, String s) {
        countViews[i].setText(s.length() + "/150");
    }

    void handleSommelierError(Throwable throwable) {
        getError(throwable);
    }

    static void dispatchSommelierSave(Action1<ResponseJson> action, ResponseJson responseJson) {
        action.call(responseJson);
    }

    public void saveBanquetReview(Action1<ResponseJson> action, long orderId, int bartenderService, int dishQuality, int attentionToDetail, String tip, Action0 actionCompleted) {
        submitRequest(OrderModel.reviewBanquetSave(orderId, bartenderService, dishQuality, attentionToDetail, tip, ""), responseJson -> dispatchBanquetSave(action, responseJson), throwable -> handleBanquetSaveError(throwable), actionCompleted);
    }

    final void handleBanquetError(Throwable throwable) {
        getError(throwable);
    }

    public void requestShopReviews(Action1<ResponseJson<List<ReviewShop>>> action, long orderId) {
        submitRequest(OrderModel.reviewShop(orderId), responseJson -> dispatchShopReview(action, responseJson), throwable -> handleShopError(throwable));
    }

    static void dispatchBanquetReview(Action1<ResponseJson<List<ReviewBanquet>>> action, ResponseJson<List<ReviewBanquet>> responseJson) {
        action.call(responseJson);
    }

    /**
     * Captures the index, so each text input writes only its own slot and counter.
     */
    public Action1<String> countSetter(int i) {
        return s -> setContentAt(i, s);
    }

    public void setRating(int i, int multiRating) {
        // No range check; the value is stored as given and read back by getRating.
        ratings[i] = multiRating;
    }

    final void handleBanquetSaveError(Throwable throwable) {
        getError(throwable);
    }

    public void setCountViewAt(int i, TextView textView) {
        // The array from setCountViews must already exist and be long enough for i.
        countViews[i] = textView;
    }

    void setContent(String s) {
        content = s;
        updateCount();
    }

    static void dispatchBanquetSave(Action1<ResponseJson> action, ResponseJson responseJson) {
        action.call(responseJson);
    }

    /**
     * Used only by saveWineReview; it passes the response through without checking isOk.
     */
    static void handleResult(Action1<ResponseJson> action, ResponseJson responseJson) {
        action.call(responseJson);
    }

    final void handleSommelierSaveError(Throwable throwable) {
        getError(throwable);
    }

    public void saveShopReview(Action1<ResponseJson> action, long orderId, int mouthexperience, int shoptype, int shopService, String tip, Action0 actionCompleted) {
        // The three scores are forwarded to the model in the order given, with the tip before the
        // trailing empty string.
        submitRequest(OrderModel.reviewShopSave(orderId, mouthexperience, shoptype, shopService, tip, ""), responseJson -> dispatchShopSave(action, responseJson), throwable -> handleShopSaveError(throwable), actionCompleted);
    }

    final void handleShopSaveError(Throwable throwable) {
        getError(throwable);
    }

    static void dispatchShopSave(Action1<ResponseJson> action, ResponseJson responseJson) {
        action.call(responseJson);
    }

    final void handleShopError(Throwable throwable) {
        getError(throwable);
    }

    static void dispatchShopReview(Action1<ResponseJson<List<ReviewShop>>> action, ResponseJson<List<ReviewShop>> responseJson) {
        action.call(responseJson);
    }
}
