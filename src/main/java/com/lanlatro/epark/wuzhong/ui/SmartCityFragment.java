/*
 * Reuses ConditionFragment's dialog with title and selected-state display switched off before the
 * dialog is built, and forwards a click only when mListItemPosition is not -1.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.app.Dialog;
import android.os.Bundle;

/**
 * 智慧城市选择弹窗：不显示标题及选中状态
 */
public  class SmartCityFragment extends ConditionFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SELECTED_TAG = false;
        TITLE_SHOW=false;
        return super.onCreateDialog(savedInstanceState);
    }
    @Override
    protected void setClickListener() {
        if (mListener1 != null && mListItemPosition != -1)
            mListener1.onItemclick1(mListItemPosition, SELECTED_POSITION);
    }

}
