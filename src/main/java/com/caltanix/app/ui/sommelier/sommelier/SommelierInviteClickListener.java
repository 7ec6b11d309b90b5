/*
 * Click handler for one row's invite button: it holds the adapter and item passed to create and,
 * on click, forwards them to inviteSommelier, which checks login and sends the invite.
 */
package com.caltanix.app.ui.sommelier.sommelier;

import android.view.View;

import com.caltanix.app.model.entity.SommelierItemInfo;

final class SommelierInviteClickListener implements View.OnClickListener {
    private final SommelierRecyclerAdapter adapter;
    private final SommelierItemInfo info;

    private SommelierInviteClickListener(SommelierRecyclerAdapter adapter, SommelierItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    public static View.OnClickListener create(SommelierRecyclerAdapter adapter, SommelierItemInfo info) {
        return new SommelierInviteClickListener(adapter, info);
    }

    @Override
    public void onClick(View v) {
        adapter.inviteSommelier(info, v);
    }
}
