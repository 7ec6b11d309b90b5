/*
 * Parcelable selectable specialty whose identity is its title alone. equals and hashCode ignore
 * isSelected, so sets and list lookups treat a selected and an unselected item with the same title
 * as the same item.
 */
package com.biz.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 特长选择项：标题相同即为同一项
 */
public class SpecialtyItem implements Parcelable {

    public String title;

    public boolean isSelected;

    public SpecialtyItem(String title) {
        this.title = title;
    }

    protected SpecialtyItem(Parcel in) {
        title = in.readString();
        // The flag travels as one byte right after the title, 1 for true and 0 for false, matching
        // writeToParcel.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<SpecialtyItem> CREATOR = new Creator<SpecialtyItem>() {
        @Override
        public SpecialtyItem createFromParcel(Parcel in) {
            return new SpecialtyItem(in);
        }

        @Override
        public SpecialtyItem[] newArray(int size) {
            return new SpecialtyItem[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpecialtyItem)) {
            return false;
        }
        String other = ((SpecialtyItem) o).title;
        // Two null titles count as equal. hashCode returns 0 for null, so equal items also hash
        // alike.
        return title == null ? other == null : title.equals(other);
    }

    @Override
    public int hashCode() {
        return title == null ? 0 : title.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
