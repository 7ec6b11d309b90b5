/*
 * Holds the details of one after-sale record, including order identifiers, two timestamps, counts,
 * a phase number, sommelier contact fields and a list of Phase entries, and makes it Parcelable so
 * it can be passed between Android components. The fields are filled either through the setters
 * after the no-argument constructor or by the protected Parcel constructor. That constructor and
 * writeToParcel together define the stream layout. Nothing in the stream names the fields, so each
 * read must match the write at the same position and type.
 */
package com.caltanix.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltanix.app.model.entity.Phase;

import java.util.List;

public class AfterSaleDetailInfo implements Parcelable {
    private String orderCode;
    private int orderId;
    private long createTime;
    private long paymentTime;
    private int amount;
    private int productNumber;
    private int phase;
    private String sommelierMobile;
    private long sommelierId;
    private String sommelierName;
    private List<Phase> phaseList;

    public AfterSaleDetailInfo() {
    }

    /**
     * Reads the eleven fields in exactly the order writeToParcel writes them. orderId is an int
     * and sommelierId a long, so reading either with the other width would shift every later
     * field.
     */
    protected AfterSaleDetailInfo(Parcel in) {
        orderCode = in.readString();
        orderId = in.readInt();
        createTime = in.readLong();
        paymentTime = in.readLong();
        amount = in.readInt();
        productNumber = in.readInt();
        phase = in.readInt();
        sommelierMobile = in.readString();
        sommelierId = in.readLong();
        sommelierName = in.readString();

        // Rebuilds the list with Phase.CREATOR. A list written as null comes back as null, not as
        // an empty list.
        phaseList = in.createTypedArrayList(Phase.CREATOR);
    }

    /**
     * Parcel and Bundle look up this public static CREATOR field by name to rebuild instances, so
     * it must keep that name and modifiers.
     */
    public static final Creator<AfterSaleDetailInfo> CREATOR = new Creator<AfterSaleDetailInfo>() {
        @Override
        public AfterSaleDetailInfo createFromParcel(Parcel in) {
            return new AfterSaleDetailInfo(in);
        }

        @Override
        public AfterSaleDetailInfo[] newArray(int size) {
            return new AfterSaleDetailInfo[size];
        }
    };

    public int getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public int getPhase() {
        return phase;
    }

    public List<Phase> getPhaseList() {
        return phaseList;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public long getSommelierId() {
        return sommelierId;
    }

    public String getSommelierMobile() {
        return sommelierMobile;
    }

    public String getSommelierName() {
        return sommelierName;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public void setPhaseList(List<Phase> phaseList) {
        this.phaseList = phaseList;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public void setSommelierId(long sommelierId) {
        this.sommelierId = sommelierId;
    }

    public void setSommelierMobile(String sommelierMobile) {
        this.sommelierMobile = sommelierMobile;
    }

    public void setSommelierName(String sommelierName) {
        this.sommelierName = sommelierName;
    }

    @Override
    public int describeContents() {
        // Reports no special contents, so no flag bits are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderCode);
        dest.writeInt(orderId);
        dest.writeLong(createTime);
        dest.writeLong(paymentTime);
        dest.writeInt(amount);
        dest.writeInt(productNumber);
        dest.writeInt(phase);
        dest.writeString(sommelierMobile);
        dest.writeLong(sommelierId);
        dest.writeString(sommelierName);
        // Written last, so it must also be read last. Elements are written without a class name,
        // which is why the reader passes Phase.CREATOR itself.
        dest.writeTypedList(phaseList);
    }
}
