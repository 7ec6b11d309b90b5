/*
 * Holds the full detail of one order and makes it Parcelable, so a single record can be passed
 * between Android components or carried inside OrderCommonResponse pages. The fields cover codes,
 * status, shop, amounts, consignee contact, notes, timestamps, phase data, price text, coupon and
 * voucher lists, a detail list and one sommelier object. All state lives in plain fields filled
 * either by setters or by the protected Parcel constructor. Getters hand back the stored values
 * and list references directly. The constructor and writeToParcel together define the stream
 * layout, which follows neither declaration nor getter order, so the two must change in step.
 */
package com.caltanix.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.biz.app.entity.CouponInfo;
import com.caltanix.app.model.entity.Detail;
import com.caltanix.app.model.entity.OrderItemInfo;
import com.caltanix.app.model.entity.ShopVoucher;
import com.caltanix.app.model.entity.SommelierOrderItemInfo;

import java.util.List;

public class OrderDetailInfo implements Parcelable {

    private String orderCode;
    /**
     * Parcelled with writeLong and readLong, whereas AfterSaleDetailInfo keeps its orderId as an
     * int.
     */
    private long orderId;
    private int status;
    private String statusText;
    /**
     * Declared near the top but parcelled in the list block after remark. Declaration order has no
     * effect on the stream layout.
     */
    private List<OrderItemInfo> orderItems;
    private String shopStoreName;
    private int amount;
    private int orderExpireDate;
    private long updateTime;
    /**
     * Parcelled with writeStringList, so a null list comes back as null and null entries stay
     * null.
     */
    private List<String> displayedButtons;
    private long shopStoreId;
    private int productNumber;
    private int percentagePriceSum;
    private String tips;
    private int quantity;
    /**
     * CouponInfo comes from a different package than the other element types, but it is parcelled
     * the same way, through its CREATOR.
     */
    private List<CouponInfo> coupons;
    private int paymentType;
    private String paymentTypeText;
    private String consigneeName;
    private String consigneeDetailAddress;
    private String consigneeMobile;
    private String buyerNote;
    private String serviceNote;
    private long createTime;
    /**
     * Travels among the scalar fields in the stream, while phases is parcelled with the lists
     * further on.
     */
    private int phaseIndex;
    private List<String> phases;
    private int privilegeAmount;
    private int memberIntegral;
    private String orderName;
    private String orderExpire;
    private String orderBriefs;
    private String priceSuffix;
    private String orderCover;
    private int price;
    private List<Detail> details;
    private String remark;
    private List<ShopVoucher> allShopVouchers;
    private List<ShopVoucher> shopVouchers;
    /**
     * The only single nested object. It is parcelled together with its class name, unlike the
     * typed lists.
     */
    private SommelierOrderItemInfo sommelier;

    public OrderDetailInfo() {
    }

    /**
     * Stream order: thirty scalar and string fields, then displayedButtons and remark, then six
     * lists, then sommelier, for thirty-nine fields in all. Each read must match writeToParcel in
     * both position and type. For example, reading orderId with readInt would consume only half of
     * the written long and misalign every field after it.
     */
    protected OrderDetailInfo(Parcel in) {
        orderCode = in.readString();
        orderId = in.readLong();
        status = in.readInt();
        statusText = in.readString();
        shopStoreName = in.readString();
        amount = in.readInt();
        orderExpireDate = in.readInt();
        updateTime = in.readLong();
        shopStoreId = in.readLong();
        productNumber = in.readInt();
        percentagePriceSum = in.readInt();
        tips = in.readString();
        quantity = in.readInt();
        paymentType = in.readInt();
        paymentTypeText = in.readString();
        consigneeName = in.readString();
        consigneeDetailAddress = in.readString();
        consigneeMobile = in.readString();
        buyerNote = in.readString();
        serviceNote = in.readString();
        createTime = in.readLong();
        phaseIndex = in.readInt();
        privilegeAmount = in.readInt();
        memberIntegral = in.readInt();
        orderName = in.readString();
        orderExpire = in.readString();
        orderBriefs = in.readString();
        priceSuffix = in.readString();
        orderCover = in.readString();
        price = in.readInt();
        // displayedButtons and remark sit between the scalars and the typed lists here, matching
        // their place in writeToParcel rather than their declaration order.
        displayedButtons = in.createStringArrayList();
        remark = in.readString();
        // Each typed list is read with its element's CREATOR. A list written as null comes back as
        // null, and an empty list comes back as an empty ArrayList.
        orderItems = in.createTypedArrayList(OrderItemInfo.CREATOR);
        details = in.createTypedArrayList(Detail.CREATOR);
        phases = in.createStringArrayList();
        coupons = in.createTypedArrayList(CouponInfo.CREATOR);
        // allShopVouchers and shopVouchers share the ShopVoucher element type, so the compiler
        // cannot catch the two being swapped. Only their position in the stream keeps them apart.
        allShopVouchers = in.createTypedArrayList(ShopVoucher.CREATOR);
        shopVouchers = in.createTypedArrayList(ShopVoucher.CREATOR);
        // Uses SommelierOrderItemInfo's class loader to resolve the class name written by
        // writeParcelable. It returns null when null was written.
        sommelier = in.readParcelable(SommelierOrderItemInfo.class.getClassLoader());
    }

    /**
     * OrderCommonResponse also uses this CREATOR to rebuild each element of its items list.
     */
    public static final Creator<OrderDetailInfo> CREATOR = new Creator<OrderDetailInfo>() {
        @Override
        public OrderDetailInfo createFromParcel(Parcel in) {
            return new OrderDetailInfo(in);
        }

        @Override
        public OrderDetailInfo[] newArray(int size) {
            return new OrderDetailInfo[size];
        }
    };

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it change
     * this object, and the same holds for every list getter here.
     */
    public List<ShopVoucher> getAllShopVouchers() {
        return allShopVouchers;
    }

    public int getAmount() {
        return amount;
    }

    public String getBuyerNote() {
        return buyerNote;
    }

    public String getConsigneeDetailAddress() {
        return consigneeDetailAddress;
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

    public List<Detail> getDetails() {
        return details;
    }

    public List<String> getDisplayedButtons() {
        return displayedButtons;
    }

    public int getMemberIntegral() {
        return memberIntegral;
    }

    public String getOrderBriefs() {
        return orderBriefs;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderCover() {
        return orderCover;
    }

    public String getOrderExpire() {
        return orderExpire;
    }

    public int getOrderExpireDate() {
        return orderExpireDate;
    }

    public long getOrderId() {
        return orderId;
    }

    public List<OrderItemInfo> getOrderItems() {
        return orderItems;
    }

    public String getOrderName() {
        return orderName;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public String getPaymentTypeText() {
        return paymentTypeText;
    }

    public int getPercentagePriceSum() {
        return percentagePriceSum;
    }

    public int getPhaseIndex() {
        return phaseIndex;
    }

    public List<String> getPhases() {
        return phases;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceSuffix() {
        return priceSuffix;
    }

    public int getPrivilegeAmount() {
        return privilegeAmount;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public String getServiceNote() {
        return serviceNote;
    }

    public long getShopStoreId() {
        return shopStoreId;
    }

    public String getShopStoreName() {
        return shopStoreName;
    }

    public List<ShopVoucher> getShopVouchers() {
        return shopVouchers;
    }

    public SommelierOrderItemInfo getSommelier() {
        return sommelier;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTips() {
        return tips;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Keeps the given reference, so later changes to that list by the caller show up here and in
     * the next parcel written.
     */
    public void setAllShopVouchers(List<ShopVoucher> allShopVouchers) {
        this.allShopVouchers = allShopVouchers;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBuyerNote(String buyerNote) {
        this.buyerNote = buyerNote;
    }

    public void setConsigneeDetailAddress(String consigneeDetailAddress) {
        this.consigneeDetailAddress = consigneeDetailAddress;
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

    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    public void setDisplayedButtons(List<String> displayedButtons) {
        this.displayedButtons = displayedButtons;
    }

    public void setMemberIntegral(int memberIntegral) {
        this.memberIntegral = memberIntegral;
    }

    public void setOrderBriefs(String orderBriefs) {
        this.orderBriefs = orderBriefs;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderCover(String orderCover) {
        this.orderCover = orderCover;
    }

    public void setOrderExpire(String orderExpire) {
        this.orderExpire = orderExpire;
    }

    public void setOrderExpireDate(int orderExpireDate) {
        this.orderExpireDate = orderExpireDate;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderItems(List<OrderItemInfo> orderItems) {
        this.orderItems = orderItems;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentTypeText(String paymentTypeText) {
        this.paymentTypeText = paymentTypeText;
    }

    public void setPercentagePriceSum(int percentagePriceSum) {
        this.percentagePriceSum = percentagePriceSum;
    }

    public void setPhaseIndex(int phaseIndex) {
        this.phaseIndex = phaseIndex;
    }

    public void setPhases(List<String> phases) {
        this.phases = phases;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceSuffix(String priceSuffix) {
        this.priceSuffix = priceSuffix;
    }

    public void setPrivilegeAmount(int privilegeAmount) {
        this.privilegeAmount = privilegeAmount;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceNote(String serviceNote) {
        this.serviceNote = serviceNote;
    }

    public void setShopStoreId(long shopStoreId) {
        this.shopStoreId = shopStoreId;
    }

    public void setShopStoreName(String shopStoreName) {
        this.shopStoreName = shopStoreName;
    }

    public void setShopVouchers(List<ShopVoucher> shopVouchers) {
        this.shopVouchers = shopVouchers;
    }

    public void setSommelier(SommelierOrderItemInfo sommelier) {
        this.sommelier = sommelier;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        // Reports no special contents. The flags argument is still passed on to sommelier's
        // writeParcelable.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding its write here and its read in the Parcel constructor at the
        // same position, with the same type on both sides.
        dest.writeString(orderCode);
        dest.writeLong(orderId);
        dest.writeInt(status);
        dest.writeString(statusText);
        dest.writeString(shopStoreName);
        dest.writeInt(amount);
        dest.writeInt(orderExpireDate);
        dest.writeLong(updateTime);
        dest.writeLong(shopStoreId);
        dest.writeInt(productNumber);
        dest.writeInt(percentagePriceSum);
        dest.writeString(tips);
        dest.writeInt(quantity);
        dest.writeInt(paymentType);
        dest.writeString(paymentTypeText);
        dest.writeString(consigneeName);
        dest.writeString(consigneeDetailAddress);
        dest.writeString(consigneeMobile);
        dest.writeString(buyerNote);
        dest.writeString(serviceNote);
        dest.writeLong(createTime);
        dest.writeInt(phaseIndex);
        dest.writeInt(privilegeAmount);
        dest.writeInt(memberIntegral);
        dest.writeString(orderName);
        dest.writeString(orderExpire);
        dest.writeString(orderBriefs);
        dest.writeString(priceSuffix);
        dest.writeString(orderCover);
        dest.writeInt(price);
        // Written between price and remark, so the constructor reads it at that same point, ahead
        // of the typed lists.
        dest.writeStringList(displayedButtons);
        dest.writeString(remark);
        dest.writeTypedList(orderItems);
        dest.writeTypedList(details);
        dest.writeStringList(phases);
        dest.writeTypedList(coupons);
        dest.writeTypedList(allShopVouchers);
        dest.writeTypedList(shopVouchers);
        // writeParcelable records sommelier's class name before its contents, or a null marker
        // when sommelier is null, and passes flags on to it.
        dest.writeParcelable(sommelier, flags);
    }
}
