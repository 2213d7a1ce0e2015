/*
 * Asks the media scanner to index a directory and its direct children, but not deeper levels, so
 * exported files show up over USB. The scan runs asynchronously, with no MIME types and no
 * callback.
 */
package com.zalmeno.ronghui.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 通知媒体库扫描导出目录，使文件经 USB(MTP) 在电脑上可见
 */
public class MtpUtils {

    public static void scanMtpAsync(Context context, String dirPath) {
        List<String> paths = new ArrayList<>();
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        // listFiles gives null for a missing or non-directory path; in that case only the
        // directory path itself is scanned.
        if (files != null) {
            for (File f : files) {
                paths.add(f.getAbsolutePath());
            }
        }
        paths.add(dir.getAbsolutePath());
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths.toArray(new String[paths.size()]), null, null);
    }
}
