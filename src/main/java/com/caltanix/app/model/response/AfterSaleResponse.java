/*
 * Carries one page of AfterSaleItemInfo entries together with the page number it belongs to, and
 * parcels both so the page can be passed between Android components.
 */
package com.caltanix.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltanix.app.model.entity.AfterSaleItemInfo;

import java.util.List;

/**
 * 已申请的售后
 */
public class AfterSaleResponse implements Parcelable {
    private List<AfterSaleItemInfo> items;
    private int curPage;

    public AfterSaleResponse() {
    }

    /**
     * Reads the list before curPage, mirroring writeToParcel. Reversing only one side would read
     * the list's length prefix as the page number.
     */
    protected AfterSaleResponse(Parcel in) {
        items = in.createTypedArrayList(AfterSaleItemInfo.CREATOR);
        curPage = in.readInt();
    }

    public int getCurPage() {
        return curPage;
    }

    public List<AfterSaleItemInfo> getItems() {
        return items;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setItems(List<AfterSaleItemInfo> items) {
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeInt(curPage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds pages through the protected constructor, and each element is restored by
     * AfterSaleItemInfo.CREATOR.
     */
    public static final Creator<AfterSaleResponse> CREATOR = new Creator<AfterSaleResponse>() {
        @Override
        public AfterSaleResponse createFromParcel(Parcel in) {
            return new AfterSaleResponse(in);
        }

        @Override
        public AfterSaleResponse[] newArray(int size) {
            return new AfterSaleResponse[size];
        }
    };
}
