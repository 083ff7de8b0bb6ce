/*
 * Encodes text as a QR code bitmap of exactly the requested pixel size. It can overlay a centred
 * logo, and when a path is given it saves the image through BitmapHelper.
 */
package com.lanlatro.epark.wuzhong.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class ZXingUtils {

    /**
     * @param content  二维码内容
     * @param width    宽（像素）
     * @param height   高（像素）
     * @param logo     中间的图标，可为 null
     * @param filePath 保存路径，为空时不保存
     * @return 二维码图片，失败返回 null
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo, String filePath) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // 有图标时用最高容错，遮住中间部分仍可识别
        hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        // A 1-module quiet zone, smaller than the encoder's default, lets the code fill more of
        // the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // Pixels are stored row by row at y * width + x, which matches the stride of width passed
        // to setPixels.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // 图标占二维码的 1/5
            int logoW = width / 5;
            int logoH = height / 5;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, logoW, logoH, true);
            new Canvas(bitmap).drawBitmap(scaled, (width - logoW) / 2f, (height - logoH) / 2f, null);
        }
        if (!TextUtils.isEmpty(filePath)) {
            // The save result is ignored, so the bitmap is returned whether or not the file was
            // written.
            BitmapHelper.saveBitmap(bitmap, filePath);
        }
        return bitmap;
    }
}
