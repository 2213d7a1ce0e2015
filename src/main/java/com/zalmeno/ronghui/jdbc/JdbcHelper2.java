/*
 * Runs SQL against the back office database. Each public method takes a fresh connection from
 * JdbcUtils and releases it through close before it returns or throws. queryEx works differently:
 * its statement and connection stay open behind the returned result set. The caller must hand that
 * set to free, which reaches the statement and connection through the set and closes all three.
 */
package com.zalmeno.ronghui.jdbc;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

/**
 * 后台数据库访问：每次调用使用 JdbcUtils 的新连接；queryEx 返回的结果集须用 free 释放（同时关闭语句和连接）
 */
public class JdbcHelper2 {

    /** 第一行第一列，无记录时为 null */
    public static Object getSingle(String sql) throws SQLException {
        // Rows after the first are never read, and the finally block closes everything even when
        // executeQuery throws.
        Connection con = JdbcUtils.getConnection();
        Statement st = null;
        ResultSet rs = null;
        try {
            st = con.createStatement();
            rs = st.executeQuery(sql);
            return rs.next() ? rs.getObject(1) : null;
        } finally {
            close(rs, st, con);
        }
    }

    /** 返回打开的结果集，语句和连接保持打开，直到 free(rs)；有 params 时依次填入语句中的 ? */
    public static ResultSet queryEx(String sql, Object... params) throws SQLException {
        Connection con = JdbcUtils.getConnection();
        try {
            // With no params a plain Statement runs the SQL as written. Otherwise params[i] binds
            // to placeholder i + 1, because JDBC counts from 1, so two params fill the first and
            // second ?.
            if (params.length == 0) {
                return con.createStatement().executeQuery(sql);
            }
            PreparedStatement ps = con.prepareStatement(sql);
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            return ps.executeQuery();
        } catch (SQLException e) {
            close(null, null, con);
            throw e;
        }
    }

    /** 关闭结果集及其语句和连接；rs 可为 null，不抛异常 */
    public static void free(ResultSet rs) {
        if (rs == null) {
            return;
        }
        Statement st = null;
        Connection con = null;
        try {
            // The statement and connection are recovered from the set itself. If that lookup
            // throws, only the result set gets closed.
            st = rs.getStatement();
            con = st == null ? null : st.getConnection();
        } catch (SQLException ignored) {
        }
        close(rs, st, con);
    }

    /** 执行任意语句（可含多条语句或返回结果集，如 xp_cmdshell） */
    public static void executeSql(String sql) throws SQLException {
        Connection con = JdbcUtils.getConnection();
        Statement st = null;
        try {
            st = con.createStatement();
            st.execute(sql);
        } finally {
            close(null, st, con);
        }
    }

    /** 返回影响的行数 */
    public static int update(String sql) throws SQLException {
        Connection con = JdbcUtils.getConnection();
        Statement st = null;
        try {
            st = con.createStatement();
            return st.executeUpdate(sql);
        } finally {
            close(null, st, con);
        }
    }

    /** 插入并返回生成的主键，表无自增列时为 null */
    public static Object insertWithReturnPrimeKey(String sql) throws SQLException {
        Connection con = JdbcUtils.getConnection();
        Statement st = null;
        ResultSet rs = null;
        try {
            st = con.createStatement();
            // RETURN_GENERATED_KEYS asks the driver for the keys the insert produced. The first
            // column of the first key row is returned, and null is returned if there is no key set
            // or no row.
            st.executeUpdate(sql, Statement.RETURN_GENERATED_KEYS);
            rs = st.getGeneratedKeys();
            return rs != null && rs.next() ? rs.getObject(1) : null;
        } finally {
            close(rs, st, con);
        }
    }

    /** 调用存储过程：params 依次绑定到前面的参数，最后一个 ? 为输出参数，返回其值 */
    public static Object callableGetSingleForOutPut(String sql, Object... params) throws SQLException {
        Connection con = JdbcUtils.getConnection();
        CallableStatement cs = null;
        try {
            cs = con.prepareCall(sql);
            for (int i = 0; i < params.length; i++) {
                cs.setObject(i + 1, params[i]);
            }
            // The output parameter sits one past the inputs, so with two params it is placeholder
            // 3. It is registered as VARCHAR and read back after execute.
            cs.registerOutParameter(params.length + 1, Types.VARCHAR);
            cs.execute();
            return cs.getObject(params.length + 1);
        } finally {
            close(null, cs, con);
        }
    }

    /**
     * Closes in result set, statement, connection order. Each close is in its own try, so a
     * failure closing one still lets the rest close; null arguments are skipped.
     */
    private static void close(ResultSet rs, Statement st, Connection con) {
        try {
            if (rs != null) rs.close();
        } catch (SQLException ignored) {
        }
        try {
            if (st != null) st.close();
        } catch (SQLException ignored) {
        }
        try {
            if (con != null) con.close();
        } catch (SQLException ignored) {
        }
    }
}
