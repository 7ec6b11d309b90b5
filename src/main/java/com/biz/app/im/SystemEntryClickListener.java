/*
 * Forwards a click on a system entry to the holder's onSystemEntryClick, passing the clicked view
 * through.
 */
package com.biz.app.im;

import android.view.View;

final class SystemEntryClickListener implements View.OnClickListener {
    private final MessageListAdapter.SystemMessageListViewHolder msgHolder;

    SystemEntryClickListener(MessageListAdapter.SystemMessageListViewHolder msgHolder) {
        this.msgHolder = msgHolder;
    }

    @Override
    public void onClick(View view) {
        this.msgHolder.onSystemEntryClick(view);
    }
}
