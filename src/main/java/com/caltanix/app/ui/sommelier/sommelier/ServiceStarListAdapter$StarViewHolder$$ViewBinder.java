/*
 * ButterKnife binder for StarViewHolder: bind looks up the avatar and name views by id in the
 * source and assigns them to the holder's fields, and unbind sets both fields back to null.
 */
package com.caltanix.app.ui.sommelier.sommelier;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;

public class ServiceStarListAdapter$StarViewHolder$$ViewBinder<T extends ServiceStarListAdapter.StarViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
  }
}
