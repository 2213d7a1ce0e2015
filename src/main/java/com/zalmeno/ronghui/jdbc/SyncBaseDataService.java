/*
 * Reads master data, documents and sales summaries from the back-office SQL Server tables through
 * JdbcHelper2 and turns each row into a local model object for download to the device. GetCount
 * gives the total row count for an Enums.EDownType, so a caller can call the matching paged Get*
 * method with zero-based page numbers until that total is reached. Each paged query skips the
 * first page*pageSize keys or row numbers and returns the next pageSize rows in the same order.
 * Many queries are scoped to the shop in SettingUtil.SHOP_ID, and most string arguments pass
 * through escapeSql before being formatted into the SQL text. Most readers print a SQLException
 * and return null, while a query with no rows gives an empty list or a null object. Writes happen
 * in GetOperator (creating the grant table), GetOrderNo (advancing a sheet counter) and
 * insertNewGoods, which builds a new goods code and barcode inside one transaction with the help
 * of getEan13.
 */
package com.zalmeno.ronghui.jdbc;

import com.zalmeno.ronghui.localdb.model.batchno;
import com.zalmeno.ronghui.localdb.model.bigpack;
import com.zalmeno.ronghui.localdb.model.caigoudingdan;
import com.zalmeno.ronghui.localdb.model.caigoudingdanmx;
import com.zalmeno.ronghui.localdb.model.caigoujinjia;
import com.zalmeno.ronghui.localdb.model.depart;
import com.zalmeno.ronghui.localdb.model.itemcls;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.itemsup;
import com.zalmeno.ronghui.localdb.model.itemunit;
import com.zalmeno.ronghui.localdb.model.multiplepack;
import com.zalmeno.ronghui.localdb.model.newcolorinfo;
import com.zalmeno.ronghui.localdb.model.newgoods;
import com.zalmeno.ronghui.localdb.model.newitembarcode;
import com.zalmeno.ronghui.localdb.model.newsizeinfo;
import com.zalmeno.ronghui.localdb.model.offLineStock;
import com.zalmeno.ronghui.localdb.model.policy;
import com.zalmeno.ronghui.localdb.model.promotions;
import com.zalmeno.ronghui.localdb.model.shelves;
import com.zalmeno.ronghui.localdb.model.shelvesitems;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.localdb.model.tend;
import com.zalmeno.ronghui.model.Enums;
import com.zalmeno.ronghui.model.LiushuiInfo;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;

/**
 * Instances hold only the fixed table-name strings below and no per-call state, so one instance
 * can serve every download. Each method builds and runs its own query and frees its ResultSet in a
 * finally block. Calls are independent of each other, except that a caller pairs GetCount with the
 * paged method for the same download type, and insertNewGoods relies on getEan13.
 */
public class SyncBaseDataService {
    /*商品*/
    private String GOODS_TABLE_NAME = "t_plu";
    /*供应商*/
    private String SUPPLIER_TABLE_NAME="t_supplier";
    /*操作员*/
    private String OPERATOR_TABLE_NAME="t_user";
    /*部门*/
    private String BRANCH_TABLE_NAME="t_dept";
    /*商品分类*/
    private String GOODS_CLS_TABLE_NAME="t_GClass where clslevel=(select max(levelnum) from t_gclass_level";
    /**
     * Used only by GetCount for the ItemUnit type; GetItemUnit reads this same policy table in
     * full, without paging, so this count equals the number of rows that method returns.
     */
    private String BARCODES_TO_ITEM_TABLE_NAME="t_whsle_policy";
    /*客户*/
    private String SUP_TO_GOODS_TABLE_NAME="t_whsle_cust_info";
    /*库存*/
    private String OFFLINE_TABLE_NAME=" t_plu s left join t_plu_org o on s.PluCode=o.PluCode";

    /*转义SQL字符串常量中的单引号*/
    static String escapeSql(String value) {
        // Doubles each single quote so that the value stays inside one quoted SQL literal, for
        // example a'b becomes a''b. A null input returns null, which String.format then writes
        // into the SQL as the four letters null.
        return value == null ? null : value.replace("'", "''");
    }

    /*查询总条目*/
    public Integer GetCount(Enums.EDownType type, String where) {
        // The result is 0 when the query gives no value, -1 when it throws, and otherwise the
        // parsed number, so a caller can tell a failure apart from an empty table.
        Integer count=0;
        // The shared template takes one %s for the FROM target. Most cases fill it with a table
        // name, while the cases that need their own filters replace the whole statement.
        String sql=SQLContent.TOTAL_COUNT;
        switch (type) {
            case Items:
                // The filters match GetAllItems (this shop, IsRight '1', PluStatus not '2'), so
                // the total agrees with the pages that method returns. The "--" starts an SQL line
                // comment that disables the isxs/IsTh/IsCg/IsZs filter. The "\n" before "and
                // PluStatus" ends that comment; if the newline were removed, the status filter
                // would be commented out too.
                sql=String.format(sql,String.format(" t_plu a left join t_plu_org b on  a.PluCode=b.PluCode"+
                                "\twhere  b.orgcode='%s' and IsRight = '1'"+
                                "\t--and  isxs='1' and IsTh='1' and IsCg='1' and IsZs='1' "+
                                "\nand PluStatus<>'2' ", SettingUtil.SHOP_ID));
                break;
            case Supplier:
                sql=String.format(sql,SUPPLIER_TABLE_NAME);
                break;
            case WareHouse:
                sql=String.format(sql,BRANCH_TABLE_NAME);
                break;
            case ItemUnit:
                sql=String.format(sql,BARCODES_TO_ITEM_TABLE_NAME);
                break;
            case Operator:
                sql=String.format(sql,OPERATOR_TABLE_NAME);
                break;
            case ItemClass:
                // The count uses the class level stored under CLSLEVEL in t_syscfg, the same
                // subquery GetItemClass pages over, so the two stay consistent.
                sql="select count(*) from t_gclass where clslevel=(select top 1 itemvalue from t_syscfg where  itemname='CLSLEVEL')";
                break;
            case ItemSupplier:
                sql=String.format(sql,SUP_TO_GOODS_TABLE_NAME);
                break;
            case OfflineStock:
                sql=String.format(sql,OFFLINE_TABLE_NAME);
                break;
            case ColorInfo:
                sql=String.format(sql,"t_customer");
                break;
            case Policy:
                sql=String.format(sql,"t_whsle_policy");
                break;
            case SizeInfo:
                sql=String.format(sql,"t_shop");
                break;
            case Shelves:
                // Shelves and shelf items are counted for this shop only, matching the orgcode
                // filters in Getshelves and GetshelvesItems.
                sql=String.format("select count(*) from t_chkcard where orgcode='%s'", SettingUtil.SHOP_ID);
                break;
            case ShelvesItems:
                sql=String.format("select count(*) from t_chkcard_plu where orgcode='%s'", SettingUtil.SHOP_ID);
                break;
            case MultiplePack:
                // This is a complete statement rather than the template, so the optional where
                // text is appended directly after the table name.
                sql="SELECT COUNT(*) CountNum from t_multi_pack " ;
                break;
            case BigPack:
                sql=String.format(sql,"t_plupack");
                break;
            case ItemBarcode:
                sql=String.format(sql,"t_barcode_ref");
                break;
            case BatchNoGoods:
                sql=String.format(sql,"t_check_snap");
                break;
            case NewOrModifyGoods:
                sql=String.format(sql,"bi_t_item_e");
                break;
            case CaiGouBaoJia:
                sql = String.format("select count(*) from t_orderquote_org where orgcode='%s'", SettingUtil.SHOP_ID);
                break;
            case PayType:
                sql = String.format(sql, "t_tend");
                break;
            case Promotions:
                // The joins and conditions repeat the body of the getPromotions query, so that
                // promotions active for this shop today are the ones counted.
                sql = String.format("select  count(*) \n"+
                        "from v_plu g,t_plu_org o,t_prom_body d,t_prom_head p\n"+
                        ",t_prom_org s,t_prom_time t\n"+
                        "where p.billno=d.billno and p.ywtype in ('0','2')\n"+
                        "and d.billno=s.billno\n"+
                        "and s.billno=t.billno\n"+
                        "and s.orgcode=o.orgcode\n"+
                        "and s.orgcode='%s'\n"+
                        "and o.plucode=g.plucode and o.isright='1'\n"+
                        "and ((grptype='A') or\n"+
                        "(grptype='D' and grpcode=g.depcode) or\n"+
                        "(grptype='P' and grpcode=g.plucode) or\n"+
                        "(grptype='B' and grpcode=g.brandcode) or\n"+
                        "(grptype='S' and grpcode=g.supcode) or\n"+
                        "(grptype='C' and grpcode=g.clscode))\n"+
                        "and p.custtype='0' and p.yhtype='0'\n"+
                        "and rzdate<>'' and rzdate is not null\n"+
                        "and exists(select billno from t_prom_time where billno=d.billno\n"+
                        "and convert(varchar(10),getdate(),121) between bgndate and enddate\n"+
                        ")\n", SettingUtil.SHOP_ID);
                break;
        }
        try {
            // A non-empty where is appended verbatim after one space, so it must continue the
            // generated statement. For Items, whose SQL already ends in a WHERE clause, it would
            // be written as "and ..."; for a bare table name it would start with "where".
            Object obj=JdbcHelper2.getSingle(StringUtil.isNotEmpty(where,true)?sql+" "+where:sql);
            if (obj != null) {
                // The single value comes back as an Object and is converted through its string
                // form, so a driver value 1234 becomes the int 1234.
                count=Integer.parseInt(String.valueOf(obj));
            }
        } catch (SQLException e) {
            e.printStackTrace();
            // -1 tells the caller that the count could not be read.
            count=-1;
        }
        return count;
    }
    /*根据条码下载商品条码信息*/
    public newitembarcode downLoadBarcode(String barcode){
        // The barcode must match exactly. Only the first row is read, and code and barcode are
        // right-trimmed so that trailing padding from fixed-width columns is removed.
        String sql=String.format("select  rtrim(plucode) as item_no,rtrim(barcode) as item_barcode,pluname,spec from t_barcode_ref\n" +
                "where   barcode ='%s'",escapeSql(barcode));
        newitembarcode info=null;
        ResultSet rs=null;
        try {
            rs=JdbcHelper2.queryEx(sql);
            if (rs.next()) {
                info=new newitembarcode();
                info.setItemno(rs.getString("item_no"));
                info.setItembarcode(rs.getString("item_barcode"));
                info.setPluname(rs.getString("pluname"));
                info.setSpec(rs.getString("spec"));
            }
            // info stays null when no row matches. A SQLException also ends in null after the
            // stack trace, so a caller cannot tell "not found" apart from "query failed".
            return info;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }
    /*根据大包装编码下载大包装信息*/
    public bigpack downBigpack(String PackCode){
        // Looks up a big pack by its pack code; the counts column becomes unit_factor on the
        // returned bigpack, which is null when nothing matches or the query fails.
        String sql=String.format("select  top 1rtrim(plucode) as item_no,rtrim(packcode) as pack_no,counts as unit_factor from t_plupack where packcode='%s'",escapeSql(PackCode));
        bigpack info=null;
        ResultSet rs=null;
        try {
            rs=JdbcHelper2.queryEx(sql);
            if (rs.next()) {
                info=new bigpack();
                info.setItem_no(rs.getString("item_no"));
                info.setPack_no(rs.getString("pack_no"));
                info.setUnit_factor(rs.getDouble("unit_factor"));
            }
            return info;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }
    /*根据条码下载商品信息*/
    public items downLoadItemsInfo(String code){
        // Finds one goods row for this shop whose PluCode or barcode equals code, so a scanned
        // barcode and a typed item number both work. The column list and IsNull defaults are the
        // same as in GetAllItems, so the row mapping below is identical to the mapping used there.
        String sql=String.format("SELECT top 1  t_plu.PluType\n" +
                ", isnull(innercode, '') AS soncode \n" +
                ", RTRIM(t_plu.PluCode) AS ItemNO \n" +
                ", IsNull(t_plu.PluName, '') AS Name \n" +
                ", RTRIM(IsNull(BarCode, '')) AS BarCode \n" +
                ", IsNull(t_plu.Spec, '') AS Specification \n" +
                ", IsNull(t_plu.Unit, '') AS unit \n" +
                ", IsNull(t_plu.DepCode, '') AS depcode \n" +
                ", IsNull(t_plu_org.ojprice, 0) AS PurchasePrice \n" +
                ", IsNull(t_plu_org.netjprice, 0) AS netjprice \n" +
                ", IsNull(t_plu_org.Price, 0) AS SalePrice \n" +
                ", IsNull(t_plu_org.PsPrice, 0) AS pfprice \n" +
                ", IsNull(t_plu_org.PFPrice, 0) AS baseprice \n" +
                ", IsNull(t_plu_org.VipPrice, 0) AS vipPrice \n" +
                ", IsNull(t_plu_org.ljprice, 0) AS ljprice \n" +
                ", IsNull(t_plu_org.hjprice, 0) AS hjprice \n" +
                ", IsNull(GCount + CCount, 0) AS Stock \n" +
                ", isnull(isnull(NULLIF(t_plu_org.supcode,''),t_plu.supcode),'') AS Supplier\n" +
                ", IsNull(JTaxRate, 0.13) AS purchasetax \n" +
                ", IsNull(STaxRate, 0.13) AS saletax \n" +
                ", IsNull(ClsCode, '') AS clsno \n" +
                ", IsNull(prodarea, '') AS prodarea \n" +
                ", IsNull(IsCg,'1') as IsCg \n" +
                ", IsNull(itemcnt, 1) AS unitfactor \n" +
                ", IsNull(keepdays, 0) AS keepdays\n" +
                "FROM t_plu \n" +
                "LEFT JOIN t_plu_org ON t_plu.PluCode = t_plu_org.PluCode \n" +
                "WHERE t_plu_org.OrgCode = '%s' \n" +
                "AND t_plu_org.IsRight = '1'\n" +
                "AND t_plu.PluStatus <> '2' \n" +
                "AND (t_plu.PluCode='%s' or t_plu.barcode='%s')", SettingUtil.SHOP_ID,escapeSql(code),escapeSql(code));
        items info=null;
        ResultSet rs=null;
        try {
            rs=JdbcHelper2.queryEx(sql);
            // Name, Specification and unit are wrapped in IsNull(...,'') in the query, so they are
            // never null here and the replace calls below cannot throw.
            if (rs.next()) {
                info=new items();
                info.setPluType(rs.getString("PluType"));
                info.setSoncode(rs.getString("soncode"));
                info.setSup_no(rs.getString("Supplier"));
                info.setItem_subno(rs.getString("BarCode"));
                info.setItem_no(rs.getString("ItemNO"));
                // Single quotes are stripped from the text fields (A'B becomes AB), which keeps
                // them from breaking later SQL that embeds these values.
                info.setItem_name(rs.getString("Name").replace("'",""));
                info.setItem_size(rs.getString("Specification").replace("'",""));
                info.setUnit_no(rs.getString("unit").replace("'",""));
                info.setItem_clsno(rs.getString("clsno"));
                // Stock is IsNull(GCount + CCount, 0). In SQL, a sum with one NULL operand is
                // NULL, so if either count is missing the stock becomes 0 rather than the other
                // count.
                info.setStock(rs.getString("stock"));
                info.setPrice(rs.getDouble("PurchasePrice"));
                info.setBase_price(rs.getDouble("baseprice"));
                info.setSale_price(rs.getDouble("SalePrice"));
                info.setVip_price(rs.getDouble("vipPrice"));
                info.setBase_price4(rs.getDouble("ljprice"));
                info.setBase_price3(rs.getDouble("hjprice"));
                info.setPf_price(rs.getDouble("pfprice"));
                // The tax rates default to 0.13 when the columns are NULL.
                info.setPurchase_rate(rs.getDouble("purchasetax"));
                info.setSale_rate(rs.getDouble("saletax"));
                // Supplier prefers the shop-level supcode; NULLIF turns an empty string into NULL,
                // so an org supcode of '' falls back to t_plu.supcode, and then to '' if that is
                // also NULL.
                info.setSupplier(rs.getString("Supplier"));
                info.setDepcode(rs.getString("depCode"));
                info.setNetjprice(rs.getDouble("netjprice"));
                info.setProdarea(rs.getString("prodarea"));
                info.setUnitfactor(rs.getDouble("unitfactor"));
                info.setItemtype(rs.getString("IsCg"));
                info.setValiddays(rs.getInt("keepdays"));
            }
            return info;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }
    /*下载商品*/
    public List<items> GetAllItems(int page, int pageSize, String where, int total) {
        // Paging by exclusion: the inner TOP page*pageSize selects the first codes in PluCode
        // order, and the outer TOP pageSize takes the next codes not among them. For example, page
        // 2 with pageSize 100 skips 200 codes and returns codes 201–300. The inner query repeats
        // the outer filters so both count the same rows. The "--" lines are commented out because
        // each is followed by "\n".
        String sql=String.format("SELECT TOP %d  t_plu.PluType, isnull(innercode, '') AS soncode\n" +
                "\t\t, RTRIM(t_plu.PluCode) AS ItemNO\n" +
                "\t\t, IsNull(t_plu.PluName, '') AS Name\n" +
                "\t\t, RTRIM(IsNull(BarCode, '')) AS BarCode\n" +
                "\t\t, IsNull(t_plu.Spec, '') AS Specification\n" +
                "\t\t, IsNull(t_plu.Unit, '') AS unit\n" +
                "\t\t, IsNull(t_plu.DepCode, '') AS depcode\n" +
                "\t\t, IsNull(t_plu_org.ojprice, 0) AS PurchasePrice\n" +
                "\t\t, IsNull(t_plu_org.netjprice, 0) AS netjprice\n" +
                "\t\t, IsNull(t_plu_org.Price, 0) AS SalePrice\n" +
                "\t\t, IsNull(t_plu_org.PsPrice, 0) AS pfprice\n" +
                "\t\t, IsNull(t_plu_org.PFPrice, 0) AS baseprice\n" +
                "\t\t, IsNull(t_plu_org.VipPrice, 0) AS vipPrice\n" +
                "\t\t, IsNull(t_plu_org.ljprice, 0) AS ljprice\n" +
                "\t\t, IsNull(t_plu_org.hjprice, 0) AS hjprice\n" +
                "\t\t, IsNull(GCount + CCount, 0) AS Stock\n" +
                "\t\t, isnull(isnull(NULLIF(t_plu_org.supcode,''),t_plu.supcode),'') AS Supplier\n" +
                "\t\t, IsNull(JTaxRate, 0.13) AS purchasetax\n" +
                "\t\t, IsNull(STaxRate, 0.13) AS saletax\n" +
                "\t\t, IsNull(ClsCode, '') AS clsno\n" +
                "\t\t, IsNull(prodarea, '') AS prodarea\n" +
                "\t\t, IsNull(IsCg,'1') as IsCg\n" +
                "\t\t, IsNull(itemcnt, 1) AS unitfactor\n" +
                "\t\t, IsNull(keepdays, 0) AS keepdays\n" +
                "\tFROM t_plu\n" +
                "\t\tLEFT JOIN t_plu_org ON t_plu.PluCode = t_plu_org.PluCode\n" +
                "\tWHERE t_plu_org.OrgCode = '%s'\n" +
                "\t\tAND t_plu_org.IsRight = '1'\n" +
                "\t\t--AND isxs = '1' AND IsTh = '1' AND IsCg = '1' AND IsZs = '1'\n" +
                "\t\tAND t_plu.PluStatus <> '2'\n" +
                "\t\tand t_plu.plucode not in (\n"+
                "\t\tselect top %d t_plu.PluCode \n"+
                "\t\t\t\tFROM t_plu\n" +
                "\t\tLEFT JOIN t_plu_org ON t_plu.PluCode = t_plu_org.PluCode\n" +
                "\tWHERE t_plu_org.OrgCode = '%s'\n" +
                "\t\tAND t_plu_org.IsRight = '1'\n" +
                "\t\t--AND isxs = '1' AND IsTh = '1' AND IsCg = '1' AND IsZs = '1'\n" +
                "\t\tAND t_plu.PluStatus <> '2'\n"+
                "\t\t\torder by t_plu.PluCode \n"+
                "\t\t) ORDER BY ItemNO\n", pageSize, SettingUtil.SHOP_ID, page * pageSize, SettingUtil.SHOP_ID);
        ResultSet rs=null;
        List<items> itemsList=null;
        items i;
        try {
            rs=JdbcHelper2.queryEx(sql);
            // The list is created after the query succeeds, so no rows gives an empty list, while
            // a SQLException gives null.
            itemsList=new ArrayList<>();
            while (rs.next()) {
                i=new items();
                i.setPluType(rs.getString("PluType"));
                i.setSoncode(rs.getString("soncode"));
                i.setSup_no(rs.getString("Supplier"));
                i.setItem_subno(rs.getString("BarCode"));
                i.setItem_no(rs.getString("ItemNO"));
                i.setItem_name(rs.getString("Name").replace("'",""));
                i.setItem_size(rs.getString("Specification").replace("'",""));
                i.setUnit_no(rs.getString("unit").replace("'",""));
                i.setItem_clsno(rs.getString("clsno"));
                i.setStock(rs.getString("stock"));
                i.setPrice(rs.getDouble("PurchasePrice"));
                i.setBase_price(rs.getDouble("baseprice"));
                i.setSale_price(rs.getDouble("SalePrice"));
                i.setVip_price(rs.getDouble("vipPrice"));
                i.setBase_price4(rs.getDouble("ljprice"));
                i.setBase_price3(rs.getDouble("hjprice"));
                i.setPf_price(rs.getDouble("pfprice"));
                i.setPurchase_rate(rs.getDouble("purchasetax"));
                i.setSale_rate(rs.getDouble("saletax"));
                i.setSupplier(rs.getString("Supplier"));
                i.setDepcode(rs.getString("depCode"));
                i.setNetjprice(rs.getDouble("netjprice"));
                i.setProdarea(rs.getString("prodarea"));
                i.setUnitfactor(rs.getDouble("unitfactor"));
                i.setItemtype(rs.getString("IsCg"));
                i.setValiddays(rs.getInt("keepdays"));
                itemsList.add(i);
            }
            return itemsList;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }
    /*下载大包装*/
    public List<bigpack> GetBigPacks(int page, int pageSize) {
        // Big packs are paged by packcode using the same exclusion pattern. This only gives
        // disjoint pages when packcode is unique; otherwise NOT IN drops every row that shares a
        // skipped code.
        String sql=String.format("select top %d \n" +
                "rtrim(packcode) as pack_no, \n" +
                "rtrim(plucode) as item_no,\n" +
                "counts as unit_factor\n" +
                "from t_plupack\n" +
                "where packcode not in (\n" +
                "select top %d packcode from t_plupack order by packcode\n" +
                ")\n" +
                "order by packcode", pageSize, page * pageSize);
        ResultSet rs=null;
        List<bigpack> list=null;
        bigpack big;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                big=new bigpack();
                big.setPack_no(rs.getString("pack_no"));
                big.setItem_no(rs.getString("item_no"));
                big.setUnit_factor(rs.getDouble("unit_factor"));
                list.add(big);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }
    /*下载供应商*/
    public List<supplierinfo> GetSuppliers(int page, int pageSize) {
        // Suppliers are paged by supcode. Every row gets the constant flag 'S', and the text
        // columns are trimmed, with NULL turned into an empty string.
        String sql=String.format("SELECT TOP %d supcode AS supno, supname AS supname, 'S' AS supflag\n" +
                "\t, rtrim(isnull(addr, '')) AS address\n" +
                "\t, rtrim(isnull(mncode, '')) AS sub_no\n" +
                "\t, rtrim(isnull(tel, '')) AS tel\n" +
                "\t, rtrim(isnull(Contact, '')) AS linkman\n" +
                "FROM t_supplier\n" +
                "WHERE supcode NOT IN (\n" +
                "\tSELECT TOP %d supcode\n" +
                "\tFROM t_supplier\n" +
                "\tORDER BY supcode\n" +
                ")\n" +
                "ORDER BY supcode", pageSize, page * pageSize);
        ResultSet rs=null;
        List<supplierinfo> list=null;
        supplierinfo sup;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                sup=new supplierinfo();
                sup.setSupcust_no(rs.getString("supno"));
                sup.setSupcust_name(rs.getString("supname"));
                sup.setPy_str(rs.getString("sub_no"));
                sup.setLinkman(rs.getString("linkman"));
                sup.setAddress(rs.getString("address"));
                sup.setTel(rs.getString("tel"));
                sup.setSupcust_flag(rs.getString("supflag"));
                list.add(sup);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public List<sysoperator> GetOperator(int page, int pageSize) {
        // The grant table is left-joined, so a user without a grant row still appears with the
        // defaults: both visibility flags 1, the password equal to usercode, isadmin and isDisable
        // 0, and funlist NULL.
        String sql=String.format("SELECT TOP %d \n" +
                "rtrim(usercode) AS oper_id, \n" +
                "rtrim(username) AS oper_name,\n" +
                "isnull(jinjia_visible,1) as jinjia_visible,\n" +
                "isnull(stock_visible,1)as stock_visible,\n" +
                "isnull(pwd,usercode) as pwd,\n" +
                "funlist,\n"+
                "isnull(isadmin,0)as isadmin,\n"+
                "isnull(isDisable,0)as isDisable\n"+
                "FROM t_user\n" +
                "left join a_sys_grant g on t_user.usercode=g.oper_no\n"+
                "WHERE usercode NOT IN (\n" +
                "\tSELECT TOP %d usercode\n" +
                "\tFROM t_user\n" +
                "\tORDER BY usercode\n" +
                ")\n" +
                "ORDER BY usercode", pageSize, page * pageSize);
        ResultSet rs=null;
        List<sysoperator> list=null;
        sysoperator u;
        try {
            // The grant table is created when missing before the select runs, because the select
            // joins it and would fail if the table did not exist.
            String sql1="IF  not  EXISTS (select name from SYSOBJECTS where name='a_sys_grant' and  XType = 'U')" +
                    "CREATE TABLE a_sys_grant(oper_no varchar(20) not null,jinjia_visible int default 0,stock_visible int default 0,pwd varchar(20) not null,funlist varchar(512) not null,isadmin int default 0,isDisable int default 0)\n";
            JdbcHelper2.executeSql(sql1);
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                u=new sysoperator();
                u.setOper_name(rs.getString("oper_name"));
                u.setOper_no(rs.getString("oper_id"));
                u.setPwd(rs.getString("pwd"));
                u.setFunlist(rs.getString("funlist"));
                u.setJinjia_visible(rs.getInt("jinjia_visible"));
                u.setStock_visible(rs.getInt("stock_visible"));
                u.setIsadmin(rs.getInt("isadmin"));
                u.setIsDisable(rs.getInt("isDisable"));
                // A NULL funlist, such as for a user with no grant row, is replaced by the full
                // default function list, so such a user gets every menu entry.
                if(u.getFunlist()==null){
                    u.setFunlist("快速收银,商品配送,门店调拨,商品移库,商品采购,商品验收,采购退货,批发销货,批发退货,收款员报表,商品查询,盘点录入,价签采集,增加新品,调价单,供应商查询,我的单据,快速收银,资料同步,系统设置,单品促销,组合促销,直送验收,直送退货,盈亏单,货架商品,门店要货,配送验收");
                }
                list.add(u);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }
    /*下载调价单*/
    public List<promotions> getPromotions(String shopId, int page, int pageSize){
        /*调柜编码，商品编码分类，打折类型，优惠价，起始日期，有效日期*/
        String sql=String.format("\n" +
              "select  distinct  d.billno,o.orgcode,g.plucode,d.csbarcode, grptype,g.supcode,o.jprice,o.netjprice,\n"+
                "case when calctype='0' then yhprice when dstype='0' then round(o.price*(1-dscrate/100),2) else round(o.jprice*(1+dscrate/100),2) end as dscprice,\n"+
                "bgndate,enddate\n"+
                "from v_plu g,t_plu_org o,t_prom_body d,t_prom_head p\n"+
                ",t_prom_org s,t_prom_time t\n"+
                "where p.billno=d.billno and p.ywtype in ('0','2')\n"+
                "and d.billno=s.billno\n"+
                "and s.billno=t.billno\n"+
                "and s.orgcode=o.orgcode\n"+
                "and s.orgcode='%s'\n"+
                "and o.plucode=g.plucode and o.isright='1'\n"+
                "and ((grptype='A') or\n"+
                "(grptype='D' and grpcode=g.depcode) or\n"+
                "(grptype='P' and grpcode=g.plucode) or\n"+
                "(grptype='B' and grpcode=g.brandcode) or\n"+
                "(grptype='S' and grpcode=g.supcode) or\n"+
                "(grptype='C' and grpcode=g.clscode))\n"+
                "and p.custtype='0' and p.yhtype='0'\n"+
                "and rzdate<>'' and rzdate is not null\n"+
                "and exists(select billno from t_prom_time where billno=d.billno\n"+
                "and convert(varchar(10),getdate(),121) between bgndate and enddate\n"+
                ")\n",escapeSql(shopId),page*pageSize,(page+1)*pageSize);
        // The query above keeps promotion lines for this shop whose header ywtype is '0' or '2',
        // whose customer and discount types are '0', and which have a non-empty rzdate. DISTINCT
        // removes the duplicates produced by joining the time table.
        ResultSet rs=null;
        List<promotions> list=null;
        promotions p;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                p=new promotions();
                p.setBranch_no(rs.getString("orgcode"));
                p.setItem_no(rs.getString("plucode"));
                // grptype tells how a promotion line targets goods: 'A' covers all goods, while
                // 'D', 'P', 'B', 'S' and 'C' match grpcode against the goods' department, item
                // code, brand, supplier or class.
                p.setSpecial_type(rs.getString("grptype"));
                // The active-date test formats today with style 121 truncated to 10 characters
                // (yyyy-mm-dd) and compares it as text between bgndate and enddate, so those
                // columns must use the same format.
                p.setStart_date(rs.getString("bgndate"));
                p.setEnd_date(rs.getString("enddate"));
                p.setSheet_no(rs.getString("billno"));
                // dscprice is yhprice when calctype is '0'. Otherwise, with dstype '0' it is
                // retail price times (1 - dscrate/100), for example 10 with rate 20 gives 8.00.
                // With any other dstype it is purchase price times (1 + dscrate/100), for example
                // 5 with rate 10 gives 5.50. Both results are rounded to 2 places.
                p.setNew_price(rs.getDouble("dscprice"));
                p.setOld_price(rs.getDouble("jprice"));
                p.setOld_price1(rs.getDouble("netjprice"));
                list.add(p);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public List<depart> GetBranchInfo(int page, int pageSize) {
        // Departments are paged by DepCode. The code goes into both the branch and department
        // numbers, and DepLevel goes into both location and deplevel.
        String sql=String.format("SELECT Top %d DepCode as supno,\n" +
                " DepName as supname,\n" +
                " 'D' as supflag,\n" +
                " DepLevel as custLevel,islast FROM t_dept\n" +
                "where DepCode not in (select Top %d DepCode from t_dept order by DepCode) order by DepCode", pageSize, page * pageSize);
        ResultSet rs=null;
        List<depart> list=null;
        depart b;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                b=new depart();
                b.setDepart_name(rs.getString("supname"));
                b.setBranch_no(rs.getString("supno"));
                b.setDepart_location(rs.getString("custLevel"));
                b.setDepart_no(rs.getString("supno"));
                // islast is read as a boolean, so a numeric 1 gives true and 0 gives false.
                b.setIslast(rs.getBoolean("islast"));
                b.setDeplevel(rs.getString("custLevel"));
                list.add(b);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public List<newcolorinfo> GetColors(int page, int pageSize) {
        // Customers from t_customer are delivered as colour records: custcode becomes the id,
        // custname the name, and zccode the flag.
        String sql=String.format("SELECT top %d rtrim(custcode) as color_id,\n" +
                "                rtrim(custname) as color_name , \n" +
                "                zccode as supflag\n" +
                "                from t_customer  \n" +
                "                where custcode not in (select top %d custcode from t_customer order by custcode)  \n" +
                "                order by custcode", pageSize, page * pageSize);
        ResultSet rs=null;
        List<newcolorinfo> list=null;
        newcolorinfo p;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                p=new newcolorinfo();
                p.setColorid(rs.getString("color_id"));
                p.setColorname(rs.getString("color_name"));
                // The flag carries the customer's zccode, which is the same key getpolicy returns
                // from t_whsle_policy.
                p.setFlag(rs.getString("supflag"));
                list.add(p);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public List<policy> getpolicy(int page, int pageSize) {
        // Policies are paged by zccode. Priceref, computemode, computerate and pricedot are copied
        // as numbers for the device to compute prices.
        String sql=String.format("SELECT top %d rtrim(zccode) as zccode,\n" +
                "                rtrim(zcname) as zcname , \n" +
                "                priceref,computemode,computerate,pricedot\n" +
                "                from t_whsle_policy  \n" +
                "                where zccode not in (select top %d zccode from t_whsle_policy order by zccode)  \n" +
                "                order by zccode", pageSize, page * pageSize);
        ResultSet rs=null;
        List<policy> list=null;
        policy p;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                p=new policy();
                p.setZccode(rs.getString("zccode"));
                p.setZcname(rs.getString("zcname"));
                p.setPriceref(rs.getInt("priceref"));
                p.setComputemode(rs.getInt("computemode"));
                p.setComputerate(rs.getDouble("computerate"));
                p.setPricedot(rs.getInt("pricedot"));
                list.add(p);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public List<itemcls> GetItemClass(int page, int pageSize) {
        // Only classes at the level stored under CLSLEVEL in t_syscfg are returned, paged by
        // clsCode. UpperCode1 becomes the parent class number.
        String sql=String.format("SELECT top %d rtrim(clsCode) as item_clsno,rtrim(clsName) as item_clsname,rtrim(UpperCode1) as cls_parent from t_gclass where clslevel=(select top 1 itemvalue from t_syscfg where  itemname='CLSLEVEL') and clsCode not in (select top %d clsCode from t_gclass where clslevel=(select top 1 itemvalue from t_syscfg where  itemname='CLSLEVEL') order by clsCode) order by clsCode", pageSize, page * pageSize);
        ResultSet rs=null;
        List<itemcls> list=null;
        itemcls p;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                p=new itemcls();
                p.setItem_clsno(rs.getString("item_clsno"));
                p.setItem_clsname(rs.getString("item_clsname"));
                p.setUp_clsno(rs.getString("cls_parent"));
                list.add(p);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }
    //供应商报价单
    public List<caigoujinjia> GetCaiGouBaoJia(int page, int pageSize) {
        // Quote lines are numbered with row_number ordered by plucode, billno and serialno, and
        // rows with rn above page*pageSize are returned. Page 3 of 50 gives rn 151–200. Because
        // the WHERE filters on C.orgcode, lines with no org row for this shop are dropped despite
        // the left joins.
        String sql = String.format("select top %d supcode,orgcode,plucode,barcode,jprice,netjprice,RZdate from (select a.supcode,a.orgcode,c.plucode,b.barcode,jprice,netjprice,RZdate,row_number() over(order by c.plucode,c.billno,c.serialno) as rn from t_orderquote_head a left join t_orderquote_body b on a.billno=b.billno left join t_orderquote_org c on b.billno=c.billno and b.serialno=c.serialno and b.plucode=c.plucode where C.orgcode='%s') t where rn > %d order by rn", pageSize, SettingUtil.SHOP_ID, page * pageSize);
        ResultSet rs = null;
        List<caigoujinjia> list = null;
        caigoujinjia p;
        try {
            rs = JdbcHelper2.queryEx(sql);
            list = new ArrayList<>();
            while (rs.next()) {
                p = new caigoujinjia();
                p.setVendorcode(rs.getString("supcode"));
                p.setOrgcode(rs.getString("orgcode"));
                p.setPlucode(rs.getString("plucode"));
                p.setBarcode(rs.getString("barcode"));
                p.setJprice(rs.getDouble("jprice"));
                p.setNetjprice(rs.getDouble("netjprice"));
                p.setRzdate(rs.getString("RZdate"));
                list.add(p);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }
    /*zccode,zcName,priceRef,computeMode,computeRate,priceDot*/
    public List<itemunit> GetItemUnit() {
        // Besides the raw policy fields, the query builds readable labels. PriceRef '0' to '4'
        // maps to a price name (anything else is treated as retail), ComputeMode '1' reads as 倒扣法
        // and anything else as 顺加法. Expression joins them into 批发价=<price name>×(1±<rate as
        // text>%), with minus for mode '1' and plus otherwise.
        String sql="Select  t_whsle_policy.ZcCode as code,\n" +
                "                t_whsle_policy.ZcName as name,\n" +
                "                t_whsle_policy.PriceRef as ref,\n" +
                "                t_whsle_policy.ComputeMode as mode,\n" +
                "                t_whsle_policy.ComputeRate as rate,\n" +
                "                t_whsle_policy.PriceDot as dot,\n" +
                "                Case PriceRef when '0' then '零售价'\n" +
                "                when '1' then '指定批发价'\n" +
                "                when '2' then '含税进价'\n" +
                "                when '3' then '最新进价'\n" +
                "                when '4' then '配送价'\n" +
                "                else  '零售价' end as PriceRefName,\n" +
                "                case ComputeMode when '1' then '倒扣法'\n" +
                "                else  '顺加法'\n" +
                "                end as ModeName,\n" +
                "                '批发价='+ \n" +
                "                (Case PriceRef when '0' then '零售价'\n" +
                "                when '1' then '指定批发价'\n" +
                "                when '2' then '含税进价'\n" +
                "                when '3' then '最新进价'\n" +
                "                when '4' then '配送价'\n" +
                "                else  '零售价' end )+'×(1'+(case ComputeMode when '1' then '-'else  '+'end )+cast(ComputeRate as varchar(10))+'%)' \n" +
                "\t\t\t\tas Expression  from  t_whsle_policy ";
        ResultSet rs=null;
        List<itemunit> list=null;
        itemunit p;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                p=new itemunit();
                p.setZcCode(rs.getString("code"));
                p.setZcName(rs.getString("name"));
                p.setPriceRef(rs.getString("ref"));
                p.setComputeMode(rs.getString("mode"));
                p.setComputeRate(rs.getDouble("rate"));
                p.setPriceDot(rs.getInt("dot"));
                p.setPriceRefName(rs.getString("PriceRefName"));
                p.setExpression(rs.getString("Expression"));
                p.setModeName(rs.getString("ModeName"));
                list.add(p);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }
    /*商品客户关系*/
    public List<itemsup> GetItemSupplier(String flag, int page, int pageSize) {
        // Customer–goods prices are numbered by custcode then PluCode and paged by rn. The
        // customer code goes into Branch_no and PfPrice into last_price.
        String sql=String.format("select top %d custcode  as  customercode,PluCode  as plucode ,\n" +
                "PfPrice as  pfprice\n"+
                " from  (select custcode,PluCode,PfPrice,row_number() over(order by custcode,PluCode) as rn from t_whsle_cust_info) t\n"+
                "where rn > %d"+
                " order by rn", pageSize, page * pageSize);
        ResultSet rs=null;
        List<itemsup> asns=null;
        itemsup a;
        try {
            rs=JdbcHelper2.queryEx(sql);
            asns=new ArrayList<>();
            while (rs.next()) {
                a=new itemsup();
                a.setItem_no(rs.getString("plucode"));
                a.setBranch_no(rs.getString("customercode"));
                a.setLast_price(rs.getDouble("pfprice"));
                asns.add(a);
            }
            return asns;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }
    /*脱机库存*/
    public List<offLineStock> GetOffLineStock(String organizeId, int page, int pageSize) {
        // Uses keyset paging: only rows whose PluCode is greater than the largest of the first
        // page*pageSize codes in t_plu are returned. On page 0, TOP 0 yields no rows, so MAX is
        // NULL and ISNULL turns it into '', and every non-empty code qualifies. The organisation
        // sits in the join condition, so goods without an org row still appear with a NULL count.
        String sql = String.format("select top %d * from\n"+
                "(SELECT \n"+
                " s.PluCode as PluCode,s.BarCode as BarCode,s.PluName as PluName,o.OrgCode as OrgCode,o.CCount+o.GCount as Count " +
                " from t_plu s\n"+
        "left join t_plu_org o on s.PluCode=o.PluCode and o.OrgCode=? ) as T\n"+
                "WHERE T.PluCode>(SELECT ISNULL(MAX(PluCode),'') \n" +
                "FROM (SELECT TOP %d PluCode FROM t_plu ORDER BY PluCode) A) \n"+
                " ORDER BY PluCode ", pageSize, page * pageSize,organizeId,organizeId);
        ResultSet rs=null;
        List<offLineStock> stocks=null;
        offLineStock b;
        try {
            // The "?" in the join condition is bound to organizeId here, rather than being
            // formatted into the text.
            rs=JdbcHelper2.queryEx(sql,organizeId);
            stocks=new ArrayList<>();
            while (rs.next()) {
                b=new offLineStock();
                b.setPlu_Code(rs.getString("PluCode"));
                b.setPlu_Name(rs.getString("PluName"));
                // A NULL Count (no org row) is read as 0.0, because getDouble returns 0 for SQL
                // NULL.
                b.setStock_qty(rs.getDouble("Count"));
                b.setBarcode(rs.getString("BarCode"));
                b.setItem_no(rs.getString("OrgCode"));
                stocks.add(b);
            }
            return stocks;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public List<newsizeinfo> GetOrgs() {
        // Reads every organisation ordered by type and code. CalcType and SjRate are forced to
        // NULL for OrgType '2', but only code, name and type are mapped into the result.
        String sql=String.format("Select OrgCode as OrgCode,OrgName as OrgName,OrgType,JPriceRule, \n" +
                "                  case OrgType when '2' then null else CalcType end as CalcType, \n" +
                "                  case OrgType when '2' then null else SjRate end as SjRate,Http,Email,FTP,tel,Fax,linkMan,addr,Remark,AREA,IsDbDeploy,MngPluByCenter,MngCSStock,IsConfirm,Ip,PortNo,  \n" +
                "                 AreaCode \n" +
                "                 from t_shop where 1=1 \n" +
                "                 order by OrgType, OrgCode ");
        ResultSet rs=null;
        List<newsizeinfo> infos=null;
        newsizeinfo info;
        try {
            rs=JdbcHelper2.queryEx(sql);
            infos=new ArrayList<>();
            while (rs.next()) {
                info=new newsizeinfo();
                info.setSizeid(rs.getString("OrgCode"));
                info.setSizename(rs.getString("OrgName"));
                info.setOrgtype(rs.getString("OrgType"));
                infos.add(info);
            }
            return infos;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public List<newitembarcode> GetItemBarcodes(int page, int pageSize) {
        // Alternate barcodes are paged by barcode, so each barcode should be unique for the pages
        // not to overlap or drop rows.
        String sql=String.format("select top %d rtrim(plucode) as item_no,rtrim(barcode) as item_barcode,pluname,spec from t_barcode_ref  \n" +
                "where barcode not in (select top %d barcode from t_barcode_ref order by barcode)\n" +
                "order by barcode", pageSize, page * pageSize);
        ResultSet rs=null;
        List<newitembarcode> list=null;
        newitembarcode b;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                b=new newitembarcode();
                b.setItemno(rs.getString("item_no"));
                b.setItembarcode(rs.getString("item_barcode"));
                b.setPluname(rs.getString("pluname"));
                b.setSpec(rs.getString("spec"));
                list.add(b);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public List<shelves> Getshelves(int page, int pageSize) {
        // Shelf cards of this shop are paged by cardcode. The shop filter appears in both the
        // outer and the excluded subquery so that they skip the same rows.
        String sql= String.format("select top %d rtrim(cardcode) as no,rtrim(cardname) as name from t_chkcard  \n" +
                "where orgcode='%s' and cardcode not in (select top %d cardcode from t_chkcard where orgcode='%s' order by cardcode)\n" +
                "order by cardcode",pageSize, SettingUtil.SHOP_ID, page * pageSize, SettingUtil.SHOP_ID);
        ResultSet rs=null;
        List<shelves> list=null;
        shelves b;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                b=new shelves();
                b.setNo(rs.getString("no"));
                b.setName(rs.getString("name"));
                list.add(b);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public List<shelvesitems> GetshelvesItems(int page, int pageSize) {
        // Shelf–goods links of this shop are numbered by cardcode then plucode and paged by rn,
        // which handles the many rows per card that exclusion by cardcode alone could not.
        String sql= String.format("select top %d rtrim(cardcode) as hjno,rtrim(plucode) as item_no from (select cardcode,plucode,row_number() over(order by cardcode,plucode) as rn from t_chkcard_plu  \n" +
                "where orgcode='%s') t where rn > %d\n" +
                "order by rn",pageSize, SettingUtil.SHOP_ID, page * pageSize);
        ResultSet rs=null;
        List<shelvesitems> list=null;
        shelvesitems b;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                b=new shelvesitems();
                b.setHjno(rs.getString("hjno"));
                b.setItem_no(rs.getString("item_no"));
                list.add(b);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public List<multiplepack> GetMultiplePack(int page, int pageSize) {
        // Multi-pack rows have no single unique key, so they are numbered over PluCode, BarCode,
        // UnitName and ItemCnt and paged by rn.
        String sql=String.format("select top %d * from (select t_multi_pack.*,row_number() over(order by PluCode,BarCode,UnitName,ItemCnt) as rn from t_multi_pack) t where rn > %d order by rn" , pageSize, page * pageSize);
        ResultSet rs=null;
        List<multiplepack> list=null;
        multiplepack p;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                p=new multiplepack();
                p.setPlucode(rs.getString("PluCode"));
                p.setUnitname(rs.getString("UnitName"));
                p.setBarcode(rs.getString("BarCode"));
                p.setItemcnt(rs.getDouble("ItemCnt"));
                list.add(p);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }
    /*付款方式*/
    public List<tend> GetTend(int page, int pageSize) {
        // Payment types are ordered by serialno, and the excluded subquery uses the same order, so
        // page n skips the first n*pageSize types in display order.
        String sql = String.format("SELECT top %d rtrim(tendcode) as tendcode,rtrim(tendname) as tendname,serialno from t_tend\n" +
                "where tendcode not in (select top %d tendcode from t_tend order by serialno)\n" +
                "order by serialno", pageSize, page * pageSize);
        ResultSet rs=null;
        List<tend> list=null;
        tend p;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                p=new tend();
                p.setCode(rs.getString("tendcode"));
                p.setName(rs.getString("tendname"));
                p.setSerialno(rs.getInt("serialno"));
                list.add(p);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public List<String> getAllBatchnos() throws SQLException {
        // Lists the numbers of unapproved check sheets (approve_flag '0') whose number starts with
        // PH and whose branch exists in the branch table.
        String sql="SELECT orderno = t1.sheet_no\n" +
                "FROM ic_t_check_init t1\n" +
                "\tINNER JOIN bi_t_branch_info bi ON bi.branch_id = t1.check_branch\n" +
                "WHERE LEFT(sheet_no, 2) = 'PH'\n" +
                "\tAND approve_flag = '0'";
        ResultSet rs = null;
        List<String> orderNos=null;
        try {
            rs = JdbcHelper2.queryEx(sql);
            orderNos = new ArrayList<>();
            while (rs.next()) {
                orderNos.add(rs.getString("orderno"));
            }
        } catch (SQLException e) {
            // Unlike the other readers, a failure is passed on to the caller instead of being
            // turned into null; the ResultSet is still freed in finally.
            throw e;
        } finally {
            JdbcHelper2.free(rs);
        }
        return orderNos;
    }

    public List<batchno> getitems(String orderNo, int page, int pageSize) {
        // Check-backup lines of one sheet are paged by item_id, with the sheet filter repeated in
        // the excluded subquery.
        String sql=String.format("select top %d cost_price,sheet_no orderno,item_id id,stock_qty stock from ic_t_check_bak where sheet_no ='%s' and item_id not in (select top %d item_id from ic_t_check_bak where sheet_no ='%s' order by item_id) " +
                " order by item_id", pageSize,escapeSql(orderNo), page * pageSize, escapeSql(orderNo));
        ResultSet rs=null;
        List<batchno> list=null;
        batchno p;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                p=new batchno();
                p.setCost_price(rs.getDouble("cost_price"));
                p.setItem_id(rs.getLong("id"));
                p.setOrderno(rs.getString("orderno"));
                p.setStock(rs.getDouble("stock"));
                list.add(p);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public String GetOrderNo(String sheetId,String orgcode) {
        try {
            // Advances the counter for this sheet type; a NULL value counts as 0, and 9999 wraps
            // back to 0, so the serial stays within four digits.
            JdbcHelper2.update(String.format("update sys_t_sheet_no set sheet_value =( case when isnull ( sheet_value , 0 ) =9999 then 0 else isnull ( sheet_value , 0 ) + 1 end ) where sheet_id ='%s' ",escapeSql(sheetId)));
            // The value just written is read back to form the number. The update matches sheet_id
            // exactly while this read compares in lower case.
            int serialno=Integer.valueOf(String.valueOf(JdbcHelper2.getSingle(String.format("select ( isnull ( sheet_value , 0 ) ) from sys_t_sheet_no where Lower ( sheet_id ) =Lower ( '%s' )",escapeSql(sheetId)))));
            // The number is sheetId, then "0000", then the date as yyMMdd, then the serial padded
            // to 4 digits; sheet type PO with serial 12 ends in ...0012.
            return String.format("%s%s%s%s", sheetId, "0000", TimeUtil.getDateTimeByPattern("yyMMdd"), String.format("%04d",serialno));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // An empty string is returned when the update or the read fails.
        return "";
    }

    public List<caigoudingdan> GetCaiGouDan(String flag) {
        // Keeps approved order heads (State '1', non-empty RzDate, GoodsState '0' or '1', IsZs
        // '0') whose ValidDate is blank or not earlier than the formatted argument. The org must
        // deploy a database, or have no ZsNo, and must have a user. In the last clause AND binds
        // tighter than OR, so BillType '1' always passes while BillType '0' passes only when no
        // acceptance head references the order. DISTINCT folds the one row per body line produced
        // by the join.
        String sql=String.format("SELECT DISTINCT H.billno AS orderno, H.Cost AS cost, H.DepCode AS depcode, H.DepName AS depname, supcode AS vendorcode\n" +
                "\t, supname AS vendorname\n" +
                "FROM t_order_head H, t_order_body B\n" +
                "WHERE H.billno = B.billno\n" +
                "\tAND H.GoodsState IN ('0', '1')\n" +
                "\tAND H.State = '1'\n" +
                "\tAND H.RzDate <> ''\n" +
                "\tAND H.RzDate IS NOT NULL\n" +
                "\tAND (H.ValidDate = ''\n" +
                "\t\tOR H.ValidDate IS NULL\n" +
                "\t\tOR H.ValidDate >= '%s')\n" +
                "\tAND H.IsZs = '0'\n" +
                "\tAND (EXISTS (\n" +
                "\t\t\tSELECT OrgCode\n" +
                "\t\t\tFROM t_shop\n" +
                "\t\t\tWHERE OrgCode = H.OrgCode\n" +
                "\t\t\t\tAND IsDbDeploy = '1'\n" +
                "\t\t)\n" +
                "\t\tOR EXISTS (\n" +
                "\t\t\tSELECT OrgCode\n" +
                "\t\t\tFROM t_shop\n" +
                "\t\t\tWHERE OrgCode = H.OrgCode\n" +
                "\t\t\t\tAND IsDbDeploy = '0'\n" +
                "\t\t\t\tAND isnull(H.ZsNo, '') = ''\n" +
                "\t\t))\n" +
                "\tAND EXISTS (\n" +
                "\t\tSELECT OrgCode\n" +
                "\t\tFROM t_user\n" +
                "\t\tWHERE OrgCode = H.OrgCode\n" +
                "\t)\n" +
                "\tAND (H.BillType = '1'\n" +
                "\t\tOR H.BillType = '0'\n" +
                "\t\tAND H.billno NOT IN (\n" +
                "\t\t\tSELECT isnull(OrderNo, '')\n" +
                "\t\t\tFROM t_accept_head\n" +
                "\t\t\tWHERE BillType IN ('0', '1', '2')\n" +
                "\t\t\t\tAND BillNo <> '*'\n" +
                "\t\t))\n" +
                "ORDER BY H.billno",TimeUtil.getDateTimeByPattern("2017-01-01"));
        ResultSet rs=null;
        List<caigoudingdan> list=null;
        caigoudingdan p;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                p=new caigoudingdan();
                // The caller's flag is stored as the order type, while the operator "9999" and
                // flag 0 are fixed for every downloaded order.
                p.setOrdertype(flag);
                p.setOrderno(rs.getString("orderno"));
                p.setSupno(rs.getString("vendorcode"));
                p.setSupname(rs.getString("vendorname"));
                p.setSheetamt(rs.getDouble("cost"));
                p.setBranchno(rs.getString("depcode"));
                p.setBranchname(rs.getString("depname"));
                p.setOpno("9999");
                p.setFlag(0);
                list.add(p);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public List<caigoudingdan> GetPanDianPiCiNos(String flag) {
        // Lists the open stock-take tasks (pdstatus '0') of this shop. The task name fills the
        // branch name, orgcode the branch number, and stockdate the operation date.
        String sql=String.format("select pdtype, orderno = pdno,check_branch=pdname,lock_date =stockdate,oper_date = pddate,check_cls=orgcode,memo='' from t_check_task where pdstatus='0' and orgcode='%s' ", SettingUtil.SHOP_ID);
        ResultSet rs=null;
        List<caigoudingdan> list=null;
        caigoudingdan p;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                p=new caigoudingdan();
                p.setOrdertype(flag);
                p.setOpdate(rs.getString("lock_date"));
                p.setOrderno(rs.getString("orderno"));
                p.setBranchno(rs.getString("check_cls"));
                p.setBranchname(rs.getString("check_branch"));
                p.setSheetamt(0.0);
                p.setStatus("0");
                p.setFlag(0);
                // The stock-take type travels in the Opno field, and the amount is fixed at 0.0.
                p.setOpno(rs.getString("pdtype"));
                list.add(p);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public List<caigoudingdanmx> GetCaiGouDanmx(String billno) {
        // Reads all lines of one purchase order. The billno sits alone inside IN ('...'), so only
        // a single order number can be passed. The warehouse comes from the query as an empty
        // string.
        String sql=String.format("SELECT a.billno AS orderno, a.depcode AS departcode, '' AS warehouse, a.supcode AS supplier, a.usercode AS operid\n" +
                "\t, b.JPrice AS validprice, b.plucode AS itemno, b.barcode AS barcode, b.counts AS qty, '0' AS scanflag\n" +
                "FROM t_order_head a\n" +
                "\tINNER JOIN t_order_body b ON a.billno = b.billno\n" +
                "WHERE a.billno IN ('%s')", escapeSql(billno));
        ResultSet rs=null;
        List<caigoudingdanmx> list=null;
        caigoudingdanmx p;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                p=new caigoudingdanmx();
                p.setOrderno(rs.getString("orderno"));
                p.setItemno(rs.getString("itemno"));
                p.setSupno("");
                p.setItemsubno(rs.getString("barcode"));
                p.setValidprice(rs.getDouble("validprice"));
                p.setQty(rs.getDouble("qty"));
                p.setOpno(rs.getString("operid"));
                p.setWhno(rs.getString("warehouse"));
                p.setFlag(0);
                list.add(p);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public List<caigoudingdanmx> GetPanDianPiCimx(String billno) {
        // Returns every snapshot line of one stock-take without paging. netjprice becomes the
        // price and ocount the quantity, and the left join leaves barcode NULL for goods missing
        // from t_plu.
        String sql=String.format("select cost_price=d.netjprice,orderno=pdno, stock=ocount,d.plucode itemno,m.BarCode barcode from t_check_snap d left join t_plu m on d.plucode = m.plucode where d.pdno ='%s'", escapeSql(billno));
        ResultSet rs=null;
        List<caigoudingdanmx> list=null;
        caigoudingdanmx p;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                p=new caigoudingdanmx();
                p.setOrderno(rs.getString("orderno"));
                p.setItemno(rs.getString("itemno"));
                p.setSupno("");
                p.setItemsubno(rs.getString("barcode"));
                p.setValidprice(rs.getDouble("cost_price"));
                p.setQty(rs.getDouble("stock"));
                p.setOpno("");
                p.setWhno("");
                p.setFlag(0);
                list.add(p);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public List<caigoudingdanmx> GetPanDianPiCimx(String billno, int page, int pageSize) {
        // The paged form of the method above. The derived table is filtered by the skipped
        // plucodes of the same snapshot in PluCode order, and the result is ordered by itemno,
        // which is the same plucode, so page n continues where page n-1 ended.
        String sql=String.format("SELECT top %d * from( select cost_price=d.netjprice,orderno=pdno, stock=ocount,d.plucode itemno,m.BarCode barcode  from t_check_snap d left join  t_plu m on d.plucode = m.plucode where d.pdno ='%s' )as t where itemno not in (select top %d plucode from t_check_snap where pdno ='%s' order by PluCode) order by itemno", pageSize, escapeSql(billno), page * pageSize, escapeSql(billno));
        ResultSet rs=null;
        List<caigoudingdanmx> list=null;
        caigoudingdanmx p;
        try {
            rs=JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                p=new caigoudingdanmx();
                p.setOrderno(rs.getString("orderno"));
                p.setItemno(rs.getString("itemno"));
                p.setSupno("");
                p.setItemsubno(rs.getString("barcode"));
                p.setValidprice(rs.getDouble("cost_price"));
                p.setQty(rs.getDouble("stock"));
                p.setOpno("");
                p.setWhno("");
                p.setFlag(0);
                list.add(p);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }

    public String getEan13(String barcode) {
        String string = barcode;
        // split("") yields one element per character. Some Java versions also return a leading
        // empty element, which is removed below, so the list holds only the digits.
        String[] list = string.split("");
        ArrayList<String> newlist = new ArrayList<>(Arrays.asList(list));
        if (newlist.get(0).equals("")) {
            newlist.remove(0);
        }

        /*
         * 偶数: 每个数相加
         * 奇数: 剩余所有数相加乘以3
         * 二者之和, 用10减去个位数
         * */
        int num1 = 0;
        int num2 = 0;
        // Digits at even indexes (1st, 3rd, … from the left) are summed into num1 and those at odd
        // indexes into num2, which is weighted by 3 below. A non-digit character makes parseInt
        // throw.
        for (int i = 0; i < newlist.size(); i++) {
            String a = newlist.get(i);
            int b = Integer.parseInt(a);
            if (i % 2 == 0) {
                num1 = num1 + b;
            } else {
                num2 = num2 + b;
            }
        }

        num2 = num2 * 3;
        int jud = num1 + num2;
        // Worked example: for 200000000001 the even-index sum is 2 and the odd-index sum is 1,
        // giving 3 after weighting; the total is 5, 10-5 = 5, and the result is 2000000000015.
        jud = 10 - jud % 10;

        // A total that is already a multiple of 10 gives 10 here, which must become check digit 0.
        // An empty input therefore returns just "0".
        if (jud == 10) {//判断个位数是不是10
            barcode = string + "0";
        } else {
            barcode = string + jud;
        }
        return barcode;
    }
    public String insertNewGoods(newgoods goods, String date, String chgDate){
        // The entered barcode is kept unless the auto-barcode branch below replaces it.
        String itemNo,itemBaroCode=goods.getItemsubno();
        Connection con = null;
        Statement st=null;
        String result="";
        try {
            // One connection is used with auto-commit off, so the serial counter update, the
            // image, the t_plu row and the t_plu_org row commit together or are rolled back
            // together.
            con = JdbcUtils.getConnection();
            con.setTransactionIsolation(Connection.TRANSACTION_REPEATABLE_READ);
            con.setAutoCommit(false);
            st=con.createStatement();
            String depCode=goods.getDept_no();
            String tem="0";
            // PluRule chooses how the goods code is made. It defaults to "0" (use the entered
            // code) when the setting is missing, and the last row wins if there are several.
            ResultSet r=st.executeQuery("select itemvalue from t_syscfg where itemname = 'PluRule'");
            while (r.next()) {
                tem=r.getString("itemvalue");
            }
            r.close();
            // PluLen is the total length of a generated code and defaults to 8.
            r=st.executeQuery("select top 1 itemvalue from t_syscfg where itemname = 'PluLen'");
            int len=8;
            while (r.next()) {
                len=r.getInt("itemvalue");
            }
            r.close();
            //PluRule为1按部门、为2按商品分类自动生成编码，否则使用录入的编码
            //取规则类型
            String pluno;
            // Rule "1" numbers codes within a department and rule "2" within a goods class. Any
            // other value keeps goods.getItemno() unchanged.
            if(tem.equals("2")==true || tem.equals("1")==true){
                // Defaults of level 2 and a code length of 4 apply when no level row has iscode
                // '1'.
                int levelnum=2,codelen=4;
                if(tem.equals("2")==true){
                    r=st.executeQuery("select top 1 levelnum,codelen from t_gclass_level where iscode = '1'");
                    levelnum=2;
                }else if(tem.equals("1")==true){
                    r=st.executeQuery("select top 1 levelnum,codelen from t_dep_level where iscode = '1'");
                    levelnum=2;
                }
                while (r.next()) {
                    levelnum=r.getInt("levelnum");
                    codelen=r.getInt("codelen");
                }
                r.close();
                String depcode="";
                String cCode="";
                String dCode="";
                if(tem.equals("1")==true){
                    // The coding level can sit above the department entered. depLevel is the
                    // department's level minus the coding level, and the matching upper code is
                    // used; for example level 3 with coding level 2 reads column uppercode1. If
                    // the department is not found, depcode stays "".
                    r=st.executeQuery(String.format("select top 1 *   from t_dept where depcode='%s'",escapeSql(goods.getDept_no())));//非末级用上级
                    int depLevel=0;
                    while (r.next()) {
                        depLevel=r.getInt("deplevel")-levelnum;
                        if(depLevel==0){
                            depcode=goods.getDept_no();
                        }else {
                            depcode=r.getString("uppercode"+(depLevel));//非末级用上级
                        }
                    }
                    r.close();
                }else if(tem.equals("2")==true){
                    // The same level lifting is applied to the goods class, through the clslevel
                    // and uppercodeN columns of t_gclass.
                    r=st.executeQuery(String.format("select top 1 *   from t_gclass where clscode='%s'",escapeSql(goods.getCls())));//非末级用上级
                    int depLevel=0;
                    while (r.next()) {
                        depLevel=r.getInt("clslevel")-levelnum;
                        if(depLevel==0){
                            depcode=goods.getCls();
                        }else {
                            depcode=r.getString("uppercode"+(depLevel));//非末级用上级
                        }
                    }
                    r.close();
                }
                //取当曾经编码规则最大值
                int maxSerialNo=0;
                // The last serial used for this rule and prefix is read; no row leaves it at 0.
                ResultSet rs=st.executeQuery(String.format("select maxserial from t_max_serial where ruletype='%s' and rulecode='%s'",tem,escapeSql(depcode)));
                while (rs.next()) {
                    maxSerialNo=rs.getInt("maxserial");
                }
                rs.close();
                // The first code under a prefix inserts a counter row with serial 1, and later
                // codes update the row to the next value, inside the same transaction as the goods
                // insert.
                if(maxSerialNo==0){
                    maxSerialNo=maxSerialNo+1;
                    st.executeUpdate(String.format("insert into t_max_serial(maxserial,ruletype,rulecode) values(%d,'%s','%s')",maxSerialNo,tem,escapeSql(depcode)));
                }else {
                    maxSerialNo=maxSerialNo+1;
                    //更新最大编码数
                    st.executeUpdate(String.format("update t_max_serial set maxserial=%d where ruletype='%s' and rulecode='%s'",maxSerialNo,tem,escapeSql(depcode)));
                }
                //最终部门编码
                dCode=StringUtil.getLengthZero(depcode,codelen);
                //流水号计算=len(总长)-codelen(部门编码长度)
                cCode=StringUtil.getLengthNumer(maxSerialNo,len-codelen);
                // The code is the prefix sized to codelen followed by the serial sized to
                // len-codelen; with the defaults 8 and 4 both parts take 4 positions.
                pluno = dCode + cCode;
                //国条自动生成
                if(SettingUtil.isAutoBarcode){
                    // The barcode body takes the last 11 characters of a longer code, or the code
                    // filled to 11 characters. After the leading "2", getEan13 receives 12
                    // characters and appends the 13th as a check digit.
                    if(pluno.length()>11){
                        cCode=pluno.substring(pluno.length() - 11);
                        itemBaroCode = getEan13("2" + cCode);
                    }else {
                        cCode = StringUtil.getLengthZeroHead(pluno,11);
                        itemBaroCode = getEan13("2"+cCode);
                    }
                }
            }else{
                pluno=goods.getItemno();
            }

            // Tax rates are written as 17, NETJPRICE, VIPPRICE, PFPRICE and PSPRICE as 0, JPRICE
            // as the entered purchase price and PRICE as the sale price. The user code comes from
            // SettingUtil.LOGIN_USER_NO, and the remark is fixed text marking app entry. Prices
            // are formatted to two decimals.
            String insertPLU = String.format("INSERT INTO t_plu ( " +
                    "PLUCODE,BARCODE,PLUNAME,mncode,MNGCS,TARE,FITSKIN,PURPOSECODE,BEAMTCODE,DEPCODE," +
                    "CLSCODE,SPEC,CARGONO,UNIT," +
                    "ETPCODE,supcode,NETJPRICE,JPRICE,PRICE,VIPPRICE,PFPRICE,PSPRICE,JTAXRATE,STAXRATE,DKRATE" +
                    ",PLUTYPE,LRDATE,ISWEIGHT,PLUSTATUS,ASKCNT,SEASON,KEEPDAYS,brandcode,USERCODE,USERNAME,chgdate,INITCOUNT," +
                    "GROSSWEIGHT,NETWEIGHT,TOPSTOCK,LOWSTOCK,PSCYCLE,JHCYCLE,REMARK) VALUES ( " +
                    "'%s', '%s', '%s', '%s', '0','0.0000', '0', '', '', '%s', " +
                    "'%s','%s','','%s'," +
                    "'','%s', %.2f,%.2f,%.2f,%.2f,%.2f,"+
                    " %.2f,17,17,'0.0000'" +
                    ",'0', '%s','0','','0.0000'," +
                    "'0', '0', '%s', '%s',  '%s', '%s', '0.0000','0.0000','0.0000', 0, " +
                    "0,  0, 0 ,'手机app录入')",
                    escapeSql(pluno),escapeSql(itemBaroCode),escapeSql(goods.getItemname()),"",escapeSql(depCode),
                    escapeSql(goods.getCls()),escapeSql(goods.getSpec()),escapeSql(goods.getUnitno()),
                    escapeSql(goods.getSup()),0.0,goods.getInprice(),goods.getSaleprice(),0.0,
                    0.0,0.0,
                    date,"",
                    SettingUtil.LOGIN_USER_NO,"",chgDate );
            // The shop row sets IsRight and every sales/purchase flag to 1, with PluStatus left
            // non-'2' in t_plu, so the new goods pass the filters of downLoadItemsInfo and
            // GetAllItems. The purchase price fills JPrice, OJPrice, HJPrice and LJPrice.
            String orgPluSql=String.format("INSERT INTO t_plu_org ( "+
                    "PluCode,OrgCode,JPrice,NetJPrice,Price,VipPrice,PFPrice,PsPrice,TopStock,LowStock,JhCycle,PsCycle," +
                    "IsXs,IsTh,IsCg,IsAsk,IsZs,OJPrice,HJPrice,LJPrice,IsRight ) VALUES (" +
                    " '%s','%s',%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,0,0,0,0," +
                    "1,1,1,1,1,%.2f,%.2f,%.2f,1 )",escapeSql(pluno),SettingUtil.SHOP_ID,goods.getInprice(),0.00,goods.getSaleprice(),
                    0.00,0.00,0.00,goods.getInprice(),goods.getInprice(),goods.getInprice());
            // When an image path is given, the file bytes are stored as a 100×100 picture through
            // a prepared statement on the same connection, so the image is part of the
            // transaction.
            if(StringUtil.isNotEmpty(goods.getImg_url(),true)) {
                File file=new File(goods.getImg_url());
                FileInputStream is=new FileInputStream(file);//新建一个输入流对象
                String xpxSql="insert into t_plu_image(plucode,imgtype,imgsize,pwidth,pheight,pluimg,picformat,showmode,remark)values(?,?,?,?,?,?,?,?,?)";
                PreparedStatement ps= con.prepareStatement(xpxSql);
                ps.setString(1,pluno);
                ps.setString(2,"1");
                ps.setString(3,"1");
                ps.setString(4,"100");
                ps.setString(5,"100");
                ps.setBytes(6,StringUtil.toByteArray(is));
                ps.setString(7,"1");
                ps.setString(8,"0");
                ps.setString(9,"手机app录入");
                ps.executeUpdate(); //执行
                ps.close();
            }
            st.executeUpdate(insertPLU);
            st.execute(orgPluSql);
            // Commit happens only after both goods inserts succeed. Any exception before this
            // point, including a missing image file, reaches the catch block and rolls back the
            // counter change.
            con.commit();
            // The generated code and barcode are written back into goods only after commit, so the
            // caller sees them only when the insert succeeded.
            goods.setItemno(pluno);
            goods.setItemsubno(itemBaroCode);
            result = "";
        } catch (Exception e) {
            e.printStackTrace();
            // The rollback undoes every statement run on this connection since auto-commit was
            // turned off.
            try {
                if (con != null) {
                    con.rollback();
                }
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
            // The result is an empty string on success and the exception message on failure, which
            // the caller can show as the error.
            result = e.getMessage();
        } finally {
            // The statement and connection are closed separately, so a failure to close one does
            // not stop the other from being closed.
            try {
                if (st != null) {
                    st.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            try {
                if (con != null) {
                    con.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    /**
     * 当日销售汇总
     */
    public List<LiushuiInfo> GetTodaySaleSummary()//获取收银单
    {
        // Every occurrence of the text 8001 in the summary template is replaced by
        // SettingUtil.SHOP_ID before the query runs.
        String sql = SQLContent.SQL_TODAY_SALE_SUMMARY.replace("8001",SettingUtil.SHOP_ID);
        ResultSet rs= null;
        List<LiushuiInfo> list=null;
        LiushuiInfo liushuiInfo;
        try {
            rs = JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                liushuiInfo=new LiushuiInfo();
                liushuiInfo.setCashierCode(rs.getString("cashierCode"));
                liushuiInfo.setCashierName(rs.getString("cashierName"));
                liushuiInfo.setSaleCnt(rs.getString("SaleCnt"));
                // Amounts are turned into text with two decimals, so 12.5 becomes "12.50" and a
                // NULL amount, read as 0, becomes "0.00".
                liushuiInfo.setSaleTotal(String.format("%.2f", rs.getDouble("SaleTotal")));
                liushuiInfo.setReturnCnt(rs.getString("ReturnCnt"));
                liushuiInfo.setReturnAmt(String.format("%.2f", rs.getDouble("ReturnAmt")));
                liushuiInfo.setDscCnt(rs.getString("DscCnt"));
                liushuiInfo.setDscAmt(String.format("%.2f", rs.getDouble("DscAmt")));
                liushuiInfo.setTendCnt0(rs.getString("TendCnt0"));//现金
                liushuiInfo.setTendAmt0(String.format("%.2f", rs.getDouble("TendAmt0")));
                liushuiInfo.setTendCntF(rs.getString("TendCntF"));//付款
                liushuiInfo.setTendAmtF(String.format("%.2f", rs.getDouble("TendAmtF")));
                liushuiInfo.setTendCntM(rs.getString("TendCntM"));//会员卡
                liushuiInfo.setTendAmtM(String.format("%.2f", rs.getDouble("TendAmtM")));
                liushuiInfo.setTendCntx(rs.getString("TendCntx"));//其他
                liushuiInfo.setTendAmtx(String.format("%.2f", rs.getDouble("TendAmtx")));
                list.add(liushuiInfo);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }
    /**
     * 历史销售汇总
     */
    public List<LiushuiInfo> GetHistorySaleSummary(String tableBak,String tendTableBak,String date,String nowDate) //获取收银单
    {
        // The history report is assembled from the template pieces in a fixed order: the
        // temporary-table creation first, then the numbered parts, then the ending part.
        String sql=SQLContent.SQL_CREATE_TMP_TABLE+SQLContent.SQL_1+SQLContent.SQL_2+SQLContent.SQL_3+SQLContent.SQL_4+
                SQLContent.SQL_5+SQLContent.SQL_6+SQLContent.SQL_7+SQLContent.SQL_8+SQLContent.SQL_END;
        // The replacements are plain text. The shop token, the template's two sample date
        // literals, and the "from Total" and "from Pay" sources are swapped for the shop, the date
        // range and the given backup tables, so those tokens must not appear anywhere else in the
        // template.
        sql = sql.replace("8001",SettingUtil.SHOP_ID).replace("2019-09-01",date).
                replace("2019-10-29",nowDate).replace("from Total","from "+tableBak).
                replace("from Pay","from "+tendTableBak);
        ResultSet rs= null;
        List<LiushuiInfo> list=null;
        LiushuiInfo liushuiInfo;
        try {
            rs = JdbcHelper2.queryEx(sql);
            list=new ArrayList<>();
            while (rs.next()) {
                liushuiInfo=new LiushuiInfo();
                liushuiInfo.setCashierCode(rs.getString("cashierCode"));
                liushuiInfo.setCashierName(rs.getString("cashierName"));
                liushuiInfo.setSaleCnt(rs.getString("SaleCnt"));
                liushuiInfo.setSaleTotal(String.format("%.2f", rs.getDouble("SaleTotal")));
                liushuiInfo.setReturnCnt(rs.getString("ReturnCnt"));
                liushuiInfo.setReturnAmt(String.format("%.2f", rs.getDouble("ReturnAmt")));
                liushuiInfo.setDscCnt(rs.getString("DscCnt"));
                liushuiInfo.setDscAmt(String.format("%.2f", rs.getDouble("DscAmt")));
                liushuiInfo.setTendCnt0(rs.getString("TendCnt0"));//现金
                liushuiInfo.setTendAmt0(String.format("%.2f", rs.getDouble("TendAmt0")));
                liushuiInfo.setTendCntF(rs.getString("TendCntF"));//付款
                liushuiInfo.setTendAmtF(String.format("%.2f", rs.getDouble("TendAmtF")));
                liushuiInfo.setTendCntM(rs.getString("TendCntM"));//会员卡
                liushuiInfo.setTendAmtM(String.format("%.2f", rs.getDouble("TendAmtM")));
                liushuiInfo.setTendCntx(rs.getString("TendCntx"));//其他
                liushuiInfo.setTendAmtx(String.format("%.2f", rs.getDouble("TendAmtx")));
                list.add(liushuiInfo);
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            JdbcHelper2.free(rs);
        }
        return null;
    }
}
