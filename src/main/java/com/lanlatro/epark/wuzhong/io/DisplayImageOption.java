/*
 * Forwards to the tool package's getHttpBuilder and passes imageRes through unchanged, so both
 * packages build the same options for network images.
 */
package com.lanlatro.epark.wuzhong.io;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 网络图片的显示参数，同 tool.DisplayImageOption
 */
public class DisplayImageOption {

    public static DisplayImageOptions.Builder getHttpBuilder(int imageRes) {
        return com.lanlatro.epark.wuzhong.tool.DisplayImageOption.getHttpBuilder(imageRes);
    }
}
