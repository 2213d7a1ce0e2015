/*
 * Turns documents entered on the device into rows in a back-office SQL Server database, and reads
 * a few prices, stock figures and lists back from it. Most uploads come in head/detail pairs: the
 * caller inserts one head row under a bill number, then calls the matching detail method once per
 * line with that same number. Each call fills names and prices the document lacks by looking up
 * the operator, supplier, department or item in the local DAO session from AppContext. Statements
 * are built as text with String.format and sent through JdbcHelper2 one per call. Only
 * uploadJiaQianDetailList, uploadSaleForm and uploadZuHeCuXiao take their own JdbcUtils connection
 * and commit or roll back a group of statements together.
 */
package com.zalmeno.ronghui.jdbc;

import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.localdb.gen.departDao;
import com.zalmeno.ronghui.localdb.gen.itemsDao;
import com.zalmeno.ronghui.localdb.gen.newcolorinfoDao;
import com.zalmeno.ronghui.localdb.gen.newsizeinfoDao;
import com.zalmeno.ronghui.localdb.gen.supplierinfoDao;
import com.zalmeno.ronghui.localdb.gen.sysoperatorDao;
import com.zalmeno.ronghui.localdb.model.PromPriceMain;
import com.zalmeno.ronghui.localdb.model.depart;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.newcolorinfo;
import com.zalmeno.ronghui.localdb.model.newsizeinfo;
import com.zalmeno.ronghui.localdb.model.orderdetail;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.priceflowdetail;
import com.zalmeno.ronghui.localdb.model.shelves;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.model.OrderDetailData;
import com.zalmeno.ronghui.model.RealTimeItemInfo;
import com.zalmeno.ronghui.model.RefrenceItemInfo;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;

/**
 * 上传业务数据的实现类
 */
public class BussinessDataHelper {
    /**
     * Fixed once, when the helper is constructed, as hours through milliseconds in HHmmssSSS form,
     * so it keeps the same value for every call made on one instance.
     */
    String serialno = TimeUtil.getDateTimeByPattern("HHmmssSSS");

	/**
	 * 获取单号流水
	 * 单号格式：gentype+0000+yyMMdd+4位流水
	 * @param gentype
	 * @return
	 * @throws SQLException 
	 */
	public String generateOrderNo(String gentype) throws SQLException{
        //流水号加一，到9999后归零
        String sql = String.format("update sys_t_sheet_no set sheet_value =( case when isnull ( sheet_value , 0 ) =9999 then 0 else isnull ( sheet_value , 0 ) + 1 end ) where sheet_id ='%s' ",gentype);
        // The counter is bumped before it is read, so the number returned already includes this
        // call. A stored 9999 becomes 0, and a null sheet_value is treated as 0 and becomes 1.
        JdbcHelper2.update(sql);
	    //查询当前流水号
        String sql2=String.format("select ( isnull ( sheet_value , 0 ) ) from sys_t_sheet_no where Lower ( sheet_id ) =Lower ( '%s' )",gentype);
        String curRumber="";
        // If no row matches, obj is null and curRumber stays empty, so Integer.parseInt below
        // throws NumberFormatException instead of returning a number.
        Object obj=JdbcHelper2.getSingle(sql2);
        if(obj!=null)
            curRumber=String.valueOf(obj);
		// Assembles gentype, the literal "0000", today's yyMMdd date, and the counter padded to
		// four digits. For gentype "PO" and a counter of 37, the result is "PO", then "0000", then
		// the six date digits, then "0037".
		return String.format("%s%s%s%04d",gentype,"0000",TimeUtil.getDateTimeByPattern("yyMMdd"),Integer.parseInt(curRumber));
	}
	//调用存储过程生成单号
    public String generateOrderNoEx(String billtype,String orgcode) throws SQLException
    {

       // Calls f_get_billno with bill type, org code and "1" for three of its four placeholders.
       // The single value the helper hands back becomes the bill number through toString, so a
       // null result throws NullPointerException.
       String billno=JdbcHelper2.callableGetSingleForOutPut("{call f_get_billno(?,?,?,?)}",billtype, orgcode, "1").toString();
       return billno;
    }

	/**
	 * 上传单据
	 * @throws SQLException
	 */
	public void uploadBills(ordermain ordermain,List<orderdetail> orderdetails, String gentype,String sheet_no) throws SQLException{		
		ordermain.getOrdertype();
		String baseSql = new StringBuilder()
		.append("INSERT INTO ic_t_inout_store_master( ")
		.append("trans_no, sheet_no, db_no, ")
		.append("voucher_no, supcust_id, inout_amount, ")
		.append("approve_flag, oper_id, oper_date, ")
		.append("branch_id, pay_date, work_date, ")
		.append("coin_no, pay_way, discount, ")
		.append("sale_way, order_man)VALUES ")
		.append("'%s','%s','', ")
		.append("'%s',%d,'%s', ")
		.append("'%s',%d,'%s', ")
		.append("%d,'%s','%s', ")
		.append("'%s','%s',%f, ")
		.append(" '%s',%d) ")
		.toString();
		JdbcHelper2.insertWithReturnPrimeKey(baseSql);
		// One detail insert is issued per element of orderdetails, in list order, after the master
		// insert; an empty list writes only the master row.
		for(int i=0;i<orderdetails.size();i++)
		{
			orderdetail oDetail=orderdetails.get(i);
			String sql2=new StringBuilder()
			.append("INSERT INTO ic_t_inout_store_detail( sheet_no, item_id, item_subno, unit_no, unit_factor, bin_qty, total_qty, in_price, sale_price, valid_price, sub_amount, tax, producte_date, valid_date, batch_no, give_flag, promote_flag, discount, add_price_rate, sale_amount)")
			.append(" VALUES ('%s', %d, '%s',  '%s', '%s', %f, %f, %f, %f, %f, %f,%f,  '%s', '%s', '%s', '%s', '%s',%f, %f, %f)")
			.toString();
			JdbcHelper2.insertWithReturnPrimeKey(sql2);
		}
	}
	
	public void uploadDingdanMain(ordermain pifaorderMain,String guid,String dsc) throws SQLException{
		// If no local operator matches operno, the fallback name 管理员 is kept. Every head upload
		// below resolves the operator name the same way.
		String operno=pifaorderMain.getOperno();
		String opername="管理员";
		List<sysoperator> sysoList=AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(operno)).list();
		if(sysoList!=null&&sysoList.size()>0){
			opername=sysoList.get(0).getOper_name();
		}
		String supno=pifaorderMain.getSupno();
		String suppname="";
		// Supplier and department names default to empty strings when the local lookup finds
		// nothing, so the insert still runs with a blank name.
		List<supplierinfo> supList=AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(supno)).list();
		if(supList!=null&&supList.size()>0){
			suppname=supList.get(0).getSupcust_name();
		}
		String depno=pifaorderMain.getBranchno();
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Depart_no.eq(depno)).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		// optime is expected in the yyyy-MM-dd HH:mm:ss layout. The first ten characters give the
		// date and everything after index 11 gives the time. A value shorter than 11 characters
		// throws StringIndexOutOfBoundsException.
		String lrdate=pifaorderMain.getOptime().substring(0, 10);
		String lrtime=pifaorderMain.getOptime().substring(11);
		// The valid-until date is thirty days after the current moment, not after optime,
		// formatted yyyy-MM-dd.
		String validdate = TimeUtil.getDateTimeByPattern(TimeUtil.getSomeDay(new Date(), 30), "yyyy-MM-dd");
		// The one entry date fills BIZDATE, LRDATE, PAYDATE and ARRIVEDATE. The operator fills
		// both the ZDR and USER columns, and the dsc argument lands in REMARK. Counts, total money
		// and net cost are rounded to two decimals by %.2f.
		String x=String.format("Insert Into t_order_head (BILLNO,BIZDATE,LRDATE,LRTIME,DEPCODE,DEPNAME,supcode,SQAUREMODE,PAYDATE,ARRIVEDATE,VALIDDATE,STATE,GOODSSTATE,COUNTS,COST,NETCOST,ISZS,ORGCODE,BILLTYPE,DHCOUNT,ZDRCODE,ZDRNAME,USERCODE,USERNAME,ACCDATE,RZDATE,RZTIME,SHRCODE,SHRNAME,CHKSTATUS,SUPNAME,PRNTIMES,REMARK) Values('%s','%s','%s','%s','%s','%s','%s','0','%s','%s','%s','0','0',%.2f,%.2f,%.2f,'0','%s','0',0,'%s','%s','%s','%s','','','','','','0','%s',0,'%s')",
				guid,lrdate,lrdate,lrtime, pifaorderMain.getBranchno(),depname,pifaorderMain.getSupno(),
				lrdate,lrdate,validdate,pifaorderMain.getCounts(), pifaorderMain.getTotalmoney(), pifaorderMain.getMainnetcost(),
				SettingUtil.SHOP_ID,pifaorderMain.getOperno(),opername,pifaorderMain.getOperno(),opername,suppname,dsc);
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	public void uploadDingdanDetail(orderdetail pifaorderDetail,String guid) throws SQLException{
		String pluno=pifaorderDetail.getItemno();
		// get(0) throws IndexOutOfBoundsException when the item is not in the local table. Every
		// detail upload that looks up its item this way stops before writing anything in that
		// case.
		items gcInfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(pluno)).list().get(0);
		// The serial is the current time to the millisecond as nine digits. It is written unquoted
		// into SERIALNO, so the column receives it as a number, with leading zeros dropped.
		String serialNo=TimeUtil.getDateTimeByPattern("HHmmssSSS");
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Depart_no.eq(gcInfo.getDepcode())).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		// PCOUNT is fixed at 0 and ITEMCNT takes the pack size. SGLCOUNT and COUNTS both equal
		// realqty times packageqty: three packs of 12 give 36. JTAXRATE is written as 0.
		String x=String.format("Insert Into t_order_body (BILLNO,SERIALNO,PLUCODE,BARCODE,PLUNAME,CARGONO,SPEC,UNIT,PUNIT,PCOUNT,ITEMCNT,SGLCOUNT,JPRICE,NETJPRICE,ORNJPRICE,ORNNETJPRICE,PRICE,COUNTS,COST,NETCOST,JTAXRATE,REMARK,DEPCODE,DEPNAME,DHCOUNT,TAG) Values('%s',%s,'%s','%s','%s','','%s','%s','',%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,'','%s','%s',0,'')",
				guid,serialNo,gcInfo.getItem_no(),gcInfo.getItem_subno(),gcInfo.getItem_name(),gcInfo.getItem_size(),gcInfo.getUnit_no(),
				0.0,pifaorderDetail.getPackageqty(),(pifaorderDetail.getRealqty()*pifaorderDetail.getPackageqty()),pifaorderDetail.getValidprice(),gcInfo.getNetjprice(),
				gcInfo.getPrice(),pifaorderDetail.getNetjpricecost(),gcInfo.getSale_price(),(pifaorderDetail.getPackageqty()*pifaorderDetail.getRealqty()),pifaorderDetail.getSubamt(),
				pifaorderDetail.getNetjpricecost(),0.0,gcInfo.getDepcode(),depname);
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	public void uploadCuXiaoMain(ordermain pifaorderMain,String billno,String dsc) throws SQLException{
		// The head row is written with ISPLUDSC set to '1' and the other group flags set to '0',
		// which fits the per-item rows that uploadCuXiaoDetail writes with GRPTYPE 'P'.
		String strPromBase=new StringBuilder()
		.append(" Insert Into t_prom_head  ")
		.append(" (billno,DSCNAME,CUSTTYPE, ")
		.append("  YHTYPE,ISALLDSC,ALLDSTYPE,")
		.append(" ALLDSCRATE,ISDEPDSC,ISCLSDSC,")
		.append(" ISSUPDSC,ISBRDDSC,ISPLUDSC,")
		.append(" YWTYPE,AUTORATE,ISALLCUST,")
		.append("  LRDATE,LRTIME,RZDATE,")
		.append(" RZTIME,CHKSTATUS,SHRCODE,")
		.append(" SHRNAME,USERCODE,USERNAME,")
		.append("  ZDRCODE,ZDRNAME,REMARK) Values")
		.append("('%s','%s','0', ")
		.append(" '0','0','%s', ")
		.append(" %.2f,'0','0', ")
		.append(" '0','0','1', ")
		.append("'0','0','0', ")
		.append("'%s','%s','', ")
		.append(" '','0','',")
		.append("  '','%s','%s',")
		.append(" '%s','%s','%s')")
		.toString();
		
		String operno=pifaorderMain.getOperno();
		String opername="管理员";
		List<sysoperator> sysoList=AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(operno)).list();
		if(sysoList!=null&&sysoList.size()>0){
			opername=sysoList.get(0).getOper_name();
		}
		// The scheme name is 促销方案 followed by the current MMddHHmm. ALLDSTYPE takes pszx and
		// ALLDSCRATE takes pay_way parsed as a number. A non-numeric pay_way throws
		// NumberFormatException before any of the three inserts runs.
		String x=String.format(strPromBase,billno,String.format("促销方案%s",TimeUtil.getDateTimeByPattern("MMddHHmm")),
				pifaorderMain.getPszx(),Double.parseDouble(pifaorderMain.getPay_way()),
				TimeUtil.getDateTimeByPattern("yyyy-MM-dd"),TimeUtil.getDateTimeByPattern("HH:mm:ss"),
				pifaorderMain.getOperno(),opername,pifaorderMain.getOperno(),opername,dsc);
		JdbcHelper2.insertWithReturnPrimeKey(x);
		
		// The promotion is scoped to the single shop in SettingUtil.SHOP_ID by one t_prom_org row.
		String x2=String.format("Insert Into t_prom_org (billno,ORGCODE) Values('%s','%s')",billno,SettingUtil.SHOP_ID);
		JdbcHelper2.insertWithReturnPrimeKey(x2);
		
		// The time row reuses fields of the order head: refsystemno goes into BGNDATE and supno
		// into ENDDATE. DSTIMENO is the current epoch milliseconds as text, and the daily window
		// spans 00:00:00 to 23:59:59.
		String x3=String.format("Insert Into t_prom_time (billno,DSTIMENO,BGNDATE, ENDDATE,BGNTIME,ENDTIME,WEEKDAYS) Values ('%s','%s','%s','%s','00:00:00','23:59:59','1111111')",billno,
				String.valueOf(TimeUtil.getCurrentTimeMillis()),pifaorderMain.getRefsystemno(),pifaorderMain.getSupno());
		JdbcHelper2.insertWithReturnPrimeKey(x3);
	}
	
	public void uploadCuXiaoDetail(orderdetail pifaorderDetail,String billno, String pcode,ordermain ordermain) throws SQLException{
		String pluno=pifaorderDetail.getItemno();
		items gcinfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(pluno)).list().get(0);
		// Hour, minute, second and TimeUtil.getHaoMiao() are joined with no zero padding, so
		// values 9, 5, 7 and 30 give "95730". The string goes unquoted into SERIALNO.
		String serialno=String.format("%d%d%d%d",TimeUtil.getHour(),TimeUtil.getMinute(),TimeUtil.getSecond(),TimeUtil.getHaoMiao());
		
		// pay_way carries the percentage and pszx chooses its base. A rate of 0 leaves CALCTYPE
		// "0" and writes realqty itself as the promotional price.
		double zhekou = Double.parseDouble(ordermain.getPay_way());
		String tszhekou = "0";
		String pszx = ordermain.getPszx();
		double bfb = pifaorderDetail.getRealqty();
		if(zhekou != 0){
			tszhekou = "1";
			//pszx为0时按售价下浮，否则按进价上浮
			if(pszx.equals("0")){
				// Price marked down from the sale price: with a sale price of 20 and a rate of 10,
				// bfb = 20 × 90/100 = 18.
				bfb = gcinfo.getSale_price() * ((100-zhekou) / 100);
			}else{
				// Price marked up from the purchase price: with a purchase price of 10 and a rate
				// of 10, bfb = 10 × 110/100 = 11.
				bfb = gcinfo.getPrice() * ((zhekou+100) / 100);
			}
		}
		
		// YHPRICE and PFYHPRICE both receive bfb. DSTYPE records pszx, DSCRATE the raw percentage
		// and CALCTYPE the flag. The item code goes into GRPCODE, which is the key querySpecPrice
		// filters on together with GrpType 'P'.
		String x=String.format("Insert Into t_prom_body    (GRPCODE,SERIALNO,PRJCODE,     TEAMCODE,CSBARCODE,NETJPRICE,    JPRICE,YHPRICE,    PFYHPRICE,LMTCOUNT,REMARK,     XLTYPE,MAXCOUNT,BILLNO,    GRPTYPE,DSTYPE,DSCRATE,   CALCTYPE) Values('%s',%s,'*','*','*',%.2f,%.2f,%.2f,%.2f,0,'PDA','0',0,'%s','P','%s',%.2f,'%s')",
				pifaorderDetail.getItemno(),serialno,gcinfo.getNetjprice(),
				gcinfo.getPrice(),bfb,bfb,billno,pszx,zhekou,tszhekou);
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
    //提交要货单明细
    public void uploadYaoHuoOrderDetail(orderdetail pifaorderDetail,String guid) throws SQLException{
        String pluno=pifaorderDetail.getItemno();
        items gcInfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(pluno)).list().get(0);
         String depname="";
        // The department is matched on Branch_no using the item's department code, while several
        // other detail uploads match Depart_no. An empty result leaves the name blank.
        List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Branch_no.eq(gcInfo.getDepcode())).list();
        if(departList!=null&&departList.size()>0){
            depname=departList.get(0).getDepart_name();
        }
        // SERIALNO is quoted here, unlike the order body. ITEMCNT and PCOUNT are 0, SGLCOUNT and
        // COUNTS are realqty, JTAXRATE is the item's purchase rate, and CGMODE is "0".
        String x=String.format("INSERT INTO t_ask_body(   BILLNO, SERIALNO, PLUCODE, BARCODE, PLUNAME,     CARGONO, SPEC, UNIT, PUNIT, ITEMCNT ,   PCOUNT, SGLCOUNT, JPRICE, NETJPRICE, PRICE ,   COUNTS, COST, NETCOST, JTAXRATE, DEPCODE ,   DEPNAME, CGMODE)VALUES('%s','%s','%s','%s','%s','%s','%s','%s','%s',%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,'%s','%s','%s')",
                                guid,TimeUtil.getDateTimeByPattern("HHmmssSSS"),gcInfo.getItem_no(),gcInfo.getItem_subno(),gcInfo.getItem_name(),
                                "",gcInfo.getItem_size(),gcInfo.getUnit_no(),
                               "", 0.0,0.0, pifaorderDetail.getRealqty(),pifaorderDetail.getValidprice(),gcInfo.getNetjprice(),
                             gcInfo.getSale_price(),pifaorderDetail.getRealqty(),pifaorderDetail.getSubamt(),pifaorderDetail.getNetjpricecost(),gcInfo.getPurchase_rate(),
                            gcInfo.getDepcode(),depname,"0");
        JdbcHelper2.insertWithReturnPrimeKey(x);
    }


	//提交验收单
	public void uploadOrderMain(ordermain pifaorderMain,String x,String dsc) throws SQLException{
		// The acceptance head has 22 placeholders. Their order must match the argument list below
		// exactly, because String.format fills them by position.
		String sql = new StringBuilder()
		.append(" INSERT INTO t_accept_head( ")
		.append(" billno,ORGCODE,PLACE, ")
		.append(" COUNTS,COST,NETCOST, ")
		.append(" TOTAL,CHKSTATUS,BILLTYPE,")
		.append(" bizDate,supcode,LRDATE,")
		.append(" LRTIME,ZDRCODE,ZDRNAME,")
		.append(" USERCODE,USERNAME,SUPNAME,")
		.append(" Remark,OrderNo,DepCode,DepName)VALUES")
		.append("('%s','%s','%s', ")
		.append("%.2f,%.2f,%.2f, ")
		.append("%.2f,'%s','%s', ")
		.append("'%s','%s','%s', ")
		.append("'%s','%s','%s', ")
		.append("'%s','%s','%s', ")
		.append("'%s','%s','%s','%s') ")
		.toString();
		String operno=pifaorderMain.getOperno();
		String opername="管理员";
		List<sysoperator> sysoList=AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(operno)).list();
		if(sysoList!=null&&sysoList.size()>0){
			opername=sysoList.get(0).getOper_name();
		}
		String supno=pifaorderMain.getSupno();
		String suppname="";
		List<supplierinfo> supList=AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(supno)).list();
		if(supList!=null&&supList.size()>0){
			suppname=supList.get(0).getSupcust_name();
		}
		String depno=pifaorderMain.getBranchno();
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Branch_no.eq(depno)).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		String lrdate=pifaorderMain.getOptime().substring(0, 10);
		String lrtime=pifaorderMain.getOptime().substring(11);
		//有关联订单号时单据类型为1
		String x2=String.format(sql,x,SettingUtil.SHOP_ID,pifaorderMain.getCfdd(),
		        pifaorderMain.getCounts(),pifaorderMain.getTotalmoney(),pifaorderMain.getMainnetcost(),
		        pifaorderMain.getMaintotal(),"0",StringUtil.isNotEmpty(pifaorderMain.getRefsystemno(), true) ? "1" : "0",
		        lrdate,pifaorderMain.getSupno(),lrdate,lrtime,
		        pifaorderMain.getOperno(),opername,pifaorderMain.getOperno(),opername,suppname,
		        dsc,pifaorderMain.getRefsystemno(),pifaorderMain.getBranchno(),depname);
		JdbcHelper2.insertWithReturnPrimeKey(x2);
	}
	
	//提交验收单明细
	public void uploadOrderDetail(orderdetail pifaorderDetail,String guid,String branchno) throws SQLException{
		String pluno=pifaorderDetail.getItemno();
		items gcInfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(pluno)).list().get(0);
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Branch_no.eq(branchno)).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		String serialNo=TimeUtil.getDateTimeByPattern("HHmmssSSS");
		String producedate=pifaorderDetail.getProducedate();
		//有生产日期时按保质天数计算到期日
		String qualitydate=StringUtil.isNotEmpty(producedate, true)
				? TimeUtil.plusDay3(producedate, (int) gcInfo.getValiddays()) : producedate;
		// COST takes subamt, NETCOST the net cost, TOTAL the sale-value total, and JXPRICE the
		// jxpricecost. Counts and SglCount are both packageqty × realqty, ItemCnt is the pack
		// size, PCount is 0, and KeepDays is 0.
		String x=String.format("INSERT INTO t_accept_body(   billno,PLUCODE,SERIALNO,     supcode,BARCODE,PLUNAME,    UNIT,JPRICE,NETJPRICE,   ORNJPRICE,ORNNETJPRICE,PRICE,    COST,NETCOST,TOTAL,   JTAXRATE,Counts,SglCount,    KeepDays,JXPRICE,DEPCODE,   DepName,Spec,   PUnit,PCount,ItemCnt,IsDscJPrice,productdate,qualitydate)VALUES('%s','%s','%s','%s','%s','%s','%s',%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,'%s','%s','%s','%s',%.2f,%.2f,'%s','%s','%s')",
				guid,gcInfo.getItem_no(),serialNo,gcInfo.getSup_no(),gcInfo.getItem_subno(),
				gcInfo.getItem_name(),gcInfo.getUnit_no(),pifaorderDetail.getValidprice(),
				gcInfo.getNetjprice(),gcInfo.getPrice(),gcInfo.getNetjprice(),
				gcInfo.getSale_price(),pifaorderDetail.getSubamt(),
				pifaorderDetail.getNetjpricecost(),pifaorderDetail.getTotalsalecost(),
				gcInfo.getPurchase_rate(),(pifaorderDetail.getPackageqty()*pifaorderDetail.getRealqty()),
				(pifaorderDetail.getRealqty()*pifaorderDetail.getPackageqty()),0.0,
				pifaorderDetail.getJxpricecost(),gcInfo.getDepcode(),depname,gcInfo.getItem_size(),
				gcInfo.getUnit_no(),0.0,pifaorderDetail.getPackageqty(),"0",
				producedate,qualitydate);
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	//提交退货单
	public void uploadtuihuoMain(ordermain pifaorderMain,String guid,String dsc) throws SQLException{
		String sql = new StringBuilder()
		.append(" INSERT INTO t_return_head(")
		.append(" billno,ORGCODE,PLACE, ")
		.append(" COUNTS,COST,NETCOST, ")
		.append(" TOTAL,CHKSTATUS,BILLTYPE,")
		.append(" BizDate,supcode,LRDATE,")
		.append(" LRTIME,ZDRCODE,ZDRNAME,")
		.append(" USERCODE,USERNAME,")
		.append(" SUPNAME,Remark,DepCode,DepName)VALUES")
		.append("('%s','%s','%s', ")
		.append("%.2f,%.2f,%.2f, ")
		.append("%.2f,'%s', '%s',")
		.append("'%s','%s','%s', ")
		.append("'%s','%s','%s', ")
		.append("'%s','%s', ")
		.append("'%s','%s','%s','%s') ")
		.toString();
		String operno=pifaorderMain.getOperno();
		String opername="管理员";
		List<sysoperator> sysoList=AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(operno)).list();
		if(sysoList!=null&&sysoList.size()>0){
			opername=sysoList.get(0).getOper_name();
		}
		String depno=pifaorderMain.getBranchno();
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Branch_no.eq(depno)).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		String supno=pifaorderMain.getSupno();
		String suppname="";
		List<supplierinfo> supList=AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(supno)).list();
		if(supList!=null&&supList.size()>0){
			suppname=supList.get(0).getSupcust_name();
		}
		String billdate=pifaorderMain.getOptime().substring(0, 10);
		String billtime=pifaorderMain.getOptime().substring(11);
		// BILLTYPE is passed as the char '0'; %s renders it as 0, the same text a String would
		// give. Supplier and department names come from the lookups above, blank when nothing is
		// found.
		String x=String.format(sql,guid,SettingUtil.SHOP_ID,pifaorderMain.getCfdd(),
				pifaorderMain.getCounts(),pifaorderMain.getTotalmoney(),pifaorderMain.getMainnetcost(),
				pifaorderMain.getMaintotal(),"0",'0',
				billdate,pifaorderMain.getSupno(),billdate,
				billtime,pifaorderMain.getOperno(),opername,
				pifaorderMain.getOperno(),opername,suppname,
				dsc,pifaorderMain.getBranchno(),depname);
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	//提交退货单明细
	public void uploadtuihuoDetail(orderdetail pifaorderDetail,String guid) throws SQLException{
		String pluno=pifaorderDetail.getItemno();
		items gcInfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(pluno)).list().get(0);
		String serialNo=TimeUtil.getDateTimeByPattern("HHmmssSSS");
		// The return body has no department-name column. Counts and SglCount are packageqty ×
		// realqty, PCount is 0, and ItemCnt is the pack size.
		String x=String.format(" INSERT INTO t_return_body (   billno,PLUCODE,SERIALNO,   BARCODE,PLUNAME,    UNIT,JPRICE,NETJPRICE,   PRICE,    COST,NETCOST,TOTAL,   JTAXRATE,Counts,SglCount,    JXPRICE,DEPCODE,   PUnit,PCount,ItemCnt)VALUES('%s','%s','%s','%s','%s','%s',%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,'%s','%s',%.2f,%.2f)",
				guid,gcInfo.getItem_no(),serialNo,gcInfo.getItem_subno(),gcInfo.getItem_name(),
				gcInfo.getUnit_no(),pifaorderDetail.getValidprice(),
				gcInfo.getNetjprice(),gcInfo.getSale_price(),pifaorderDetail.getSubamt(),
				pifaorderDetail.getNetjpricecost(),pifaorderDetail.getTotalsalecost(),
				gcInfo.getPurchase_rate(),(pifaorderDetail.getPackageqty()*pifaorderDetail.getRealqty()),
				(pifaorderDetail.getRealqty()*pifaorderDetail.getPackageqty()),
				pifaorderDetail.getJxpricecost(),gcInfo.getDepcode(),gcInfo.getUnit_no(),
				0.0,pifaorderDetail.getPackageqty());
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	//提交批发单
	public void uploadPifaOrderMain(ordermain pifaorderMain,String guid,String dsc) throws SQLException{
		StringBuilder builder = new StringBuilder()
		.append("INSERT INTO t_whsale_head( ")
		.append(" billno,ORGCODE,PLACE, ")
		.append(" COUNTS,COST,NETCOST,")
		.append(" TOTAL,CHKSTATUS,bizDATE,LRDATE, ")
		.append(" LRTIME,ZDRCODE,ZDRNAME,")
		.append(" USERCODE,USERNAME,PayDATE,")
		.append(" custcode,custname,BillZKRate,")
		.append(" DepCode,Pftotal,ornPFTotal,YSTotal,Remark)VALUES")
		.append("('%s','%s','%s', ")
		.append("%.4f,%.4f,%.4f,")
		.append("%.4f,0,'%s','%s', ")
		.append("'%s','%s', '%s',")
		.append("'%s','%s', '%s',")
		.append("'%s','%s', %.4f,")
		.append("'%s',%.4f,%.4f,%.4f,'%s') ");
		String operno=pifaorderMain.getOperno();
		String opername="管理员";
		List<sysoperator> sysoList=AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(operno)).list();
		if(sysoList!=null&&sysoList.size()>0){
			opername=sysoList.get(0).getOper_name();
		}
		//客户信息存放在newcolorinfo中
		List<newcolorinfo> custList=AppContext.getInstance().getDaoSession().getNewcolorinfoDao().queryBuilder().where(newcolorinfoDao.Properties.Colorid.eq(pifaorderMain.getSupno())).list();
		String custname=custList!=null&&custList.size()>0?custList.get(0).getColorname():"";
		String lrdate=pifaorderMain.getOptime().substring(0, 10);
		// Only the date part of optime is used here. LRTIME is taken from the clock when the
		// statement is built.
		pifaorderMain.getOptime().substring(11);
		// Amounts use four decimals through %.4f. BillZKRate is 0, and Pftotal, ornPFTotal and
		// YSTotal all receive totalmoney. The entry date also fills bizDATE, LRDATE and PayDATE.
		String x=String.format(builder.toString(),guid,SettingUtil.SHOP_ID,
				pifaorderMain.getCfdd(),pifaorderMain.getCounts(),
				pifaorderMain.getMaincost(),pifaorderMain.getMainnetcost(),
				pifaorderMain.getMaintotal(),lrdate,lrdate,TimeUtil.getDateTimeByPattern("HH:mm:ss"),
				pifaorderMain.getOperno(),opername,pifaorderMain.getOperno(),opername,lrdate,pifaorderMain.getSupno(),custname,
				0.0,pifaorderMain.getBranchno(),pifaorderMain.getTotalmoney(),
				pifaorderMain.getTotalmoney(),pifaorderMain.getTotalmoney(),dsc);
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	//提交批发单明细
	public void uploadPifaOrderDetail(orderdetail pifaorderDetail,String guid) throws SQLException{
		String pluno=pifaorderDetail.getItemno();
		items gcInfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(pluno)).list().get(0);
		String serialNo=TimeUtil.getDateTimeByPattern("HHmmssSSS");
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Depart_no.eq(gcInfo.getDepcode())).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		// PFPrice and OrnpfPrice are both the line's validprice. PFTotal, OrnPFTotal and YSTotal
		// are subamt. JpPrice is subamt minus jxpricecost, so a 120 line costing 90 writes 30.
		// ZkRate, ZpCount and the discount totals are 0.
		String x=String.format("INSERT INTO t_whsale_body(billno,PLUCODE,SERIALNO,BARCODE,PLUNAME,UNIT,JPRICE,NETJPRICE,PRICE,COST,NETCOST,TOTAL,JTAXRATE,PCOUNT,SglCount,DEPCODE,OrnpfPrice,ZkRate,PFPrice,Counts,ZpCount,PFTotal,ZRTotal,PluDscTotal,ShareTotal,OrnPFTotal,YSTotal,JpPrice,PUnit,ItemCnt,Spec,depname)VALUES ('%s', '%s', '%s', '%s', '%s', '%s', %.4f, %.4f, %.4f, %.4f, %.4f, %.4f, %.4f, %.4f, %.4f, '%s',%.4f, %.4f, %.4f,%.4f, %.4f, %.4f,%.4f, %.4f, %.4f,%.4f, %.4f, %.4f,'%s', %.4f, '%s', '%s')",
				guid,gcInfo.getItem_no(),serialNo,gcInfo.getItem_subno(),gcInfo.getItem_name(),
				gcInfo.getUnit_no(),gcInfo.getPrice(),gcInfo.getNetjprice(),gcInfo.getSale_price(),
				pifaorderDetail.getJxpricecost(),pifaorderDetail.getNetjpricecost(),
				pifaorderDetail.getTotalsalecost(),gcInfo.getSale_rate(),0.0,
				(pifaorderDetail.getRealqty()*pifaorderDetail.getPackageqty()),gcInfo.getDepcode(),
				pifaorderDetail.getValidprice(),0.0,
				pifaorderDetail.getValidprice(),
				(pifaorderDetail.getPackageqty()*pifaorderDetail.getRealqty()),0.0,
				pifaorderDetail.getSubamt(),0.0,0.0,0.0,
				pifaorderDetail.getSubamt(),pifaorderDetail.getSubamt(),
				(pifaorderDetail.getSubamt()-pifaorderDetail.getJxpricecost()),gcInfo.getUnit_no(),
				pifaorderDetail.getPackageqty(),gcInfo.getItem_size(),depname);
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	//提交批发退货单
	public void uploadPifatuihuoMain(ordermain pifaorderMain,String guid,String dsc) throws SQLException{
		StringBuilder builder = new StringBuilder()
		.append("INSERT INTO t_whreturn_head(")
		.append(" billno,ORGCODE,PLACE, ")
		.append(" COUNTS,COST,NETCOST,")
		.append(" TOTAL,CHKSTATUS,PFTOTAL, ")
		.append(" bizDATE,LRDATE,")
		.append(" LRTIME,ZDRCODE,ZDRNAME,")
		.append(" USERCODE,USERNAME,ACCDATE,")
		.append(" custcode,custname,PFSaleNo,Remark)VALUES")
		.append("('%s','%s','%s', ")
		.append("%.4f ,%.4f ,%.4f ,")
		.append("%.4f ,0, %.4f,")
		.append("'%s','%s', ")
		.append("'%s','%s', '%s',")
		.append("'%s','%s', '',")
		.append("'%s','%s','%s','%s') ");
		String operno=pifaorderMain.getOperno();
		String opername="管理员";
		List<sysoperator> sysoList=AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(operno)).list();
		if(sysoList!=null&&sysoList.size()>0){
			opername=sysoList.get(0).getOper_name();
		}
		//客户信息存放在newcolorinfo中
		List<newcolorinfo> custList=AppContext.getInstance().getDaoSession().getNewcolorinfoDao().queryBuilder().where(newcolorinfoDao.Properties.Colorid.eq(pifaorderMain.getSupno())).list();
		String custname=custList!=null&&custList.size()>0?custList.get(0).getColorname():"";
		String lrdate=pifaorderMain.getOptime().substring(0, 10);
		String lrtime=pifaorderMain.getOptime().substring(11);
		// PFTOTAL takes totalmoney, ACCDATE is an empty literal, and PFSaleNo is passed as empty
		// text.
		String x=String.format(builder.toString(),guid,SettingUtil.SHOP_ID,
				pifaorderMain.getCfdd(),pifaorderMain.getCounts(),
				pifaorderMain.getMaincost(),pifaorderMain.getMainnetcost(),
				pifaorderMain.getMaintotal(),pifaorderMain.getTotalmoney(),lrdate,lrdate,lrtime,
				pifaorderMain.getOperno(),opername,pifaorderMain.getOperno(),opername,pifaorderMain.getSupno(),custname,"",dsc);
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	//提交批发退货单明细
	public void uploadPifatuihuoDetail(orderdetail pifaorderDetail,String guid) throws SQLException{
		String pluno=pifaorderDetail.getItemno();
		items gcInfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(pluno)).list().get(0);
		String serialNo=TimeUtil.getDateTimeByPattern("HHmmssSSS");
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Depart_no.eq(gcInfo.getDepcode())).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		//包装数为1时不记件数
		String x=String.format("Insert Into t_whreturn_body(  billno,PLUCODE,SERIALNO,  BARCODE,PLUNAME,CARGONO, SPEC,PRODAREA,PUNIT, PCOUNT,UNIT,PRICE, JPRICE,NETJPRICE,PFPRICE, COUNTS,ORNpfTOTAL,PFTOTAL, ZRTOTAL,COST,NETCOST, TOTAL,JTAXRATE,DEPCODE, DEPNAME,ITEMCNT,SGLCOUNT, ZPCOUNT,OrnpfPrice) VALUES ('%s', '%s','%s',  '%s', '%s','%s',  '%s', '%s','%s',%.4f, '%s', %.4f,%.4f, %.4f, %.4f, %.4f, %.4f, %.4f,%.4f, %.4f, %.4f, %.4f, %.4f, '%s', '%s', %.4f, %.4f, %.4f, %.4f)",
				guid,gcInfo.getItem_no(),serialNo,gcInfo.getItem_subno(),gcInfo.getItem_name(),"",
				gcInfo.getItem_size(),"",gcInfo.getUnit_no(),
				(pifaorderDetail.getPackageqty()==1.0?0.0:pifaorderDetail.getRealqty()),
				gcInfo.getUnit_no(),gcInfo.getSale_price(),gcInfo.getPrice(),gcInfo.getNetjprice(),
				pifaorderDetail.getValidprice(),
				(pifaorderDetail.getPackageqty()*pifaorderDetail.getRealqty()),
				pifaorderDetail.getSubamt(),pifaorderDetail.getSubamt(),0.0,
				pifaorderDetail.getJxpricecost(),pifaorderDetail.getNetjpricecost(),
				pifaorderDetail.getTotalsalecost(),gcInfo.getSale_rate(),gcInfo.getDepcode(),depname,
				(pifaorderDetail.getPackageqty()==1.0?0.0:pifaorderDetail.getPackageqty()),
				(pifaorderDetail.getRealqty()*pifaorderDetail.getPackageqty()),0.0,
				pifaorderDetail.getValidprice());
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	//提交盘点单
	public void uploadPandianOrderMain(ordermain pifaorderMain,String guid,String dsc,String billtype) throws SQLException{
		StringBuilder builder = new StringBuilder()
		.append("Insert Into t_check_head (")
		.append(" BILLNO,LRDATE,LRTIME, ")
		.append("  ORGCODE,BILLTYPE,PDNO,")
		.append("  PLACE,GENTYPE,COUNTS, ")
		.append("  COST,NETCOST,TOTAL,")
		.append("  ZDRCODE,ZDRNAME,SHRCODE,")
		.append("  SHRNAME,USERCODE,USERNAME,")
		.append(" PRNTIMES,CHKSTATUS,Remark)VALUES")
		.append("('%s','%s','%s', ")
		.append("'%s','%s','%s',")
		.append("'%s','%s',%.2f, ")
		.append("%.2f,%.2f,%.2f , ")
		.append("'%s','%s', '%s',")
		.append("'%s','%s', '%s',")
		.append("%.2f,'%s','%s') ");
		String operno=pifaorderMain.getOperno();
		String opername="管理员";
		List<sysoperator> sysoList=AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(operno)).list();
		if(sysoList!=null&&sysoList.size()>0){
			opername=sysoList.get(0).getOper_name();
		}
		// The supplier lookup's result is not kept; the stocktake head has no supplier column.
		List<supplierinfo> supList=AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(pifaorderMain.getSupno())).list();
		if(supList!=null&&supList.size()>0){
			supList.get(0).getSupcust_name();
		}
		String lrdate=pifaorderMain.getOptime().substring(0, 10);
		String lrtime=pifaorderMain.getOptime().substring(11);
		// PDNO takes refsystemno and PLACE takes cfdd. GENTYPE is "0". COUNTS takes totalamt, COST
		// totalmoney, NETCOST mainnetcost and TOTAL maintotal. The reviewer columns are blank, and
		// the billtype argument is written as given.
		String x=String.format(builder.toString(),guid,lrdate,lrtime,SettingUtil.SHOP_ID,billtype,
				pifaorderMain.getRefsystemno(),pifaorderMain.getCfdd(),"0",
				pifaorderMain.getTotalamt(),pifaorderMain.getTotalmoney(),
				pifaorderMain.getMainnetcost(),pifaorderMain.getMaintotal(),
				pifaorderMain.getOperno(),opername,"","",pifaorderMain.getOperno(),opername,0.0,"0",dsc);
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	//提交盘点单明细
	public void uploadPandianOrderDetail(orderdetail pifaorderDetail,String guid) throws SQLException{
		String pluno=pifaorderDetail.getItemno();
		items gcInfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(pluno)).list().get(0);
		String serialNo=TimeUtil.getDateTimeByPattern("HHmmssSSS");
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Depart_no.eq(gcInfo.getDepcode())).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		// OCOUNT records the local book stock, 0.0 when the item has none, while COUNTS records
		// the counted realqty. Most numeric columns are formatted with %s, so values appear as
		// Java prints them, such as 0.0, and are not rounded.
		String x=String.format("Insert Into t_check_body ( BILLNO,SERIALNO,PLUCODE,\nBARCODE,PLUNAME,CARGONO,\nSPEC,UNIT,JPRICE,\nNETJPRICE,PRICE,OCOUNT,\n COUNTS,COST,NETCOST,\n TOTAL,DEPCODE,DEPNAME,\n PUNIT,PCOUNT,ITEMCNT,\n SGLCOUNT) VALUES ('%s', '%s','%s',  '%s', '%s', '%s',  '%s', '%s',%.2f,'%s', '%s','%s','%s', '%s','%s', '%s', '%s','%s','%s', '%s',  '%s', '%s')",
				guid,serialNo,gcInfo.getItem_no(),gcInfo.getItem_subno(),gcInfo.getItem_name(),"",
				gcInfo.getItem_size(),gcInfo.getUnit_no(),pifaorderDetail.getValidprice(),
				gcInfo.getNetjprice(),
				(gcInfo.getSale_price()==null?0.0:gcInfo.getSale_price().doubleValue()),
				gcInfo.getStock()==null?Double.valueOf(0.0):gcInfo.getStock(),
				pifaorderDetail.getRealqty(),pifaorderDetail.getSubamt(),
				pifaorderDetail.getNetjpricecost(),pifaorderDetail.getTotalsalecost(),
				gcInfo.getDepcode(),depname,gcInfo.getUnit_no(),0.0,
				pifaorderDetail.getPackageqty(),
				(pifaorderDetail.getRealqty()*pifaorderDetail.getPackageqty()));
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	public RealTimeItemInfo getRealTimeInfo(String searchkey,String shopid,String pcode){
		// Stock on hand is GCount + CCount minus all sales from t_flow_item. Direct sales, pack
		// sales (pack quantity × Counts per pack) and plu-type-4 sales mapped to their inner code
		// × itemcnt are all subtracted. With 50 in stock, 5 sold singly and 2 packs of 6, RtCounts
		// is 50 − 5 − 12 = 33. The shop comes from SettingUtil.SHOP_ID.
		String sql= String.format("select distinct O.PluCode as PluCode,G.MainPluName as PluName,G.MainBarCode as BarCode,G.ProdArea as ProdArea,O.OrgCode as OrgCode,S.OrgName as OrgName,O.GCount as GCount,\nO.CCount as CCount,(O.GCount + O.CCount) as ZCount,O.Total as Total, \nO.Cost+O.TzAmount as Cost,O.NetCost+Round(O.TzAmount/(1+IsNULL(G.JTaxRate,0)/100.00),2) as NetCost,\nO.Price as Price,O.VipPrice as VipPrice,O.PfPrice as PfPrice,G.CargoNo as CargoNo,G.MainSpec as Spec,G.Unit as Unit,isnull(G.PluStatus,'') as PluStatus,\ncase when isnull(v1.jymode,'') = '2' then '2' when (isnull(v1.jymode,'') = '' and isnull(v.jymode,'') = '2') then '2' else G.PluType end as PluType,G.ClsCode as ClsCode,C.ClsName as ClsName,\nO.JPrice as JPrice,O.NetJPrice as NetJPrice,O.OJPrice as R_OJPrice,\n(IsNull(I.PluQty,0)+isnull(L.PackPluQty,0)+isnull(mp.mpPluQty,0)) as XsCounts, \nO.GCount+O.CCount-isnull(I.PluQty,0)-isnull(L.PackPluQty,0)-isnull(mp.mpPluQty,0) as RtCounts,\nO.Cost-Round((isnull(I.PluQty,0)+isnull(L.PackPluQty,0)+isnull(mp.mpPluQty,0))*O.JPrice,2) as RtCost,   \nO.NetCost-Round((isnull(I.PluQty,0)+isnull(L.PackPluQty,0)+isnull(mp.mpPluQty,0))*O.NetJPrice,2) as RtNetCost,   \nO.Total-Round((isnull(I.PluQty,0)+isnull(L.PackPluQty,0)+isnull(mp.mpPluQty,0))*O.Price,2) as RtTotal,   \nG.supcode as supcode,V.supname as supname,O.DMS,\nG.brandcode BrandCode,BrandName,O.NewJhDate as NewJhDate,O.NewXsDate as NewXsDate,O.SjDate as SjDate,O.YjDate as YjDate,O.NewPsDate as NewPsDate\nfrom t_plu_org O left join v_plu G on O.PluCode = G.PluCode \n                left join t_plu M on O.PluCode = M.InnerCode and M.plutype = '4' \n                left join t_shop S on O.OrgCode = S.OrgCode  \n                left join t_gclass C on G.ClsCode = C.ClsCode \n                left join t_supplier V on G.supcode = V.supcode\n                left join t_supplier v1 on O.supcode=v1.supcode\n            \n                left join t_brand B on G.brandcode = B.brandcode \n              Left join (Select I.OrgCode,P.PluCode,sum(I.PluQty*P.Counts) PackPluQty  from t_plupack P,t_flow_item I where P.PackCode = I.PluCode group by P.PluCode,I.OrgCode ) L on O.PluCode = L.PluCode and L.OrgCode = O.OrgCode\n              Left join (select I.OrgCode,p.innercode,sum(i.PluQty*p.itemcnt) as mpPluQty from t_flow_item  i ,(select plucode ,innercode ,itemcnt from t_plu where PluType = '4') p where P.PluCode = I.PluCode group by P.InnerCode,I.OrgCode ) mp \n               on O.PluCode = mp.innercode and mp.OrgCode = O.OrgCode\n              Left join (Select OrgCode,PluCode,sum(PluQty) as PluQty from t_flow_item Group by PluCode,OrgCode) I on O.PluCode = I.PluCode and I.OrgCode = O.OrgCode\nWhere \n  O.OrgCode = '%s' \n and (IsNull(g.PluCode,'')='%s')",
				SettingUtil.SHOP_ID,pcode);
		RealTimeItemInfo realTimeItemInfo=new RealTimeItemInfo();
		ResultSet rs=null;
		try{
			rs=JdbcHelper2.queryEx(sql);
			// Only the first row is read. When no row matches, an empty RealTimeItemInfo is
			// returned, and a SQLException yields null after free(rs) has run.
			if(rs.next()){
				realTimeItemInfo.setItemno(rs.getString("PluCode"));
				realTimeItemInfo.setPruchaseprice(rs.getDouble("R_OJPrice"));
				realTimeItemInfo.setSaleprice(rs.getDouble("Price"));
				realTimeItemInfo.setNetjprice(rs.getDouble("NetJPrice"));
				// Both the base price and the wholesale price are filled from PfPrice. The
				// purchase price comes from the R_OJPrice alias.
				realTimeItemInfo.setBase_price(rs.getDouble("PfPrice"));
				realTimeItemInfo.setPf_price(rs.getDouble("PfPrice"));
				realTimeItemInfo.setVip_price(rs.getDouble("VipPrice"));
				realTimeItemInfo.setStockqty(rs.getDouble("RtCounts"));
			}
			return realTimeItemInfo;
		}catch(SQLException ex){
			ex.printStackTrace();
		}finally{
			JdbcHelper2.free(rs);
		}
		return null;
	}

	public RealTimeItemInfo querySpecPrice(String pcode,String shopid){
		String day=TimeUtil.getDateTimeByPattern("yyyy-MM-dd");
		String time=TimeUtil.getDateTimeByPattern("HH:mm:ss");
		// The inner query keeps promotions that are approved (RzDate set), of business type 0 or
		// 2, not yet ended, and scoped to this shop or member-type. The outer filter keeps
		// item-level rows (GrpType 'P') for pcode whose date and time window contains now. The
		// date and the time of day are compared separately as strings.
		String sql=String.format("SELECT *\nFROM (\n\tSELECT a.BillNo, b.PrjCode, b.TeamCode, CustType, a.YhType\n\t\t, b.GrpType, b.GrpCode, b.CsBarCode\n\t\t, IsNull(C.DsTimeNo, '0000') AS DsTimeNo, b.XlType\n\t\t, b.MaxCount, IsNull(b.DscRate, 0) AS DscRate\n\t\t, IsNull(b.YhPrice, 0) AS YhPrice, b.LmtCount\n\t\t, IsNull(c.BgnDate, '') AS BgnDate\n\t\t, IsNull(c.EndDate, '') AS EndDate\n\t\t, IsNull(c.BgnTime, '') AS BgnTime\n\t\t, IsNull(c.EndTime, '') AS EndTime\n\t\t, IsNull(WeekDays, '1111111') AS WeekDays\n\t\t, IsNull(VipDays, '1111111111111111111111111111111') AS vipdays\n\t\t, IsNull(DsType, '0') AS DsType, RzDate\n\t\t, RzTime, IsNull(CalcType, '0') AS CalcType\n\t\t, IsNull(CycleType, '') AS CycleType\n\t\t, IsNull(CycleDate, '') AS CycleDate\n\t\t, isnull(AutoRate, '0') AS AutoRate\n\tFROM t_prom_head a\n\t\tLEFT JOIN t_prom_body b ON a.BillNo = b.BillNo\n\t\tLEFT JOIN t_prom_time c ON a.BillNo = c.BillNo\n\tWHERE RzDate <> ''\n\t\tAND RzDate IS NOT NULL\n\t\tAND YwType IN ('0', '2')\n\t\tAND ((c.EndDate > '%s'\n\t\t\t\tOR c.EndDate = '%s'\n\t\t\t\tAND c.EndTime > '%s')\n\t\t\tAND (CustType = '0'\n\t\t\t\tOR a.YhType = '2')\n\t\t\tAND a.BillNo IN (\n\t\t\t\tSELECT BillNo\n\t\t\t\tFROM t_prom_org\n\t\t\t\tWHERE OrgCode = '%s'\n\t\t\t)\n\t\t\tOR (CustType = '1'\n\t\t\t\tAND (a.YhType = '0'\n\t\t\t\t\tOR a.YhType = 'a'\n\t\t\t\t\tOR a.YhType = 'b')))\n\t\tAND (a.RzDate > ' '\n\t\t\tOR a.RzDate = ' '\n\t\t\tAND a.RzTime > ' ')\n) T\nWHERE ((GrpType = 'P'\n\t\t\tAND GrpCode = '%s'))\n\tAND (BgnDate <= '%s'\n\t\tAND BgnTime <= '%s'\n\t\tAND EndDate >= '%s'\n\t\tAND EndTime >= '%s'\n\t\tAND (YhType = '2'\n\t\t\tOR CustType = '0'\n\t\t\tOR (CustType = '1'\n\t\t\t\tAND YhType = 'a')\n\t\t\tOR (CustType = '1'\n\t\t\t\tAND YhType = 'b')))\nORDER BY BillNo, CustType, YhType, CASE \n\tWHEN GrpType = 'P' THEN 0\n\tWHEN GrpType = 'Y' THEN 1\n\tWHEN GrpType = 'X' THEN 2\n\tWHEN GrpType = 'W' THEN 3\n\tWHEN GrpType = 'G' THEN 4\nEND, DsTimeNo;",
				day,day,time,shopid,pcode,day,time,day,time);
		ResultSet rs=null;
		try{
			RealTimeItemInfo realTimeItemInfo=new RealTimeItemInfo();
			rs=JdbcHelper2.queryEx(sql);
			// After ordering by BillNo, the first row supplies the special price and its start and
			// end dates. No row gives an object with those fields unset, and a SQLException gives
			// null.
			if(rs.next()){
				realTimeItemInfo.setSpecsale(rs.getDouble("YhPrice"));
				realTimeItemInfo.setSalestart(rs.getString("BgnDate"));
				realTimeItemInfo.setSaleend(rs.getString("EndDate"));
			}
			return realTimeItemInfo;
		}catch(SQLException ex){
			ex.printStackTrace();
		}finally{
			JdbcHelper2.free(rs);
		}
		return null;
	}
	public void uploadJiaQianDetailList1(List<orderdetail> orderDetailList,String pcode) throws SQLException{
		for(int i=0;i<orderDetailList.size();i++)
		{
			String pluno=orderDetailList.get(i).getItemno();
			items gcInfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(pluno)).list().get(0);
			// Each label's REMARK is its 1-based position in the list, padded to six places by
			// StringUtil.getLengthNumer. Every row is sent separately, with no shared transaction.
			String lengthNum = StringUtil.getLengthNumer(i+1, 6);
			String xx=String.format("Insert Into t_label_prn_task (  PLUCODE,PLUNAME,BARCODE,\n PRNCOUNT,ORGCODE,PRICE,\n VIPPRICE,UNIT,SPEC,\nPRODAREA,PRNTYPE,REMARK,\n CSBARCODE) VALUES ('%s', '%s','%s',  '1', '%s', %.2f,  %.2f, '%s','%s','%s', '1','%s','*')",
					gcInfo.getItem_no(),gcInfo.getItem_name(),
					gcInfo.getItem_subno(),SettingUtil.SHOP_ID,gcInfo.getSale_price(),
					gcInfo.getVip_price(),gcInfo.getUnit_no(),gcInfo.getItem_size(),
					gcInfo.getProdarea(),lengthNum);
			JdbcHelper2.insertWithReturnPrimeKey(xx);
		}
		
	}
	public void uploadJiaQianDetailList(List<orderdetail> orderDetailList,String guid) throws SQLException {
		Connection con = null;
		Statement st = null;
		boolean lowautocommit = false;
		try {
			con = JdbcUtils.getConnection();	
			//事务隔离级别：可重复读
			con.setTransactionIsolation(Connection.TRANSACTION_REPEATABLE_READ);
			con.setAutoCommit(lowautocommit);
			st = con.createStatement();
			for(int i=0;i<orderDetailList.size();i++)
			{
				String pluno=orderDetailList.get(i).getItemno();
				// An item missing locally makes get(0) throw IndexOutOfBoundsException. That is
				// not a SQLException, so the rollback branch is skipped; the finally block still
				// closes the connection.
				items gcInfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(pluno)).list().get(0);
				// Each print task asks for one copy of type 1 at the shop in SettingUtil.SHOP_ID.
				// It carries the local sale and VIP prices and is tagged 'PDA' in REMARK.
				String xx=String.format("Insert Into t_label_prn_task (  PLUCODE,PLUNAME,BARCODE,\n PRNCOUNT,ORGCODE,PRICE,\n VIPPRICE,UNIT,SPEC,\nPRODAREA,PRNTYPE,REMARK,\n CSBARCODE) VALUES ('%s', '%s','%s',  '1', '%s', %.2f,  %.2f, '%s','%s','%s', '1','PDA','*')",
						gcInfo.getItem_no(),gcInfo.getItem_name(),
						gcInfo.getItem_subno(),SettingUtil.SHOP_ID,gcInfo.getSale_price(),
						gcInfo.getVip_price(),gcInfo.getUnit_no(),gcInfo.getItem_size(),
						gcInfo.getProdarea());
				st.execute(xx);
			}
			con.commit();// 这个很重要。如果不执行，事物就不会当作成功事物！
		}
		catch (SQLException e) {			
			if (con != null) {
				try {
					con.rollback();// 发生错误，回滚了事务。
					st.close();					
					
				} catch (SQLException e2) {
					e2.printStackTrace();
				}
			}
			// The original SQLException is rethrown after the rollback attempt, so callers still
			// see the failure.
			throw e;// 向外层处理异常抛出
		} finally {
			if (con != null) {
				try {
					con.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	
	
	}
	public void uploadTiaojiaOrderMain(ordermain pifaorderMain,String x) throws SQLException{
		StringBuilder builder = new StringBuilder()
		.append("Insert Into t_adjprice_head (")
		.append("billno, bizdate, LrDate, LrTime, DepCode, ")
		.append("supcode, Counts, TotalDiff, PrnTimes, AccDate,")
		.append("RzDate, ChkStatus,ZdrCode, ZdrName, DepName,")
		.append("Total, NewTotal, BillType, OrgCode,ReMark, ")
		.append("usercode,username,IsPlan,SxDate,SxTime ) VALUES ")
		.append("('%s','%s','%s','%s','', ")
		.append("'','%.2f','%.2f','0','', ")
		.append("'','0','%s','%s','', ")
		.append("%.2f,%.2f,%d,'%s','%s', ")
		.append("'%s','%s',%d,'%s','%s')");
		String rzdate = TimeUtil.getDateTimeByPattern("yyyy-MM-dd");  //当前日期
		pifaorderMain.getOptime();
		String sql=builder.toString();
		String operno=pifaorderMain.getOperno();
		List<sysoperator> sysoList=AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(operno)).list();
		String opername="管理员";
		if(sysoList!=null&&sysoList.size()>0){
			opername=sysoList.get(0).getOper_name();
		}
		double count = 0;
		double allCount = 0;
		// Counts, totals and the bill-type value are all zero here; the detail rows carry the
		// actual price changes.
		int zdrflag = 0;
		String supno=pifaorderMain.getSupno();
		String sxtime="";
		int flag = 0;
		//有生效日期时为计划调价
		if(supno != null && !supno.equals("")){
			flag = 1;
			sxtime = "00:00:00";
		}
		

		// The bill number x fills billno. The current date fills bizdate and LrDate, and LrTime is
		// the current clock time. OrgCode takes branchno, ReMark takes memo, IsPlan takes flag,
		// SxDate takes supno and SxTime takes sxtime. Counts and TotalDiff are formatted with two
		// decimals inside quotes.
		String x2=String.format(sql,x,rzdate,rzdate,TimeUtil.getDateTimeByPattern("HH:mm:ss"),
		        count,allCount, pifaorderMain.getOperno(),opername,count,allCount,
		        zdrflag, pifaorderMain.getBranchno(), pifaorderMain.getMemo(), pifaorderMain.getOperno(), opername, flag, supno,sxtime);
		JdbcHelper2.insertWithReturnPrimeKey(x2);
	}
	public void uploadTiaojiaOrderDetail(priceflowdetail priceflowdetail,String x,String allCount,String goodsCount, int newTotal) throws SQLException{
	    String serialNo=TimeUtil.getDateTimeByPattern("HHmmssSSS");
		items goodsInfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(priceflowdetail.getItemno())).list().get(0);
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Depart_no.eq(goodsInfo.getDepcode())).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		// JPrice comes from the flow detail's old purchase price, old and new sale and VIP prices
		// from the flow detail, and the wholesale prices from the local item. Counts is the local
		// stock written as text. TotalDiff, Total and NewTotal are 0, and remark is 'PDA'.
		String x2=String.format("INSERT INTO t_adjprice_body ( billno, SerialNo, PluCode, PluName, CargoNo,\nSpec, Unit, JPrice, NetJPrice, OldVipPrice,\nOldPFPrice, NewPFPrice,OldPsPrice, NewPsPrice, OldPrice,\nNewPrice, newvipprice, Counts, TotalDiff, JTaxRate,\nremark, DepName, DepCode, Total, NewTotal, BarCode) VALUES ('%s','%s', '%s','%s','','%s','%s', %.2f, %.2f,%.2f,%.2f, %.2f, %.2f,%.2f, %.2f,%.2f, %.2f, '%s',%.2f, %.2f,'PDA','%s','%s', %.2f, %.2f,'%s')",
				x,serialNo,priceflowdetail.getItemno(),goodsInfo.getItem_name(),goodsInfo.getItem_size(),goodsInfo.getUnit_no(),
				priceflowdetail.getOldinprice(),goodsInfo.getNetjprice(),priceflowdetail.getOldvipprice(),goodsInfo.getBase_price(),
				0.0,goodsInfo.getPf_price(),0.0,priceflowdetail.getOldsaleprice(),priceflowdetail.getNewsaleprice(),priceflowdetail.getNewvipprice(),
				goodsInfo.getStock(),0.0,goodsInfo.getSale_rate(),depname,goodsInfo.getDepcode(),0.0,0.0,
				goodsInfo.getItem_subno());
		JdbcHelper2.insertWithReturnPrimeKey(x2);
		
		
	}
	/**
	 * 获取采购员
	 * @param sheet_no
	 * @return
	 * @throws SQLException 
	 */
	private String getCaiGouYuan(String sheet_no) throws SQLException{
		String sql =String.format("select order_man from t_pm_sheet_master WHERE sheet_no ='{0}'",sheet_no);
		Object obj=JdbcHelper2.getSingle(String.format(sql,sheet_no));
		if(obj!=null && StringUtil.isNotEmpty(String.valueOf(obj), true)){
			return String.valueOf(obj);
		}
		
		// When the lookup returns null or a blank value, the operator code 1001 is returned
		// instead.
		return "1001";
	}
	
	/**
	 * 单据详细条码流水
	 * @param orderDetail
	 * @param sheet_no
	 * @throws SQLException 
	 */
	public void uploadOrderDetailBarcodeAndQty(int serialno,String trans_no,orderdetail orderDetail,String sheet_no) throws SQLException{
		String sql = "";
		// For trans_no "YP", the quantity is written to qty, qty2 and qty3. For any other type
		// only qty carries it, and qty2 and qty3 are 0. line_no is the serialno supplied by the
		// caller.
		if(trans_no.equals("YP")){
			sql = new StringBuilder()
			.append("INSERT INTO t_im_sheet_barcode_qty(")
			.append(" trans_no, sheet_no,     line_no,")
			.append("item_no,  item_barcode, qty, qty2, qty3")
			.append(") VALUES ")
			.append("('%s', '%s', %d, ")
			.append("'%s','%s', %.2f,")
			.append("%.2f, %.2f)")
			.toString();
			String xx = String.format(sql,trans_no,sheet_no,serialno,orderDetail.getItemno(),orderDetail.getItemsubno(),orderDetail.getRealqty(),orderDetail.getRealqty(),orderDetail.getRealqty());
			JdbcHelper2.insertWithReturnPrimeKey(xx);
		}else{
			sql = new StringBuilder()
			.append("INSERT INTO t_im_sheet_barcode_qty(")
			.append(" trans_no, sheet_no,     line_no,")
			.append("item_no,  item_barcode, qty, qty2, qty3")
			.append(") VALUES ")
			.append("('%s', '%s', %d, ")
			.append("'%s','%s', %.2f,")
			.append("%.2f, %.2f)")
			.toString();
			String xx = String.format(sql,trans_no,sheet_no,serialno,orderDetail.getItemno(),orderDetail.getItemsubno(),orderDetail.getRealqty(),0.0,0.0);
			JdbcHelper2.insertWithReturnPrimeKey(xx);
		}
	}
	
	public void uploadTxt(String barcode,String cishu, String gj) throws SQLException{
		// Creates a fixed folder on the database server through xp_cmdshell if it is not there
		// yet, so the append that follows has a directory to write into.
		String cmd = String.format("exec master.dbo.xp_cmdshell 'if not exist %s md %s'", "C:\\A盘点机数据","C:\\A盘点机数据");
		JdbcHelper2.executeSql(cmd);

		// Appends the barcode as a line to the file named by gj. Both values first go through
		// escapeShellArg so cmd does not read their special characters as operators.
		String cmd2 = String.format("echo %s >> %s", escapeShellArg(barcode), escapeShellArg(gj));
		executeCmdShell(cmd2);
	}

	private static String escapeShellArg(String value) {
		// A null value becomes the text "null" through String.valueOf. The builder starts with
		// twice the length, since at worst every character gets a caret.
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length() * 2);
		for (char c : text.toCharArray()) {
			// Carriage returns and line feeds are dropped, which keeps the value on one command
			// line.
			if (c == '\r' || c == '\n') {
				continue;
			}
			// Each of the cmd characters ^ & | < > ( ) % ! and the double quote is preceded by a
			// caret. For example, a&b becomes a^&b.
			if ("^&|<>()%!\"".indexOf(c) >= 0) {
				sb.append('^');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	private void executeCmdShell(String command) throws SQLException {
		Connection con = JdbcUtils.getConnection();
		PreparedStatement ps = null;
		try {
			// The whole command string is bound as the single parameter of xp_cmdshell, not
			// spliced into the SQL text. The statement and then the connection are closed even
			// when execution fails.
			ps = con.prepareStatement("exec master.dbo.xp_cmdshell ?");
			ps.setString(1, command);
			ps.execute();
		} finally {
			if (ps != null) {
				ps.close();
			}
			con.close();
		}
	}
	
	
	
	public RefrenceItemInfo GetRefrenceItem(String plu_no){
		// The item number passes through SyncBaseDataService.escapeSql before being placed in the
		// quoted literal.
		String sql= String.format("SELECT  * from t_sys_item_refer where item_no = '%s'",SyncBaseDataService.escapeSql(plu_no));
		RefrenceItemInfo refrenceItemInfo =null;
		ResultSet rs=null;
		try{
			rs=JdbcHelper2.queryEx(sql);
			// The object is created only when a row exists. The method therefore returns null both
			// when nothing matches and after a SQLException.
			if(rs.next()){
				refrenceItemInfo=new RefrenceItemInfo();
				refrenceItemInfo.setItemno(rs.getString("item_no"));
				refrenceItemInfo.setItemname(rs.getString("item_name"));
				refrenceItemInfo.setProductarea(rs.getString("product_area"));
				refrenceItemInfo.setUnitno(rs.getString("unit_no"));
				refrenceItemInfo.setItemsize(rs.getString("item_size"));
			}
		}catch(SQLException ex){
			ex.printStackTrace();
			refrenceItemInfo=null;
		}finally{
			JdbcHelper2.free(rs);
		}
		return refrenceItemInfo;
	}
	public String CheckItemExist(String plucode) throws SQLException{
		// Matches the input against both the item code and the barcode, and returns the trimmed
		// item code of the row found, or "" when there is none.
		String sql=String.format("select isnull(rtrim(m.plucode),'') as plucode from t_plu m   where m.plucode = '%s' or m.barcode = '%s'",
				SyncBaseDataService.escapeSql(plucode), SyncBaseDataService.escapeSql(plucode));
		Object obj=JdbcHelper2.getSingle(sql);
		if(obj!=null)
			return String.valueOf(obj);
		return "";
	}
	
	/*配送*/
	public void uploadPeiSongMain(ordermain pifaorderMain,String guid) throws SQLException{
		String sql = new StringBuilder()
		.append(" INSERT INTO t_dist_head(")
		.append("  billno,orgcode,lrdate,lrtime,depcode, ")
		.append("  shopcode,sqauremode,paydate,prntimes, ")
		.append("  zpcount,zpamount,cost,netcost,Total,rzdate,")
		.append("  rztime,chkstatus,Usercode,username,")
		.append("  zdrcode,zdrname,depname,Remark,tag)VALUES")
		.append("('%s','%s','%s','%s','%s', ")
		.append("'%s','0','%s','0',")
		.append("%.2f,%.2f,%.2f,%.2f,%.2f,'%s', ")
		.append("'%s','0','%s','%s', ")
		.append("'%s','%s','%s','','') ")
		.toString();
		String operno=pifaorderMain.getOperno();
		String opername="管理员";
		List<sysoperator> sysoList=AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(operno)).list();
		if(sysoList!=null&&sysoList.size()>0){
			opername=sysoList.get(0).getOper_name();
		}
		String depno=pifaorderMain.getBranchno();
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Depart_no.eq(depno)).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		String lrdate=pifaorderMain.getOptime().substring(0, 10);
		String lrtime=pifaorderMain.getOptime().substring(11);
		// orgcode takes pszx and shopcode takes storeno. Gift count and gift amount take counts
		// and totalmoney, cost also takes totalmoney, and rzdate and rztime are passed as empty
		// text.
		String x=String.format(sql,guid,pifaorderMain.getPszx(),lrdate,lrtime,pifaorderMain.getBranchno(),
				pifaorderMain.getStoreno(),lrdate,pifaorderMain.getCounts(), pifaorderMain.getTotalmoney(), pifaorderMain.getTotalmoney(),
				pifaorderMain.getMainnetcost(),pifaorderMain.getMaintotal(),"","",pifaorderMain.getOperno(),opername,pifaorderMain.getOperno(),opername,depname);
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	public void uploadPeiSongDetail(orderdetail pifaorderDetail,String guid) throws SQLException{
		String pluno=pifaorderDetail.getItemno();
		items gcInfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(pluno)).list().get(0);
		String serialNo=TimeUtil.getDateTimeByPattern("HHmmssSSS");
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Depart_no.eq(gcInfo.getDepcode())).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		// ITEMCNT and PCOUNT are the literal '0.0000'. SGLCOUNT, zpcount and ornzpcount are
		// realqty. jprice and zpprice are validprice, zpamount and cost are subamt, and Total is
		// the sale-value total.
		String x=String.format("INSERT INTO t_dist_body(billno,plucode,ispsprice,supcode,serialno,BarCode,pluname,cargono,spec,Unit,itemcnt,pcount,sglcount,jprice,netjprice,price,zpprice,zpcount,ornzpcount,zpamount,cost,netcost,Total,jtaxrate,depname,depcode )VALUES ('%s', '%s',0,'%s','%s', '%s','%s','%s','%s','%s', '0.0000','0.0000', %.2f, %.2f,%.2f, %.2f,%.2f,%.2f,%.2f,%.2f,%.2f, %.2f, %.2f, %.2f,'%s','%s')",
				guid,gcInfo.getItem_no(),gcInfo.getSup_no(),serialNo,gcInfo.getItem_subno(),gcInfo.getItem_name(),"",gcInfo.getItem_size(),gcInfo.getUnit_no(),
			 pifaorderDetail.getRealqty(),pifaorderDetail.getValidprice(),gcInfo.getNetjprice(),gcInfo.getSale_price(),pifaorderDetail.getValidprice(), pifaorderDetail.getRealqty(),
				pifaorderDetail.getRealqty(),pifaorderDetail.getSubamt(),pifaorderDetail.getSubamt(),pifaorderDetail.getNetjpricecost(),pifaorderDetail.getTotalsalecost(),gcInfo.getSale_rate(),depname,gcInfo.getDepcode());
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	/**
	 * 生成货架数据
	 * @param pifaorderMain
	 * @throws SQLException 
	 */
	public void uploadShelvesMain(ordermain pifaorderMain) throws SQLException{
		String sql = String.format("select count(*) from t_chkcard where  orgcode='%s' and cardcode='%s'",SettingUtil.SHOP_ID,pifaorderMain.getHjno());
		// The count is cast straight to Integer, so the helper must return an Integer for this
		// query or a ClassCastException is thrown.
		int cnt = (Integer) JdbcHelper2.getSingle(sql);
		// A new shelf is recorded both in the local shelves table and in t_chkcard. An existing
		// shelf instead has its item rows deleted, so the uploadShelvesDetail calls that follow
		// rebuild its contents from scratch.
		if(cnt == 0){
			shelves shelves = new shelves();
			shelves.setNo(pifaorderMain.getHjno());
			shelves.setName(pifaorderMain.getHjname());
			shelves.setBranch_no(SettingUtil.SHOP_ID);
			AppContext.getInstance().getDaoSession().getShelvesDao().insert(shelves);
			String insert = String.format("insert into t_chkcard(orgcode,cardcode,cardname) values('%s','%s','%s')",SettingUtil.SHOP_ID,pifaorderMain.getHjno(),pifaorderMain.getHjname());
			JdbcHelper2.executeSql(insert);
		}else{
			String delete = String.format("delete from t_chkcard_plu where orgcode='%s' and cardcode='%s'",SettingUtil.SHOP_ID,pifaorderMain.getHjno());
			JdbcHelper2.executeSql(delete);
		}
	}
	
	public void uploadShelvesDetail(ordermain pifaorderMain,orderdetail pifaorderDetail,int i) throws SQLException{
		String sql = new StringBuilder()
		.append(" INSERT INTO t_chkcard_plu(")
		.append("  orgcode, cardcode, serialno, plucode, barcode, ")
		.append("  pluname, spec, colorcode, sizecode)VALUES")
		.append("('%s','%s','%d','%s','%s',")
		.append("'%s','%s','00','00') ")
		.toString();
		items gcInfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(pifaorderDetail.getItemno())).list().get(0);
		// The caller's index i becomes serialno. The color and size codes are fixed at '00'.
		String x=String.format(sql,SettingUtil.SHOP_ID,pifaorderMain.getHjno(),i,gcInfo.getItem_no(),gcInfo.getItem_subno(),gcInfo.getItem_name(),gcInfo.getItem_size());
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	/**
	 * 提交盈亏单
	 * @param pifaorderMain
	 * @throws SQLException 
	 */
	public void uploadYingKuiMain(ordermain pifaorderMain,String guid) throws SQLException{
		String sql = new StringBuilder()
		.append(" INSERT INTO t_differ_head(")
		.append("  BILLNO, ORGCODE, BIZDATE, LRDATE, LRTIME, ")
		.append("  DEPCODE, DEPNAME, PLACE, YKCOST, YKNETCOST, ")
		.append("  YKCOUNT, YKTOTAL, PRNTIMES, ZDRCODE, ZDRNAME,")
		.append("  USERCODE, USERNAME, ACCDATE, RZDATE, RZTIME,")
		.append("  SHRCODE, SHRNAME, CHKSTATUS, REMARK)VALUES")
		.append("('%s','%s','%s','%s','%s', ")
		.append("'%s','%s','%s',%.2f,%.2f,")
		.append("%.2f,%.2f,0,'%s','%s', ")
		.append("'%s','%s','','','', ")
		.append("'','','0','%s') ")
		.toString();
		String operno=pifaorderMain.getOperno();
		String opername="管理员";
		List<sysoperator> sysoList=AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(operno)).list();
		if(sysoList!=null&&sysoList.size()>0){
			opername=sysoList.get(0).getOper_name();
		}
		String depno=pifaorderMain.getBranchno();
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Depart_no.eq(depno)).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		String lrdate=pifaorderMain.getOptime().substring(0, 10);
		String lrtime=pifaorderMain.getOptime().substring(11);
		// bizdate and LRDATE both take the entry date, and PLACE takes cfdd. YKCOST takes
		// totalmoney and YKCOUNT takes counts. The operator code fills ZDRCODE, ZDRNAME and
		// USERCODE, with the name in USERNAME. These profit/loss totals are later overwritten by
		// the sums that uploadYingKuiDetail computes.
		String x=String.format(sql,guid,SettingUtil.SHOP_ID,lrdate,lrdate,lrtime,pifaorderMain.getBranchno(),depname,
				pifaorderMain.getCfdd(),pifaorderMain.getTotalmoney(),pifaorderMain.getMainnetcost(),pifaorderMain.getCounts(),pifaorderMain.getMaintotal(),pifaorderMain.getOperno(),
				pifaorderMain.getOperno(),pifaorderMain.getOperno(),opername,pifaorderMain.getMemo());
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	/**
	 * 提交盈亏单细单
	 * @param pifaorderDetail
	 * @throws SQLException 
	 */
	public void uploadYingKuiDetail(orderdetail pifaorderDetail,String guid) throws SQLException{
		String pluno=pifaorderDetail.getItemno();
		items gcInfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(pluno)).list().get(0);
		String serialNo=TimeUtil.getDateTimeByPattern("HHmmssSSS");
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Depart_no.eq(gcInfo.getDepcode())).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		
		 // Book stock is the local stock text parsed as a double, or 0.0 when absent. Text that is
		 // not numeric throws NumberFormatException.
		 double bookstock = gcInfo.getStock()==null ? 0.0 : Double.parseDouble(gcInfo.getStock());
		 double bookcost = gcInfo.getPrice() * bookstock;
		 double booknetcost = gcInfo.getNetjprice()  * bookstock;
		 
		 double realcost = gcInfo.getPrice() * pifaorderDetail.getRealqty();
		 double realnetcost = gcInfo.getNetjprice() * pifaorderDetail.getRealqty();
		 
		 double booktotal = gcInfo.getSale_price() * bookstock;
		 double realtotal = gcInfo.getSale_price() * pifaorderDetail.getRealqty();
		 
		 // All variances are counted minus book. With book 15, counted 12, cost 4, net cost 3.5
		 // and sale price 6: ykcount = −3, ykcost = 48 − 60 = −12, yknetcost = 42 − 52.5 = −10.5
		 // and yktotal = 72 − 90 = −18.
		 double ykcount = pifaorderDetail.getRealqty() - bookstock;
		 
		 
		 double yknetcost=realnetcost-booknetcost; //盈亏净成本
		 double ykcost=realcost-bookcost; //盈亏成本
		 double yktotal=realtotal-booktotal; //盈亏售价金额
		 
		String x=String.format("INSERT INTO t_differ_body(SERIALNO, BILLNO, PLUCODE, BARCODE, PLUNAME,CARGONO, SPEC, UNIT, JPRICE, NETJPRICE,PRICE, BOOKCOUNT, REALCOUNT, BOOKCOST, BOOKNETCOST,REALCOST, REALNETCOST, BOOKTOTAL, REALTOTAL, YKCOUNT,YKCOST, YKNETCOST, YKTOTAL, JTAXRATE, DEPCODE,DEPNAME)VALUES ('%s', '%s','%s','%s','%s', '%s','%s','%s',%.2f,%.4f, %.2f,%.2f,%.2f,%.2f,%.2f, %.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,%.2f,'%s','%s')",
				serialNo,guid,gcInfo.getItem_no(),gcInfo.getItem_subno(),gcInfo.getItem_name(),"",
				gcInfo.getItem_size(),gcInfo.getUnit_no(),gcInfo.getPrice(),gcInfo.getNetjprice(),
				gcInfo.getSale_price(),bookstock,pifaorderDetail.getRealqty(),bookcost,booknetcost,
				realcost,realnetcost,booktotal,realtotal,ykcount,
				ykcost,yknetcost,yktotal,gcInfo.getPurchase_rate(),gcInfo.getDepcode(),depname);
		JdbcHelper2.insertWithReturnPrimeKey(x);
		
		//按明细汇总主表的盈亏数据
		String sqlerp_main = "update t_differ_head set \n\tYKCOST =(select sum(t_differ_body.YKCOST) from t_differ_body where t_differ_body.billno=t.billno ),\n\tYKNETCOST=(select sum(t_differ_body.YKNETCOST) from t_differ_body where t_differ_body.billno=t.billno ),\n\tYKCOUNT=(select sum(t_differ_body.YKCOUNT) from t_differ_body where t_differ_body.billno=t.billno ),\n\tYKTOTAL=(select sum(t_differ_body.YKTOTAL) from t_differ_body where t_differ_body.billno=t.billno )\n\tfrom t_differ_head t\n\twhere t.billno='%s'";
		// Recomputes the head's four totals from every body row of this bill after each insert, so
		// once the last line is in, the head equals the sum of all lines.
		JdbcHelper2.executeSql(String.format(sqlerp_main,guid));
	}
	
	/**
	 * 提交调拨单
	 * @param pifaorderMain
	 * @throws SQLException 
	 */
	public void uploadDiaoBoMain(ordermain pifaorderMain,String billno) throws SQLException{
		String sql = new StringBuilder()
		.append("INSERT INTO t_outtrans_head\n\t(BILLNO, BIZDATE, LRDATE, LRTIME, OUTORGCODE\n\t, OUTORGNAME, INORGCODE, INORGNAME, PLACE, COUNTS\n\t, COST, NETCOST, TOTAL, PRNTIMES, ACCDATE\n\t, RZDATE, RZTIME, CHKSTATUS, BILLTYPE, ZDRCODE\n\t, ZDRNAME, USERCODE, USERNAME, SHRCODE, SHRNAME\n\t, ISOUT, ORGCODE, MAKERTYPE)VALUES")
		.append("('%s','%s','%s','%s','%s',")
		.append("'%s','%s','%s','%s',%.2f,")
		.append("%.2f,%.2f,%.2f,0,'',")
		.append("'','','0','1','%s', ")
		.append("'%s','%s','%s','','', ")
		.append("'1','%s','0') ")
		.toString();
		
		String outorgname = "";
		String outorgcode = "";
		String inorgcode = "";
		String inorgname = "";		
		String pszx = pifaorderMain.getPszx();
		String createimei = pifaorderMain.getStoreno();
		String operno=pifaorderMain.getOperno();
		String opername="管理员";
		List<sysoperator> sysoList=AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(operno)).list();
		if(sysoList!=null&&sysoList.size()>0){
			opername=sysoList.get(0).getOper_name();
		}
		
		//机构信息存放在newsizeinfo中
		List<newsizeinfo> newsizeinfoList=AppContext.getInstance().getDaoSession().getNewsizeinfoDao().queryBuilder().where(newsizeinfoDao.Properties.Sizeid.eq(pszx)).list();
		List<newsizeinfo> newsizeinfoList2=AppContext.getInstance().getDaoSession().getNewsizeinfoDao().queryBuilder().where(newsizeinfoDao.Properties.Sizeid.eq(createimei)).list();
		if(newsizeinfoList!=null&&newsizeinfoList.size()>0){
			outorgcode=newsizeinfoList.get(0).getSizeid();
			outorgname=newsizeinfoList.get(0).getSizename();			
		}
		if(newsizeinfoList2!=null&&newsizeinfoList2.size()>0){
			inorgcode=newsizeinfoList2.get(0).getSizeid();
			inorgname=newsizeinfoList2.get(0).getSizename();				
		}
		
		
			String lrdate=pifaorderMain.getOptime().substring(0, 10);
			String lrtime=pifaorderMain.getOptime().substring(11);
			// PLACE takes cfdd. COUNTS, COST, NETCOST and TOTAL take counts, totalmoney,
			// mainnetcost and maintotal. ORGCODE repeats the outbound code, and BILLTYPE is the
			// literal '1' in the template.
			String x=String.format(sql,billno,lrdate,lrdate,lrtime,outorgcode,
					outorgname,inorgcode,inorgname,pifaorderMain.getCfdd(),pifaorderMain.getCounts(),pifaorderMain.getTotalmoney(),pifaorderMain.getMainnetcost(),
					pifaorderMain.getMaintotal(),pifaorderMain.getOperno(),opername,pifaorderMain.getOperno(),opername,outorgcode);
			JdbcHelper2.insertWithReturnPrimeKey(x);
	}

	/**
	 * 提交调拨细表
	 * @param pifaorderDetail
	 * @throws SQLException 
	 */
	public void uploadDiaoboDetail(orderdetail pifaorderDetail,String billno) throws SQLException{
		String pluno=pifaorderDetail.getItemno();
		items gcInfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(pluno)).list().get(0);
		String serialNo=TimeUtil.getDateTimeByPattern("HHmmssSSS");
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Depart_no.eq(gcInfo.getDepcode())).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		// PUNIT is blank and ITEMCNT and PCOUNT are '0'. SGLCOUNT, COUNTS and PLANCOUNTS all take
		// realqty, and JPRICE takes validprice.
		String x=String.format("INSERT INTO t_outtrans_body(BILLNO, SERIALNO, PLUCODE, DEPCODE, DEPNAME\n\t, BARCODE, PLUNAME, CARGONO, SPEC, UNIT\n\t, PUNIT, ITEMCNT, PCOUNT, SGLCOUNT, JPRICE\n\t, NETJPRICE, PRICE, COUNTS, PLANCOUNTS, COST\n\t, NETCOST, TOTAL, JTAXRATE)VALUES ('%s', '%s','%s','%s', '%s','%s','%s','%s','%s','%s', '','0', '0', %.2f,%.2f, %.2f,%.2f,%.2f,%.2f,%.2f, %.2f, %.2f, %.2f)",
				billno,serialNo,gcInfo.getItem_no(),gcInfo.getDepcode(),depname,gcInfo.getItem_subno(),
				gcInfo.getItem_name(),"",gcInfo.getItem_size(),gcInfo.getUnit_no(),pifaorderDetail.getRealqty(),
				pifaorderDetail.getValidprice(),gcInfo.getNetjprice(),gcInfo.getSale_price(),pifaorderDetail.getRealqty(),pifaorderDetail.getRealqty(),pifaorderDetail.getSubamt(),
				pifaorderDetail.getNetjpricecost(),pifaorderDetail.getTotalsalecost(),gcInfo.getSale_rate());
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	/**
	 * 提交移库
	 * @param pifaorderMain
	 * @throws SQLException 
	 */
	public void uploadYiKuMain(ordermain pifaorderMain,String billno) throws SQLException{
		// Same head layout as uploadDiaoBoMain. The only difference is that BILLTYPE is the
		// literal '0' in place of '1'.
		String sql = new StringBuilder()
		.append("INSERT INTO t_outtrans_head\n\t(BILLNO, BIZDATE, LRDATE, LRTIME, OUTORGCODE\n\t, OUTORGNAME, INORGCODE, INORGNAME, PLACE, COUNTS\n\t, COST, NETCOST, TOTAL, PRNTIMES, ACCDATE\n\t, RZDATE, RZTIME, CHKSTATUS, BILLTYPE, ZDRCODE\n\t, ZDRNAME, USERCODE, USERNAME, SHRCODE, SHRNAME\n\t, ISOUT, ORGCODE, MAKERTYPE)VALUES")
		.append("('%s','%s','%s','%s','%s',")
		.append("'%s','%s','%s','%s',%.2f,")
		.append("%.2f,%.2f,%.2f,0,'',")
		.append("'','','0','0','%s', ")
		.append("'%s','%s','%s','','', ")
		.append("'1','%s','0') ")
		.toString();
		
		String outorgname = "";
		String outorgcode = "";
		String inorgcode = "";
		String inorgname = "";		
		String pszx = pifaorderMain.getPszx();
		String createimei = pifaorderMain.getStoreno();
		String operno=pifaorderMain.getOperno();
		String opername="管理员";
		List<sysoperator> sysoList=AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(operno)).list();
		if(sysoList!=null&&sysoList.size()>0){
			opername=sysoList.get(0).getOper_name();
		}
		
		//机构信息存放在newsizeinfo中
		List<newsizeinfo> newsizeinfoList=AppContext.getInstance().getDaoSession().getNewsizeinfoDao().queryBuilder().where(newsizeinfoDao.Properties.Sizeid.eq(pszx)).list();
		List<newsizeinfo> newsizeinfoList2=AppContext.getInstance().getDaoSession().getNewsizeinfoDao().queryBuilder().where(newsizeinfoDao.Properties.Sizeid.eq(createimei)).list();
		if(newsizeinfoList!=null&&newsizeinfoList.size()>0){
			outorgcode=newsizeinfoList.get(0).getSizeid();
			outorgname=newsizeinfoList.get(0).getSizename();			
		}
		if(newsizeinfoList2!=null&&newsizeinfoList2.size()>0){
			inorgcode=newsizeinfoList2.get(0).getSizeid();
			inorgname=newsizeinfoList2.get(0).getSizename();				
		}
			String lrdate=pifaorderMain.getOptime().substring(0, 10);
			String lrtime=pifaorderMain.getOptime().substring(11);
			String x=String.format(sql,billno,lrdate,lrdate,lrtime,outorgcode,
					outorgname,inorgcode,inorgname,pifaorderMain.getCfdd(),pifaorderMain.getCounts(),pifaorderMain.getTotalmoney(),pifaorderMain.getMainnetcost(),
					pifaorderMain.getMaintotal(),pifaorderMain.getOperno(),opername,pifaorderMain.getOperno(),opername,outorgcode);
			JdbcHelper2.insertWithReturnPrimeKey(x);
	}

	/**
	 * 提交移库细表
	 * @param pifaorderDetail
	 * @throws SQLException 
	 */
	public void uploadYiKuDetail(orderdetail pifaorderDetail,String billno) throws SQLException{
		String pluno=pifaorderDetail.getItemno();
		items gcInfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(pluno)).list().get(0);
		String serialNo=TimeUtil.getDateTimeByPattern("HHmmssSSS");
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Depart_no.eq(gcInfo.getDepcode())).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		// Same column mapping as uploadDiaoboDetail, so the two must be kept in step if the
		// t_outtrans_body layout changes.
		String x=String.format("INSERT INTO t_outtrans_body(BILLNO, SERIALNO, PLUCODE, DEPCODE, DEPNAME\n\t, BARCODE, PLUNAME, CARGONO, SPEC, UNIT\n\t, PUNIT, ITEMCNT, PCOUNT, SGLCOUNT, JPRICE\n\t, NETJPRICE, PRICE, COUNTS, PLANCOUNTS, COST\n\t, NETCOST, TOTAL, JTAXRATE)VALUES ('%s', '%s','%s','%s', '%s','%s','%s','%s','%s','%s', '','0', '0', %.2f,%.2f, %.2f,%.2f,%.2f,%.2f,%.2f, %.2f, %.2f, %.2f)",
				billno,serialNo,gcInfo.getItem_no(),gcInfo.getDepcode(),depname,gcInfo.getItem_subno(),
				gcInfo.getItem_name(),"",gcInfo.getItem_size(),gcInfo.getUnit_no(),
				pifaorderDetail.getRealqty(),pifaorderDetail.getValidprice(),gcInfo.getNetjprice(),
				gcInfo.getSale_price(),pifaorderDetail.getRealqty(),pifaorderDetail.getRealqty(),
				pifaorderDetail.getSubamt(),pifaorderDetail.getNetjpricecost(),pifaorderDetail.getTotalsalecost(),
				gcInfo.getSale_rate());
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	/** 提交直送验收 */
	public void uploadOrderMain_ZhiSongYanShou(ordermain pifaorderMain,String guid,String dsc) throws SQLException{
		String sql = new StringBuilder()
		.append(" INSERT INTO t_accept_head( ")
		.append(" billno,ORGCODE,PLACE, ")
		.append(" COUNTS,COST,NETCOST, ")
		.append(" TOTAL,CHKSTATUS,BILLTYPE,")
		.append(" bizDate,supcode,LRDATE,")
		.append(" LRTIME,ZDRCODE,ZDRNAME,")
		.append(" USERCODE,USERNAME,SUPNAME,")
		.append(" Remark,OrderNo,DepCode,DepName)VALUES")
		.append("('%s','%s','%s', ")
		.append("%.2f,%.2f,%.2f, ")
		.append("%.2f,'%s','%s', ")
		.append("'%s','%s','%s', ")
		.append("'%s','%s','%s', ")
		.append("'%s','%s','%s', ")
		.append("'%s','%s','%s','%s') ")
		.toString();
		
		String operno=pifaorderMain.getOperno();
		String opername="管理员";
		List<sysoperator> sysoList=AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(operno)).list();
		if(sysoList!=null&&sysoList.size()>0){
			opername=sysoList.get(0).getOper_name();
		}
		
		
		String supno=pifaorderMain.getSupno();
		String suppname="";
		List<supplierinfo> supList=AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(supno)).list();
		if(supList!=null&&supList.size()>0){
			suppname=supList.get(0).getSupcust_name();
		}
		
		String depno=pifaorderMain.getBranchno();
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Branch_no.eq(depno)).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		
		String lrdate=pifaorderMain.getOptime().substring(0, 10);
		String lrtime=pifaorderMain.getOptime().substring(11);
		// BILLTYPE is "2" and OrderNo is empty here. uploadOrderMain_PeiSongYanShou writes "3" to
		// the same head table.
		String x=String.format(sql,guid,SettingUtil.SHOP_ID,pifaorderMain.getCfdd(), 
				pifaorderMain.getCounts(),pifaorderMain.getTotalmoney(),pifaorderMain.getMainnetcost(),
				pifaorderMain.getMaintotal(),"0","2",lrdate,
				pifaorderMain.getSupno(),lrdate,lrtime,
				pifaorderMain.getOperno(),opername,pifaorderMain.getOperno(),
				opername,suppname,dsc,"",pifaorderMain.getBranchno(),depname);
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	/**
	 * 提交要货单
	 * @param pifaorderMain
	 * @throws SQLException 
	 */
	public void uploadOrderMain_YaoHuo(ordermain pifaorderMain,String guid,String dsc) throws SQLException{
		// The entry date and time come from the current clock, not from optime. They are split at
		// the same positions as optime is elsewhere.
		String billdate = TimeUtil.getDateTimeByPattern("yyyy-MM-dd HH:mm:ss");
		String lrdate=billdate.substring(0, 10);
		String lrtime=billdate.substring(11);
		
		String sql = new StringBuilder()
		.append(" INSERT INTO t_ask_head( ")
		.append(" BILLNO, LRDATE, LRTIME, DEPCODE, DEPNAME")
		.append(",COUNTS, COST, NETCOST, ZDRCODE, ZDRNAME")
		.append(",USERCODE, USERNAME, ACCDATE, RZDATE, RZTIME")
		.append(",SHRCODE, SHRNAME, CHKSTATUS, PRNTIMES, STATE")
		.append(",ORGCODE )VALUES(")
		.append("'%s','%s','%s','%s','%s',")
		.append("%.2f,%.2f,%.2f,'%s','%s',")
		.append("'%s','%s','%s','%s','%s', ")
		.append("'%s','%s','%s','%s','%s', ")
		.append("'%s')")
	.toString();
		
		String operno=pifaorderMain.getOperno();
		String opername="管理员";
		List<sysoperator> sysoList=AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(operno)).list();
		if(sysoList!=null&&sysoList.size()>0){
			opername=sysoList.get(0).getOper_name();
		}
		
		String depno=pifaorderMain.getBranchno();
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Branch_no.eq(depno)).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		
		// ACCDATE, RZDATE, RZTIME and the reviewer columns are empty. CHKSTATUS, PRNTIMES and
		// STATE are "0", and ORGCODE takes SettingUtil.SHOP_ID.
		String x=String.format(sql,guid,lrdate,lrtime,pifaorderMain.getBranchno(),depname, 
				pifaorderMain.getCounts(),pifaorderMain.getTotalmoney(),pifaorderMain.getMainnetcost(),
				pifaorderMain.getOperno(),opername,pifaorderMain.getOperno(),
				opername,"","","",
				"","","0",
				"0","0",SettingUtil.SHOP_ID);
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	/** 提交配送验收 */
	public void uploadOrderMain_PeiSongYanShou(ordermain pifaorderMain,String guid,String dsc) throws SQLException{
		String sql = new StringBuilder()
		.append(" INSERT INTO t_accept_head( ")
		.append(" billno,ORGCODE,PLACE, ")
		.append(" COUNTS,COST,NETCOST, ")
		.append(" TOTAL,CHKSTATUS,BILLTYPE,")
		.append(" bizDate,supcode,LRDATE,")
		.append(" LRTIME,ZDRCODE,ZDRNAME,")
		.append(" USERCODE,USERNAME,SUPNAME,")
		.append(" Remark,OrderNo,DepCode,DepName)VALUES")
		.append("('%s','%s','%s', ")
		.append("%.2f,%.2f,%.2f, ")
		.append("%.2f,'%s','%s', ")
		.append("'%s','%s','%s', ")
		.append("'%s','%s','%s', ")
		.append("'%s','%s','%s', ")
		.append("'%s','%s','%s','%s') ")
		.toString();
		
		String operno=pifaorderMain.getOperno();
		String opername="管理员";
		List<sysoperator> sysoList=AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(operno)).list();
		if(sysoList!=null&&sysoList.size()>0){
			opername=sysoList.get(0).getOper_name();
		}
		
		
		String supno=pifaorderMain.getSupno();
		String suppname="";
		List<supplierinfo> supList=AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(supno)).list();
		if(supList!=null&&supList.size()>0){
			suppname=supList.get(0).getSupcust_name();
		}
		
		String depno=pifaorderMain.getBranchno();
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Branch_no.eq(depno)).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		
		String lrdate=pifaorderMain.getOptime().substring(0, 10);
		String lrtime=pifaorderMain.getOptime().substring(11);
		String x=String.format(sql,guid,SettingUtil.SHOP_ID,pifaorderMain.getCfdd(), 
				pifaorderMain.getCounts(),pifaorderMain.getTotalmoney(),pifaorderMain.getMainnetcost(),
				pifaorderMain.getMaintotal(),"0","3",lrdate,
				pifaorderMain.getSupno(),lrdate,lrtime,
				pifaorderMain.getOperno(),opername,pifaorderMain.getOperno(),
				opername,suppname,dsc,"",pifaorderMain.getBranchno(),depname);
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	/** 提交直送退货 */
	public void uploadOrderMain_ZhiSongTuiHuo(ordermain pifaorderMain,String guid,String dsc) throws SQLException{
		String sql = new StringBuilder()
		.append(" INSERT INTO t_return_head(")
		.append(" billno,ORGCODE,PLACE, ")
		.append(" COUNTS,COST,NETCOST, ")
		.append(" TOTAL,CHKSTATUS,BILLTYPE,")
		.append(" BizDate,supcode,LRDATE,")
		.append(" LRTIME,ZDRCODE,ZDRNAME,")
		.append(" USERCODE,USERNAME,")
		.append(" SUPNAME,Remark,DepCode,DepName)VALUES")
		.append("('%s','%s','%s', ")
		.append("%.2f,%.2f,%.2f, ")
		.append("%.2f,'%s', '%s',")
		.append("'%s','%s','%s', ")
		.append("'%s','%s','%s', ")
		.append("'%s','%s', ")
		.append("'%s','%s','%s','%s') ")
		.toString();
		
		String operno=pifaorderMain.getOperno();
		String opername="管理员";
		List<sysoperator> sysoList=AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(operno)).list();
		if(sysoList!=null&&sysoList.size()>0){
			opername=sysoList.get(0).getOper_name();
		}
		
		String depno=pifaorderMain.getBranchno();
		String depname="";
		List<depart> departList=AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Branch_no.eq(depno)).list();
		if(departList!=null&&departList.size()>0){
			depname=departList.get(0).getDepart_name();
		}
		
		String supcode=pifaorderMain.getSupno();
		String suppname="";
		List<supplierinfo> supList=AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(supcode)).list();
		if(supList!=null&&supList.size()>0){
			suppname=supList.get(0).getSupcust_name();
		}
		
		String billdate=pifaorderMain.getOptime().substring(0, 10);
		String billtime=pifaorderMain.getOptime().substring(11);
		
		
		// BILLTYPE is the char '2', which %s renders as 2, while uploadtuihuoMain writes 0 to the
		// same table. Remark takes dsc.
		String x=String.format(sql,guid,SettingUtil.SHOP_ID,pifaorderMain.getCfdd(),
				pifaorderMain.getCounts(),pifaorderMain.getTotalmoney(),pifaorderMain.getMainnetcost(),
				pifaorderMain.getMaintotal(),"0",'2',
				billdate,supcode,billdate,
				billtime,pifaorderMain.getOperno(),opername,
				pifaorderMain.getOperno(),opername,suppname,
				dsc,pifaorderMain.getBranchno(),depname);
		JdbcHelper2.insertWithReturnPrimeKey(x);
	}
	
	
	/***获取POS机号列表*/
	public List<String> getPosList(){
		String sql=String.format("Select POSNO From t_pos where ORGCODE='%s';",SettingUtil.SHOP_ID);
		ResultSet rs =null;
		List<String> posSet = new ArrayList<String>();
		try{
			rs=JdbcHelper2.queryEx(sql);
			// Collects every POS number for the current shop. No rows give an empty list, while a
			// SQLException gives null.
			while(rs.next()){
				posSet.add(rs.getString("POSNO"));
			}
			return posSet;
		}catch(SQLException ex){
			ex.printStackTrace();
		}finally{
			JdbcHelper2.free(rs);
		}
		return null;
	}
	
	/**
	 * 零售销货 
	 * @param pifaorderMain
	 * @param orderDetailList
	 * @throws Exception 
	 */
	public String uploadSaleForm(ordermain pifaorderMain,List<OrderDetailData> orderDetailList) throws Exception{
		Connection con = null;
		Statement st = null;
		boolean lowautocommit = false;
		String serialno="";
		try {
			con = JdbcUtils.getConnection();	
			con.setTransactionIsolation(Connection.TRANSACTION_REPEATABLE_READ);
			con.setAutoCommit(lowautocommit);
			st = con.createStatement();
			String billTime=TimeUtil.getDateTimeByPattern("HH:mm:ss");
			String billDate=TimeUtil.getDateTimeByPattern("yyyy-MM-dd");
			//取以9开头的最大流水号加一
			ResultSet rs =st.executeQuery("select cast(max(serialno) as numeric)+1 as serialno  from t_flow_total where orgcode='"+pifaorderMain.getBranchno()+"' and serialno like '9%' ");
			if(rs!=null && rs.next()) {
				int rs_serialno = rs.getInt("serialno");
		        // A null maximum reads as 0 through getInt, so the first sale starts from 9
		        // followed by StringUtil.getLengthNumer(1, 7).
		        if(rs_serialno != 0){
		        	serialno = rs_serialno+"";
		        }else{
		        	serialno = "9"+StringUtil.getLengthNumer(1, 7);
		        }   
			}
			if(!StringUtil.isNotEmpty(serialno, true)){
				// Raised when the query returns no row and serialno stays empty. It is a plain
				// Exception, not a SQLException, so the rollback branch does not run; the finally
				// block still closes the connection.
				throw new Exception("获取流水号异常");
			}
			double dTotal = 0;
			for(int i=0;i<orderDetailList.size();i++)
			{
				OrderDetailData orderDetail=orderDetailList.get(i);
				
				// The sale total is the sum of each line's subamt text parsed as a double. It is
				// used later for both the total row and the payment row.
				dTotal=dTotal+Double.parseDouble(orderDetail.getSubamt());
				items gcInfo=AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(orderDetail.getItemno())).list().get(0);
				String itemInsert="INSERT INTO t_flow_item(PosNo, OrgCode, SDate, STime, SerialNo,"+
						"PageNo, ItemNo, TranType, CshCode, ClkCode, ItemType, PluCode, BarCode, PluName, "+
						"DepCode, ClsCode, PluPrice, PluQty, PluDsc, PluTotal,TradeDate,AccDate)"+
						"values('%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s',%.2f,%.2f,%.2f,%.2f,'%s','%s')";
				// Each line is written as page "01" with its 1-based position, padded to two
				// places, as ItemNo. Transaction type is "B", the operator serves as both cashier
				// and clerk, and item type is "P".
				String x=String.format(itemInsert,pifaorderMain.getStoreno(),pifaorderMain.getBranchno(), billDate, billTime, serialno,
						"01", StringUtil.getLengthNumer(i+1, 2), "B",pifaorderMain.getOperno(),pifaorderMain.getOperno(), "P", orderDetail.getItemno(),
						orderDetail.getBarcode(),orderDetail.getName(), gcInfo.getDepcode(),gcInfo.getItem_clsno(),
						Double.parseDouble(orderDetail.getRealprice()),Double.parseDouble(orderDetail.getRealqty()),0.0,Double.parseDouble(orderDetail.getSubamt()),
						billDate,billDate);
				st.execute(x);
			}
			String totalInsert="INSERT INTO t_flow_total(PosNo, OrgCode, SDate, STime, SerialNo, TranType, CshCode, "+
					"TotalDsc, Total, TotalPay, Change, EcwChange, CustFlag,TradeDate,AccDate)"+
					"values('%s','%s','%s','%s','%s','%s','%s',%.2f,%.2f,%.2f,'%s','%s','%s','%s','%s')";
			// The total row uses a discount of 0, with Total and TotalPay both equal to the summed
			// lines and Change and EcwChange 0. It shares PosNo, date, time and serial with the
			// item rows so they join as one sale.
			String x2=String.format(totalInsert,pifaorderMain.getStoreno(),pifaorderMain.getBranchno(), billDate, billTime, serialno,
					"B",pifaorderMain.getOperno(), 0.00, dTotal, dTotal,0,0,
					"0",billDate,billDate);
			st.execute(x2);
			//写入付款表
			String payInsert="INSERT INTO t_flow_pay(PosNo, OrgCode, SDate, STime, SerialNo, ItemNo, "+
					"PayFlag,TranType, CshCode, Amount, PayAmount, PayID, AccDate,TradeDate) values"+
					"('%s','%s','%s','%s','%s','%s','%s','%s','%s',%.2f,%.2f,'%s','%s','%s')";
			// A single payment line, ItemNo "1", pays the whole total. It therefore assumes
			// exactly one tender covering the sale.
			String x3=String.format(payInsert,pifaorderMain.getStoreno(),pifaorderMain.getBranchno(), billDate, billTime, serialno,
					"1","0","B",pifaorderMain.getOperno(),dTotal,dTotal,"(无)",billDate,billDate);
			st.execute(x3);
			con.commit();// 这个很重要。如果不执行，事物就不会当作成功事物！
		}
		catch (SQLException e) 
		{			
			if (con != null) 
			{
				try {
					con.rollback();// 发生错误，回滚了事务。
					st.close();					
					
				} 
				catch (SQLException e2) 
				{
					e2.printStackTrace();
				}
			}
			throw e;// 向外层处理异常抛出
		} 
		finally 
		{
			if (con != null) 
			{
				try 
				{
					con.close();
				} 
				catch (SQLException e) 
				{
					e.printStackTrace();
				}
			}
		}
		// The serial is returned only after commit, so callers receive it for a sale that is
		// already stored.
		return serialno;
	}

	public boolean updateUserInfo(sysoperator oper_info) {
		String sql=String.format("select count(*) from a_sys_grant where oper_no='%s'",oper_info.getOper_no());
		int num=0;
		try {
			Object pi_no=JdbcHelper2.getSingle(sql);
			// A null result makes toString throw NullPointerException, which the SQLException
			// handler does not catch.
			num=Integer.parseInt(pi_no.toString());
			// An existing grant row for the operator is updated in place; otherwise a new one is
			// inserted with the same fields. true is returned after either statement, and false
			// after a SQLException.
			if (num != 0)
	            {
	                String update = String.format("update a_sys_grant set jinjia_visible=%d,stock_visible=%d,pwd='%s',funlist='%s',isadmin=%d,isDisable=%d" +
	                		"where oper_no='%s'",oper_info.getJinjia_visible()
	                		,oper_info.getStock_visible(),oper_info.getPwd(),oper_info.getFunlist(),oper_info.getIsadmin(),oper_info.getIsDisable(),oper_info.getOper_no());
	                JdbcHelper2.update(update);
	            } else
	            {

	                String insert = String.format("insert into a_sys_grant(jinjia_visible,stock_visible,pwd,funlist,isadmin,isDisable," +
	                		"oper_no) values(%d,%d,'%s','%s',%d,%d,'%s')"
	                		,oper_info.getJinjia_visible(),oper_info.getStock_visible(),oper_info.getPwd(),oper_info.getFunlist(),
	                		oper_info.getIsadmin(),oper_info.getIsDisable(),oper_info.getOper_no());
	                JdbcHelper2.update(insert);
	            }
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}

	public String uploadZuHeCuXiao(PromPriceMain promPriceMain) throws Exception {
		Connection con = null;
		Statement st = null;
		try {
			con = JdbcUtils.getConnection();	
			con.setTransactionIsolation(Connection.TRANSACTION_REPEATABLE_READ);
			con.setAutoCommit(false);
			st = con.createStatement();
			// The bill number is obtained before anything is batched, and it is returned to the
			// caller after a successful commit.
			String billNo=generateOrderNoEx("PR",SettingUtil.SHOP_ID);
			String billDate=TimeUtil.getDateTimeByPattern("yyyy-MM-dd");
			String billTime=TimeUtil.getDateTimeByPattern("HH:mm:ss");
			String userno=promPriceMain.getUserNo();
			String username=promPriceMain.getUserName();
			if(!StringUtil.isNotEmpty(userno, true))
				userno="0000";
			if(!StringUtil.isNotEmpty(username, true))
				username="管理员";
			int dscalldep=0;
			int dscallcls=0;
			int dscallsup=0;
			// A department, class or supplier list that is non-blank sets the matching ISDEPDSC,
			// ISCLSDSC or ISSUPDSC flag to 1. The flags are written as text through %s.
			if(StringUtil.isNotEmpty(promPriceMain.getDeptDsc(), true))
				dscalldep=1;
			if(StringUtil.isNotEmpty(promPriceMain.getClsDsc(), true))
				dscallcls=1;
			if(StringUtil.isNotEmpty(promPriceMain.getSupDsc(), true))
				dscallsup=1;
			//插入基本信息
			st.addBatch(String.format("INSERT INTO t_prom_head\n\t(BILLNO, DSCNAME, CUSTTYPE, YHTYPE, ISALLDSC\n\t, ALLDSTYPE, ALLDSCRATE, ISDEPDSC, ISCLSDSC, ISSUPDSC\n\t, ISBRDDSC, ISPLUDSC, YWTYPE, AUTORATE, ISALLCUST\n\t, LRDATE, LRTIME, RZDATE, RZTIME, USERCODE\n\t, USERNAME, ZDRCODE, ZDRNAME, SHRCODE, SHRNAME\n\t, CHKSTATUS, REMARK)\nVALUES ('%s', '%s', '0', '0', '0'\n\t, '%s', %.2f, '%s', '%s', '%s'\n\t, '0', '0', '0', '0', '0'\n\t, '%s', '%s', '', '', '%s'\n\t, '%s', '%s', '%s', '', ''\n\t, '0', '%s')",
					billNo,promPriceMain.getDscName(),promPriceMain.getDscType(),promPriceMain.getDscRate(),dscalldep,
					dscallcls,dscallsup,billDate,billTime,userno,username,
					userno,username,promPriceMain.getMemo()));
			//写入生效范围，门店以|分隔
			String[] orgs=promPriceMain.getBranchNo().split("\\|");
			for(int i=0;i<orgs.length;i++)
			{
				st.addBatch(String.format("Insert Into t_prom_org (BILLNO,ORGCODE) Values('%s','%s')",billNo,orgs[i]));
			}
			//写入时间段
			st.addBatch(String.format("INSERT INTO t_prom_time\n\t(BILLNO, DSTIMENO, BGNDATE, ENDDATE, BGNTIME\n\t, ENDTIME, WEEKDAYS, VIPDAYS)\nVALUES ('%s', '230217133437049', '%s', '%s', '00:00:00'\n\t, '23:59:59', '1111111', '1111111111111111111111111111111')",
					billNo,promPriceMain.getBeginDate(),promPriceMain.getEndDate()));
			//写入大类、部门、供应商折扣
			if(promPriceMain.getClsDsc()!=null)
			{
				// Each class code becomes a body row with GrpType "C". Department codes use "D"
				// and supplier codes "S". All rows share the head's rate and discount type. A list
				// that is empty but not null still splits into one element, so it adds one row
				// with an empty code.
				String[] allclss=promPriceMain.getClsDsc().split("\\|");
				for(int i=0;i<allclss.length;i++)
				{
					st.addBatch(String.format("INSERT INTO t_prom_body\n(BillNo, GrpType, GrpCode, DscRate, Remark\n, DsType)\nVALUES ('%s', '%s', '%s', %.2f, ''\n, '%s')",
							billNo,"C",allclss[i],promPriceMain.getDscRate(),promPriceMain.getDscType()));
				}
			}
			if(promPriceMain.getDeptDsc()!=null)
			{
				String[] alldeps=promPriceMain.getDeptDsc().split("\\|");
				for(int i=0;i<alldeps.length;i++)
				{
					st.addBatch(String.format("INSERT INTO t_prom_body\n(BillNo, GrpType, GrpCode, DscRate, Remark\n, DsType)\nVALUES ('%s', '%s', '%s', %.2f, ''\n, '%s')",
							billNo,"D",alldeps[i],promPriceMain.getDscRate(),promPriceMain.getDscType()));
				}
			}
			if(promPriceMain.getSupDsc()!=null)
			{
				String[] allsups=promPriceMain.getSupDsc().split("\\|");
				for(int i=0;i<allsups.length;i++)
				{
					st.addBatch(String.format("INSERT INTO t_prom_body\n(BillNo, GrpType, GrpCode, DscRate, Remark\n, DsType)\nVALUES ('%s', '%s', '%s', %.2f, ''\n, '%s')",
							billNo,"S",allsups[i],promPriceMain.getDscRate(),promPriceMain.getDscType()));
				}
			}
		
			// Every statement queued above runs here in one batch. Any failure reaches the
			// SQLException handler, which rolls back the whole promotion.
			st.executeBatch();
			con.commit();
			return billNo;
		}catch (SQLException e) 
		{			
			if (con != null) 
			{
				try {
					con.rollback();// 发生错误，回滚了事务。
					st.close();					
					
				} 
				catch (SQLException e2) 
				{
					e2.printStackTrace();
				}
			}
			throw e;// 向外层处理异常抛出
		} 
		finally 
		{
			if (con != null) 
			{
				try 
				{
					con.close();
				} 
				catch (SQLException e) 
				{
					e.printStackTrace();
				}
			}
		}
		
	}

	
	
	public byte[] queryGoodsImage(String pluno) throws SQLException{
		String sql =String.format("select top 1 pluimg from t_plu_image where plucode='%s'",pluno);
		ResultSet rs = JdbcHelper2.queryEx(sql);
		byte[] data = null;
		// With top 1 at most one row comes back. The method returns null when the item has no
		// image.
		while(rs.next()){
			data = rs.getBytes("pluimg");
		}
		return data;
	}
	
	public int uploadGoodsImage(String plucode,String picpath) {
		Connection con = null;
		int result = 0;
		PreparedStatement ps=null;
		try {
			con = JdbcUtils.getConnection();	
			// Counting existing rows first decides between inserting a new image row and updating
			// the pluimg of the rows already there.
			PreparedStatement countPs = con.prepareStatement("select count(*) as count  from t_plu_image where plucode=?");
			countPs.setString(1, plucode);
			ResultSet rs = countPs.executeQuery();
			int count = 0;
			while(rs.next()){
				count = rs.getInt("count");
			}
			rs.close();
			File file = new File(picpath);
			// The whole file is read into memory before the write. A missing or unreadable file
			// falls into the catch and returns 0.
			FileInputStream inStream = new FileInputStream(file);
			byte[] data =StringUtil.toByteArray(inStream); 
			if(count == 0){
				ps = con.prepareStatement("insert into t_plu_image(pluid,plucode,imgtype,imgsize,pwidth,pheight,pluimg,picformat,showmode,remark)values(?,?,?,?,?,?,?,?,?,?)");
				ps.setString(1, "0");
				ps.setString(2, plucode);
				ps.setString(3, "1");
				ps.setString(4, "1");
				ps.setString(5, "100");
				ps.setString(6, "100");
				ps.setBytes(7, data);
				ps.setString(8, "1");
				ps.setString(9, "0");
				ps.setString(10, "手机app录入");
			}else{
				ps = con.prepareStatement("update t_plu_image set pluimg=? where plucode=?");
				ps.setBytes(1, data);
				ps.setString(2, plucode);
			}
			// result is the affected-row count from the insert or update, and 0 is returned after
			// any exception.
			result = ps.executeUpdate();
			ps.close();
		} catch (Exception e) {
			result = 0;
		}
		finally 
		{
			if (con != null) 
			{
				try 
				{
					con.close();
				} 
				catch (SQLException e) 
				{
					e.printStackTrace();
				}
			}
		}
		
		
		return result;
	}

}
