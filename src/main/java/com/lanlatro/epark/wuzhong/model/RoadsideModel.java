/*
 * Holds one roadside parking record: road, plate, berth, auto-pay setting, two durations, the fee
 * and a result count, all through plain getters and setters.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 路边停车Model
 */
public class RoadsideModel {
	//道路名称
    private String roadno;
    //车牌号
    private String carno;
    //泊位号
    private String no;
    //自动缴费
    private String auto;
    
    //累计停车时长
    private int sumTime;
    //停车时长
    private int time;
    //本次停车费用
    private float money;
    /**
     * An int like sumTime and time, so it reads 0 when never set. Nothing in this class computes
     * it from the other fields.
     */
    private int resultCount;
	public int getResultCount() {
		return resultCount;
	}
	public void setResultCount(int resultCount) {
		this.resultCount = resultCount;
	}
	public String getRoadno() {
		return roadno;
	}
	public void setRoadno(String roadno) {
		this.roadno = roadno;
	}
	public int getSumTime() {
		return sumTime;
	}
	public void setSumTime(int sumTime) {
		this.sumTime = sumTime;
	}
	public int getTime() {
		return time;
	}
	public void setTime(int time) {
		this.time = time;
	}
	/**
	 * money is a float that is stored and returned exactly as set, with no rounding in this class.
	 */
	public float getMoney() {
		return money;
	}
	public void setMoney(float money) {
		this.money = money;
	}
	public String getAuto() {
		return auto;
	}
	public void setAuto(String auto) {
		this.auto = auto;
	}
	public String getCarno() {
		return carno;
	}
	public void setCarno(String carno) {
		this.carno = carno;
	}
	public String getNo() {
		return no;
	}
	public void setNo(String no) {
		this.no = no;
	}
    
    
}
