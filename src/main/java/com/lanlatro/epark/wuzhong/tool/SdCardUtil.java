/*
 * Manages a head-image cache folder and round-crops bitmaps. getHeadImageUri gives a per-member
 * file in that folder for a camera capture, clearChache empties the folder, and toRoundCorner
 * draws a copy with corners rounded by half the shorter side.
 */
package com.lanlatro.epark.wuzhong.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Environment;

import com.lanlatro.epark.wuzhong.MyApplication;

import java.io.File;

/**
 * SD 卡与头像临时文件
 */
public class SdCardUtil {

    /** 头像临时文件所在目录 */
    private static File getTempDir() {
        // The folder is looked up again on every call rather than stored, so every method uses the
        // current location.
        return DiscCache.getOwnCacheDirectory(MyApplication.getContext(), "/head");
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 拍照保存头像用的文件地址 */
    public static Uri getHeadImageUri(String memberId) {
        File dir = getTempDir();
        // The folder is created before the URI is handed out, so whatever writes to that file
        // finds its parent folder in place.
        dir.mkdirs();
        // There is one file per member id, so a new capture for the same member overwrites the old
        // one; id 42 maps to head_42.jpg.
        return Uri.fromFile(new File(dir, "head_" + memberId + ".jpg"));
    }

    /** 删除头像临时文件 */
    public static void clearChache() {
        // listFiles returns null when the path is not a readable folder, hence the check; a file
        // that fails to delete is silently left behind.
        File[] files = getTempDir().listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /** 圆角图片，圆角半径为短边的一半（即圆形头像） */
    public static Bitmap toRoundCorner(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // A 200×100 bitmap gets radius 50, which gives a pill shape; only square input becomes a
        // full circle.
        float radius = Math.min(w, h) / 2f;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source pixels inside the rounded rectangle. The ARGB_8888 output
        // leaves the cut-away corners transparent.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        return out;
    }
}
