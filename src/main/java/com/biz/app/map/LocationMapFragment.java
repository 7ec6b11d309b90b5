/*
 * Shows one location on the map: its address fills the label and a marker is placed at its
 * coordinates. It reuses BaseMapFragment's view and toolbar, and the zoom callbacks do nothing.
 */
package com.biz.app.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.biz.app.R;
import com.biz.app.im.entity.LocationEntity;

/**
 * 查看一个位置（聊天中收到的位置消息）：参数 KEY_LOCATION
 */
public class LocationMapFragment extends BaseMapFragment {

    private LocationEntity location;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The argument is read here, before onActivityCreated runs, because onActivityCreated
        // needs location to place the marker.
        location = getArguments().getParcelable("KEY_LOCATION");
        if (mToolbar != null) {
            mToolbar.setTitle(R.string.text_location);
        }
        ((TextView) view.findViewById(R.id.txt_location_address)).setText(location.address);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addLocationMarker(new LatLng(location.lat, location.lon));
    }

    @Override
    public void zoomInClick() {
    }

    @Override
    public void zoomOutClick() {
    }
}
