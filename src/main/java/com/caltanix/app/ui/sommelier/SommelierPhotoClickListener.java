/*
 * Click listener that opens the big-photo popup for SommelierDetailActivity: it captures the
 * activity, a ShowBigPhotoPop and a photo list at creation, then on click hands all three plus the
 * clicked view to showPhotoPopupSelectingFirst.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;

import com.biz.app.widget.ShowBigPhotoPop;

import java.util.ArrayList;

final class SommelierPhotoClickListener implements View.OnClickListener {
    private final SommelierDetailActivity activity;
    private final ShowBigPhotoPop pop;
    /**
     * Held by reference, so changes made to this list after creation are seen when the click
     * arrives.
     */
    private final ArrayList list;

    private SommelierPhotoClickListener(SommelierDetailActivity activity, ShowBigPhotoPop pop, ArrayList list) {
        this.activity = activity;
        this.pop = pop;
        this.list = list;
    }

    public static View.OnClickListener create(SommelierDetailActivity activity, ShowBigPhotoPop pop, ArrayList list) {
        return new SommelierPhotoClickListener(activity, pop, list);
    }

    @Override
    public void onClick(View view) {
        activity.showPhotoPopupSelectingFirst(pop, list, view);
    }
}
