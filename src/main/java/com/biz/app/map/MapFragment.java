/*
 * Starts locating once the activity is created. Each time the map stops moving, the center is
 * reverse geocoded and the nearby places from that result are listed as tappable rows. The nearby
 * list is shared by the rows and the send menu item. Both paths end in chooseLocation, which
 * returns the chosen entity to the caller and closes the activity.
 */
package com.biz.app.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.biz.app.R;
import com.biz.app.entity.CityInfo;
import com.biz.app.im.entity.LocationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上选择位置：定位到当前位置，列出地图中心附近的地点，点中一个（或菜单“发送”选第一个）
 * 以 RESULT_OK 带回 KEY_LOCATION
 */
public class MapFragment extends BaseMapFragment {

    private LinearLayout nearbyLayout;
    private List<LocationEntity> nearby = new ArrayList<>();

    public MapFragment() {
    }

    /**
     * Stores the options as fragment arguments under BaseMapFragment's SHOW_MENU and CURRENT_CITY
     * keys, the form that survives the fragment being recreated.
     */
    public MapFragment(boolean showMenu, CityInfo cityInfo) {
        Bundle args = new Bundle();
        args.putBoolean(SHOW_MENU, showMenu);
        args.putParcelable(CURRENT_CITY, cityInfo);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        nearbyLayout = (LinearLayout) view.findViewById(R.id.ll_nearby);
        if (mToolbar != null) {
            mToolbar.setTitle(R.string.text_location);
            // The send item is added in code only when the menu flag is on.
            if (mShowToolbarMenu) {
                MenuItem send = mToolbar.getMenu().add(R.string.text_send_location);
                send.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                send.setOnMenuItemClickListener(item -> {
                    sendLocation();
                    return true;
                });
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        locationClientStart();
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        super.onMapStatusChangeFinish(mapStatus);
        // Each finished pan or zoom starts a new reverse geocode of the new center. Its answer
        // arrives in onGetReverseGeoCodeResult.
        reverseNewGeo(mapStatus.target);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // nearby is replaced before the view check, so sendLocation sees the latest result even
        // when the list view is gone.
        nearby = LocationEntity.toList(result);
        if (nearbyLayout == null) {
            return;
        }
        nearbyLayout.removeAllViews();
        for (LocationEntity entity : nearby) {
            TextView item = (TextView) LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_map_nearby, nearbyLayout, false);
            // Shows one line when name and address are equal, otherwise the name above the
            // address.
            item.setText(entity.name.equals(entity.address) ? entity.name : entity.name + "\n" + entity.address);
            // Each row captures its own entity, so a tap returns exactly that place.
            item.setOnClickListener(v -> chooseLocation(entity));
            nearbyLayout.addView(item);
        }
    }

    /**
     * 发送选中的位置：附近列表的第一项（地图中心的地址）
     */
    void sendLocation() {
        // Does nothing until a geocode result with at least one place has arrived.
        if (!nearby.isEmpty()) {
            chooseLocation(nearby.get(0));
        }
    }

    void chooseLocation(LocationEntity entity) {
        Intent data = new Intent();
        data.putExtra("KEY_LOCATION", entity);
        // The caller receives the chosen LocationEntity under KEY_LOCATION with RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void zoomInClick() {
    }

    @Override
    public void zoomOutClick() {
    }
}
