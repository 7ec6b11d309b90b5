/*
 * Parcelable page of OrderDetailInfo objects plus its page number. Each element is flattened by
 * OrderDetailInfo's own writeToParcel, so parcelling a page writes one full order record per item.
 */
package com.caltanix.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderCommonResponse implements Parcelable {
    private int curPage;
    private List<OrderDetailInfo> items;

    public OrderCommonResponse() {
    }

    /**
     * Reads the int and then the list, in writeToParcel's order. The list elements are rebuilt
     * through OrderDetailInfo.CREATOR.
     */
    protected OrderCommonResponse(Parcel in) {
        curPage = in.readInt();
        items = in.createTypedArrayList(OrderDetailInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(curPage);
        dest.writeTypedList(items);
    }

    /**
     * Lets Parcel rebuild whole pages, while newArray only allocates.
     */
    public static final Creator<OrderCommonResponse> CREATOR = new Creator<OrderCommonResponse>() {
        @Override
        public OrderCommonResponse createFromParcel(Parcel in) {
            return new OrderCommonResponse(in);
        }

        @Override
        public OrderCommonResponse[] newArray(int size) {
            return new OrderCommonResponse[size];
        }
    };

    public int getCurPage() {
        return curPage;
    }

    public List<OrderDetailInfo> getItems() {
        return items;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setItems(List<OrderDetailInfo> items) {
        this.items = items;
    }
}
