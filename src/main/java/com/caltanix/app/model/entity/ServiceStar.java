/*
 * Small Parcelable that pairs an id with an icon path and a name. It can be built directly from
 * all three values or rebuilt from a Parcel through CREATOR.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceStar implements Parcelable {

	private long id;

	private String iconpath;

	private String name;

	public ServiceStar(long id, String iconpath, String name) {
		this.id = id;
		this.iconpath = iconpath;
		this.name = name;
	}

	/**
	 * Reads id, iconpath and name in the order writeToParcel wrote them. The long comes first, so
	 * reordering the reads would misread the following bytes.
	 */
	protected ServiceStar(Parcel in) {
		id = in.readLong();
		iconpath = in.readString();
		name = in.readString();
	}

	@Override
	public int describeContents() {
		// Zero means nothing in the flattened form is a file descriptor.
		return 0;
	}

	public String getIconpath() {
		return iconpath;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setIconpath(String iconpath) {
		this.iconpath = iconpath;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(iconpath);
		dest.writeString(name);
	}

	public static final Creator<ServiceStar> CREATOR = new Creator<ServiceStar>() {
		@Override
		public ServiceStar createFromParcel(Parcel in) {
			return new ServiceStar(in);
		}

		@Override
		public ServiceStar[] newArray(int size) {
			return new ServiceStar[size];
		}
	};
}
