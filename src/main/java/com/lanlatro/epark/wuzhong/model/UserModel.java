/*
 * Current user's profile, credentials, session and cars, with setters for most fields and getters
 * for the ones read back. Under Gson, which reads and writes fields rather than accessors, every
 * field here takes part in saving and restoring, including those with only a setter or only a
 * getter.
 */
package com.lanlatro.epark.wuzhong.model;

import java.util.List;

/**
 * 当前登录用户，由 Cache 以 Gson 保存和恢复
 */
public class UserModel {

    private String memberId;
    private String phone;
    private String password;
    private String photoUrl;
    private String memberName;
    private String memberNick;
    private String memberGender;
    private String memberEmail;
    /**
     * region_code is written by both setRegion_code and setMemberRegionid, so the last call wins:
     * setRegion_code("A") then setMemberRegionid("B") makes getRegion_code() return "B".
     */
    private String region_code;
    private String regionname;
    private String memberFlag;
    private String memberLevel;
    private String memberLastlogin;
    private String memberType;
    private String memberPid;
    /**
     * loginResult, loginTimes and memberBalance are primitives, so a restored user lacking them
     * reads 0 or 0.0 rather than null.
     */
    private int loginResult;
    private int loginTimes;
    private float memberBalance;
    private String session_id;
    /**
     * token has a getter but no setter here, so it is filled only when the object is restored
     * through field access, such as by Gson.
     */
    private String token;
    /**
     * setCars stores the caller's list reference and getCars returns that same reference, so
     * changes through either side show in the other; cars is null until set or restored.
     */
    private List<CarModel> cars;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberNick() {
        return memberNick;
    }

    public void setMemberNick(String memberNick) {
        this.memberNick = memberNick;
    }

    public String getMemberGender() {
        return memberGender;
    }

    public void setMemberGender(String memberGender) {
        this.memberGender = memberGender;
    }

    public String getMemberEmail() {
        return memberEmail;
    }

    public void setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
    }

    public void setMemberRegionid(String memberRegionid) {
        this.region_code = memberRegionid;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getRegionname() {
        return regionname;
    }

    public void setRegionname(String regionname) {
        this.regionname = regionname;
    }

    public void setMemberFlag(String memberFlag) {
        this.memberFlag = memberFlag;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMemberLastlogin(String memberLastlogin) {
        this.memberLastlogin = memberLastlogin;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberPid() {
        return memberPid;
    }

    public void setMemberPid(String memberPid) {
        this.memberPid = memberPid;
    }

    public void setLoginResult(int loginResult) {
        this.loginResult = loginResult;
    }

    public void setLoginTimes(int loginTimes) {
        this.loginTimes = loginTimes;
    }

    public void setMemberBalance(float memberBalance) {
        this.memberBalance = memberBalance;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getToken() {
        return token;
    }

    public List<CarModel> getCars() {
        return cars;
    }

    public void setCars(List<CarModel> cars) {
        this.cars = cars;
    }
}
