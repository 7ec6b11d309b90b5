/*
 * Finds each @Bind view of ShopCommentFragment in the source by id, casts it into the matching
 * field, and attaches a click listener to tv_more. unbind nulls those fields. findRequiredView
 * expects every id to exist in the layout. The description string passed with each lookup names
 * the field or method in the error raised when a view is missing.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class ShopCommentFragment$$ViewBinder<T extends com.caltanix.app.ui.chat.ShopCommentFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ratingbar_total, "field 'mRatingbarTotal'");
    target.mRatingbarTotal = finder.castView(view, R.id.ratingbar_total, "field 'mRatingbarTotal'");
    view = finder.findRequiredView(source, R.id.tv_score_total, "field 'mTvScoreTotal'");
    target.mTvScoreTotal = finder.castView(view, R.id.tv_score_total, "field 'mTvScoreTotal'");
    view = finder.findRequiredView(source, R.id.ll_comments, "field 'mLlComments'");
    target.mLlComments = finder.castView(view, R.id.ll_comments, "field 'mLlComments'");
    view = finder.findRequiredView(source, R.id.ll_stars, "field 'mLlStars'");
    target.mLlStars = finder.castView(view, R.id.ll_stars, "field 'mLlStars'");
    view = finder.findRequiredView(source, R.id.tv_environ_score, "field 'mTvEnvironScore'");
    target.mTvEnvironScore = finder.castView(view, R.id.tv_environ_score, "field 'mTvEnvironScore'");
    view = finder.findRequiredView(source, R.id.tv_taste_score, "field 'mTvTasteScore'");
    target.mTvTasteScore = finder.castView(view, R.id.tv_taste_score, "field 'mTvTasteScore'");
    view = finder.findRequiredView(source, R.id.tv_service_score, "field 'mTvServiceScore'");
    target.mTvServiceScore = finder.castView(view, R.id.tv_service_score, "field 'mTvServiceScore'");
    // tv_more is not kept in a field; only its listener is set, built from this binder and the
    // target.
    view = finder.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    view.setOnClickListener(
      new ShopCommentClickListener(this, target));
  }

  /**
   * Clears only the field references, so the fragment no longer holds views from a destroyed
   * layout; the listener stays on tv_more.
   */
  public void unbind(T target) {
    target.mRatingbarTotal = null;
    target.mTvScoreTotal = null;
    target.mLlComments = null;
    target.mLlStars = null;
    target.mTvEnvironScore = null;
    target.mTvTasteScore = null;
    target.mTvServiceScore = null;
  }
}
