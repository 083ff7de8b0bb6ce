/*
 * Two static bitmap helpers: one scales an image to exact dimensions, and one writes an image to a
 * path as JPEG after creating any missing parent folders.
 */
package com.lanlatro.epark.wuzhong.tool;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缩放与保存
 */
public class BitmapHelper {

    /** 缩放到指定宽高 */
    public static Bitmap compressBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        // Width and height are applied as given, so the aspect ratio is not kept and mismatched
        // sizes stretch the image; true enables bilinear filtering.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** 按 JPEG 保存到文件，成功返回 true */
    public static boolean saveBitmap(Bitmap bitmap, String filePath) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null) {
            // The result of mkdirs is ignored; if the folder still cannot be made,
            // FileOutputStream throws a FileNotFoundException, which is an IOException, and the
            // method returns false.
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, and compress's own success flag is
            // returned; the finally block still closes the stream.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
