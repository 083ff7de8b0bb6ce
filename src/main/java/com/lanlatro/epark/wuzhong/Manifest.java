/*
 * Holds the app's custom push-message permission name as one string constant.
 */
package com.lanlatro.epark.wuzhong;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE =
                "com.lanlatro.epark.wuzhong.permission.JPUSH_MESSAGE";
    }
}
