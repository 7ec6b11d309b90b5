/*
 * Reuses the product card for order messages and hides both rating views with INVISIBLE, so they
 * still take up their space.
 */
package com.biz.app.im.holder;

import android.view.View;

import com.hyphenate.chat.EMMessage;

public class OrderViewHolder extends ProductViewHolder {
    public OrderViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        this.mType = viewType;
        rating.setVisibility(View.INVISIBLE);
        ratingBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void handleMessage(EMMessage message) {
       super.handleMessage(message);
    }

    @Override
    protected void onUpdateView() {

    }
}
