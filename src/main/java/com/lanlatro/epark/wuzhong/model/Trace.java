/*
 * Serializable record with public fields that are read and written directly: transaction ids,
 * integer price, balance and park time, string dates and park details, and a nested Order.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

public class Trace implements Serializable {

	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable after compatible
	 * edits; changing it makes them fail to deserialize.
	 */
	private static final long serialVersionUID = 6555103410116069492L;

	public String mtId;
	public String mtCrid;
	public int mtPrice;
	public int mtBalance;
	public String mtMemberid;
	public String mtPaydate;
	public String mtType;
	public String mtPark;
	public String mtParkname;
	public String mtParkbegin;
	public String mtParkend;
	public int mtParktime;

	/**
	 * This field is serialized with the rest, so a non-null Order must itself be Serializable or
	 * writing a Trace throws.
	 */
	public Order order;

	@Override
	public String toString() {
		return "Trace [mtId=" + mtId + ", mtCrid=" + mtCrid + ", mtPrice="
				+ mtPrice + ", mtBalance=" + mtBalance + ", mtMemberid="
				+ mtMemberid + ", mtPaydate=" + mtPaydate + ", mtType="
				+ mtType + ", mtPark=" + mtPark + ", mtParkname=" + mtParkname
				+ ", mtParkbegin=" + mtParkbegin + ", mtParkend=" + mtParkend
				+ ", mtParktime=" + mtParktime + ", order=" + order + "]";
	}

}
