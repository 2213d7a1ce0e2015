/*
 * SQL Server text for the backend: a count template, a server option change, a log table check and
 * two cashier summaries. In the today summary, payments are first grouped per cashier in a
 * subquery, so joining them to the transaction rows does not repeat each transaction once per
 * payment and inflate the sums; max then just lifts that cashier's single payment row, and isnull
 * turns a missing one into 0. The history pieces must go to the server on one connection, because
 * #cashier_sum is a session temporary table that the later statements need.
 */
package com.zalmeno.ronghui.jdbc;

/**
 * 后台 SQL 文本。报表语句中的 8001（机构）、2019-09-01/2019-10-29（起止日期）、from Total/from Pay（月份流水表）由调用方替换
 */
public class SQLContent {
    /** 计数，%s 为表（可带连接和条件），调用方可在后面追加 WHERE */
    public static final String TOTAL_COUNT = "select count(*) from %s";

    /** 启用 xp_cmdshell（需 sysadmin） */
    public static final String ENABLE_CMDSHELL = "EXEC sp_configure 'show advanced options', 1;\nRECONFIGURE;\n"
            + "EXEC sp_configure 'xp_cmdshell', 1;\nRECONFIGURE;";

    /** 手持终端日志表，不存在时创建 */
    public static final String SYS_LOGS_TABLE = "IF NOT EXISTS (SELECT name FROM sysobjects WHERE name = 't_pda_logs' AND xtype = 'U')\n"
            + "CREATE TABLE t_pda_logs (logid varchar(40) NOT NULL, orgcode varchar(20), usercode varchar(20), "
            + "logdate varchar(20), logtime varchar(20), content varchar(500))";

    /** 当日收款员汇总：销售(B)、退货(R)、折扣，付款方式 0 现金、F 付款、M 会员卡、其他 */
    public static final String SQL_TODAY_SALE_SUMMARY = "select t.CshCode as cashierCode, isnull(max(u.username), '') as cashierName,\n"
            + " sum(case when t.TranType = 'B' then 1 else 0 end) as SaleCnt,\n"
            + " sum(case when t.TranType = 'B' then t.Total else 0 end) as SaleTotal,\n"
            + " sum(case when t.TranType = 'R' then 1 else 0 end) as ReturnCnt,\n"
            + " sum(case when t.TranType = 'R' then t.Total else 0 end) as ReturnAmt,\n"
            + " sum(case when t.TotalDsc <> 0 then 1 else 0 end) as DscCnt, sum(t.TotalDsc) as DscAmt,\n"
            + " isnull(max(p.TendCnt0), 0) as TendCnt0, isnull(max(p.TendAmt0), 0) as TendAmt0,\n"
            + " isnull(max(p.TendCntF), 0) as TendCntF, isnull(max(p.TendAmtF), 0) as TendAmtF,\n"
            + " isnull(max(p.TendCntM), 0) as TendCntM, isnull(max(p.TendAmtM), 0) as TendAmtM,\n"
            + " isnull(max(p.TendCntx), 0) as TendCntx, isnull(max(p.TendAmtx), 0) as TendAmtx\n"
            + "from t_flow_total t\n"
            + " left join t_user u on u.usercode = t.CshCode\n"
            + " left join (select CshCode,\n"
            + "  sum(case when PayFlag = '0' then 1 else 0 end) as TendCnt0, sum(case when PayFlag = '0' then Amount else 0 end) as TendAmt0,\n"
            + "  sum(case when PayFlag = 'F' then 1 else 0 end) as TendCntF, sum(case when PayFlag = 'F' then Amount else 0 end) as TendAmtF,\n"
            + "  sum(case when PayFlag = 'M' then 1 else 0 end) as TendCntM, sum(case when PayFlag = 'M' then Amount else 0 end) as TendAmtM,\n"
            + "  sum(case when PayFlag not in ('0', 'F', 'M') then 1 else 0 end) as TendCntx,\n"
            + "  sum(case when PayFlag not in ('0', 'F', 'M') then Amount else 0 end) as TendAmtx\n"
            + "  from t_flow_pay where OrgCode = '8001' and SDate = convert(varchar(10), getdate(), 121) group by CshCode) p\n"
            + "  on p.CshCode = t.CshCode\n"
            + "where t.OrgCode = '8001' and t.SDate = convert(varchar(10), getdate(), 121)\n"
            + "group by t.CshCode order by t.CshCode";

    /** 历史汇总：临时表 + 各项插入（SQL_1..SQL_8）+ 汇总查询（SQL_END），按顺序拼成一个批处理 */
    public static final String SQL_CREATE_TMP_TABLE = "create table #cashier_sum (cashierCode varchar(20),\n"
            + " SaleCnt int default 0, SaleTotal numeric(16,2) default 0, ReturnCnt int default 0, ReturnAmt numeric(16,2) default 0,\n"
            + " DscCnt int default 0, DscAmt numeric(16,2) default 0, TendCnt0 int default 0, TendAmt0 numeric(16,2) default 0,\n"
            + " TendCntF int default 0, TendAmtF numeric(16,2) default 0, TendCntM int default 0, TendAmtM numeric(16,2) default 0,\n"
            + " TendCntx int default 0, TendAmtx numeric(16,2) default 0)\n";
    /**
     * Each insert fills only its own columns and leaves the rest at their default 0, so a cashier
     * appears in several rows that SQL_END adds up; e.g. 3 sales and 1 return give rows with
     * SaleCnt 3 and ReturnCnt 1, summed into one line showing both.
     */
    public static final String SQL_1 = "insert into #cashier_sum (cashierCode, SaleCnt, SaleTotal) select CshCode, count(*), sum(Total)\n"
            + " from Total where OrgCode = '8001' and SDate between '2019-09-01' and '2019-10-29' and TranType = 'B' group by CshCode\n";
    /**
     * Returns come from the same Total table with TranType R, and sum(Total) is taken as stored,
     * with no sign change.
     */
    public static final String SQL_2 = "insert into #cashier_sum (cashierCode, ReturnCnt, ReturnAmt) select CshCode, count(*), sum(Total)\n"
            + " from Total where OrgCode = '8001' and SDate between '2019-09-01' and '2019-10-29' and TranType = 'R' group by CshCode\n";
    /**
     * Counts every transaction with a non-zero discount, whatever its type, and sums its TotalDsc.
     */
    public static final String SQL_3 = "insert into #cashier_sum (cashierCode, DscCnt, DscAmt) select CshCode, count(*), sum(TotalDsc)\n"
            + " from Total where OrgCode = '8001' and SDate between '2019-09-01' and '2019-10-29' and TotalDsc <> 0 group by CshCode\n";
    /**
     * Pay rows with PayFlag 0 feed the first tender pair; the next three inserts take F, M and all
     * other flags, matching the today query's split.
     */
    public static final String SQL_4 = "insert into #cashier_sum (cashierCode, TendCnt0, TendAmt0) select CshCode, count(*), sum(Amount)\n"
            + " from Pay where OrgCode = '8001' and SDate between '2019-09-01' and '2019-10-29' and PayFlag = '0' group by CshCode\n";
    /**
     * Same shape as the insert above, for PayFlag F.
     */
    public static final String SQL_5 = "insert into #cashier_sum (cashierCode, TendCntF, TendAmtF) select CshCode, count(*), sum(Amount)\n"
            + " from Pay where OrgCode = '8001' and SDate between '2019-09-01' and '2019-10-29' and PayFlag = 'F' group by CshCode\n";
    /**
     * Same shape again, for PayFlag M.
     */
    public static final String SQL_6 = "insert into #cashier_sum (cashierCode, TendCntM, TendAmtM) select CshCode, count(*), sum(Amount)\n"
            + " from Pay where OrgCode = '8001' and SDate between '2019-09-01' and '2019-10-29' and PayFlag = 'M' group by CshCode\n";
    /**
     * Excludes exactly the three flags taken above, so each non-null flag lands in one tender
     * bucket only.
     */
    public static final String SQL_7 = "insert into #cashier_sum (cashierCode, TendCntx, TendAmtx) select CshCode, count(*), sum(Amount)\n"
            + " from Pay where OrgCode = '8001' and SDate between '2019-09-01' and '2019-10-29' and PayFlag not in ('0', 'F', 'M')"
            + " group by CshCode\n";
    /**
     * Rows from a null CshCode group are removed before the summary so they do not show as a blank
     * cashier; like the other pieces it ends in a line break so the joined batch keeps statements
     * apart.
     */
    public static final String SQL_8 = "delete from #cashier_sum where cashierCode is null\n";
    /**
     * Sums the partial rows per cashier and adds the name from t_user; max picks the matched name
     * within the group, and cashiers without a user row get an empty name.
     */
    public static final String SQL_END = "select a.cashierCode, isnull(max(u.username), '') as cashierName,\n"
            + " sum(a.SaleCnt) as SaleCnt, sum(a.SaleTotal) as SaleTotal, sum(a.ReturnCnt) as ReturnCnt, sum(a.ReturnAmt) as ReturnAmt,\n"
            + " sum(a.DscCnt) as DscCnt, sum(a.DscAmt) as DscAmt, sum(a.TendCnt0) as TendCnt0, sum(a.TendAmt0) as TendAmt0,\n"
            + " sum(a.TendCntF) as TendCntF, sum(a.TendAmtF) as TendAmtF, sum(a.TendCntM) as TendCntM, sum(a.TendAmtM) as TendAmtM,\n"
            + " sum(a.TendCntx) as TendCntx, sum(a.TendAmtx) as TendAmtx\n"
            + "from #cashier_sum a left join t_user u on u.usercode = a.cashierCode\n"
            + "group by a.cashierCode order by a.cashierCode";
}
