/*
 * Static holders shared across the app: a chosen ParkModel and a flag starting true.
 */
package com.lanlatro.xiangyang.tool;

import com.lanlatro.epark.wuzhong.model.ParkModel;

public class TemporaryData {
    public static ParkModel park;
    public static Boolean choiceBoolean = true;
}
