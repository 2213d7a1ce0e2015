/*
 * Builds the jTDS URL and login properties from the current SettingUtil values on every call, so
 * edited settings apply to the next connection; closing each returned connection is up to the
 * caller.
 */
package com.zalmeno.ronghui.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import zuo.biao.library.util.SettingUtil;

/**
 * 按数据库设置（服务器、端口、数据库、用户、密码、实例）打开到后台 SQL Server 的 jTDS 连接，每次调用返回新连接
 */
public class JdbcUtils {
    /** 登录超时（秒），服务器不可达时尽快抛出 SQLException */
    private static final int LOGIN_TIMEOUT = 5;

    public static Connection getConnection() throws SQLException {
        try {
            // Loading the class registers the jTDS driver with DriverManager; without it on the
            // classpath the call fails as an SQLException.
            Class.forName("net.sourceforge.jtds.jdbc.Driver");
        } catch (ClassNotFoundException e) {
            throw new SQLException("jTDS 驱动未找到", e);
        }
        String port = trim(SettingUtil.DB_SERVER_PORT);
        StringBuilder url = new StringBuilder("jdbc:jtds:sqlserver://").append(trim(SettingUtil.SERVER_IP_ADDRESS))
                .append(':').append(port.isEmpty() ? "1433" : port)
                .append('/').append(trim(SettingUtil.DB_SERVER_DATABASE));
        // 指定实例时 jTDS 通过 SQL Browser 查找实例端口
        String instance = trim(SettingUtil.DB_INSTANCE);
        if (!instance.isEmpty()) {
            url.append(";instance=").append(instance);
        }
        url.append(";loginTimeout=").append(LOGIN_TIMEOUT);
        Properties info = new Properties();
        info.setProperty("user", trim(SettingUtil.DB_SERVER_USER));
        // The password is passed untrimmed, unlike the other settings, and null becomes empty.
        info.setProperty("password", SettingUtil.DB_SERVER_PASSWORD == null ? "" : SettingUtil.DB_SERVER_PASSWORD);
        return DriverManager.getConnection(url.toString(), info);
    }

    /**
     * Null-tolerant trim: null yields an empty string.
     */
    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
