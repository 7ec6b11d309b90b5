/*
 * Forwards a click on a service entry to the holder's onServiceEntryClick, passing the clicked
 * view through.
 */
package com.biz.app.im;

import android.view.View;

final class ServiceEntryClickListener implements View.OnClickListener {
    private final MessageListAdapter.SystemMessageListViewHolder msgHolder;

    ServiceEntryClickListener(MessageListAdapter.SystemMessageListViewHolder msgHolder) {
        this.msgHolder = msgHolder;
    }

    @Override
    public void onClick(View view) {
        this.msgHolder.onServiceEntryClick(view);
    }
}
