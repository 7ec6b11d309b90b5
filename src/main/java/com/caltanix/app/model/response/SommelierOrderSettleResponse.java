/*
 * Carries the data for settling an order's payment as a Parcelable: order identity, cover and
 * amount, the sommelier, a BanquetInfo object, the available coupons and the chosen coupon, plus
 * the payment type and its options. The Parcel constructor and writeToParcel share one positional
 * field order that must stay identical in both. Nested objects and lists are rebuilt through the
 * CREATOR or class loader of their own types. Getters and setters hand out and keep references
 * without copying.
 */
package com.caltanix.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.biz.app.entity.CouponInfo;
import com.caltanix.app.model.entity.BanquetInfo;
import com.caltanix.app.model.entity.PaymentType;

import java.util.List;

public class SommelierOrderSettleResponse implements Parcelable {

    private String orderCode;
    private String orderCover;

    private long orderId;
    /**
     * Unlike the int amounts in the order detail model, amount is a long here, so both the write
     * and the read must use the long form.
     */
    private long amount;

    private int orderExpire;
    private int paymentType;

    private SommelierDetailInfo sommelier;

    private BanquetInfo schema;
    /**
     * checkedCoupon is parceled apart from coupons. After unparceling it is therefore a separate
     * object, even if it was the same instance as one of the list elements before writing.
     */
    private CouponInfo checkedCoupon;
    private List<CouponInfo> coupons;
    private List<PaymentType> paymentTypes;

    public SommelierOrderSettleResponse() {
    }

    public static final Creator<SommelierOrderSettleResponse> CREATOR = new Creator<SommelierOrderSettleResponse>() {
        @Override
        public SommelierOrderSettleResponse createFromParcel(Parcel parcel) {
            return new SommelierOrderSettleResponse(parcel);
        }

        @Override
        public SommelierOrderSettleResponse[] newArray(int i) {
            return new SommelierOrderSettleResponse[i];
        }
    };

    /**
     * Reads follow writeToParcel field for field. A mismatch in type or position shifts every
     * value read after it.
     */
    protected SommelierOrderSettleResponse(Parcel in) {
        orderCode = in.readString();
        orderId = in.readLong();
        sommelier = in.readParcelable(SommelierDetailInfo.class.getClassLoader());
        orderCover = in.readString();
        amount = in.readLong();
        orderExpire = in.readInt();
        // A null coupons list written as -1 reads back as null, and each present element is
        // rebuilt through CouponInfo.CREATOR.
        coupons = in.createTypedArrayList(CouponInfo.CREATOR);
        schema = in.readParcelable(BanquetInfo.class.getClassLoader());
        // Reading returns null when a null coupon was written.
        checkedCoupon = in.readParcelable(CouponInfo.class.getClassLoader());
        paymentType = in.readInt();
        paymentTypes = in.createTypedArrayList(PaymentType.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire layout read by the Parcel constructor; change both together.
        dest.writeString(orderCode);
        dest.writeLong(orderId);
        dest.writeParcelable(sommelier, flags);
        dest.writeString(orderCover);
        dest.writeLong(amount);
        dest.writeInt(orderExpire);
        // Typed lists omit per-element class names, so the reader must pass the element CREATOR.
        dest.writeTypedList(coupons);
        dest.writeParcelable(schema, flags);
        dest.writeParcelable(checkedCoupon, flags);
        dest.writeInt(paymentType);
        dest.writeTypedList(paymentTypes);
    }

    public long getAmount() {
        return amount;
    }

    public CouponInfo getCheckedCoupon() {
        return checkedCoupon;
    }

    public List<CouponInfo> getCoupons() {
        return coupons;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderCover() {
        return orderCover;
    }

    public int getOrderExpire() {
        return orderExpire;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public BanquetInfo getSchema() {
        return schema;
    }

    public SommelierDetailInfo getSommelier() {
        return sommelier;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCheckedCoupon(CouponInfo checkedCoupon) {
        this.checkedCoupon = checkedCoupon;
    }

    public void setCoupons(List<CouponInfo> coupons) {
        this.coupons = coupons;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderCover(String orderCover) {
        this.orderCover = orderCover;
    }

    public void setOrderExpire(int orderExpire) {
        this.orderExpire = orderExpire;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentTypes(List<PaymentType> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public void setSchema(BanquetInfo schema) {
        this.schema = schema;
    }

    public void setSommelier(SommelierDetailInfo sommelier) {
        this.sommelier = sommelier;
    }
}
