/*
 * Shows place search results, one row per LocationEntity, with the name above an optional address
 * line. Each bind attaches a fresh click listener holding that position's entity. A tap returns
 * the entity to the calling activity under "KEY_LOCATION", hides the keyboard and finishes.
 */
package com.biz.app.map.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.app.R;
import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.im.entity.LocationEntity;

public class SearchAddressAdapter extends BaseRecyclerViewAdapter<LocationEntity> {

    protected SearchAddressAdapter(Context mActivity) {
        super(mActivity);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemViewHolder holder2 = (ItemViewHolder) holder;
        holder2.bindData(position);
        // The listener is replaced on every bind because holders are recycled; an old one would
        // return the entity of a previous position.
        holder2.rootview.setOnClickListener(new ItemClickListener(getItem(position)));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.search_address_item_layout, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    class ItemViewHolder extends BaseViewHolder {
        private View rootview;
        private TextView txtTitle;
        private TextView txtAddress;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rootview = itemView.findViewById(R.id.rootview);
            txtTitle = (TextView) itemView.findViewById(R.id.txt_title);
            txtAddress = (TextView) itemView.findViewById(R.id.txt_address);
        }

        public void bindData(int position) {
            LocationEntity entity = getItem(position);
            txtTitle.setText(entity.name);
            // A row with no address shrinks to the name alone. VISIBLE is set back explicitly
            // because a reused holder may have been hidden for an earlier entry.
            if (TextUtils.isEmpty(entity.address)) {
                txtAddress.setVisibility(View.GONE);
            } else {
                txtAddress.setText(entity.address);
                txtAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    class ItemClickListener implements View.OnClickListener {

        private LocationEntity entity;

        ItemClickListener(LocationEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            Intent data = new Intent();
            // Uses "KEY_LOCATION", not the "data" key that AddressListAdapter uses for its result.
            data.putExtra("KEY_LOCATION", entity);
            getActivity().setResult(Activity.RESULT_OK, data);
            // Hides the keyboard before the activity closes.
            getActivity().dismissKeyboard();
            getActivity().finish();
        }
    }
}
