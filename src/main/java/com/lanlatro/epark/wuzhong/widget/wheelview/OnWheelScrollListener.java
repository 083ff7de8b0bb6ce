/*
 * Callbacks a WheelView fires when a scroll starts and once it has settled.
 */
package com.lanlatro.epark.wuzhong.widget.wheelview;

/**
 * 滚轮开始/停止滚动的回调；停止时当前项已对齐到中间
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
