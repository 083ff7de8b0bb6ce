/*
 * Holds one parking record with a selection flag, car and seat ids, entry and exit times, and
 * amounts. It implements Parcelable so an instance can travel inside an Android Parcel.
 * writeToParcel writes the fields in one fixed order, and the private Parcel constructor reads
 * them back in exactly that order. CREATOR is the hook Android uses to rebuild instances. The
 * public no-argument constructor builds an empty record to be filled through the setters.
 */
package com.lanlatro.epark.wuzhong.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EscapeModel implements Parcelable {
    /**
     * Selection state held with the data. It survives a parcel round trip because it is written
     * first, as the int 1 or 0.
     */
    private boolean isCheck = false;// 用于ListView的CheckBox选中
    private String car_id;// 停车卷条码
    private String cartype;// 车辆类型 0:普通 1:节能
    /**
     * Both seat fields end in 1, and their setters take parameters named without it; the getters
     * and setters keep the 1 in their names.
     */
    private String seat_code1;// 泊位码
    private String seatno1;// 停车编号
    private String inoperno;// 入口操作员编号
    private String inbatch;// 入场班次
    private String park_code;// 停车场id
    private String intime;// 入场时间
    private String outtime;// 离场时间
    private float preamt;// 预付
    private String parktime;// 停车时长
    private float parkamt;// 实收金额
    private float chargeamt;// 优惠金额
    private String region_code;
    private String serialno;// 车牌号
    private String park_name;//停车场名称
    private String tradeamount;

    /**
     * Leaves every field at its default: false, null or 0.0f.
     */
    public EscapeModel() {
    }

    /**
     * Reads each value in the same order writeToParcel wrote it. A Parcel carries no field names,
     * so any change to the order, or a field added on one side only, shifts every later value into
     * the wrong field.
     */
    private EscapeModel(Parcel in) {
        // The int written for isCheck is turned back into a boolean; any value other than 1 gives
        // false.
        isCheck = in.readInt() == 1;
        car_id = in.readString();
        cartype = in.readString();
        seat_code1 = in.readString();
        seatno1 = in.readString();
        inoperno = in.readString();
        inbatch = in.readString();
        park_code = in.readString();
        intime = in.readString();
        outtime = in.readString();
        // Float fields are read with readFloat at the same positions where writeToParcel used
        // writeFloat. Reading one as a string would misalign the rest.
        preamt = in.readFloat();
        parktime = in.readString();
        parkamt = in.readFloat();
        chargeamt = in.readFloat();
        region_code = in.readString();
        serialno = in.readString();
        park_name = in.readString();
        tradeamount = in.readString();
    }

    public String getTradeamount() {
        return tradeamount;
    }

    public void setTradeamount(String tradeamount) {
        this.tradeamount = tradeamount;
    }

    public String getPark_name() {
        return park_name;
    }

    public void setPark_name(String park_name) {
        this.park_name = park_name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getSeat_code1() {
        return seat_code1;
    }

    public void setSeat_code1(String seat_code) {
        this.seat_code1 = seat_code;
    }

    public String getSeatno1() {
        return seatno1;
    }

    public void setSeatno1(String seatno) {
        this.seatno1 = seatno;
    }

    public String getInoperno() {
        return inoperno;
    }

    public void setInoperno(String inoperno) {
        this.inoperno = inoperno;
    }

    public String getInbatch() {
        return inbatch;
    }

    public void setInbatch(String inbatch) {
        this.inbatch = inbatch;
    }

    public String getPark_code() {
        return park_code;
    }

    public void setPark_code(String park_code) {
        this.park_code = park_code;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getOuttime() {
        return outtime;
    }

    public void setOuttime(String outtime) {
        this.outtime = outtime;
    }

    public float getPreamt() {
        return preamt;
    }

    public void setPreamt(float preamt) {
        this.preamt = preamt;
    }

    public float getParkamt() {
        return parkamt;
    }

    public void setParkamt(float parkamt) {
        this.parkamt = parkamt;
    }

    public String getParktime() {
        return parktime;
    }

    public void setParktime(String parktime) {
        this.parktime = parktime;
    }

    public float getChargeamt() {
        return chargeamt;
    }

    public void setChargeamt(float chargeamt) {
        this.chargeamt = chargeamt;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    @Override
    public String toString() {
        // Leaves tradeamount out and prints chargeamt in quotes even though it is a float.
        return "EscapeModel{" +
                "isCheck=" + isCheck +
                ", car_id='" + car_id + '\'' +
                ", cartype='" + cartype + '\'' +
                ", seat_code1='" + seat_code1 + '\'' +
                ", seatno1='" + seatno1 + '\'' +
                ", inoperno='" + inoperno + '\'' +
                ", inbatch='" + inbatch + '\'' +
                ", park_code='" + park_code + '\'' +
                ", intime='" + intime + '\'' +
                ", outtime='" + outtime + '\'' +
                ", preamt=" + preamt +
                ", parktime='" + parktime + '\'' +
                ", parkamt=" + parkamt +
                ", chargeamt='" + chargeamt + '\'' +
                ", region_code='" + region_code + '\'' +
                ", serialno='" + serialno + '\'' +
                ", park_name='" + park_name + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: isCheck, then nine strings,
        // preamt, parktime, parkamt, chargeamt, then four strings ending with tradeamount.
        dest.writeInt(isCheck ? 1 : 0);
        dest.writeString(car_id);
        dest.writeString(cartype);
        dest.writeString(seat_code1);
        dest.writeString(seatno1);
        dest.writeString(inoperno);
        dest.writeString(inbatch);
        dest.writeString(park_code);
        dest.writeString(intime);
        dest.writeString(outtime);
        dest.writeFloat(preamt);
        dest.writeString(parktime);
        dest.writeFloat(parkamt);
        dest.writeFloat(chargeamt);
        dest.writeString(region_code);
        dest.writeString(serialno);
        dest.writeString(park_name);
        dest.writeString(tradeamount);
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels an
     * EscapeModel, so it must keep that name.
     */
    public static final Parcelable.Creator<EscapeModel> CREATOR = new Creator<EscapeModel>() {
        @Override
        public EscapeModel[] newArray(int size) {
            // The array's slots start as null; the framework fills them.
            return new EscapeModel[size];
        }

        @Override
        public EscapeModel createFromParcel(Parcel source) {
            return new EscapeModel(source);
        }
    };

}
