/*
 * Value holder filled in one constructor call; its public fields can still be reassigned
 * afterwards.
 */
package com.lanlatro.epark.wuzhong.model;

import android.view.View;

/**
 * 页面通知标题栏右侧按钮的内容：文字、图标资源（Integer，可为 null）和点击事件
 */
public class OnTitleModel {

    /**
     * text and icon are typed Object, so readers must check the runtime type before use.
     */
    public Object text;
    public Object icon;
    public View.OnClickListener click;

    public OnTitleModel(Object text, Object icon, View.OnClickListener click) {
        this.text = text;
        this.icon = icon;
        this.click = click;
    }
}
