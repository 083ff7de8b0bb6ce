package com.lanlatro.epark.wuzhong.widget;

/**
 * 列表项删除回调。目前 CarnoAdapter 只保存它，没有调用任何方法。
 */
public interface OnDeleteListioner {
}
