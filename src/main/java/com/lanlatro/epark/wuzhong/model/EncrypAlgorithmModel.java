/*
 * Holds only the session string returned for SMS encryption, read-only.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 短信加密会话
 */
public class EncrypAlgorithmModel {

    private String session;

    public String getSession() {
        return session;
    }
}
