/*
 * Sends device-control broadcasts and reads the local network address. Keyboard switching and
 * system time are changed by broadcasting intents with custom actions to a receiver on the device,
 * not through a platform API. The two time methods differ only in action name, extra keys and
 * month numbering. getHostIP walks every network interface to find an IPv4 address that is not the
 * loopback.
 */
package com.zalmeno.ronghui.util.device;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

public class DeviceUtil {
    /**
     * Broadcast action (and extra key) to disable the keyboard shift.
     */
    static final String KEYBOARD_CHANGE = "com.android.disable.keyboard.change";


    Context context;
    public DeviceUtil(Context context) {
        this.context = context;
    }

    public void SetKeyboardChangeState(boolean isHide) {
        Intent intent = new Intent(KEYBOARD_CHANGE);
        // The flag travels under the same string used as the action, so the receiver reads it with
        // that key.
        intent.putExtra(KEYBOARD_CHANGE,isHide);
        context.sendBroadcast(intent);
    }

    /**
     * 设置系统时间（按广播形式设置）
     *
     * @param time yyyy-MM-dd HH:mm:ss 或 Date 可解析的格式（如 yyyy/MM/dd HH:mm:ss）
     */
    public void setSystemTime(String time) {
        Intent intent = new Intent("ACTION_USER_SETDATETIME");
        /*ACTION_USER_SETDATETIME  用于设置系统时间
        USER_SETDATETIME_YEAR    int型，系统时间的年
        USER_SETDATETIME_MONTH   int型，系统时间的月
        USER_SETDATETIME_DAY     int型，系统时间的日
        USER_SETDATETIME_HOUR    int型，系统时间的时
        USER_SETDATETIME_MINUTE  int型，系统时间的分
        USER_SETDATETIME_SECONDS int型，系统时间的秒*/
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        // Strings that contain a slash or are not exactly 19 characters go to the Date(String)
        // parser. A value shaped like yyyy-MM-dd HH:mm:ss has 19 characters and no slash, so it
        // goes to the formatter instead.
        if (time.contains("/") || time.length() != 19) {
            date = new Date(time);
        } else {
            try {
                date = formatter.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        String device = android.os.Build.BRAND;
        // getYear counts years since 1900 and getMonth is 0-based, so 1900 and 1 are added to send
        // the calendar year and a 1-12 month.
        intent.putExtra("USER_SETDATETIME_YEAR", date.getYear() + 1900);
        intent.putExtra("USER_SETDATETIME_MONTH", date.getMonth()+1);
        intent.putExtra("USER_SETDATETIME_DAY", date.getDate());
        intent.putExtra("USER_SETDATETIME_HOUR", date.getHours());
        intent.putExtra("USER_SETDATETIME_MINUTE", date.getMinutes());
        intent.putExtra("USER_SETDATETIME_SECONDS", date.getSeconds());
        context.sendBroadcast(intent);
    }

    /**
     * 设置系统时间（按广播形式设置）
     *
     * @param time yyyy-MM-dd HH:mm:ss 或 Date 可解析的格式（如 yyyy/MM/dd HH:mm:ss）
     */
    public void setSystemTime1(String time) {
        Intent intent = new Intent("com.System.TimeSetting");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        if (time.contains("/") || time.length() != 19) {
            date = new Date(time);
        } else {
            try {
                date = formatter.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        String device = android.os.Build.BRAND;
        intent.putExtra("year", date.getYear() + 1900);
        // A 1-12 month is sent only when the brand is alps, in any letter case. Every other brand
        // receives the 0-based month from getMonth unchanged, so a June time sends 6 or 5.
        if (device.equalsIgnoreCase("alps")) {
            intent.putExtra("month",date.getMonth()+1);
        } else {
            intent.putExtra("month", date.getMonth());
        }
        intent.putExtra("day", date.getDate());
        intent.putExtra("hour", date.getHours());
        intent.putExtra("minute", date.getMinutes());
        intent.putExtra("second", date.getSeconds());
        context.sendBroadcast(intent);
    }

    /**
     *获取真实局域网IP（即内网IP）
     * @return 内网ip
     */
    public  String getHostIP() {
        String ip = null;

        try {
            // The break below leaves only the inner loop, and the outer loop keeps going. The
            // returned value is therefore the first non-loopback IPv4 address of the last
            // interface that has one, or null when none exist or enumeration throws.
            for (Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces(); en_netInterface.hasMoreElements();) {

                NetworkInterface ni = en_netInterface.nextElement();
                for (Enumeration<InetAddress> en_ip = ni.getInetAddresses(); en_ip.hasMoreElements();) {

                    InetAddress ia = en_ip.nextElement();
                    if (!(ia instanceof Inet6Address) && !"127.0.0.1".equals(ia.getHostAddress())) {
                        ip = ia.getHostAddress();
                        break;
                    }
                }
            }
        } catch (SocketException e1) {
            e1.printStackTrace();
        }
        return ip;
    }
}
