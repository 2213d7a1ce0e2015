/*
 * Application object that starts the app's shared local state: it records itself as the static
 * instance, initialises settings, opens the writable SQLite file ronghui.db and builds one
 * greenDAO session, then runs the system item initialisation last, once db and session exist.
 * getInstance returns null until onCreate has run.
 */
package com.zalmeno.ronghui.application;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalmeno.ronghui.localdb.gen.DaoMaster;
import com.zalmeno.ronghui.localdb.gen.DaoSession;
import com.zalmeno.ronghui.util.SystemInitUtil;

import zuo.biao.library.util.SettingUtil;

/**
 * 应用入口：本地库与全局设置
 */
public class AppContext extends Application {

    private static AppContext instance;

    private SQLiteDatabase db;
    private DaoSession daoSession;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SettingUtil.init(this);
        // DevOpenHelper creates the tables on first open and drops and recreates them whenever the
        // schema version rises.
        db = new DaoMaster.DevOpenHelper(this, "ronghui.db").getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
        new SystemInitUtil(this).loadSysItemInit();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public String getAppName() {
        return getApplicationInfo().loadLabel(getPackageManager()).toString();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
