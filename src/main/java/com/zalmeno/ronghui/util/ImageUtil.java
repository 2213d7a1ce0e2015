/*
 * Saves a Bitmap as a JPEG at quality 90 in an images directory, preferring app external storage
 * and falling back to internal storage when that is unavailable. Callers get back either the
 * absolute path or a message containing 失败, so success must be told apart by the string's content.
 */
package com.zalmeno.ronghui.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片保存
 */
public class ImageUtil {

    /**
     * 把图片存成 jpg，成功返回文件路径，失败返回含"失败"的提示
     */
    public static String saveBitmap2file(Bitmap bmp, Context context) {
        File dir = context.getExternalFilesDir("images");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "images");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return "保存图片失败:无法创建目录";
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return "保存图片失败";
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "保存图片失败:" + e.getMessage();
        } finally {
            // This runs after every return above and closes the stream; a failure to close is
            // ignored.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
