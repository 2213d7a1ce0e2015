-- Stand-in for the shop's SQL Server back-office schema (tables and columns the app reads and writes), loaded into H2.
-- Dates and times are text ('yyyy-MM-dd', 'HH:mm:ss'), flags are char(1), amounts numeric(16,4).

CREATE TABLE sysdatabases (name varchar(128), dbid int);
CREATE VIEW sysobjects AS SELECT LOWER(TABLE_NAME) AS name, CASE TABLE_TYPE WHEN 'BASE TABLE' THEN 'U' ELSE 'V' END AS xtype
    FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC';
CREATE TABLE sys_billno (billtype varchar(10), orgcode varchar(20), billdate varchar(8), serial int);

CREATE TABLE t_shop (OrgCode varchar(20) PRIMARY KEY, OrgName varchar(100), OrgType char(1), JPriceRule char(1), CalcType char(1),
    SjRate numeric(16,4), Http varchar(100), Email varchar(100), FTP varchar(100), tel varchar(50), Fax varchar(50),
    linkMan varchar(50), addr varchar(200), Remark varchar(200), AREA varchar(50), IsDbDeploy char(1), MngPluByCenter char(1),
    MngCSStock char(1), IsConfirm char(1), Ip varchar(50), PortNo varchar(10), AreaCode varchar(20));
CREATE TABLE t_pos (POSNO varchar(10), ORGCODE varchar(20));
CREATE TABLE t_user (usercode varchar(20) PRIMARY KEY, username varchar(50), OrgCode varchar(20));
CREATE TABLE t_syscfg (itemname varchar(50), itemvalue varchar(200));
CREATE TABLE t_dept (DepCode varchar(20) PRIMARY KEY, DepName varchar(100), DepLevel int, islast char(1),
    uppercode1 varchar(20), uppercode2 varchar(20), uppercode3 varchar(20), uppercode4 varchar(20));
CREATE TABLE t_dep_level (levelnum int, codelen int, iscode char(1));
CREATE TABLE t_gclass (ClsCode varchar(20) PRIMARY KEY, ClsName varchar(100), clslevel int,
    UpperCode1 varchar(20), UpperCode2 varchar(20), UpperCode3 varchar(20), UpperCode4 varchar(20));
CREATE TABLE t_gclass_level (levelnum int, codelen int, iscode char(1));
CREATE TABLE t_brand (brandcode varchar(20), BrandName varchar(100));
CREATE TABLE t_supplier (supcode varchar(20) PRIMARY KEY, supname varchar(100), addr varchar(200), mncode varchar(50),
    tel varchar(50), Contact varchar(50), jymode char(1));
CREATE TABLE t_customer (custcode varchar(20) PRIMARY KEY, custname varchar(100), zccode varchar(20));
CREATE TABLE t_tend (tendcode varchar(10), tendname varchar(50), serialno int);
CREATE TABLE t_max_serial (maxserial int, ruletype varchar(10), rulecode varchar(20));

CREATE TABLE t_plu (PluCode varchar(20) PRIMARY KEY, BarCode varchar(30), PluName varchar(100), mncode varchar(50),
    MNGCS char(1), TARE numeric(16,4), FITSKIN char(1), PURPOSECODE varchar(20), BEAMTCODE varchar(20), DepCode varchar(20),
    ClsCode varchar(20), Spec varchar(50), CARGONO varchar(30), Unit varchar(20), ETPCODE varchar(20), supcode varchar(20),
    NETJPRICE numeric(16,4), JPRICE numeric(16,4), PRICE numeric(16,4), VIPPRICE numeric(16,4), PFPRICE numeric(16,4),
    PSPRICE numeric(16,4), JTaxRate numeric(16,4), STaxRate numeric(16,4), DKRATE numeric(16,4), PluType char(1),
    LRDATE varchar(20), ISWEIGHT char(1), PluStatus char(1), ASKCNT numeric(16,4), SEASON varchar(10), keepdays int,
    brandcode varchar(20), USERCODE varchar(20), USERNAME varchar(50), chgdate varchar(20), INITCOUNT numeric(16,4),
    GROSSWEIGHT numeric(16,4), NETWEIGHT numeric(16,4), TOPSTOCK numeric(16,4), LOWSTOCK numeric(16,4), PSCYCLE int,
    JHCYCLE int, REMARK varchar(200), innercode varchar(20), prodarea varchar(50), itemcnt numeric(16,4),
    modify_date varchar(20), build_date varchar(20));
CREATE TABLE t_plu_org (PluCode varchar(20), OrgCode varchar(20), IsRight char(1), OJPrice numeric(16,4),
    NetJPrice numeric(16,4), JPrice numeric(16,4), Price numeric(16,4), PsPrice numeric(16,4), PFPrice numeric(16,4),
    VipPrice numeric(16,4), LJPrice numeric(16,4), HJPrice numeric(16,4), GCount numeric(16,4), CCount numeric(16,4),
    supcode varchar(20), IsCg char(1), Total numeric(16,4), Cost numeric(16,4), TzAmount numeric(16,4), NetCost numeric(16,4),
    DMS numeric(16,4), NewJhDate varchar(20), NewXsDate varchar(20), SjDate varchar(20), YjDate varchar(20),
    NewPsDate varchar(20), TopStock numeric(16,4), LowStock numeric(16,4), JhCycle int, PsCycle int, IsXs char(1),
    IsTh char(1), IsAsk char(1), IsZs char(1), PRIMARY KEY (PluCode, OrgCode));
CREATE VIEW v_plu AS SELECT PluCode, PluName AS MainPluName, BarCode AS MainBarCode, prodarea AS ProdArea, JTaxRate,
    PluStatus, PluType, ClsCode, CARGONO AS CargoNo, Spec AS MainSpec, Unit, supcode, brandcode, DepCode FROM t_plu;
CREATE TABLE t_barcode_ref (plucode varchar(20), barcode varchar(30), pluname varchar(100), spec varchar(50));
CREATE TABLE t_plupack (PackCode varchar(30), PluCode varchar(20), Counts numeric(16,4));
CREATE TABLE t_multi_pack (PluCode varchar(20), UnitName varchar(20), BarCode varchar(30), ItemCnt numeric(16,4));
CREATE TABLE t_plu_image (pluid varchar(20), plucode varchar(20), imgtype varchar(10), imgsize varchar(10),
    pwidth varchar(10), pheight varchar(10), pluimg varbinary, picformat varchar(10), showmode varchar(10), remark varchar(200));
CREATE TABLE t_sys_item_refer (item_no varchar(30), item_name varchar(100), product_area varchar(50), unit_no varchar(20),
    item_size varchar(50));
CREATE TABLE bi_t_item_e (item_no varchar(20), item_name varchar(100));
CREATE TABLE t_whsle_policy (ZcCode varchar(20), ZcName varchar(50), PriceRef char(1), ComputeMode char(1),
    ComputeRate numeric(16,4), PriceDot int);
CREATE TABLE t_whsle_cust_info (custcode varchar(20), PluCode varchar(20), PfPrice numeric(16,4));
CREATE TABLE t_chkcard (orgcode varchar(20), cardcode varchar(20), cardname varchar(50));
CREATE TABLE t_chkcard_plu (orgcode varchar(20), cardcode varchar(20), serialno varchar(20), plucode varchar(20),
    barcode varchar(30), pluname varchar(100), spec varchar(50), colorcode varchar(10), sizecode varchar(10));
CREATE TABLE t_orderquote_head (billno varchar(30), supcode varchar(20), orgcode varchar(20), RZdate varchar(20));
CREATE TABLE t_orderquote_body (billno varchar(30), serialno varchar(20), plucode varchar(20), barcode varchar(30),
    jprice numeric(16,4), netjprice numeric(16,4));
CREATE TABLE t_orderquote_org (billno varchar(30), serialno varchar(20), plucode varchar(20), orgcode varchar(20));
CREATE TABLE t_check_task (pdtype char(1), pdno varchar(30), pdname varchar(100), stockdate varchar(20), pddate varchar(20),
    orgcode varchar(20), pdstatus char(1));
CREATE TABLE t_check_snap (pdno varchar(30), plucode varchar(20), netjprice numeric(16,4), ocount numeric(16,4));
CREATE TABLE ic_t_check_init (sheet_no varchar(30), check_branch varchar(20), approve_flag char(1));
CREATE TABLE bi_t_branch_info (branch_id varchar(20), branch_name varchar(100));

CREATE TABLE t_prom_head (billno varchar(30), DSCNAME varchar(100), CUSTTYPE char(1), YHTYPE char(1), ISALLDSC char(1),
    ALLDSTYPE varchar(10), ALLDSCRATE numeric(16,4), ISDEPDSC char(1), ISCLSDSC char(1), ISSUPDSC char(1), ISBRDDSC char(1),
    ISPLUDSC char(1), YWTYPE char(1), AUTORATE char(1), ISALLCUST char(1), LRDATE varchar(20), LRTIME varchar(20),
    RZDATE varchar(20), RZTIME varchar(20), CHKSTATUS char(1), SHRCODE varchar(20), SHRNAME varchar(50),
    USERCODE varchar(20), USERNAME varchar(50), ZDRCODE varchar(20), ZDRNAME varchar(50), REMARK varchar(200));
CREATE TABLE t_prom_body (BILLNO varchar(30), SERIALNO varchar(20), GRPTYPE char(1), GRPCODE varchar(30), PRJCODE varchar(20),
    TEAMCODE varchar(20), CSBARCODE varchar(30), NETJPRICE numeric(16,4), JPRICE numeric(16,4), YHPRICE numeric(16,4),
    PFYHPRICE numeric(16,4), LMTCOUNT numeric(16,4), REMARK varchar(200), XLTYPE char(1), MAXCOUNT numeric(16,4),
    DSTYPE char(1), DSCRATE numeric(16,4), CALCTYPE char(1));
CREATE TABLE t_prom_org (billno varchar(30), ORGCODE varchar(20));
CREATE TABLE t_prom_time (billno varchar(30), DSTIMENO varchar(20), BGNDATE varchar(20), ENDDATE varchar(20),
    BGNTIME varchar(20), ENDTIME varchar(20), WEEKDAYS varchar(10), VIPDAYS varchar(40), CycleType char(1), CycleDate varchar(40));

CREATE TABLE t_order_head (BILLNO varchar(30), BIZDATE varchar(20), LRDATE varchar(20), LRTIME varchar(20), DEPCODE varchar(20),
    DEPNAME varchar(100), supcode varchar(20), SQAUREMODE char(1), PAYDATE varchar(20), ARRIVEDATE varchar(20),
    VALIDDATE varchar(20), STATE char(1), GOODSSTATE char(1), COUNTS numeric(16,4), COST numeric(16,4), NETCOST numeric(16,4),
    ISZS char(1), ORGCODE varchar(20), BILLTYPE char(1), DHCOUNT numeric(16,4), ZDRCODE varchar(20), ZDRNAME varchar(50),
    USERCODE varchar(20), USERNAME varchar(50), ACCDATE varchar(20), RZDATE varchar(20), RZTIME varchar(20),
    SHRCODE varchar(20), SHRNAME varchar(50), CHKSTATUS char(1), SUPNAME varchar(100), PRNTIMES int, REMARK varchar(200),
    ZsNo varchar(30));
CREATE TABLE t_order_body (BILLNO varchar(30), SERIALNO varchar(20), PLUCODE varchar(20), BARCODE varchar(30),
    PLUNAME varchar(100), CARGONO varchar(30), SPEC varchar(50), UNIT varchar(20), PUNIT varchar(20), PCOUNT numeric(16,4),
    ITEMCNT numeric(16,4), SGLCOUNT numeric(16,4), JPRICE numeric(16,4), NETJPRICE numeric(16,4), ORNJPRICE numeric(16,4),
    ORNNETJPRICE numeric(16,4), PRICE numeric(16,4), COUNTS numeric(16,4), COST numeric(16,4), NETCOST numeric(16,4),
    JTAXRATE numeric(16,4), REMARK varchar(200), DEPCODE varchar(20), DEPNAME varchar(100), DHCOUNT numeric(16,4), TAG varchar(10));
CREATE TABLE t_accept_head (billno varchar(30), ORGCODE varchar(20), PLACE varchar(50), COUNTS numeric(16,4),
    COST numeric(16,4), NETCOST numeric(16,4), TOTAL numeric(16,4), CHKSTATUS char(1), BILLTYPE char(1), bizDate varchar(20),
    supcode varchar(20), LRDATE varchar(20), LRTIME varchar(20), ZDRCODE varchar(20), ZDRNAME varchar(50), USERCODE varchar(20),
    USERNAME varchar(50), SUPNAME varchar(100), Remark varchar(200), OrderNo varchar(30), DepCode varchar(20), DepName varchar(100));
CREATE TABLE t_accept_body (billno varchar(30), PLUCODE varchar(20), SERIALNO varchar(20), supcode varchar(20),
    BARCODE varchar(30), PLUNAME varchar(100), UNIT varchar(20), JPRICE numeric(16,4), NETJPRICE numeric(16,4),
    ORNJPRICE numeric(16,4), ORNNETJPRICE numeric(16,4), PRICE numeric(16,4), COST numeric(16,4), NETCOST numeric(16,4),
    TOTAL numeric(16,4), JTAXRATE numeric(16,4), Counts numeric(16,4), SglCount numeric(16,4), KeepDays numeric(16,4),
    JXPRICE numeric(16,4), DEPCODE varchar(20), DepName varchar(100), Spec varchar(50), PUnit varchar(20), PCount numeric(16,4),
    ItemCnt numeric(16,4), IsDscJPrice varchar(10), productdate varchar(20), qualitydate varchar(20));
CREATE TABLE t_return_head (billno varchar(30), ORGCODE varchar(20), PLACE varchar(50), COUNTS numeric(16,4),
    COST numeric(16,4), NETCOST numeric(16,4), TOTAL numeric(16,4), CHKSTATUS char(1), BILLTYPE char(1), BizDate varchar(20),
    supcode varchar(20), LRDATE varchar(20), LRTIME varchar(20), ZDRCODE varchar(20), ZDRNAME varchar(50), USERCODE varchar(20),
    USERNAME varchar(50), SUPNAME varchar(100), Remark varchar(200), DepCode varchar(20), DepName varchar(100));
CREATE TABLE t_return_body (billno varchar(30), PLUCODE varchar(20), SERIALNO varchar(20), BARCODE varchar(30),
    PLUNAME varchar(100), UNIT varchar(20), JPRICE numeric(16,4), NETJPRICE numeric(16,4), PRICE numeric(16,4),
    COST numeric(16,4), NETCOST numeric(16,4), TOTAL numeric(16,4), JTAXRATE numeric(16,4), Counts numeric(16,4),
    SglCount numeric(16,4), JXPRICE numeric(16,4), DEPCODE varchar(20), PUnit varchar(20), PCount numeric(16,4), ItemCnt numeric(16,4));
CREATE TABLE t_whsale_head (billno varchar(30), ORGCODE varchar(20), PLACE varchar(50), COUNTS numeric(16,4),
    COST numeric(16,4), NETCOST numeric(16,4), TOTAL numeric(16,4), CHKSTATUS char(1), bizDATE varchar(20), LRDATE varchar(20),
    LRTIME varchar(20), ZDRCODE varchar(20), ZDRNAME varchar(50), USERCODE varchar(20), USERNAME varchar(50),
    PayDATE varchar(20), custcode varchar(20), custname varchar(100), BillZKRate numeric(16,4), DepCode varchar(20),
    Pftotal numeric(16,4), ornPFTotal numeric(16,4), YSTotal numeric(16,4), Remark varchar(200));
CREATE TABLE t_whsale_body (billno varchar(30), PLUCODE varchar(20), SERIALNO varchar(20), BARCODE varchar(30),
    PLUNAME varchar(100), UNIT varchar(20), JPRICE numeric(16,4), NETJPRICE numeric(16,4), PRICE numeric(16,4),
    COST numeric(16,4), NETCOST numeric(16,4), TOTAL numeric(16,4), JTAXRATE numeric(16,4), PCOUNT numeric(16,4),
    SglCount numeric(16,4), DEPCODE varchar(20), OrnpfPrice numeric(16,4), ZkRate numeric(16,4), PFPrice numeric(16,4),
    Counts numeric(16,4), ZpCount numeric(16,4), PFTotal numeric(16,4), ZRTotal numeric(16,4), PluDscTotal numeric(16,4),
    ShareTotal numeric(16,4), OrnPFTotal numeric(16,4), YSTotal numeric(16,4), JpPrice numeric(16,4), PUnit varchar(20),
    ItemCnt numeric(16,4), Spec varchar(50), depname varchar(100));
CREATE TABLE t_whreturn_head (billno varchar(30), ORGCODE varchar(20), PLACE varchar(50), COUNTS numeric(16,4),
    COST numeric(16,4), NETCOST numeric(16,4), TOTAL numeric(16,4), CHKSTATUS char(1), PFTOTAL numeric(16,4),
    bizDATE varchar(20), LRDATE varchar(20), LRTIME varchar(20), ZDRCODE varchar(20), ZDRNAME varchar(50),
    USERCODE varchar(20), USERNAME varchar(50), ACCDATE varchar(20), custcode varchar(20), custname varchar(100),
    PFSaleNo varchar(30), Remark varchar(200));
CREATE TABLE t_whreturn_body (billno varchar(30), PLUCODE varchar(20), SERIALNO varchar(20), BARCODE varchar(30),
    PLUNAME varchar(100), CARGONO varchar(30), SPEC varchar(50), PRODAREA varchar(50), PUNIT varchar(20), PCOUNT numeric(16,4),
    UNIT varchar(20), PRICE numeric(16,4), JPRICE numeric(16,4), NETJPRICE numeric(16,4), PFPRICE numeric(16,4),
    COUNTS numeric(16,4), ORNpfTOTAL numeric(16,4), PFTOTAL numeric(16,4), ZRTOTAL numeric(16,4), COST numeric(16,4),
    NETCOST numeric(16,4), TOTAL numeric(16,4), JTAXRATE numeric(16,4), DEPCODE varchar(20), DEPNAME varchar(100),
    ITEMCNT numeric(16,4), SGLCOUNT numeric(16,4), ZPCOUNT numeric(16,4), OrnpfPrice numeric(16,4));
CREATE TABLE t_ask_head (BILLNO varchar(30), LRDATE varchar(20), LRTIME varchar(20), DEPCODE varchar(20), DEPNAME varchar(100),
    COUNTS numeric(16,4), COST numeric(16,4), NETCOST numeric(16,4), ZDRCODE varchar(20), ZDRNAME varchar(50),
    USERCODE varchar(20), USERNAME varchar(50), ACCDATE varchar(20), RZDATE varchar(20), RZTIME varchar(20),
    SHRCODE varchar(20), SHRNAME varchar(50), CHKSTATUS char(1), PRNTIMES int, STATE char(1), ORGCODE varchar(20));
CREATE TABLE t_ask_body (BILLNO varchar(30), SERIALNO varchar(20), PLUCODE varchar(20), BARCODE varchar(30),
    PLUNAME varchar(100), CARGONO varchar(30), SPEC varchar(50), UNIT varchar(20), PUNIT varchar(20), ITEMCNT numeric(16,4),
    PCOUNT numeric(16,4), SGLCOUNT numeric(16,4), JPRICE numeric(16,4), NETJPRICE numeric(16,4), PRICE numeric(16,4),
    COUNTS numeric(16,4), COST numeric(16,4), NETCOST numeric(16,4), JTAXRATE numeric(16,4), DEPCODE varchar(20),
    DEPNAME varchar(100), CGMODE varchar(10));
CREATE TABLE t_dist_head (billno varchar(30), orgcode varchar(20), lrdate varchar(20), lrtime varchar(20), depcode varchar(20),
    shopcode varchar(20), sqauremode char(1), paydate varchar(20), prntimes int, zpcount numeric(16,4), zpamount numeric(16,4),
    cost numeric(16,4), netcost numeric(16,4), Total numeric(16,4), rzdate varchar(20), rztime varchar(20), chkstatus char(1),
    Usercode varchar(20), username varchar(50), zdrcode varchar(20), zdrname varchar(50), depname varchar(100),
    Remark varchar(200), tag varchar(10));
CREATE TABLE t_dist_body (billno varchar(30), plucode varchar(20), ispsprice char(1), supcode varchar(20), serialno varchar(20),
    BarCode varchar(30), pluname varchar(100), cargono varchar(30), spec varchar(50), Unit varchar(20), itemcnt numeric(16,4),
    pcount numeric(16,4), sglcount numeric(16,4), jprice numeric(16,4), netjprice numeric(16,4), price numeric(16,4),
    zpprice numeric(16,4), zpcount numeric(16,4), ornzpcount numeric(16,4), zpamount numeric(16,4), cost numeric(16,4),
    netcost numeric(16,4), Total numeric(16,4), jtaxrate numeric(16,4), depname varchar(100), depcode varchar(20));
CREATE TABLE t_outtrans_head (BILLNO varchar(30), BIZDATE varchar(20), LRDATE varchar(20), LRTIME varchar(20),
    OUTORGCODE varchar(20), OUTORGNAME varchar(100), INORGCODE varchar(20), INORGNAME varchar(100), PLACE varchar(50),
    COUNTS numeric(16,4), COST numeric(16,4), NETCOST numeric(16,4), TOTAL numeric(16,4), PRNTIMES int, ACCDATE varchar(20),
    RZDATE varchar(20), RZTIME varchar(20), CHKSTATUS char(1), BILLTYPE char(1), ZDRCODE varchar(20), ZDRNAME varchar(50),
    USERCODE varchar(20), USERNAME varchar(50), SHRCODE varchar(20), SHRNAME varchar(50), ISOUT char(1), ORGCODE varchar(20),
    MAKERTYPE char(1));
CREATE TABLE t_outtrans_body (BILLNO varchar(30), SERIALNO varchar(20), PLUCODE varchar(20), DEPCODE varchar(20),
    DEPNAME varchar(100), BARCODE varchar(30), PLUNAME varchar(100), CARGONO varchar(30), SPEC varchar(50), UNIT varchar(20),
    PUNIT varchar(20), ITEMCNT numeric(16,4), PCOUNT numeric(16,4), SGLCOUNT numeric(16,4), JPRICE numeric(16,4),
    NETJPRICE numeric(16,4), PRICE numeric(16,4), COUNTS numeric(16,4), PLANCOUNTS numeric(16,4), COST numeric(16,4),
    NETCOST numeric(16,4), TOTAL numeric(16,4), JTAXRATE numeric(16,4));
CREATE TABLE t_check_head (BILLNO varchar(30), LRDATE varchar(20), LRTIME varchar(20), ORGCODE varchar(20), BILLTYPE char(1),
    PDNO varchar(30), PLACE varchar(50), GENTYPE char(1), COUNTS numeric(16,4), COST numeric(16,4), NETCOST numeric(16,4),
    TOTAL numeric(16,4), ZDRCODE varchar(20), ZDRNAME varchar(50), SHRCODE varchar(20), SHRNAME varchar(50),
    USERCODE varchar(20), USERNAME varchar(50), PRNTIMES int, CHKSTATUS char(1), Remark varchar(200));
CREATE TABLE t_check_body (BILLNO varchar(30), SERIALNO varchar(20), PLUCODE varchar(20), BARCODE varchar(30),
    PLUNAME varchar(100), CARGONO varchar(30), SPEC varchar(50), UNIT varchar(20), JPRICE numeric(16,4),
    NETJPRICE numeric(16,4), PRICE numeric(16,4), OCOUNT numeric(16,4), COUNTS numeric(16,4), COST numeric(16,4),
    NETCOST numeric(16,4), TOTAL numeric(16,4), DEPCODE varchar(20), DEPNAME varchar(100), PUNIT varchar(20),
    PCOUNT numeric(16,4), ITEMCNT numeric(16,4), SGLCOUNT numeric(16,4));
CREATE TABLE t_differ_head (BILLNO varchar(30), ORGCODE varchar(20), BIZDATE varchar(20), LRDATE varchar(20), LRTIME varchar(20),
    DEPCODE varchar(20), DEPNAME varchar(100), PLACE varchar(50), YKCOST numeric(16,4), YKNETCOST numeric(16,4),
    YKCOUNT numeric(16,4), YKTOTAL numeric(16,4), PRNTIMES int, ZDRCODE varchar(20), ZDRNAME varchar(50), USERCODE varchar(20),
    USERNAME varchar(50), ACCDATE varchar(20), RZDATE varchar(20), RZTIME varchar(20), SHRCODE varchar(20),
    SHRNAME varchar(50), CHKSTATUS char(1), REMARK varchar(200));
CREATE TABLE t_differ_body (SERIALNO varchar(20), BILLNO varchar(30), PLUCODE varchar(20), BARCODE varchar(30),
    PLUNAME varchar(100), CARGONO varchar(30), SPEC varchar(50), UNIT varchar(20), JPRICE numeric(16,4), NETJPRICE numeric(16,4),
    PRICE numeric(16,4), BOOKCOUNT numeric(16,4), REALCOUNT numeric(16,4), BOOKCOST numeric(16,4), BOOKNETCOST numeric(16,4),
    REALCOST numeric(16,4), REALNETCOST numeric(16,4), BOOKTOTAL numeric(16,4), REALTOTAL numeric(16,4), YKCOUNT numeric(16,4),
    YKCOST numeric(16,4), YKNETCOST numeric(16,4), YKTOTAL numeric(16,4), JTAXRATE numeric(16,4), DEPCODE varchar(20),
    DEPNAME varchar(100));
CREATE TABLE t_adjprice_head (billno varchar(30), bizdate varchar(20), LrDate varchar(20), LrTime varchar(20),
    DepCode varchar(20), supcode varchar(20), Counts numeric(16,4), TotalDiff numeric(16,4), PrnTimes int, AccDate varchar(20),
    RzDate varchar(20), ChkStatus char(1), ZdrCode varchar(20), ZdrName varchar(50), DepName varchar(100), Total numeric(16,4),
    NewTotal numeric(16,4), BillType char(1), OrgCode varchar(20), ReMark varchar(200), usercode varchar(20),
    username varchar(50), IsPlan char(1), SxDate varchar(20), SxTime varchar(20));
CREATE TABLE t_adjprice_body (billno varchar(30), SerialNo varchar(20), PluCode varchar(20), PluName varchar(100),
    CargoNo varchar(30), Spec varchar(50), Unit varchar(20), JPrice numeric(16,4), NetJPrice numeric(16,4),
    OldVipPrice numeric(16,4), OldPFPrice numeric(16,4), NewPFPrice numeric(16,4), OldPsPrice numeric(16,4),
    NewPsPrice numeric(16,4), OldPrice numeric(16,4), NewPrice numeric(16,4), newvipprice numeric(16,4), Counts numeric(16,4),
    TotalDiff numeric(16,4), JTaxRate numeric(16,4), remark varchar(200), DepName varchar(100), DepCode varchar(20),
    Total numeric(16,4), NewTotal numeric(16,4), BarCode varchar(30));
CREATE TABLE t_label_prn_task (PLUCODE varchar(20), PLUNAME varchar(100), BARCODE varchar(30), PRNCOUNT numeric(16,4),
    ORGCODE varchar(20), PRICE numeric(16,4), VIPPRICE numeric(16,4), UNIT varchar(20), SPEC varchar(50), PRODAREA varchar(50),
    PRNTYPE char(1), REMARK varchar(200), CSBARCODE varchar(30));

CREATE TABLE t_flow_total (PosNo varchar(10), OrgCode varchar(20), SDate varchar(20), STime varchar(20), SerialNo varchar(20),
    TranType char(1), CshCode varchar(20), TotalDsc numeric(16,4), Total numeric(16,4), TotalPay numeric(16,4),
    Change numeric(16,4), EcwChange numeric(16,4), CustFlag char(1), TradeDate varchar(20), AccDate varchar(20));
CREATE TABLE t_flow_item (PosNo varchar(10), OrgCode varchar(20), SDate varchar(20), STime varchar(20), SerialNo varchar(20),
    PageNo varchar(10), ItemNo varchar(10), TranType char(1), CshCode varchar(20), ClkCode varchar(20), ItemType char(1),
    PluCode varchar(20), BarCode varchar(30), PluName varchar(100), DepCode varchar(20), ClsCode varchar(20),
    PluPrice numeric(16,4), PluQty numeric(16,4), PluDsc numeric(16,4), PluTotal numeric(16,4), TradeDate varchar(20),
    AccDate varchar(20));
CREATE TABLE t_flow_pay (PosNo varchar(10), OrgCode varchar(20), SDate varchar(20), STime varchar(20), SerialNo varchar(20),
    ItemNo varchar(10), PayFlag char(1), TranType char(1), CshCode varchar(20), Amount numeric(16,4), PayAmount numeric(16,4),
    PayID varchar(50), AccDate varchar(20), TradeDate varchar(20));
