/*
 * Static helpers for the screens. They convert dp and sp to pixels, decide whether another page
 * exists, format a minute count in Chinese units, and map local image paths to upload keys.
 * getPhotoUrl relies on getFilePath and exists, and it queues an upload record into the caller's
 * list as a side effect.
 */
package com.lanlatro.epark.wuzhong.tool;

import android.content.Context;
import android.text.TextUtils;

import com.lanlatro.epark.wuzhong.model.AttachmentModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 常用工具：尺寸换算、分页判断、时长显示、文件与上传图片地址
 */
public class Utils {

    private static final String FILE_SCHEME = "file://";

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel; 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 是否还有下一页：上一页没有返回空，且已加载的条数正好是整页
     */
    public static boolean haveMoreData(int count, int pageSize, boolean haveData) {
        // Pages of 20 with 40 loaded gives true and 45 gives false. A zero count, or a pageSize of
        // 0, gives false, and the pageSize test comes before the modulo so that step never divides
        // by zero.
        return haveData && count > 0 && pageSize > 0 && count % pageSize == 0;
    }

    /**
     * 停车时长（分钟）显示为 X天X小时X分钟；不是数字时原样返回
     */
    public static String formatTime(String parktime) {
        int minutes;
        try {
            // trim on a null argument throws a NullPointerException, which is caught below, so
            // null returns "".
            minutes = Integer.parseInt(parktime.trim());
        } catch (Exception e) {
            return parktime == null ? "" : parktime;
        }
        // 1565 minutes gives day 1 (1440), hour 1565 / 60 = 26, then 26 % 24 = 2, and minute 5, so
        // the output is "1天2小时5分钟".
        int day = minutes / (24 * 60);
        int hour = minutes / 60 % 24;
        int minute = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        // Hours always appear once there are days, so 1445 gives "1天0小时5分钟", while 45 gives only
        // "45分钟".
        if (day > 0 || hour > 0) {
            sb.append(hour).append("小时");
        }
        sb.append(minute).append("分钟");
        return sb.toString();
    }

    /** 本地文件是否存在 */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** 图片地址对应的本地路径：去掉 file:// */
    public static String getFilePath(String url) {
        if (url != null && url.startsWith(FILE_SCHEME)) {
            return url.substring(FILE_SCHEME.length());
        }
        return url;
    }

    /** 图片对应的小图地址：文件名后加 _icon，例如 a/1.jpg -> a/1_icon.jpg */
    public static String getIcon(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }
        int slash = imageUrl.lastIndexOf('/');
        int dot = imageUrl.lastIndexOf('.');
        // If no dot follows the last slash, the name has no extension and the suffix is appended:
        // "a.b/c" becomes "a.b/c_icon".
        if (dot <= slash) {
            return imageUrl + "_icon";
        }
        return imageUrl.substring(0, dot) + "_icon" + imageUrl.substring(dot);
    }

    /**
     * 请求中发送的图片地址。本地文件（路径或 file:// 地址）生成 OSS 对象名，并把上传任务
     * AttachmentModel(本地路径, 对象名) 加入 attachments，请求前由调用方先上传；
     * 网络地址、已上传的对象名或其它内容原样返回。
     */
    public static String getPhotoUrl(List<AttachmentModel> attachments, String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String localPath = getFilePath(path);
        if (!exists(localPath)) {
            return path;
        }
        String ext = "";
        int dot = localPath.lastIndexOf('.');
        // The extension is taken only when the dot sits in the last path segment, so a dotted
        // folder name cannot supply one.
        if (dot > localPath.lastIndexOf('/')) {
            ext = localPath.substring(dot);
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        // The key is "app/", today's yyyyMMdd, "/", a 32-hex-character dashless UUID and the
        // extension, so repeated calls never reuse a key.
        String objectKey = "app/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        // attachments must be non-null whenever path names an existing file, because this line
        // adds to it.
        attachments.add(new AttachmentModel(localPath, objectKey));
        return objectKey;
    }
}
