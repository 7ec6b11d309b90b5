/*
 * Holds one order's detail for display and moves it between Android components as a Parcelable.
 * The order's own fields, sommelier and customer contact fields, prices, the phase and button
 * lists and the line items are all flattened into one Parcel. The Parcel constructor and
 * writeToParcel walk the fields in the same fixed sequence. Parcel reads are positional, so
 * adding, removing or moving a field in one method without the other misreads every field after
 * it. CREATOR is what the framework calls to rebuild an instance, while the no-argument
 * constructor and the setters let callers fill one directly.
 */
package com.caltanix.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltanix.app.model.entity.Detail;

import java.util.List;

public class SommelierOrderDetailInfo implements Parcelable {

    /**
     * Until set or read from a Parcel, primitive fields hold 0 and reference fields hold null.
     * Numbers such as price, amount and cancelCompensation are kept as plain ints with no unit
     * conversion anywhere in this class.
     */
    private long orderId;
    private String orderCode;
    private String orderCover;
    private String level;
    private String levelText;
    private String orderType;
    private String orderName;
    private String sommelierName;
    private String sommelierMobile;
    private String customerName;
    private String customerMobile;
    private String customerIcon;
    private String serverNote;
    private String buyerNote;
    private String priceSuffix;
    private String cause;
    private String result;

    private long sommelierId;
    private long customerId;

    private int phaseIndex;
    private int ordernum;
    private int score;
    private int amount;
    private int cancelCompensation;
    private int price;
    private int productNumber;
    private int orderExpire;
    private int sommelierGender;

    /**
     * Parcel has no boolean write here, so this flag travels as a single byte: 1 for true and 0
     * for false.
     */
    private boolean displayApplyAfterSaleButton;

    /**
     * sommelier and customer share one type but are parceled as two independent nested objects,
     * each of which may be null.
     */
    private SommelierDetailInfo sommelier;
    private SommelierDetailInfo customer;
    private List<String> displayedButtons;
    private List<String> phases;
    private List<Detail> details;

    /**
     * Leaves every field at its default, so callers must use the setters before relying on any
     * value.
     */
    public SommelierOrderDetailInfo() {
    }

    /**
     * The framework uses this to rebuild instances from a Parcel, for example when one is passed
     * through an Intent or Bundle.
     */
    public static final Creator<SommelierOrderDetailInfo> CREATOR = new Creator<SommelierOrderDetailInfo>() {
        @Override
        public SommelierOrderDetailInfo createFromParcel(Parcel parcel) {
            return new SommelierOrderDetailInfo(parcel);
        }

        @Override
        public SommelierOrderDetailInfo[] newArray(int i) {
            // Returns an array of i empty (null) slots; the framework fills them with
            // createFromParcel.
            return new SommelierOrderDetailInfo[i];
        }
    };

    /**
     * Reads must follow exactly the order that writeToParcel wrote. For example, orderId (long),
     * orderCover (string) and amount (int) come first. If two adjacent ints such as amount and
     * cancelCompensation were swapped in only one method, their values would silently trade
     * places. Swapping a string with an int would instead misalign every later read.
     */
    protected SommelierOrderDetailInfo(Parcel in) {
        orderId = in.readLong();
        orderCover = in.readString();
        amount = in.readInt();
        cancelCompensation = in.readInt();
        productNumber = in.readInt();
        phaseIndex = in.readInt();
        score = in.readInt();
        level = in.readString();
        levelText = in.readString();
        ordernum = in.readInt();
        price = in.readInt();
        priceSuffix = in.readString();
        sommelierMobile = in.readString();
        sommelierId = in.readLong();
        sommelierName = in.readString();
        orderExpire = in.readInt();
        // createStringArrayList returns null when a null list was written and a new ArrayList
        // otherwise, so null and empty lists survive the round trip as written.
        phases = in.createStringArrayList();
        displayedButtons = in.createStringArrayList();
        // Each element is rebuilt through Detail.CREATOR, which must read Detail's fields in the
        // same order Detail writes them.
        details = in.createTypedArrayList(Detail.CREATOR);
        orderCode = in.readString();
        orderName = in.readString();
        buyerNote = in.readString();
        serverNote = in.readString();
        // The class loader resolves the class name that writeParcelable stored ahead of the
        // object. If null was written, null comes back.
        sommelier = in.readParcelable(SommelierDetailInfo.class.getClassLoader());
        customer = in.readParcelable(SommelierDetailInfo.class.getClassLoader());
        orderType = in.readString();
        sommelierGender = in.readInt();
        customerName = in.readString();
        customerMobile = in.readString();
        customerId = in.readLong();
        customerIcon = in.readString();
        // Any nonzero byte reads as true, matching the 1/0 encoding in writeToParcel.
        displayApplyAfterSaleButton = in.readByte() != 0;
        cause = in.readString();
        result = in.readString();
    }

    /**
     * 0 declares that no file descriptors are contained, so no special marshalling flag is needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire layout that the Parcel constructor depends on; keep the two in
        // step line for line.
        dest.writeLong(orderId);
        dest.writeString(orderCover);
        dest.writeInt(amount);
        dest.writeInt(cancelCompensation);
        dest.writeInt(productNumber);
        dest.writeInt(phaseIndex);
        dest.writeInt(score);
        dest.writeString(level);
        dest.writeString(levelText);
        dest.writeInt(ordernum);
        dest.writeInt(price);
        dest.writeString(priceSuffix);
        dest.writeString(sommelierMobile);
        dest.writeLong(sommelierId);
        dest.writeString(sommelierName);
        dest.writeInt(orderExpire);
        // A null list is written as a length of -1, so it reads back as null rather than as an
        // empty list.
        dest.writeStringList(phases);
        dest.writeStringList(displayedButtons);
        // writeTypedList writes each Detail without a class name, which is why the reader must
        // supply Detail.CREATOR explicitly.
        dest.writeTypedList(details);
        dest.writeString(orderCode);
        dest.writeString(orderName);
        dest.writeString(buyerNote);
        dest.writeString(serverNote);
        // Passing flags through lets the nested objects see the same write context as this one.
        dest.writeParcelable(sommelier, flags);
        dest.writeParcelable(customer, flags);
        dest.writeString(orderType);
        dest.writeInt(sommelierGender);
        dest.writeString(customerName);
        dest.writeString(customerMobile);
        dest.writeLong(customerId);
        dest.writeString(customerIcon);
        dest.writeByte((byte) (displayApplyAfterSaleButton ? 1 : 0));
        dest.writeString(cause);
        dest.writeString(result);
    }


    public int getAmount() {
        return amount;
    }

    public String getBuyerNote() {
        return buyerNote;
    }

    public int getCancelCompensation() {
        return cancelCompensation;
    }

    public String getCause() {
        return cause;
    }

    public SommelierDetailInfo getCustomer() {
        return customer;
    }

    public String getCustomerIcon() {
        return customerIcon;
    }

    public long getCustomerId() {
        return customerId;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller alter this
     * object's state.
     */
    public List<Detail> getDetails() {
        return details;
    }

    public List<String> getDisplayedButtons() {
        return displayedButtons;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelText() {
        return levelText;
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

    public String getOrderName() {
        return orderName;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getOrdernum() {
        return ordernum;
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

    public int getProductNumber() {
        return productNumber;
    }

    public String getResult() {
        return result;
    }

    public int getScore() {
        return score;
    }

    public String getServerNote() {
        return serverNote;
    }

    public SommelierDetailInfo getSommelier() {
        return sommelier;
    }

    public int getSommelierGender() {
        return sommelierGender;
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

    public boolean isDisplayApplyAfterSaleButton() {
        return displayApplyAfterSaleButton;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBuyerNote(String buyerNote) {
        this.buyerNote = buyerNote;
    }

    public void setCancelCompensation(int cancelCompensation) {
        this.cancelCompensation = cancelCompensation;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setCustomer(SommelierDetailInfo customer) {
        this.customer = customer;
    }

    public void setCustomerIcon(String customerIcon) {
        this.customerIcon = customerIcon;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here and in any
     * later writeToParcel.
     */
    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    public void setDisplayApplyAfterSaleButton(boolean displayApplyAfterSaleButton) {
        this.displayApplyAfterSaleButton = displayApplyAfterSaleButton;
    }

    public void setDisplayedButtons(List<String> displayedButtons) {
        this.displayedButtons = displayedButtons;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelText(String levelText) {
        this.levelText = levelText;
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

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrdernum(int ordernum) {
        this.ordernum = ordernum;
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

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setServerNote(String serverNote) {
        this.serverNote = serverNote;
    }

    public void setSommelier(SommelierDetailInfo sommelier) {
        this.sommelier = sommelier;
    }

    public void setSommelierGender(int sommelierGender) {
        this.sommelierGender = sommelierGender;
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
}
