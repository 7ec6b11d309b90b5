/*
 * ButterKnife binder for SommelierViewHolder: bind finds each of the row's eleven views by
 * resource id in the source and casts it into the matching holder field, and unbind sets the same
 * eleven fields back to null so the holder no longer refers to the row's views.
 */
package com.caltanix.app.ui.sommelier.sommelier;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;
import com.caltanix.app.view.CustomerRatingBar;

public class SommelierRecyclerAdapter$SommelierViewHolder$$ViewBinder<T extends SommelierRecyclerAdapter.SommelierViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, putting the quoted field
    // description in the message, so a renamed or removed id fails at bind time.
    view = finder.findRequiredView(source, R.id.img_header, "field 'mImgHeader'");
    // castView converts the found view to the field's declared type; a view of the wrong class
    // fails here.
    target.mImgHeader = finder.castView(view, R.id.img_header, "field 'mImgHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.ratingbar_user, "field 'mRatingbarUser'");
    target.mRatingbarUser = finder.castView(view, R.id.ratingbar_user, "field 'mRatingbarUser'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.tv_deal_num, "field 'mTvDealNum'");
    target.mTvDealNum = finder.castView(view, R.id.tv_deal_num, "field 'mTvDealNum'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
    target.mTvLevel = finder.castView(view, R.id.tv_level, "field 'mTvLevel'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
    target.mTvUnit = finder.castView(view, R.id.tv_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.tv_invite, "field 'mTvInvite'");
    target.mTvInvite = finder.castView(view, R.id.tv_invite, "field 'mTvInvite'");
    // rl_root is cast into a LinearLayout field, so the layout element with this id must be a
    // LinearLayout or a subclass of it.
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
  }

  @Override public void unbind(T target) {
    target.mImgHeader = null;
    target.mTvName = null;
    target.mTvDistance = null;
    target.mRatingbarUser = null;
    target.mTvScore = null;
    target.mTvDealNum = null;
    target.mTvLevel = null;
    target.mTvPrice = null;
    target.mTvUnit = null;
    target.mTvInvite = null;
    target.mRlRoot = null;
  }
}
