/*
 * Holds one invited mobile number as a string with a plain getter and setter.
 */
package com.lanlatro.epark.wuzhong.model;

public class InviteFriend {
    private String invitationedMobile;

    public String getInvitationedMobile() {
        return invitationedMobile;
    }

    public void setInvitationedMobile(String invitationedMobile) {
        this.invitationedMobile = invitationedMobile;
    }
}
