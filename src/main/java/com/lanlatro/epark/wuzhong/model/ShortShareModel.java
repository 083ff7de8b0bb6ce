/*
 * Holds eight string fields for one share entry, with getters and setters, and carries them
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the private Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two lists must always change together. The public no-arg constructor plus setters build
 * instances directly, and toString renders all eight fields.
 */
package com.lanlatro.epark.wuzhong.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShortShareModel implements Parcelable {

	private String orderid;
	private String id;
	private String photokey;
	private String park_name;
	private String park_code;
	private String seat_status;
	private String seat_share_code;
	private String row_no;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getPhotokey() {
		return photokey;
	}

	public void setPhotokey(String photokey) {
		this.photokey = photokey;
	}

	public String getRow_no() {
		return row_no;
	}

	public void setRow_no(String row_no) {
		this.row_no = row_no;
	}

	public String getSeat_share_code() {
		return seat_share_code;
	}

	public void setSeat_share_code(String seat_share_code) {
		this.seat_share_code = seat_share_code;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPark_name() {
		return park_name;
	}

	public void setPark_name(String park_name) {
		this.park_name = park_name;
	}

	public String getPark_code() {
		return park_code;
	}

	public void setPark_code(String park_code) {
		this.park_code = park_code;
	}

	public String getSeat_status() {
		return seat_status;
	}

	public void setSeat_status(String seat_status) {
		this.seat_status = seat_status;
	}

	@Override
	public String toString() {
		return "ShortShareModel [orderid=" + orderid + ", id=" + id
				+ ", photokey=" + photokey + ", park_name=" + park_name
				+ ", park_code=" + park_code + ", seat_status=" + seat_status
				+ ", seat_share_code=" + seat_share_code + ", row_no="
				+ row_no + "]";
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the wire format: the private constructor reads strings back by position,
		// so adding, removing or reordering a field here without the same change there shifts
		// every later value into the wrong field.
		dest.writeString(orderid);
		dest.writeString(id);
		dest.writeString(photokey);
		dest.writeString(park_name);
		dest.writeString(park_code);
		dest.writeString(seat_status);
		dest.writeString(seat_share_code);
		dest.writeString(row_no);
	}

	/**
	 * Android looks up this static field by name to rebuild instances; createFromParcel delegates
	 * to the private constructor, while newArray only allocates an array of nulls.
	 */
	public static final Parcelable.Creator<ShortShareModel> CREATOR = new Creator<ShortShareModel>() {

		@Override
		public ShortShareModel createFromParcel(Parcel source) {
			return new ShortShareModel(source);
		}

		@Override
		public ShortShareModel[] newArray(int size) {
			return new ShortShareModel[size];
		}
	};

	/**
	 * Reads in exactly the write order, and a null written by writeString comes back as null.
	 */
	private ShortShareModel(Parcel source) {
		orderid = source.readString();
		id = source.readString();
		photokey = source.readString();
		park_name = source.readString();
		park_code = source.readString();
		seat_status = source.readString();
		seat_share_code = source.readString();
		row_no = source.readString();
	}

	/**
	 * Leaves every field null until the setters run.
	 */
	public ShortShareModel() {
		super();
	}

}
