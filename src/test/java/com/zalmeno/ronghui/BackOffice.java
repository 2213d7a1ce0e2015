package com.zalmeno.ronghui;

import backoffice.BackOfficeServer;
import zuo.biao.library.util.SettingUtil;

/** The one shared test helper: starts the back-office stand-in once and points the app's settings at it. */
public final class BackOffice {
    private static BackOfficeServer server;

    private BackOffice() {
    }

    /**
     * synchronized, so concurrent callers share one server.
     */
    public static synchronized BackOfficeServer start() {
        if (server == null) {
            server = BackOfficeServer.start(0);
        }
        // Settings are written on every call, not only on first start. Each caller leaves them
        // pointing at the running server, even after a test changed them.
        SettingUtil.putString("KEY_SERVER_IP_ADDRESS", "127.0.0.1");
        // The port is read back from the server, not fixed.
        SettingUtil.putString("KEY_DB_SERVER_PORT", String.valueOf(server.getPort()));
        SettingUtil.putString("KEY_DB_SERVER_DATABASE", "hbposv8");
        SettingUtil.putString("KEY_DB_SERVER_USER", "sa");
        SettingUtil.putString("KEY_DB_SERVER_PASSWORD", "");
        SettingUtil.putString("KEY_DB_INSTANCE", "");
        return server;
    }
}
