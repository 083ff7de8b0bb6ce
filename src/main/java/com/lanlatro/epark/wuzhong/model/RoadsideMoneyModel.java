/*
 * Pairs an amount with a region name, filled by the two-argument constructor or by setters after
 * the empty one.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 路边停车记录支付金额
 */
public class RoadsideMoneyModel {

	/**
	 * The amount is a String, kept exactly as supplied and not parsed here.
	 */
	private String amt;
	private String regionName;
	
	public RoadsideMoneyModel() {
		super();
	}
	public RoadsideMoneyModel(String amt, String regionName) {
		super();
		this.amt = amt;
		this.regionName = regionName;
	}
	public String getAmt() {
		return amt;
	}
	public void setAmt(String amt) {
		this.amt = amt;
	}
	public String getRegionName() {
		return regionName;
	}
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
	
	
}
