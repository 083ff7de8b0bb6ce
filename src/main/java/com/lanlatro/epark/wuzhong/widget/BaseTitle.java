/*
 * Wires a shared title bar into an ICEActivity in two steps. The constructor registers the title
 * layout before the screen is built, and setInitialization later looks up its views and hooks the
 * back icon to finish the activity. The getters return null until setInitialization has run.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ice.app.ICEActivity;
import com.lanlatro.epark.wuzhong.R;

/**
 * 通用标题栏：左侧返回，中间标题，右侧功能按钮（默认隐藏）
 */
public class BaseTitle {

    private ICEActivity activity;

    private TextView txtTitle;
    private ImageView imgReturn;
    private Button btnFunction;

    private boolean bReturn;

    /**
     * 在界面建立之前设置标题布局，setInitialization 之后才能取得控件
     */
    public BaseTitle(ICEActivity activity, boolean bReturn) {
        this.activity = activity;
        this.activity.setLayoutTitleId(R.layout.title_base);
        this.bReturn = bReturn;
    }

    /**
     * 界面建立之后调用，查找控件并设置返回事件
     */
    public void setInitialization() {
        txtTitle = (TextView) activity.findViewById(R.id.txtTitle);
        imgReturn = (ImageView) activity.findViewById(R.id.imgReturn);
        btnFunction = (Button) activity.findViewById(R.id.btnFunction);
        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // When bReturn is false the back icon is hidden, though its click handler stays set.
        if (!bReturn) {
            imgReturn.setVisibility(View.GONE);
        }
        // Hidden on every call, so callers must make it visible after setInitialization to use it.
        btnFunction.setVisibility(View.GONE);
    }

    /** 得到标题 */
    public TextView getTxtTitle() {
        return txtTitle;
    }

    /** 得到右上角功能按钮，默认隐藏 */
    public Button getBtnFunction() {
        return btnFunction;
    }

    /** 得到返回按钮 */
    public ImageView getImgReturn() {
        return imgReturn;
    }
}
