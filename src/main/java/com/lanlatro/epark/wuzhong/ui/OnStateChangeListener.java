/*
 * Callback the state drawers use to report either a picked entry or a dismissal.
 */
package com.lanlatro.epark.wuzhong.ui;

/**
 * 状态选择回调：state 为 true 表示点击了背景（未选择），type 为选中的内容
 */
public interface OnStateChangeListener {
    void onStateChange(boolean state, String type);
}
