-- Stand-in for the shop's back-office data: one chain shop (8001) and a branch (8002), operators, items, a stock-take task.
INSERT INTO sysdatabases VALUES ('master', 1), ('tempdb', 2), ('model', 3), ('msdb', 4), ('ronghui', 5);

INSERT INTO t_shop (OrgCode, OrgName, OrgType, JPriceRule, CalcType, SjRate, tel, linkMan, addr, IsDbDeploy) VALUES
    ('8001', '荣辉超市总店', '1', '0', '0', 0, '0571-88880001', '王店长', '解放路1号', '1'),
    ('8002', '荣辉超市东门店', '2', '0', '0', 0, '0571-88880002', '赵店长', '东门街8号', '1');
INSERT INTO t_pos VALUES ('01', '8001'), ('02', '8001');
INSERT INTO t_user VALUES ('1001', '张三', '8001'), ('1002', '李四', '8001'), ('9999', '管理员', '8001');
INSERT INTO t_syscfg VALUES ('CLSLEVEL', '2'), ('PluRule', '0'), ('PluLen', '8');
INSERT INTO t_dept VALUES ('01', '食品部', 1, '0', NULL, NULL, NULL, NULL), ('0101', '休闲食品', 2, '1', '01', NULL, NULL, NULL),
    ('02', '日用品部', 1, '0', NULL, NULL, NULL, NULL), ('0201', '洗护用品', 2, '1', '02', NULL, NULL, NULL);
INSERT INTO t_dep_level VALUES (1, 2, '0'), (2, 4, '1');
INSERT INTO t_gclass VALUES ('10', '食品', 1, NULL, NULL, NULL, NULL), ('1001', '方便食品', 2, '10', NULL, NULL, NULL),
    ('1002', '饮料', 2, '10', NULL, NULL, NULL), ('20', '日化', 1, NULL, NULL, NULL, NULL), ('2001', '洗护', 2, '20', NULL, NULL, NULL);
INSERT INTO t_gclass_level VALUES (1, 2, '0'), (2, 4, '1');
INSERT INTO t_brand VALUES ('B01', '康师傅'), ('B02', '旺旺'), ('B03', '可口可乐');
INSERT INTO t_supplier VALUES ('S001', '杭州华润商贸有限公司', '滨江路100号', 'HRSM', '0571-86660001', '陈经理', '0'),
    ('S002', '浙江百货批发公司', '延安路200号', 'ZJBH', '0571-86660002', '刘经理', '0');
INSERT INTO t_customer VALUES ('C001', '城东便利店', 'Z01'), ('C002', '学校小卖部', 'Z01');
INSERT INTO t_whsle_policy VALUES ('Z01', '批发九折', '0', '1', 10, 2);
INSERT INTO t_tend VALUES ('0', '现金', 1), ('M', '会员卡', 2), ('F', '付款', 3);

INSERT INTO t_plu (PluCode, BarCode, PluName, mncode, DepCode, ClsCode, Spec, Unit, supcode, NETJPRICE, JPRICE, PRICE,
    VIPPRICE, PFPRICE, PSPRICE, JTaxRate, STaxRate, PluType, PluStatus, keepdays, brandcode, prodarea, itemcnt, LRDATE) VALUES
    ('10000001', '6920152400012', '康师傅红烧牛肉面', 'KSFHSNRM', '0101', '1001', '105g', '袋', 'S001', 2.83, 3.20, 4.50, 4.30, 4.00, 3.50, 13, 13, '0', '0', 180, 'B01', '天津', 1, '2024-01-01'),
    ('10000002', '6911988000019', '旺旺雪饼', 'WWXB', '0101', '1001', '84g', '包', 'S001', 4.42, 5.00, 6.80, 6.50, 6.00, 5.50, 13, 13, '0', '0', 270, 'B02', '湖南', 1, '2024-01-01'),
    ('10000003', '6928804011173', '可口可乐', 'KKKL', '0101', '1002', '330ml', '听', 'S002', 1.77, 2.00, 3.00, 2.80, 2.60, 2.20, 13, 13, '0', '0', 365, 'B03', '杭州', 1, '2024-01-01'),
    ('10000004', '6921168509256', '农夫山泉饮用天然水', 'NFSQ', '0101', '1002', '550ml', '瓶', 'S002', 0.88, 1.00, 2.00, 1.90, 1.50, 1.20, 13, 13, '0', '0', 365, NULL, '浙江', 1, '2024-01-01'),
    ('10000005', '6903148042441', '海飞丝洗发水', 'HFSXFS', '0201', '2001', '400ml', '瓶', 'S002', 26.55, 30.00, 45.00, 42.00, 38.00, 33.00, 13, 13, '0', '0', 1095, NULL, '广州', 1, '2024-01-01');
INSERT INTO t_plu_org (PluCode, OrgCode, IsRight, OJPrice, NetJPrice, JPrice, Price, PsPrice, PFPrice, VipPrice, LJPrice, HJPrice,
    GCount, CCount, supcode, IsCg, Total, Cost, TzAmount, NetCost, DMS, IsXs, IsTh, IsAsk, IsZs)
    SELECT PluCode, '8001', '1', JPRICE, NETJPRICE, JPRICE, PRICE, PSPRICE, PFPRICE, VIPPRICE, JPRICE, JPRICE, 100, 0, '', '1',
        PRICE * 100, JPRICE * 100, 0, NETJPRICE * 100, 1, '1', '1', '1', '1' FROM t_plu;
INSERT INTO t_plu_org (PluCode, OrgCode, IsRight, OJPrice, NetJPrice, JPrice, Price, PsPrice, PFPrice, VipPrice, LJPrice, HJPrice,
    GCount, CCount, supcode, IsCg, Total, Cost, TzAmount, NetCost, DMS, IsXs, IsTh, IsAsk, IsZs)
    SELECT PluCode, '8002', '1', JPRICE, NETJPRICE, JPRICE, PRICE, PSPRICE, PFPRICE, VIPPRICE, JPRICE, JPRICE, 20, 0, '', '1',
        PRICE * 20, JPRICE * 20, 0, NETJPRICE * 20, 1, '1', '1', '1', '1' FROM t_plu;
INSERT INTO t_barcode_ref VALUES ('10000003', '6928804011180', '可口可乐', '330ml'), ('10000004', '6921168509263', '农夫山泉饮用天然水', '550ml');
INSERT INTO t_plupack VALUES ('16928804011173', '10000003', 24), ('16921168509256', '10000004', 24);
INSERT INTO t_multi_pack VALUES ('10000003', '箱', '16928804011173', 24);
INSERT INTO t_whsle_cust_info VALUES ('C001', '10000001', 4.00), ('C001', '10000003', 2.60);
INSERT INTO t_sys_item_refer VALUES ('6901234567892', '统一老坛酸菜面', '成都', '袋', '120g');
INSERT INTO t_chkcard VALUES ('8001', 'H01', '一号货架');
INSERT INTO t_chkcard_plu VALUES ('8001', 'H01', '1', '10000001', '6920152400012', '康师傅红烧牛肉面', '105g', '00', '00'),
    ('8001', 'H01', '2', '10000002', '6911988000019', '旺旺雪饼', '84g', '00', '00');

INSERT INTO t_check_task VALUES ('0', 'PD2406001', '六月全场盘点', '2024-06-30', '2024-06-30', '8001', '0');
INSERT INTO t_check_snap SELECT 'PD2406001', PluCode, NetJPrice, GCount + CCount FROM t_plu_org WHERE OrgCode = '8001';
INSERT INTO bi_t_branch_info VALUES ('8001', '荣辉超市总店');
INSERT INTO ic_t_check_init VALUES ('PH2406001', '8001', '0');

INSERT INTO t_order_head (BILLNO, BIZDATE, LRDATE, LRTIME, DEPCODE, DEPNAME, supcode, SQAUREMODE, VALIDDATE, STATE, GOODSSTATE,
    COUNTS, COST, NETCOST, ISZS, ORGCODE, BILLTYPE, USERCODE, USERNAME, RZDATE, RZTIME, CHKSTATUS, SUPNAME, PRNTIMES, ZsNo) VALUES
    ('CG800124060001', '2024-06-01', '2024-06-01', '09:00:00', '0101', '休闲食品', 'S001', '0', '', '1', '0',
     20, 82.00, 72.50, '0', '8001', '0', '1001', '张三', '2024-06-01', '09:30:00', '1', '杭州华润商贸有限公司', 0, '');
INSERT INTO t_order_body (BILLNO, SERIALNO, PLUCODE, BARCODE, PLUNAME, UNIT, JPRICE, NETJPRICE, PRICE, COUNTS, COST, NETCOST,
    DEPCODE, DEPNAME) VALUES
    ('CG800124060001', '1', '10000001', '6920152400012', '康师傅红烧牛肉面', '袋', 3.20, 2.83, 4.50, 10, 32.00, 28.30, '0101', '休闲食品'),
    ('CG800124060001', '2', '10000002', '6911988000019', '旺旺雪饼', '包', 5.00, 4.42, 6.80, 10, 50.00, 44.20, '0101', '休闲食品');
INSERT INTO t_orderquote_head VALUES ('BJ800124060001', 'S001', '8001', '2024-06-01');
INSERT INTO t_orderquote_body VALUES ('BJ800124060001', '1', '10000001', '6920152400012', 3.10, 2.74);
INSERT INTO t_orderquote_org VALUES ('BJ800124060001', '1', '10000001', '8001');

INSERT INTO t_prom_head (billno, DSCNAME, CUSTTYPE, YHTYPE, YWTYPE, AUTORATE, LRDATE, LRTIME, RZDATE, RZTIME, CHKSTATUS,
    USERCODE, USERNAME) VALUES ('PR800124060001', '雪饼特价', '0', '0', '0', '0', '2024-06-01', '08:00:00', '2024-06-01', '08:30:00', '1', '9999', '管理员');
INSERT INTO t_prom_body (BILLNO, SERIALNO, GRPTYPE, GRPCODE, PRJCODE, TEAMCODE, CSBARCODE, JPRICE, NETJPRICE, YHPRICE, LMTCOUNT,
    XLTYPE, MAXCOUNT, DSTYPE, DSCRATE, CALCTYPE) VALUES ('PR800124060001', '1', 'P', '10000002', '*', '*', '*', 5.00, 4.42, 5.80, 0, '0', 0, '0', 0, '0');
INSERT INTO t_prom_org VALUES ('PR800124060001', '8001');
INSERT INTO t_prom_time (billno, DSTIMENO, BGNDATE, ENDDATE, BGNTIME, ENDTIME, WEEKDAYS) VALUES
    ('PR800124060001', '0001', '2024-01-01', '2099-12-31', '00:00:00', '23:59:59', '1111111');
