/*
 * Fills the menu of each new row; the list calls create once per row it builds.
 */
package com.lanlatro.epark.wuzhong.widget;

/**
 * 为列表每一行创建侧滑菜单
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
