/*
 * Mutable pair of ints: a function id and its sort position.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 功能入口的使用排序（本地数据库）
 */
public class OrderByInfo {

    private int function;
    /**
     * Both default to 0, so an unset row sorts at position 0.
     */
    private int orderBy;

    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }
}
