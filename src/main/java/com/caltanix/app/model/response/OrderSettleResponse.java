/*
 * Holds the settlement data for one order (identity and totals, store and consignee details,
 * discount and payment values, coupon options and line items) and carries it between Android
 * components inside a Parcel. writeToParcel flattens the fields in a fixed sequence. The protected
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence, so the two
 * methods together define one binary format. The setters and getters only store and return
 * references, so lists passed in are shared with the caller rather than copied.
 */
package com.caltanix.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.biz.app.entity.CouponInfo;
import com.caltanix.app.model.entity.OrderItemInfo;
import com.caltanix.app.model.entity.PaymentType;

import java.util.List;

public class OrderSettleResponse implements Parcelable {

    private String orderCode;
    /**
     * The ids here are longs and travel with writeLong and readLong, so changing a field's type
     * means changing its write and its read together.
     */
    private long orderId;
    private int status;
    private int amount;
    private long createTime;
    private int percentagePriceSum;
    private int moneyforper;

    private long shopStoreId;
    private long consigneeId;
    private long shippingAddressId;
    private String shopStoreName;
    private String shopStoreAddress;
    private String shopStoreLogo;
    private String consigneeDetailAddress;
    private String consigneeName;
    private String consigneeMobile;

    private int privilegeAmount;
    private int memberIntegral;
    private int paymentType;

    private List<PaymentType> paymentTypes;
    private List<CouponInfo> coupons;
    /**
     * Parcelled on its own with writeParcelable, separately from the coupons list, so after
     * unparcelling it is a distinct object even if it was the same instance as one of the coupons
     * entries.
     */
    private CouponInfo checkedCoupon;

    private List<OrderItemInfo> orderItems;

    public int getAmount() {
        return amount;
    }

    public CouponInfo getCheckedCoupon() {
        return checkedCoupon;
    }

    public String getConsigneeDetailAddress() {
        return consigneeDetailAddress;
    }

    public long getConsigneeId() {
        return consigneeId;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public List<CouponInfo> getCoupons() {
        return coupons;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getMemberIntegral() {
        return memberIntegral;
    }

    public int getMoneyforper() {
        return moneyforper;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public long getOrderId() {
        return orderId;
    }

    public List<OrderItemInfo> getOrderItems() {
        return orderItems;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public int getPercentagePriceSum() {
        return percentagePriceSum;
    }

    public int getPrivilegeAmount() {
        return privilegeAmount;
    }

    public long getShippingAddressId() {
        return shippingAddressId;
    }

    public String getShopStoreAddress() {
        return shopStoreAddress;
    }

    public long getShopStoreId() {
        return shopStoreId;
    }

    public String getShopStoreLogo() {
        return shopStoreLogo;
    }

    public String getShopStoreName() {
        return shopStoreName;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCheckedCoupon(CouponInfo checkedCoupon) {
        this.checkedCoupon = checkedCoupon;
    }

    public void setConsigneeDetailAddress(String consigneeDetailAddress) {
        this.consigneeDetailAddress = consigneeDetailAddress;
    }

    public void setConsigneeId(long consigneeId) {
        this.consigneeId = consigneeId;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setCoupons(List<CouponInfo> coupons) {
        this.coupons = coupons;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setMemberIntegral(int memberIntegral) {
        this.memberIntegral = memberIntegral;
    }

    public void setMoneyforper(int moneyforper) {
        this.moneyforper = moneyforper;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderItems(List<OrderItemInfo> orderItems) {
        this.orderItems = orderItems;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentTypes(List<PaymentType> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public void setPercentagePriceSum(int percentagePriceSum) {
        this.percentagePriceSum = percentagePriceSum;
    }

    public void setPrivilegeAmount(int privilegeAmount) {
        this.privilegeAmount = privilegeAmount;
    }

    public void setShippingAddressId(long shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public void setShopStoreAddress(String shopStoreAddress) {
        this.shopStoreAddress = shopStoreAddress;
    }

    public void setShopStoreId(long shopStoreId) {
        this.shopStoreId = shopStoreId;
    }

    public void setShopStoreLogo(String shopStoreLogo) {
        this.shopStoreLogo = shopStoreLogo;
    }

    public void setShopStoreName(String shopStoreName) {
        this.shopStoreName = shopStoreName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Leaves strings, lists and checkedCoupon null and numbers zero until the setters fill them
     * in.
     */
    public OrderSettleResponse() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no CONTENTS_FILE_DESCRIPTOR flag
        // is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format itself. Parcel stores values without names, so each write
        // must line up with the read at the same position in the Parcel constructor. Adding or
        // moving a field on one side only shifts every later read and corrupts the rest of the
        // object.
        dest.writeString(this.orderCode);
        dest.writeLong(this.orderId);
        dest.writeInt(this.status);
        dest.writeInt(this.amount);
        dest.writeLong(this.createTime);
        dest.writeInt(this.percentagePriceSum);
        dest.writeInt(this.moneyforper);
        dest.writeLong(this.shopStoreId);
        dest.writeLong(this.consigneeId);
        dest.writeLong(this.shippingAddressId);
        dest.writeString(this.shopStoreName);
        dest.writeString(this.shopStoreAddress);
        dest.writeString(this.shopStoreLogo);
        dest.writeString(this.consigneeDetailAddress);
        dest.writeString(this.consigneeName);
        dest.writeString(this.consigneeMobile);
        dest.writeInt(this.privilegeAmount);
        dest.writeInt(this.memberIntegral);
        dest.writeInt(this.paymentType);
        // writeTypedList writes the element count and then each element without its class name. A
        // null list is written as -1 and comes back as null from createTypedArrayList, while an
        // empty list comes back empty.
        dest.writeTypedList(paymentTypes);
        dest.writeTypedList(coupons);
        // writeParcelable stores the coupon's class name ahead of its data, so the reader needs a
        // class loader to resolve it. A null coupon is written as a null name and read back as
        // null.
        dest.writeParcelable(checkedCoupon, flags);
        dest.writeTypedList(orderItems);
    }

    /**
     * Rebuilds an instance by reading in exactly the order writeToParcel wrote. It is called
     * through CREATOR when the system unmarshals the object.
     */
    protected OrderSettleResponse(Parcel in) {
        this.orderCode = in.readString();
        this.orderId = in.readLong();
        this.status = in.readInt();
        this.amount = in.readInt();
        this.createTime = in.readLong();
        this.percentagePriceSum = in.readInt();
        this.moneyforper = in.readInt();
        this.shopStoreId = in.readLong();
        this.consigneeId = in.readLong();
        this.shippingAddressId = in.readLong();
        this.shopStoreName = in.readString();
        this.shopStoreAddress = in.readString();
        this.shopStoreLogo = in.readString();
        this.consigneeDetailAddress = in.readString();
        this.consigneeName = in.readString();
        this.consigneeMobile = in.readString();
        this.privilegeAmount = in.readInt();
        this.memberIntegral = in.readInt();
        this.paymentType = in.readInt();
        // Each typed list is rebuilt with its element type's CREATOR, which must consume exactly
        // what that type's writeToParcel produced, or every read after it is misaligned.
        this.paymentTypes = in.createTypedArrayList(PaymentType.CREATOR);
        this.coupons = in.createTypedArrayList(CouponInfo.CREATOR);
        // CouponInfo's class loader lets readParcelable resolve the class name written by
        // writeParcelable.
        this.checkedCoupon = in.readParcelable(CouponInfo.class.getClassLoader());
        this.orderItems = in.createTypedArrayList(OrderItemInfo.CREATOR);
    }

    /**
     * Android finds this public static field by its name CREATOR when unmarshalling.
     * createFromParcel delegates to the Parcel constructor, and newArray gives Parcel a typed
     * array of null slots for array reads.
     */
    public static final Creator<OrderSettleResponse> CREATOR = new Creator<OrderSettleResponse>() {
        public OrderSettleResponse createFromParcel(Parcel source) {
            return new OrderSettleResponse(source);
        }

        public OrderSettleResponse[] newArray(int size) {
            return new OrderSettleResponse[size];
        }
    };
}
