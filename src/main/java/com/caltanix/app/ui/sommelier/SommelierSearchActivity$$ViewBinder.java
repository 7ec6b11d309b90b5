/*
 * Binds the search screen's views to the activity: bind finds the search field, search bar,
 * toolbar, fragment placeholder and root layout by id in the source and stores each, cast to its
 * widget type. unbind sets all five fields back to null.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.biz.app.widget.ClearEditText;
import com.biz.app.widget.Toolbar;
import com.caltanix.app.R;

public class SommelierSearchActivity$$ViewBinder<T extends SommelierSearchActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so the activity's layout must contain all five ids or binding
        // fails naming the missing field.
        view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
        target.mEditSearch = (ClearEditText) finder.castView(view, R.id.edit_search, "field 'mEditSearch'");

        view = finder.findRequiredView(source, R.id.search_bar, "field 'mSearchBar'");
        target.mSearchBar = (LinearLayout) finder.castView(view, R.id.search_bar, "field 'mSearchBar'");

        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");

        view = finder.findRequiredView(source, R.id.place_holder, "field 'mPlaceHolder'");
        target.mPlaceHolder = (FrameLayout) finder.castView(view, R.id.place_holder, "field 'mPlaceHolder'");

        view = finder.findRequiredView(source, R.id.rootview, "field 'mRootview'");
        target.mRootview = (LinearLayout) finder.castView(view, R.id.rootview, "field 'mRootview'");
    }

    /**
     * Clearing the fields means the activity no longer holds references to these views.
     */
    @Override
    public void unbind(T target) {
        target.mEditSearch = null;
        target.mSearchBar = null;
        target.mToolbar = null;
        target.mPlaceHolder = null;
        target.mRootview = null;
    }
}
