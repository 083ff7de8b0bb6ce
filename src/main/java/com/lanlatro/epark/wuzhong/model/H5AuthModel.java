/*
 * Takes a snapshot of the current user at construction, so later logins or logouts do not change
 * an existing instance.
 */
package com.lanlatro.epark.wuzhong.model;

import com.lanlatro.epark.wuzhong.Cache;

/**
 * H5 页面认证数据，取当前登录用户；以 JSON 加密后提交
 */
public class H5AuthModel {

    private String custId;
    private String phone;

    public H5AuthModel() {
        UserModel user = Cache.getUser();
        // With no cached user, custId and phone both stay null.
        if (user != null) {
            custId = user.getMemberId();
            phone = user.getPhone();
        }
    }
}
