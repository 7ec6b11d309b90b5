/*
 * Binds a photo row holder to its views: bind finds the photo image and the delete button by id in
 * the source and stores each, cast to its widget type, in the holder, and unbind sets both fields
 * back to null.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;

public class SommelierPhotoRecyclerViewAdapter$UserPhotoViewHolder$$ViewBinder<T extends SommelierPhotoRecyclerViewAdapter.UserPhotoViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup is required, so the row layout must contain this id or binding fails with the
        // field name in its message.
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
        target.mIvPhoto = (CustomDraweeView) finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");

        view = finder.findRequiredView(source, R.id.btn_delete_photo, "field 'btnDeletePhoto'");
        target.btnDeletePhoto = (ImageButton) finder.castView(view, R.id.btn_delete_photo, "field 'btnDeletePhoto'");
    }

    @Override
    public void unbind(T target) {
        target.mIvPhoto = null;
        target.btnDeletePhoto = null;
    }
}
