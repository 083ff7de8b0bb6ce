/*
 * Carries one string flag saying whether a monthly pass may be bought; callers compare it to "Y"
 * or "N" themselves.
 */
package com.lanlatro.epark.wuzhong.model;

//是否可以购买包月车
public class CanBuyVipModel {
	private String IsCanBuy; //"Y"允许；"N"不允许；

	public String getIsCanBuy() {
		return IsCanBuy;
	}

	public void setIsCanBuy(String isCanBuy) {
		IsCanBuy = isCanBuy;
	}
}
