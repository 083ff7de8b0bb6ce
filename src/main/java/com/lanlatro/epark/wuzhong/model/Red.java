/*
 * Holds the values for one red-packet entry: two int fields and six Strings, all public and also
 * reachable through getters and setters. The only constructor takes all eight values, so an
 * instance cannot be made without them. The fixed serialVersionUID keeps the serialized form
 * readable as long as the fields stay compatible.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

public class Red implements Serializable {
	private static final long serialVersionUID = 3840127183711106245L;

	/**
	 * The fields are public, so code can bypass the setters; both paths write the same storage.
	 */
	public int iv_redAdIcon;
	public String tv_redDescribe;
	public String tv_redValue;
	public String tv_indate;
	public String tv_noIndate;
	public String tv_indateTime;
	public int iv_accepted;
	public String tv_grabRedpacket;


	/**
	 * Parameters follow field declaration order; the two ints come first and seventh, and the rest
	 * are Strings.
	 */
	public Red(int iv_redAdIcon, String tv_redDescribe, String tv_redValue, String tv_indate,
			   String tv_noIndate, String tv_indateTime, int iv_accepted, String tv_grabRedpacket) {
		super();
		this.iv_redAdIcon = iv_redAdIcon;
		this.tv_redDescribe = tv_redDescribe;
		this.tv_redValue = tv_redValue;
		this.tv_indate = tv_indate;
		this.tv_noIndate = tv_noIndate;
		this.tv_indateTime = tv_indateTime;
		this.iv_accepted = iv_accepted;
		this.tv_grabRedpacket= tv_grabRedpacket;
	}

	@Override
	public String toString() {
		// The output labels the last field iv_grabRedpacket, although the field it prints is
		// tv_grabRedpacket.
		return "Red [iv_redAdIcon=" + iv_redAdIcon + ", tv_redDescribe=" + tv_redDescribe + ", tv_redValue=" + tv_redValue
				+ ", tv_indate=" + tv_indate + ", tv_noIndate=" + tv_noIndate + ", tv_indateTime=" + tv_indateTime
				+ ", iv_accepted=" + iv_accepted + ", iv_grabRedpacket=" + tv_grabRedpacket + "]";
	}

	public int getIv_redAdIcon() {
		return iv_redAdIcon;
	}

	public void setIv_redAdIcon(int iv_redAdIcon) {
		this.iv_redAdIcon = iv_redAdIcon;
	}

	public String getTv_redDescribe() {
		return tv_redDescribe;
	}

	public void setTv_redDescribe(String tv_redDescribe) {
		this.tv_redDescribe = tv_redDescribe;
	}

	public String getTv_redValue() {
		return tv_redValue;
	}

	public void setTv_redValue(String tv_redValue) {
		this.tv_redValue = tv_redValue;
	}

	public String getTv_indate() {
		return tv_indate;
	}

	public void setTv_indate(String tv_indate) {
		this.tv_indate = tv_indate;
	}

	public String getTv_noIndate() {
		return tv_noIndate;
	}

	public void setTv_noIndate(String tv_noIndate) {
		this.tv_noIndate = tv_noIndate;
	}

	public String getTv_indateTime() {
		return tv_indateTime;
	}

	public void setTv_indateTime(String tv_indateTime) {
		this.tv_indateTime = tv_indateTime;
	}

	public int getIv_accepted() {
		return iv_accepted;
	}

	public void setIv_accepted(int iv_accepted) {
		this.iv_accepted = iv_accepted;
	}

	/**
	 * This accessor pair reads and writes tv_grabRedpacket, even though its name carries an Iv_
	 * prefix.
	 */
	public String getIv_grabRedpacket() {
		return tv_grabRedpacket;
	}

	public void setIv_grabRedpacket(String iv_grabRedpacket) {
		this.tv_grabRedpacket = iv_grabRedpacket;
	}

}
