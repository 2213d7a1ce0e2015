package com.zalmeno.ronghui.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.ui.LoginActivity;

import zuo.biao.library.util.Log;

/**
 * @use 兼容旧版本通知栏语法的通知包装类
 */
public class MyNotificationManager {
    private static final String TAG = "MyNotificationManager";

    private Context context;
    private static MyNotificationManager myNotificationManager;
    /**
     * Static, so every instance shares the manager set by whichever constructor ran last; the
     * static cancel methods fail until one instance has been created.
     */
    private static NotificationManager notificationManager;

    /**
     * Public constructor, so callers may bypass getInstace(); each call also replaces the shared
     * static notificationManager.
     */
    public MyNotificationManager(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }


    /**
     * Lazily builds the single instance on the application context; synchronized so two first
     * calls cannot create two instances.
     */
    public synchronized static MyNotificationManager getInstace() {
        if (myNotificationManager == null) {
            myNotificationManager = new MyNotificationManager(AppContext.getInstance());
        }
        return myNotificationManager;
    }

    public static void cancel() {
        // Tag and id 0 match those used by the ongoing notify(Context) overload, so this removes
        // that notification.
        notificationManager.cancel("LoginActivity.TAG", 0);
    }

    public static void cancel(int id) {
        notificationManager.cancel(id);
    }

    /**
     * @param tag
     * @param flags   Notification.flags
     * @param id
     * @param builder 通知栏样式Builder
     */
    public void notify(String tag, int flags, int id, NotificationCompat.Builder builder) {
        // Assigning flags after build() replaces every flag the builder set, including those from
        // setAutoCancel or setOngoing, so callers must pass the complete flag set.
        Notification notification = builder.build();
        notification.flags = flags;
        notificationManager.notify(tag, id, notification);
    }


    /**
     * 在状态栏显示通知
     *
     * @param context
     */
    public void notify(Context context) {
        // Posts a persistent low-priority notification with id 0 that FLAG_NO_CLEAR keeps from
        // being cleared; 0xFFFFFFFF passed as defaults turns on every default (sound, vibration,
        // lights).
        notify("LoginActivity.TAG", 0
                , AppContext.getInstance().getAppName()
                , "\u6b63\u5728\u540e\u53f0\u8fd0\u884c"
                , PendingIntent.getActivity(context, -1, LoginActivity.createIntent(context),
                16384), 0, null, System.currentTimeMillis()
                , Notification.PRIORITY_MIN, false, false, 0xFFFFFFFF, Notification.FLAG_NO_CLEAR);
    }

    /**
     * 通知到通知栏
     *
     * @param tag
     * @param resId
     * @param content
     * @param intent
     * @param defaults
     * @see #notify (String, int, CharSequence, int, Intent, int, int)
     */
    public void notify(String tag, int resId, CharSequence content, Intent intent,
                       int defaults) {
        // Request code -1 with FLAG_CANCEL_CURRENT means each call replaces the previous
        // PendingIntent for the same intent rather than reusing its extras.
        notify(tag, resId, content, -1, intent, PendingIntent.FLAG_CANCEL_CURRENT, defaults);
    }


    /**
     * 通知到通知栏
     *
     * @param tag
     * @param resId
     * @param resIdContent  通知内容
     * @param requestCode   点击通知后返回到intent对应类所使用的交换码
     * @param intent
     * @param flags
     * @param defaults
     * @see #notify (String, int, CharSequence, CharSequence,
     * PendingIntent, int, CharSequence, long, int, boolean,
     * boolean, int, int)
     */
    public void notify(String tag, int resId, CharSequence resIdContent, int requestCode,
                       Intent intent, int flags, int defaults) {
        // The title is always the app name, and auto-cancel plus FLAG_AUTO_CANCEL make the
        // notification disappear when tapped.
        notify(tag, resId, AppContext.getInstance().getAppName(), resIdContent,
                PendingIntent.getActivity(context, requestCode, intent, flags),
                1, null, System.currentTimeMillis(),
                Notification.PRIORITY_MAX, true, false, defaults,
                Notification.FLAG_AUTO_CANCEL);
    }

    /**
     * 通知到通知栏
     *
     * @param tag
     * @param resId
     * @param resIdContent
     * @param pendingIntent
     * @param builderFlags
     * @param tickerText
     * @param priority
     * @param autoCancel
     * @param ongoing
     * @param defaults
     * @param flags
     * @see #notify (String, int, CharSequence, CharSequence,
     * PendingIntent, int, CharSequence, long, int, boolean,
     * boolean, int, int)
     */
    public void notify(String tag, int resId, CharSequence resIdContent,
                       PendingIntent pendingIntent, int builderFlags, CharSequence tickerText,
                       int priority, boolean autoCancel, boolean ongoing, int defaults, int flags) {
        // builderFlags is passed along but never reaches the builder in the final overload.
        notify(tag, resId, AppContext.getInstance().getAppName(), resIdContent, pendingIntent
                , builderFlags, tickerText, System.currentTimeMillis()
                , priority, autoCancel, ongoing, defaults, flags);
    }

    /**
     * 通知到通知栏
     *
     * @param tag
     * @param resId
     * @param resIdTitle
     * @param resIdContent
     * @param pendingIntent
     * @param builderFlags
     * @param tickerText
     * @param priority
     * @param autoCancel
     * @param ongoing
     * @param defaults
     * @param flags
     * @see #notify (String, int, CharSequence, CharSequence,
     * PendingIntent, int, CharSequence, long, int, boolean,
     * boolean, int, int)
     */
    public void notify(String tag, int resId, CharSequence resIdTitle, CharSequence resIdContent,
                       PendingIntent pendingIntent, int builderFlags, CharSequence tickerText,
                       int priority, boolean autoCancel, boolean ongoing, int defaults, int flags) {
        notify(tag, resId, resIdTitle, resIdContent, pendingIntent, builderFlags, tickerText,
                System.currentTimeMillis()
                , priority, autoCancel, ongoing, defaults, flags);
    }

    /**
     * 通知到通知栏
     *
     * @param tag
     * @param resId
     * @param resIdTitle
     * @param resIdContent
     * @param pendingIntent
     * @param builderFlags
     * @param tickerText
     * @param when
     * @param priority
     * @param autoCancel    设置通知栏点击后是否自动清除消息
     * @param ongoing       设置true 表示此通知不能被滑动清除
     * @param defaults      DEFAULT_ALL、DEFAULT_SOUND、DEFAULT_VIBRATE等
     * @param flags         Notification.FLAG_AUTO_CANCEL 和 Notification.FLAG_NO_CLEAR
     * @see #notify(String, int, CharSequence, CharSequence,
     * PendingIntent, int, CharSequence, long, int, boolean,
     * boolean, int, int, int)
     */
    public void notify(String tag, int resId, CharSequence resIdTitle, CharSequence resIdContent,
                       PendingIntent pendingIntent, int builderFlags, CharSequence tickerText, long when,
                       int priority, boolean autoCancel, boolean ongoing, int defaults, int flags) {
        // Every path that does not pass a small icon ends up with R.mipmap.shanghailogo.
        notify(tag, resId, resIdTitle, resIdContent, pendingIntent, builderFlags, tickerText, when
                , priority, autoCancel, ongoing, defaults, R.mipmap.shanghailogo, flags);
    }

    /**
     * 通知到通知栏
     *
     * @param tag
     * @param resId
     * @param resIdTitle
     * @param resIdContent
     * @param pendingIntent
     * @param builderFlags
     * @param tickerText
     * @param when
     * @param priority
     * @param autoCancel    设置通知栏点击后是否自动清除消息
     * @param ongoing       设置true 表示此通知不能被滑动清除
     * @param defaults      DEFAULT_ALL、DEFAULT_SOUND、DEFAULT_VIBRATE等
     * @param smallIcon     通知栏小图标
     * @param flags         Notification.FLAG_AUTO_CANCEL 和 Notification.FLAG_NO_CLEAR
     */
    @SuppressWarnings("deprecation")
    public void notify(String tag, int resId, CharSequence resIdTitle, CharSequence resIdContent,
                       PendingIntent pendingIntent, int builderFlags, CharSequence tickerText, long when,
                       int priority, boolean autoCancel, boolean ongoing, int defaults, int smallIcon, int flags) {
        // Falls back to the application context so a builder can still be created when this
        // instance was built without one.
        if (context == null) {
            Log.w(TAG, "notifyUser  context == null) >> context = ZBApp.getApplication();");
            context = AppContext.getInstance();
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(resIdTitle).setContentText(resIdContent).setContentIntent(pendingIntent)
                .setTicker(tickerText).setWhen(when).setPriority(priority).setAutoCancel(autoCancel)
                .setOngoing(ongoing).setDefaults(defaults).setSmallIcon(smallIcon);

        // As in the other notify, the flags assignment overrides the auto-cancel and ongoing bits
        // the builder just set.
        Notification notification = builder.build();
        notification.flags = flags;
        // resId serves as the notification id; posting again with the same tag and id replaces the
        // earlier notification.
        notificationManager.notify(tag, resId, notification);
    }
}
