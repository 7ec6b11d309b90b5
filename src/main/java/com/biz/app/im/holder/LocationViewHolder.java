/*
 * Shows a location message as the inherited image view plus an address line, and opens a map
 * screen on tap. The address, latitude and longitude come from string attributes of the message.
 */
package com.biz.app.im.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.biz.app.R;
import com.biz.app.im.entity.LocationEntity;
import com.biz.app.map.LocationMapFragment;
import com.biz.app.map.MapActivity;
import com.biz.app.util.Utils;
import com.biz.app.widget.CustomDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.hyphenate.chat.EMMessage;

public class  LocationViewHolder extends ImageViewHolder{
    TextView addressText;
    public LocationViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        this.mType = viewType;
        addressText = getView(R.id.text_address);
    }

    @Override
    public void handleMessage(EMMessage message) {
        super.handleMessage(message);
        String address = message.getStringAttribute("geoLocation","");
        String latitude = message.getStringAttribute("latitude","");
        String longitude = message.getStringAttribute("longitude","");
        addressText.setText(address);
        // The listener is set again on each bind, replacing the one from ImageViewHolder's
        // constructor, so a recycled holder opens the current message's location. The captured
        // strings are converted with Utils.getDouble only on tap.
        imageView.setOnClickListener(v -> {
            LocationEntity loc = new LocationEntity();
            loc.name = address;
            loc.lat = Utils.getDouble(latitude);
            loc.lon = Utils.getDouble(longitude);
            Intent i = new Intent(activity, MapActivity.class);
            i.putExtra("KEY_FRAGMENT",LocationMapFragment.class);
            i.putExtra("KEY_LOCATION",loc);
            activity.startActivity(i);
        });
    }

    @Override
    protected void setPictureLayout(ImageInfo imageInfo, CustomDraweeView iv, EMMessage message) {
        // keeps the layout's own size
    }
}
