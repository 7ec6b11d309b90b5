/*
 * Holds one order's code, id, status, amount, expiry time, payment type and line items, and lets
 * it be passed between Android components through a Parcel. writeToParcel flattens the fields in a
 * fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence, so the two must always change together. The line items are nested OrderItemInfo
 * objects that are flattened and rebuilt with their own CREATOR.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderInfo implements Parcelable {

	private String orderCode;

	private long orderId;

	private int status;

	private String statusText;

	private int amount;

	private long orderExpireDate;

	private int paymentType;

	private String paymentTypeText;

	private List<OrderItemInfo> orderItems;

	/**
	 * Empty constructor for code that fills the object through setters; until then, the object
	 * fields are null and the numeric fields are zero.
	 */
	public OrderInfo() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them. A Parcel carries no field
	 * names, so a mismatch silently shifts every later value.
	 */
	protected OrderInfo(Parcel in) {
		orderCode = in.readString();
		orderId = in.readLong();
		status = in.readInt();
		statusText = in.readString();
		amount = in.readInt();
		orderExpireDate = in.readLong();
		paymentType = in.readInt();
		paymentTypeText = in.readString();
		// Rebuilds the item list with OrderItemInfo.CREATOR; a list written as null comes back
		// null, not empty.
		orderItems = in.createTypedArrayList(OrderItemInfo.CREATOR);
	}

	@Override
	public int describeContents() {
		// Zero tells Android that the flattened form holds no file descriptors.
		return 0;
	}

	public int getAmount() {
		return amount;
	}


	public String getOrderCode() {
		return orderCode;
	}

	public long getOrderExpireDate() {
		return orderExpireDate;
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

	public String getPaymentTypeText() {
		return paymentTypeText;
	}

	public int getStatus() {
		return status;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public void setOrderExpireDate(long orderExpireDate) {
		this.orderExpireDate = orderExpireDate;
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

	public void setPaymentTypeText(String paymentTypeText) {
		this.paymentTypeText = paymentTypeText;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(orderCode);
		dest.writeLong(orderId);
		dest.writeInt(status);
		dest.writeString(statusText);
		dest.writeInt(amount);
		dest.writeLong(orderExpireDate);
		dest.writeInt(paymentType);
		dest.writeString(paymentTypeText);
		// Written last, to match the read at the end of the Parcel constructor.
		dest.writeTypedList(orderItems);
	}

	public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
		@Override
		public OrderInfo createFromParcel(Parcel in) {
			return new OrderInfo(in);
		}

		@Override
		public OrderInfo[] newArray(int size) {
			return new OrderInfo[size];
		}
	};
}
