/*
 * Holds a previewed order (id, amount, shipping address id, buyer details, discount values, coupon
 * choices and order items) and parcels it for passing between components. Coupons travel through
 * the untyped writeList and readList pair, while orderItems use the typed pair. The Parcel
 * constructor, reached through CREATOR, reads everything back in the order writeToParcel wrote it.
 */
package com.caltanix.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.biz.app.entity.CouponInfo;
import com.caltanix.app.model.entity.OrderItemInfo;

import java.util.ArrayList;
import java.util.List;

public class PreviewWineIMOrderResponse implements Parcelable {

    /**
     * orderId and shippingAddressId are ints here, written and read with writeInt and readInt.
     * Widening either one means changing both parcel calls together.
     */
    private int orderId;
    private int amount;
    private int shippingAddressId;
    private String buyerAddress;
    private String buyerName;
    private String buyerMobile;
    private int privilegeAmount;
    private int memberIntegral;
    private List<CouponInfo> coupons;
    private List<OrderItemInfo> orderItems;

    public int getAmount() {
        return amount;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public List<CouponInfo> getCoupons() {
        return coupons;
    }

    public int getMemberIntegral() {
        return memberIntegral;
    }

    public int getOrderId() {
        return orderId;
    }

    public List<OrderItemInfo> getOrderItems() {
        return orderItems;
    }

    public int getPrivilegeAmount() {
        return privilegeAmount;
    }

    public int getShippingAddressId() {
        return shippingAddressId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setCoupons(List<CouponInfo> coupons) {
        this.coupons = coupons;
    }

    public void setMemberIntegral(int memberIntegral) {
        this.memberIntegral = memberIntegral;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderItems(List<OrderItemInfo> orderItems) {
        this.orderItems = orderItems;
    }

    public void setPrivilegeAmount(int privilegeAmount) {
        this.privilegeAmount = privilegeAmount;
    }

    public void setShippingAddressId(int shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public PreviewWineIMOrderResponse() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the format: each value must match the read at the same position in the
        // Parcel constructor, since Parcel keeps no field names.
        dest.writeInt(this.orderId);
        dest.writeInt(this.amount);
        dest.writeInt(this.shippingAddressId);
        dest.writeString(this.buyerAddress);
        dest.writeString(this.buyerName);
        dest.writeString(this.buyerMobile);
        dest.writeInt(this.privilegeAmount);
        dest.writeInt(this.memberIntegral);
        // writeList sends each coupon through writeValue with a type tag and the class name, which
        // costs more bytes than a typed list. It must stay paired with readList in the
        // constructor, not with createTypedArrayList.
        dest.writeList(this.coupons);
        dest.writeTypedList(orderItems);
    }

    protected PreviewWineIMOrderResponse(Parcel in) {
        this.orderId = in.readInt();
        this.amount = in.readInt();
        this.shippingAddressId = in.readInt();
        this.buyerAddress = in.readString();
        this.buyerName = in.readString();
        this.buyerMobile = in.readString();
        this.privilegeAmount = in.readInt();
        this.memberIntegral = in.readInt();
        // The list is allocated first because readList only appends to an existing list. As a
        // result, coupons is never null after unparcelling: a null list is written as count -1 and
        // leaves this list empty.
        this.coupons = new ArrayList<CouponInfo>();
        // The class loader lets readList resolve the CouponInfo class name stored with each
        // element.
        in.readList(this.coupons, CouponInfo.class.getClassLoader());
        // Unlike coupons, this typed list turns a written null back into null.
        this.orderItems = in.createTypedArrayList(OrderItemInfo.CREATOR);
    }

    /**
     * Found by name during unmarshalling. It delegates to the Parcel constructor and builds typed
     * arrays.
     */
    public static final Creator<PreviewWineIMOrderResponse> CREATOR = new Creator<PreviewWineIMOrderResponse>() {
        public PreviewWineIMOrderResponse createFromParcel(Parcel source) {
            return new PreviewWineIMOrderResponse(source);
        }

        public PreviewWineIMOrderResponse[] newArray(int size) {
            return new PreviewWineIMOrderResponse[size];
        }
    };
}
