/*
 * Represents one selectable filter option: a title to show, a value, and a checked flag that
 * callers toggle through setChecked. The flag survives parceling as a single byte.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 筛选条件：显示的标题和提交给服务器的值
 */
public class Filter implements Parcelable {

    private String title;

    private String value;

    private boolean checked;

    /**
     * Leaves checked at false, the boolean default. Only setChecked or the Parcel constructor
     * changes it.
     */
    public Filter(String title, String value) {
        this.title = title;
        this.value = value;
    }

    protected Filter(Parcel in) {
        title = in.readString();
        value = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written in writeToParcel.
        checked = in.readByte() != 0;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
