/*
 * Builds Universal Image Loader options that show one placeholder image while loading, for an
 * empty address and on failure, and that cache results in memory and on disk.
 */
package com.lanlatro.epark.wuzhong.tool;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 网络图片的显示参数
 */
public class DisplayImageOption {

    /**
     * @param imageRes 加载中、地址为空、加载失败时显示的图片
     * @return 使用内存和磁盘缓存的参数构造器，调用方再 build()
     */
    public static DisplayImageOptions.Builder getHttpBuilder(int imageRes) {
        // Callers can add to the returned Builder before calling build(). RGB_565 stores 2 bytes
        // per pixel instead of 4 and drops alpha, so transparent areas do not stay transparent.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(imageRes)
                .showImageForEmptyUri(imageRes)
                .showImageOnFail(imageRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }
}
