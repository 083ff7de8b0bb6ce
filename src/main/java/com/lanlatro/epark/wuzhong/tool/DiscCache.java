/*
 * Exposes image-loader disk storage. getDiskCache lazily takes the disk cache from the ImageLoader
 * singleton and keeps it in a static field. The directory methods resolve a folder named "tnar"
 * plus a suffix through StorageUtils.
 */
package com.lanlatro.epark.wuzhong.tool;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

/**
 * 磁盘缓存
 * 
 */
public class DiscCache {
	static DiskCache mInstance = null;
	public static final String cachePath = "tnar" ;

	public static DiskCache getDiskCache() {
		// The first call fixes the instance, so ImageLoader should be configured before this is
		// used.
		if (mInstance == null) {
			mInstance = ImageLoader
					.getInstance().getDiskCache();
		}
		return mInstance;

	}

	/**
	 * 获取应用自己的缓存根目录
	 * 
	 * @param context
	 *            Application context
	 * @return 缓存目录
	 */
	public static File getCacheDirectory(Context context) {
		return getOwnCacheDirectory(context, "");
	}

	/**
	 * 获取应用自己的缓存目录，路径为 cachePath 加上 cacheDir
	 * 
	 * @param context
	 *            Application context
	 * @param cacheDir
	 *            拼接在 cachePath 之后的路径
	 * @return 缓存目录
	 */
	public static File getOwnCacheDirectory(Context context, String cacheDir) {
		// The suffix is appended with no separator: "/img" gives "tnar/img", but "img" gives
		// "tnarimg". getCacheDirectory passes "", which is "tnar" itself.
		return StorageUtils.getOwnCacheDirectory(context, cachePath+cacheDir);
	}
}
