/*
 * Parcelable record of one car, holding its plate, ids, remark, licence, binding status, pass
 * type, entry time, and parking and lock states. writeToParcel and the private Parcel constructor
 * must handle the fields in one fixed order, five strings then three ints. CREATOR is how Android
 * rebuilds an instance from a Parcel.
 */
package com.lanlatro.epark.wuzhong.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarModel implements Parcelable {
    //car_type是判断该车是否是否包月车的标志
    private int car_type;
    //车牌号
    private String car_id;

    private String intime;
    //车辆入场状态：0：未入场 1：已入场
    private int car_parking_status = 0;
    //门锁状态：0：闭合 1：打开
    private int lock_state = 0;
    //车id
    private String carId;
    //行驶证
    private String driving_license;
    //车备注
    private String car_remark;
    //状态：与PK平台设备绑定车辆的状态：1 绑定 0未绑定状态
    private String status;

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public int getCar_parking_status() {
        return car_parking_status;
    }

    public void setCar_parking_status(int car_parking_status) {
        this.car_parking_status = car_parking_status;
    }

    public int getLock_state() {
        return lock_state;
    }

    public void setLock_state(int lock_state) {
        this.lock_state = lock_state;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getDriving_license() {
        return driving_license;
    }

    public void setDriving_license(String driving_license) {
        this.driving_license = driving_license;
    }

    public String getCar_remark() {
        return car_remark;
    }

    public void setCar_remark(String car_remark) {
        this.car_remark = car_remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public int getCar_type() {
        return car_type;
    }

    public void setCar_type(int car_type) {
        this.car_type = car_type;
    }

    /**
     * Leaves the strings null and the int states at 0, for building an instance field by field.
     */
    public CarModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering one side without the other puts
     * values into the wrong fields, for example carId into car_id.
     */
    private CarModel(Parcel p) {
        this.carId = p.readString();
        this.car_id = p.readString();
        this.driving_license = p.readString();
        this.car_remark = p.readString();
        this.status = p.readString();
        this.car_type = p.readInt();
        this.car_parking_status = p.readInt();
        this.lock_state = p.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carId);
        dest.writeString(car_id);
        dest.writeString(driving_license);
        dest.writeString(car_remark);
        dest.writeString(status);
        dest.writeInt(car_type);
        dest.writeInt(car_parking_status);
        dest.writeInt(lock_state);
    }

    /**
     * Android calls createFromParcel to rebuild a CarModel from a Parcel and calls newArray to
     * size arrays of them.
     */
    public static final Creator<CarModel> CREATOR = new Creator<CarModel>() {
        @Override
        public CarModel createFromParcel(Parcel source) {
            return new CarModel(source);
        }

        @Override
        public CarModel[] newArray(int size) {
            return new CarModel[size];
        }
    };
}
