/*
 * Carries the settings for a back-end database connection: alias, host IP, port, user, password,
 * database name and instance name, all kept as strings.
 */
package com.zalmeno.ronghui.model;

/**
 * 后台数据库连接信息
 */
public class DBInfo {
    private String alias;
    private String ip;
    /**
     * Port is stored as a String, so this class applies no numeric or range check to it.
     */
    private String port;
    private String user;
    /**
     * The password is held as given and returned as-is by getPwd.
     */
    private String pwd;
    private String dbname;
    private String instance;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getDbname() {
        return dbname;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }
}
