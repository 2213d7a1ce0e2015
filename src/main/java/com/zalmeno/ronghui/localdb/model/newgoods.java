/*
 * Holds one goods record of sixteen values: a nullable `Long` id, two `double` prices, an `int`
 * flag and twelve strings, including `img_url`. It is filled either by the sixteen-argument
 * constructor or by setters, and every getter returns the stored value unchanged. The class
 * enforces no relation between fields; for example, it does not check that `saleprice` relates to
 * `inprice`, or that `itemsubno` belongs to `itemno`.
 */
package com.zalmeno.ronghui.localdb.model;

public class newgoods {
    /**
     * `Long` so it can stay null until an id is assigned.
     */
    private Long id;
    private String itemno;
    private String itemsubno;
    private String itemname;
    private String spec;
    /**
     * Both prices are primitive doubles that default to 0.0; binary floating point means sums of
     * prices can show rounding, such as 0.1 + 0.2 not equalling 0.3 exactly.
     */
    private double inprice;
    private double saleprice;
    /**
     * Primitive `int`, 0 until set; no allowed values are enforced here.
     */
    private int flag;
    private String py;
    private String area;
    private String unitno;
    private String cls;
    private String dept_no;
    private String saleway;
    private String sup;
    /**
     * Kept as a plain string; no URL format is checked.
     */
    private String img_url;

    public newgoods() {
    }

    /**
     * Sixteen positional parameters, mostly Strings; their order must track the field list,
     * because misordered String arguments still compile.
     */
    public newgoods(Long id, String itemno, String itemsubno, String itemname, String spec, double inprice, double saleprice, int flag, String py, String area, String unitno, String cls, String dept_no, String saleway, String sup, String img_url) {
        this.id = id;
        this.itemno = itemno;
        this.itemsubno = itemsubno;
        this.itemname = itemname;
        this.spec = spec;
        this.inprice = inprice;
        this.saleprice = saleprice;
        this.flag = flag;
        this.py = py;
        this.area = area;
        this.unitno = unitno;
        this.cls = cls;
        this.dept_no = dept_no;
        this.saleway = saleway;
        this.sup = sup;
        this.img_url = img_url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemno() {
        return itemno;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public String getItemsubno() {
        return itemsubno;
    }

    public void setItemsubno(String itemsubno) {
        this.itemsubno = itemsubno;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public double getInprice() {
        return inprice;
    }

    public void setInprice(double inprice) {
        this.inprice = inprice;
    }

    public double getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(double saleprice) {
        this.saleprice = saleprice;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUnitno() {
        return unitno;
    }

    public void setUnitno(String unitno) {
        this.unitno = unitno;
    }

    public String getCls() {
        return cls;
    }

    public void setCls(String cls) {
        this.cls = cls;
    }

    public String getDept_no() {
        return dept_no;
    }

    public void setDept_no(String dept_no) {
        this.dept_no = dept_no;
    }

    public String getSaleway() {
        return saleway;
    }

    public void setSaleway(String saleway) {
        this.saleway = saleway;
    }

    public String getSup() {
        return sup;
    }

    public void setSup(String sup) {
        this.sup = sup;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
