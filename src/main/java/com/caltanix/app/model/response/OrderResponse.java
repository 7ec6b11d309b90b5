/*
 * Parcelable page of OrderInfo items plus its page number, parcelled with the generic writeList
 * and readList pair instead of typed lists.
 */
package com.caltanix.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltanix.app.model.entity.OrderInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderResponse implements Parcelable {
    private int curPage;
    private List<OrderInfo> items;

    public OrderResponse() {
    }

    /**
     * Always allocates a fresh list for readList to fill, so items is never null after
     * unparcelling. A list written as null reads back as an empty ArrayList.
     */
    protected OrderResponse(Parcel in) {
        curPage = in.readInt();
        items = new ArrayList<>();
        // readList restores each element from the class name written with it, so it needs
        // OrderInfo's class loader to find that class.
        in.readList(items, OrderInfo.class.getClassLoader());
    }

    public static final Creator<OrderResponse> CREATOR = new Creator<OrderResponse>() {
        @Override
        public OrderResponse createFromParcel(Parcel in) {
            return new OrderResponse(in);
        }

        @Override
        public OrderResponse[] newArray(int size) {
            return new OrderResponse[size];
        }
    };

    public int getCurPage() {
        return curPage;
    }

    public List<OrderInfo> getItems() {
        return items;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setItems(List<OrderInfo> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(curPage);
        // writeList tags each element with its type before its contents, so every item must be a
        // type Parcel.writeValue can write, such as a Parcelable.
        dest.writeList(items);
    }
}
