/*
 * Click handler for a row's qualification area. create captures the adapter and the item bound to
 * that row, and each click asks the adapter to open that item's detail screen.
 */
package com.caltanix.app.ui.sommelier.banquet;

import android.view.View;

import com.caltanix.app.model.entity.SommelierItemInfo;

final class QualificationClickListener implements View.OnClickListener {
    private final BanquetRecyclerAdapter adapter;
    private final SommelierItemInfo item;

    private QualificationClickListener(BanquetRecyclerAdapter adapter, SommelierItemInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(BanquetRecyclerAdapter adapter, SommelierItemInfo item) {
        return new QualificationClickListener(adapter, item);
    }

    @Override
    public void onClick(View view) {
        adapter.openQualificationDetail(item, view);
    }
}
