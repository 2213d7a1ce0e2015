// Stand-in for zuo.biao.library.manager.TimeRefresher (ZBLibrary), written from this app's call sites.
package zuo.biao.library.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Calls each listener's onTimerRefresh every duration ms on the main thread until it is removed. */
public class TimeRefresher {

    public interface OnTimeRefreshListener {
        void onTimerStart();

        void onTimerRefresh();

        void onTimerStop();
    }

    private static TimeRefresher instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Timer> timers = new HashMap<String, Timer>();

    public static synchronized TimeRefresher getInstance() {
        if (instance == null) {
            instance = new TimeRefresher();
        }
        return instance;
    }

    /** Adding a listener starts its timer. */
    public synchronized void addTimeRefreshListener(String tag, int duration, OnTimeRefreshListener listener) {
        removeTimeRefreshListener(tag);
        Timer timer = new Timer(Math.max(1, duration), listener);
        timers.put(tag, timer);
        listener.onTimerStart();
        handler.postDelayed(timer, timer.duration);
    }

    /** Restarts the timer of tag, if one was added. */
    public synchronized void startTimeRefreshListener(String tag) {
        Timer timer = timers.get(tag);
        if (timer != null) {
            handler.removeCallbacks(timer);
            handler.postDelayed(timer, timer.duration);
        }
    }

    public synchronized void removeTimeRefreshListener(String tag) {
        final Timer timer = timers.remove(tag);
        if (timer != null) {
            timer.stopped = true;
            handler.removeCallbacks(timer);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    timer.listener.onTimerStop();
                }
            });
        }
    }

    private class Timer implements Runnable {
        final int duration;
        final OnTimeRefreshListener listener;
        volatile boolean stopped;

        Timer(int duration, OnTimeRefreshListener listener) {
            this.duration = duration;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (stopped) {
                return;
            }
            listener.onTimerRefresh();
            handler.postDelayed(this, duration);
        }
    }
}
