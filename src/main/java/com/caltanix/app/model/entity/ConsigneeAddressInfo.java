/*
 * Models one delivery address: region ids paired with their display names, street detail,
 * recipient name and phone, a default-address flag, a record id and a separate shipping address
 * id. It moves between components as a Parcelable. writeToParcel writes the fields in one fixed
 * order and the Parcel constructor reads them back in that same order. The no-argument constructor
 * leaves numbers at 0, strings at null and the flag false until the setters fill them.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址数据类
 */
public class ConsigneeAddressInfo implements Parcelable {
    /**
     * Stays 0 until setId is called, because the no-argument constructor does not set it.
     */
    private long id;
    /**
     * Kept as a boolean but parcelled as one byte, 1 for true and 0 for false.
     */
    private boolean defaultAddress; // 是否为默认收货地址
    /**
     * The province, city and district ids are kept separately from their text names, and no setter
     * updates the other field, so callers set the id and the name together.
     */
    private int province; // 省id
    private int city; // 市id
    private int district; // 区或镇id

    private String cityText; // 市，返回市名
    private String provinceText; // 省，返回省名
    private String districtText; // 区或镇，返回区或镇名
    private String address; // 详细地址
    private String consignee; // 收货人
    private String phone; // 手机
    /**
     * A second long id, separate from id; both are written with writeLong, one first and one last
     * in the parcel.
     */
    private long shippingAddressId; // 自定义的订单配送地址ID

    public ConsigneeAddressInfo() {

    }

    public String getAddress() {
        return address;
    }

    public int getCity() {
        return city;
    }

    public String getCityText() {
        return cityText;
    }

    public String getConsignee() {
        return consignee;
    }

    public int getDistrict() {
        return district;
    }

    public String getDistrictText() {
        return districtText;
    }

    public long getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public int getProvince() {
        return province;
    }

    public String getProvinceText() {
        return provinceText;
    }

    public long getShippingAddressId() {
        return shippingAddressId;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCityText(String cityText) {
        this.cityText = cityText;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setDistrict(int district) {
        this.district = district;
    }

    public void setDistrictText(String districtText) {
        this.districtText = districtText;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setProvinceText(String provinceText) {
        this.provinceText = provinceText;
    }

    public void setShippingAddressId(long shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        // The flag goes out as a byte, e.g. true is written as 1 and read back as true by the
        // readByte() != 0 test in the constructor.
        dest.writeByte(this.defaultAddress ? (byte) 1 : (byte) 0);
        dest.writeInt(this.province);
        dest.writeInt(this.city);
        dest.writeInt(this.district);
        // The text fields go out as city, province, district, which is not the order of the id
        // fields above. The constructor reads them in this same order, and it must stay matched.
        dest.writeString(this.cityText);
        dest.writeString(this.provinceText);
        dest.writeString(this.districtText);
        dest.writeString(this.address);
        dest.writeString(this.consignee);
        dest.writeString(this.phone);
        dest.writeLong(this.shippingAddressId);
    }

    protected ConsigneeAddressInfo(Parcel in) {
        this.id = in.readLong();
        // Any nonzero byte reads as true; only 0 gives false.
        this.defaultAddress = in.readByte() != 0;
        this.province = in.readInt();
        this.city = in.readInt();
        this.district = in.readInt();
        this.cityText = in.readString();
        this.provinceText = in.readString();
        this.districtText = in.readString();
        this.address = in.readString();
        this.consignee = in.readString();
        this.phone = in.readString();
        this.shippingAddressId = in.readLong();
    }

    /**
     * The platform looks up this public static field to rebuild parceled addresses and to allocate
     * arrays of them.
     */
    public static final Creator<ConsigneeAddressInfo> CREATOR = new Creator<ConsigneeAddressInfo>() {
        @Override
        public ConsigneeAddressInfo createFromParcel(Parcel source) {
            return new ConsigneeAddressInfo(source);
        }

        @Override
        public ConsigneeAddressInfo[] newArray(int size) {
            return new ConsigneeAddressInfo[size];
        }
    };
}
