/*
 * Carries one delivery address as a Parcelable, so it can cross Android component boundaries:
 * region codes with their display names, contact fields and a shipping address id. writeToParcel
 * emits the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The two lists must change together, or later fields are read from
 * the wrong positions. InvoiceDetail and InvoiceItem nest it and hand off to it from their own
 * parcel code.
 */
package com.biz.app.invoice.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *     desc   : 收货地址
 * </pre>
 */
public class ConsigneeAddressInfo implements Parcelable {
    private long id;
    private boolean defaultAddress;
    /**
     * Province, city and district are held twice, as int codes here and as text fields below. The
     * class keeps no link between the two, so callers must set both if they are to agree.
     */
    private int province;
    private int city;
    private int district;
    private String cityText;
    private String provinceText;
    private String districtText;
    private String address;
    private String consignee;
    private String phone;
    private String name;
    private String mobile;
    private long shippingAddressId;

    public ConsigneeAddressInfo() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; the boolean comes back from
     * a single byte, where any nonzero value means true.
     */
    protected ConsigneeAddressInfo(Parcel in) {
        id = in.readLong();
        defaultAddress = in.readByte() != 0;
        province = in.readInt();
        city = in.readInt();
        district = in.readInt();
        cityText = in.readString();
        provinceText = in.readString();
        districtText = in.readString();
        address = in.readString();
        consignee = in.readString();
        phone = in.readString();
        name = in.readString();
        mobile = in.readString();
        shippingAddressId = in.readLong();
    }

    /**
     * Parcel readers such as readParcelable use this to rebuild instances; newArray only allocates
     * an empty array of the given size.
     */
    public static final Creator<ConsigneeAddressInfo> CREATOR = new Creator<ConsigneeAddressInfo>() {
        @Override
        public ConsigneeAddressInfo createFromParcel(Parcel in) {
            return new ConsigneeAddressInfo(in);
        }

        @Override
        public ConsigneeAddressInfo[] newArray(int size) {
            return new ConsigneeAddressInfo[size];
        }
    };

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

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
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
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: id, the default flag as byte 1 or 0, the three region
        // codes, the three region names, then the address and contact strings, with
        // shippingAddressId last. Null strings are allowed, since writeString and readString carry
        // null.
        dest.writeLong(id);
        dest.writeByte((byte) (defaultAddress ? 1 : 0));
        dest.writeInt(province);
        dest.writeInt(city);
        dest.writeInt(district);
        dest.writeString(cityText);
        dest.writeString(provinceText);
        dest.writeString(districtText);
        dest.writeString(address);
        dest.writeString(consignee);
        dest.writeString(phone);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeLong(shippingAddressId);
    }
}
