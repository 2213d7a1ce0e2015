/*
 * Wraps single SQL Server queries and setup statements behind plain methods, each passing SQL to
 * the static JdbcHelper2 calls and turning a null scalar into an empty string or zero. It keeps no
 * state, so the methods need no call order; SQLExceptions reach the caller except in
 * enableCmdShell.
 */
package com.zalmeno.ronghui.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DBTestHelper {
    /**
     * 验证数据库连接
     *
     * @return
     * @throws SQLException
     */
    public String testDBConnection() throws SQLException {
        Object obj = JdbcHelper2.getSingle("SELECT  SERVERPROPERTY('productversion')");
        // A null scalar becomes an empty string rather than a null return.
        String ret = (obj == null) ? "" : obj.toString();
        return ret;
    }

    /**
     * 检查是单店还是门店通
     *
     * @return 匹配的门店数，0 表示单店
     * @throws SQLException
     */
    public int checkSingleOrChain() throws SQLException {
        try {
            // Counts shops whose OrgCode starts with C; a null result is treated as 0, which the
            // method treats as a single store.
            Object obj = JdbcHelper2.getSingle("select count(*) from t_shop where OrgCode like 'C%'");
            int ret = (obj == null) ? 0 : (int) obj;
            return ret;
        } catch (SQLException e) {
            throw e;
        }

    }

    /**
     * 获取当前数据库的清单
     *
     * @return
     * @throws SQLException
     */
    public List<String> getdblist() throws SQLException {
        ResultSet rs = null;
        try {
            List<String> dbs = new ArrayList<String>();

            rs = JdbcHelper2.queryEx("select name from sysdatabases order by name");
            while (rs.next())
                dbs.add(rs.getString("name"));
            return dbs;
        } catch (SQLException e) {
            throw e;
        } finally {
            // Placed in finally so free is called on both the success and the failure path.
            JdbcHelper2.free(rs);
        }
    }

    /**
     * 启用CMdshell
     */
    public void enableCmdShell() {
        try {
            // Any SQLException is ignored here, so callers get no signal of failure.
            JdbcHelper2.executeSql(SQLContent.ENABLE_CMDSHELL);
        } catch (SQLException e) {
        }
    }

    /**
     * 检测表是否存在，不存在则添加表
     */
    public void checkOrAddTable() throws SQLException {
        JdbcHelper2.executeSql(SQLContent.SYS_LOGS_TABLE);
    }

    /**
     * 获取ShopID或者branchno
     *
     * @param type 0shopid 1branch
     */
    public String getCurrentParameter(int type) throws SQLException {
        String itemName = "";
        // Type 1 returns a fixed "000001" without querying; 0 and any other value read the
        // BRANCHNO item.
        switch (type) {
            case 1://branch
                return "000001";
            case 0://shopid
            default:
                itemName = "BRANCHNO";
                break;
        }
        String sql = String.format("select ItemValue from SysCfg where ItemName='%s'", itemName);
        Object obj = JdbcHelper2.getSingle(sql);
        String ret = (obj == null) ? "" : obj.toString();
        return ret;
    }
}
