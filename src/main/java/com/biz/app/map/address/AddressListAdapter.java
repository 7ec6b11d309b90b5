/*
 * Feeds the address picker list. It has three fixed rows: a header, the current location, and
 * either a nearby header or a 'see more' row. After them come nearby entries taken from the
 * adapter's list, whose first element is the current location. getItemCount and getItemViewType
 * lay out the positions, onCreateViewHolder maps each type to its holder, and each holder's
 * bindData reads the list by adapter position. Tapping an address hands the chosen LocationEntity
 * back to the calling activity as a result and finishes it, while the 'see more' row opens
 * MapActivity instead.
 */
package com.biz.app.map.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.app.R;
import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.im.entity.LocationEntity;
import com.biz.app.map.MapActivity;
import com.biz.app.map.MapFragment;

public class AddressListAdapter extends BaseRecyclerViewAdapter<LocationEntity> {

    protected AddressListAdapter(Context mActivity) {
        super(mActivity);
    }

    @Override
    public int getItemCount() {
        // A null, empty or one-element list still yields three rows: header, current-location row
        // and a 'see more' row, with no nearby entries.
        if (getList() == null || getList().size() == 0) {
            return 3;
        } else if (getList().size() == 1) {
            return 3;
        }
        // Element 0 fills the current-location row, so n elements give n - 1 nearby rows plus four
        // fixed rows (header, current, nearby header, 'see more'). For example, a list of 4 gives
        // 7 positions.
        return getList().size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts at 0, so position 2 with nearby entries present falls through as a header row.
        int viewType = 0;
        if (position == 0) {
            // 当前地址标题
            viewType = 0;
        } else if (position == 1) {
            // 当前地址
            viewType = 1;
        } else if (position == 2) {
            // 附近地址标题，没有附近地址时为查看更多
            if (getItemCount() <= 3) {
                // Without nearby entries position 2 is the last row, so it becomes 'see more'
                // rather than an empty nearby header.
                viewType = 2;
            }
        } else if (position == getItemCount() - 1) {
            // 查看更多
            viewType = 2;
        } else {
            // Nearby entries; with 7 positions these are positions 3 to 5.
            viewType = 3;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((BaseAddressViewHolder) holder).bindData(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseAddressViewHolder holder = null;
        View view = null;
        // Types 0 to 2 pick the title, current and 'see more' layouts; 3 and any other value get
        // the nearby-entry layout.
        switch (viewType) {
            case 0:// 标题
                view = LayoutInflater.from(getActivity()).inflate(R.layout.select_address_recyclerview_item_title, parent, false);
                holder = new TitleViewHolder(view);
                break;
            case 1:// 当前地址
                view = LayoutInflater.from(getActivity()).inflate(R.layout.select_address_recyclerview_item_current, parent, false);
                holder = new CurrentViewHolder(view);
                break;
            case 2:// 更多查看
                view = LayoutInflater.from(getActivity()).inflate(R.layout.select_address_recyclerview_item_more, parent, false);
                holder = new MoreViewHolder(view);
                break;
            default:// 地址列表
                view = LayoutInflater.from(getActivity()).inflate(R.layout.select_address_recyclerview_item_poi, parent, false);
                holder = new PoiViewHolder(view);
                break;
        }
        return holder;
    }

    abstract class BaseAddressViewHolder extends BaseViewHolder {

        public BaseAddressViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Receives the adapter position, not a list index; each subclass maps it to the list
         * itself.
         */
        public abstract void bindData(int index);
    }

    class TitleViewHolder extends BaseAddressViewHolder {
        TextView txtTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            txtTitle = ((TextView) itemView.findViewById(R.id.txt_title));
        }

        @Override
        public void bindData(int position) {
            // One holder type serves both position 0 and position 2, so the title text is chosen
            // by position.
            if (position == 0) {
                txtTitle.setText("当前地址");
            } else {
                txtTitle.setText("附近地址");
            }
        }
    }

    class CurrentViewHolder extends BaseAddressViewHolder {
        private View rootView;
        private TextView txtAddress;
        private TextView txtLocation;

        public CurrentViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.rootview);
            txtAddress = ((TextView) view.findViewById(R.id.txt_address));
            txtLocation = ((TextView) view.findViewById(R.id.txt_location));
        }

        @Override
        public void bindData(int position) {
            // 清除点击监听
            rootView.setOnClickListener(null);
            // Holders are reused, so the listener cleared above must not survive from an earlier
            // bind. An empty list means no location yet, and a first element without address text
            // counts as failed. Only a real address makes the row selectable.
            if (mList == null || mList.size() == 0) {
                txtAddress.setText("定位中...");
            } else {
                LocationEntity locationEntity = getItem(0);
                if (locationEntity == null || locationEntity.address == null || "".equals(locationEntity.address)) {
                    txtAddress.setText("定位失败");
                } else {
                    txtAddress.setText(locationEntity.address);
                    rootView.setOnClickListener(new ItemClickListener(locationEntity));
                }
            }
            // The locate button restarts positioning only when the host is SelectAddressActivity;
            // under any other host the tap does nothing.
            txtLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() instanceof SelectAddressActivity) {
                        ((SelectAddressActivity) getActivity()).startLocation();
                    }
                }
            });
        }
    }

    class PoiViewHolder extends BaseAddressViewHolder {
        private TextView txtPoiAddress;

        public PoiViewHolder(View itemView) {
            super(itemView);
            txtPoiAddress = ((TextView) itemView.findViewById(R.id.txt_poi_address));
        }

        @Override
        public void bindData(int position) {
            if (mList == null) return;
            // Position 3 maps to element 1, skipping element 0, which the current-location row
            // already shows.
            LocationEntity locationEntity = getItem(position - 2);
            txtPoiAddress.setText(locationEntity.address);
            txtPoiAddress.setOnClickListener(new ItemClickListener(locationEntity));
        }
    }

    class MoreViewHolder extends BaseAddressViewHolder {

        private View rootview;

        public MoreViewHolder(View itemView) {
            super(itemView);
            rootview = itemView.findViewById(R.id.rootview);
        }

        @Override
        public void bindData(int position) {
            rootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the map screen with MapFragment as its fragment class and closes this
                    // one without setting a result.
                    Intent intent = new Intent(getActivity(), MapActivity.class);
                    intent.putExtra("KEY_FRAGMENT", MapFragment.class);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * Used by both the current-location row and the nearby rows; each instance keeps the entity it
     * was built with.
     */
    class ItemClickListener implements View.OnClickListener {

        private LocationEntity entity;

        ItemClickListener(LocationEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // The chosen entity travels under the key "data" together with RESULT_OK.
            Intent data = new Intent();
            data.putExtra("data", entity);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }
}
