/*
 * Parcelable location record with coordinates, name, address and two flags. toList turns a
 * reverse-geocoding result into a list with the resolved address first and the nearby points of
 * interest after it.
 */
package com.biz.app.im.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.biz.http.util.Lists;

import java.util.List;

public class LocationEntity implements Parcelable {

    public double lat;
    public double lon;
    public String address;
    public String imageSrc;
    /**
     * Marks the selected row; toList sets it only on the address entry.
     */
    public boolean isCheck;
    /**
     * True for the entry built from the geocoded address itself, false for each point of interest.
     */
    public boolean isAddress;
    public String name;

    public LocationEntity() {
    }

    protected LocationEntity(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
        address = in.readString();
        imageSrc = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false; the read order here must
        // match writeToParcel field by field.
        isCheck = in.readByte() != 0;
        isAddress = in.readByte() != 0;
        name = in.readString();
    }

    public static final Creator<LocationEntity> CREATOR = new LocationEntityCreator();

    /**
     * Returns an empty list, never null, when the result is null or reports an error. For example,
     * an address plus three points of interest gives four entries, and only the first one is
     * checked.
     */
    public static List<LocationEntity> toList(ReverseGeoCodeResult result) {
        List<LocationEntity> lists = Lists.newArrayList();
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (!TextUtils.isEmpty(result.getAddress())) {
                LocationEntity location = new LocationEntity();
                location.address = result.getAddress();
                location.isAddress = true;
                location.isCheck = true;
                location.lat = result.getLocation().latitude;
                location.lon = result.getLocation().longitude;
                // The address text also serves as this entry's name.
                location.name = result.getAddress();
                lists.add(location);
            }
            if (result.getPoiList() != null && result.getPoiList().size() > 0) {
                for (PoiInfo poi : result.getPoiList()) {
                    LocationEntity location = new LocationEntity();
                    location.address = poi.address;
                    location.isAddress = false;
                    location.isCheck = false;
                    location.lat = poi.location.latitude;
                    location.lon = poi.location.longitude;
                    location.name = poi.name;
                    lists.add(location);
                }
            }
        }


        return lists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(address);
        dest.writeString(imageSrc);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (isAddress ? 1 : 0));
        dest.writeString(name);
    }
}
