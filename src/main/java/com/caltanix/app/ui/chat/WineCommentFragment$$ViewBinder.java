/*
 * Connects WineCommentFragment to its layout. bind looks up four views by id, casts each into the
 * matching fragment field, and wires taps on the more link to the fragment's onClick. unbind
 * clears those four fields.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class WineCommentFragment$$ViewBinder<T extends com.caltanix.app.ui.chat.WineCommentFragment> implements ButterKnife.ViewBinder<T> {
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
    // tv_more is looked up only for its click, so it gets no field; the debouncing listener drops
    // rapid repeat taps before calling target.onClick.
    view = finder.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View v
      ) {
        target.onClick();
      }
    });
  }

  /**
   * The listener set on tv_more is not removed here; only the field references are dropped.
   */
  public void unbind(T target) {
    target.mRatingbarTotal = null;
    target.mTvScoreTotal = null;
    target.mLlComments = null;
    target.mLlStars = null;
  }
}
