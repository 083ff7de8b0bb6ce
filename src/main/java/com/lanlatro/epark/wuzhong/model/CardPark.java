/*
 * Carries a card and vehicle record as public, mutable fields with no accessors, so callers read
 * and write them directly and nothing checks a value when it is assigned.
 */
package com.lanlatro.epark.wuzhong.model;

public class CardPark {

    public Park park;

    public MemberCarno memberCarno;

    public String   cpFlag;
    public String   cpCardid;
    public String   cpExpdate;
    public String   mcId;
    public String   mcRegdate;
    public String   mcMemberid;
    public String   mcFlag;
    public String   mcBrand;
    public String   mcBindtime;
    public String mcVin;
    public String mcModel;
    public String mcEngineno;

    @Override
    public String toString() {
        // The output is labelled MemberInfo and lists all fourteen fields; it calls toString on
        // park and memberCarno, and either one prints as null when unset.
        return "MemberInfo [park=" + park + ", memberCarno=" + memberCarno
                + ", cpFlag=" + cpFlag + ", cpCardid=" + cpCardid
                + ", cpExpdate=" + cpExpdate + ", mcId=" + mcId
                + ", mcRegdate=" + mcRegdate + ", mcMemberid=" + mcMemberid
                + ", mcFlag=" + mcFlag + ", mcBrand=" + mcBrand
                + ", mcBindtime=" + mcBindtime + ", mcVin=" + mcVin
                + ", mcModel=" + mcModel + ", mcEngineno=" + mcEngineno + "]";
    }

}
