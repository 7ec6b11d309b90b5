/*
 * Click listener tied to one row of LicenceRecyclerViewAdapter: it keeps the adapter and the row
 * position given at creation and, on click, hands both plus the clicked view to showPhotoPreview.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;

final class LicenceItemClickListener implements View.OnClickListener {
    private final LicenceRecyclerViewAdapter adapter;
    private final int position;

    private LicenceItemClickListener(LicenceRecyclerViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(LicenceRecyclerViewAdapter adapter, int position) {
        return new LicenceItemClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        LicenceRecyclerViewAdapter.showPhotoPreview(adapter, position, view);
    }
}
