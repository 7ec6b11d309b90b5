/*
 * Click listener for SommelierDetailActivity's big-photo popup: the activity, the ShowBigPhotoPop
 * and the photo list are fixed at creation, and each click passes them with the clicked view to
 * showPhotoPopupSelectingSecond.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;

import com.biz.app.widget.ShowBigPhotoPop;

import java.util.ArrayList;

final class SommelierPhotoShowClickListener implements View.OnClickListener {
    private final SommelierDetailActivity activity;
    private final ShowBigPhotoPop pop;
    /**
     * Kept as the same list object the caller passed, so later edits to it show up at click time.
     */
    private final ArrayList list;

    private SommelierPhotoShowClickListener(SommelierDetailActivity activity, ShowBigPhotoPop pop, ArrayList list) {
        this.activity = activity;
        this.pop = pop;
        this.list = list;
    }

    public static View.OnClickListener create(SommelierDetailActivity activity, ShowBigPhotoPop pop, ArrayList list) {
        return new SommelierPhotoShowClickListener(activity, pop, list);
    }

    @Override
    public void onClick(View view) {
        activity.showPhotoPopupSelectingSecond(pop, list, view);
    }
}
