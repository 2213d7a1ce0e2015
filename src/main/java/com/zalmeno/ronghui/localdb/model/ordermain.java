/*
 * Holds one order header of twenty-seven values: a nullable `Long` id, strings for identifiers,
 * names, times and notes, `int` status, upload and `cfdd` fields, and `double` totals and costs.
 * It is filled either by the twenty-seven-argument constructor or by setters, and each getter
 * returns the stored value unchanged. `orderno` is the string an `orderdetail` also carries, but
 * this class holds no list of lines and computes nothing. That means `totalqty`, `totalamt`,
 * `totalmoney`, `counts` and the main cost figures match the detail lines only if the caller sums
 * and sets them.
 */
package com.zalmeno.ronghui.localdb.model;

public class ordermain {
    /**
     * Nullable `Long`, so a header without an assigned id holds null.
     */
    private Long id;
    /**
     * The value that `orderdetail` rows also store; nothing here enforces uniqueness or checks
     * that matching lines exist.
     */
    private String orderno;
    private String refsystemno;
    /**
     * Spelled `refrenceno` in the field, getter and setter alike; any code using reflection or
     * name mapping must use that exact spelling.
     */
    private String refrenceno;
    private String ordertype;
    private String ordername;
    private String branchno;
    private String supno;
    private String operno;
    /**
     * Kept as a string; no time format is checked.
     */
    private String optime;
    /**
     * This `int` and `uploadflag` both default to 0 and accept any value; no states or transitions
     * are enforced here.
     */
    private int orderStatus;
    private int uploadflag;
    private String userremark;
    /**
     * These totals are plain doubles set by the caller, not sums over detail lines, so they go
     * stale if lines change without these being reset.
     */
    private double totalqty;
    private double totalamt;
    private double totalmoney;
    private String memo;
    private String pay_way;
    /**
     * Primitive `int`, 0 until set.
     */
    private int cfdd;
    /**
     * Like the totals, these four doubles are independent, default to 0.0, and are never derived
     * inside this class.
     */
    private double counts;
    private double maincost;
    private double mainnetcost;
    private double maintotal;
    private String pszx;
    private String storeno;
    private String hjno;
    private String hjname;

    /**
     * Leaves `id` and all Strings null and every numeric field at 0.
     */
    public ordermain() {
    }

    /**
     * Twenty-seven positional parameters in field order; long runs of Strings and doubles mean a
     * shifted argument still compiles, so callers must follow the field list exactly.
     */
    public ordermain(Long id, String orderno, String refsystemno, String refrenceno, String ordertype, String ordername, String branchno, String supno, String operno, String optime, int orderStatus, int uploadflag, String userremark, double totalqty, double totalamt, double totalmoney, String memo, String pay_way, int cfdd, double counts, double maincost, double mainnetcost, double maintotal, String pszx, String storeno, String hjno, String hjname) {
        this.id = id;
        this.orderno = orderno;
        this.refsystemno = refsystemno;
        this.refrenceno = refrenceno;
        this.ordertype = ordertype;
        this.ordername = ordername;
        this.branchno = branchno;
        this.supno = supno;
        this.operno = operno;
        this.optime = optime;
        this.orderStatus = orderStatus;
        this.uploadflag = uploadflag;
        this.userremark = userremark;
        this.totalqty = totalqty;
        this.totalamt = totalamt;
        this.totalmoney = totalmoney;
        this.memo = memo;
        this.pay_way = pay_way;
        this.cfdd = cfdd;
        this.counts = counts;
        this.maincost = maincost;
        this.mainnetcost = mainnetcost;
        this.maintotal = maintotal;
        this.pszx = pszx;
        this.storeno = storeno;
        this.hjno = hjno;
        this.hjname = hjname;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getRefsystemno() {
        return refsystemno;
    }

    public void setRefsystemno(String refsystemno) {
        this.refsystemno = refsystemno;
    }

    public String getRefrenceno() {
        return refrenceno;
    }

    public void setRefrenceno(String refrenceno) {
        this.refrenceno = refrenceno;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public String getBranchno() {
        return branchno;
    }

    public void setBranchno(String branchno) {
        this.branchno = branchno;
    }

    public String getSupno() {
        return supno;
    }

    public void setSupno(String supno) {
        this.supno = supno;
    }

    public String getOperno() {
        return operno;
    }

    public void setOperno(String operno) {
        this.operno = operno;
    }

    public String getOptime() {
        return optime;
    }

    public void setOptime(String optime) {
        this.optime = optime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getUploadflag() {
        return uploadflag;
    }

    public void setUploadflag(int uploadflag) {
        this.uploadflag = uploadflag;
    }

    public String getUserremark() {
        return userremark;
    }

    public void setUserremark(String userremark) {
        this.userremark = userremark;
    }

    public double getTotalqty() {
        return totalqty;
    }

    public void setTotalqty(double totalqty) {
        this.totalqty = totalqty;
    }

    public double getTotalamt() {
        return totalamt;
    }

    public void setTotalamt(double totalamt) {
        this.totalamt = totalamt;
    }

    public double getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(double totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public int getCfdd() {
        return cfdd;
    }

    public void setCfdd(int cfdd) {
        this.cfdd = cfdd;
    }

    public double getCounts() {
        return counts;
    }

    public void setCounts(double counts) {
        this.counts = counts;
    }

    public double getMaincost() {
        return maincost;
    }

    public void setMaincost(double maincost) {
        this.maincost = maincost;
    }

    public double getMainnetcost() {
        return mainnetcost;
    }

    public void setMainnetcost(double mainnetcost) {
        this.mainnetcost = mainnetcost;
    }

    public double getMaintotal() {
        return maintotal;
    }

    public void setMaintotal(double maintotal) {
        this.maintotal = maintotal;
    }

    public String getPszx() {
        return pszx;
    }

    public void setPszx(String pszx) {
        this.pszx = pszx;
    }

    public String getStoreno() {
        return storeno;
    }

    public void setStoreno(String storeno) {
        this.storeno = storeno;
    }

    public String getHjno() {
        return hjno;
    }

    public void setHjno(String hjno) {
        this.hjno = hjno;
    }

    public String getHjname() {
        return hjname;
    }

    public void setHjname(String hjname) {
        this.hjname = hjname;
    }
}
