/*
 * Carries one record in twelve public fields. They are filled either by the all-arguments
 * constructor or one by one after the empty constructor, and toString renders them for logs.
 */
package com.lanlatro.epark.wuzhong.model;

public class RedpacketModel {
	public String cdId;
	public String cdCaid;
	public String cdPhone;
	public String cdNo;
	public String cdBegindate;
	public String cdEnddate;
	/**
	 * The only numeric field, so after the empty constructor it reads 0 while the eleven String
	 * fields read null.
	 */
	public int cdAmount;
	public String cdFlag;
	/**
	 * The constructor's eFlag argument lands here, in the capitalised EFlag field. Because the
	 * fields are public, callers read and write it directly.
	 */
	public String EFlag;
	public String flag;
	public String caType;
	public String caTitle;
	public RedpacketModel(String cdId, String cdCaid, String cdPhone, String cdNo, String cdBegindate, String cdEnddate,
			int cdAmount, String cdFlag, String eFlag, String flag, String caType, String caTitle) {
		super();
		this.cdId = cdId;
		this.cdCaid = cdCaid;
		this.cdPhone = cdPhone;
		this.cdNo = cdNo;
		this.cdBegindate = cdBegindate;
		this.cdEnddate = cdEnddate;
		this.cdAmount = cdAmount;
		this.cdFlag = cdFlag;
		this.EFlag = eFlag;
		this.flag = flag;
		this.caType = caType;
		this.caTitle = caTitle;
	}
	public RedpacketModel() {
	}
	@Override
	public String toString() {
		return "RedpacketModel [cdId=" + cdId + ", cdCaid=" + cdCaid + ", cdPhone=" + cdPhone + ", cdNo=" + cdNo
				+ ", cdBegindate=" + cdBegindate + ", cdEnddate=" + cdEnddate + ", cdAmount=" + cdAmount + ", cdFlag="
				+ cdFlag + ", EFlag=" + EFlag + ", flag=" + flag + ", caType=" + caType + ", caTitle=" + caTitle + "]";
	}
	
}
