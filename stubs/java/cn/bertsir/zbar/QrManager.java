// Stand-in for zbar's QrManager (camera scanner): hands back codes queued with queue(String).
package cn.bertsir.zbar;

import android.content.Context;

import java.util.LinkedList;

import cn.bertsir.zbar.Qr.ScanResult;

public class QrManager {
    private static final QrManager INSTANCE = new QrManager();
    private final LinkedList<String> queued = new LinkedList<>();

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        return this;
    }

    /** Queues a code for the next startScan. */
    public synchronized void queue(String code) {
        queued.add(code);
    }

    /**
     * Answers from the queue at once; zbar opens the camera.
     */
    public void startScan(Context context, OnScanResultCallback callback) {
        String code;
        synchronized (this) {
            code = queued.poll();
        }
        if (code != null && callback != null) callback.onScanSuccess(new ScanResult(code));
    }

    public interface OnScanResultCallback {
        void onScanSuccess(ScanResult result);
    }
}
