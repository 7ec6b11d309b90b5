/*
 * Adapter that shows chat SDK EMMessage items in a RecyclerView, built on the project's shared
 * base adapter.
 */
package com.biz.app.im;

import android.content.Context;
import android.view.ViewGroup;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.hyphenate.chat.EMMessage;

public class SystemMessageAdapter extends BaseRecyclerViewAdapter<EMMessage> {


    /**
     * Protected, so only this package or a subclass can create one; the context goes straight to
     * the base adapter.
     */
    protected SystemMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

    }
}
