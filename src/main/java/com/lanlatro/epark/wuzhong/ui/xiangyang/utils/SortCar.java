/*
 * Orders cars by descending status by returning rhs minus lhs. For example, lhs status 2 against
 * rhs status 1 gives -1, so the parked car comes first and "add car" (0) comes last.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.utils;

import com.lanlatro.epark.wuzhong.model.CarStatus;

import java.util.Comparator;

/**
 * 首页车辆排序：停车中(2) 在前，已绑定(1) 其次，添加车辆(0) 最后；同状态保持原顺序
 */
public class SortCar implements Comparator<CarStatus> {
    @Override
    public int compare(CarStatus lhs, CarStatus rhs) {
        return rhs.getStatus() - lhs.getStatus();
    }
}
