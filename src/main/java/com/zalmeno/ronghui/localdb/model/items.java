/*
 * Holds one record of item data as a mutable bean: an identifier, several code, name, class and
 * size strings, a run of price, rate and spec values, and stock and origin text. Values enter
 * either through the 34-argument constructor, which assigns each parameter to the field of the
 * same name, or through the no-argument constructor followed by setters. Every getter and setter
 * reads or writes its field directly, with no checks or conversion. The boxed Long and Double
 * fields can hold null, while the primitive double fields cannot and start at 0.0.
 */
package com.zalmeno.ronghui.localdb.model;

public class items {
    /**
     * This is a boxed Long, so an unset record has null here rather than 0, and callers that unbox
     * it must check for null first.
     */
    private Long item_id;
    private String pluType;
    private String soncode;
    private String sup_no;
    private String supplier;
    private String item_no;
    private String item_subno;
    private String item_name;
    private String item_clsno;
    private String item_size;
    private String unit_no;
    private String depcode;
    /**
     * The prices, rates and specs from here through sale_spec are boxed Doubles and stay null
     * until set. Arithmetic on a getter result unboxes the value and throws NullPointerException
     * when it was never assigned.
     */
    private Double price;
    private Double base_price;
    private Double sale_price;
    private Double vip_price;
    private Double pf_price;
    private Double scheme_price;
    private Double cost_price;
    private Double base_price1;
    private Double base_price2;
    private Double base_price3;
    private Double base_price4;
    private Double purchase_rate;
    private Double sale_rate;
    private Double purchase_spec;
    private Double sale_spec;
    /**
     * The initial "1" survives only for objects built with the no-argument constructor. The full
     * constructor replaces it with its argument, even when that argument is null.
     */
    private String itemtype="1";//默认1;
    private String sale_way;
    /**
     * This is a primitive, so it reads 0.0 when never set and cannot express "absent" the way the
     * Double price fields can.
     */
    private double validdays;
    /**
     * It starts at 1, so an object made with the no-argument constructor carries 1 rather than 0.
     * As with itemtype, the full constructor overwrites this starting value.
     */
    private double unitfactor=1;
    private String stock;
    private String last_modify_date;
    private double netjprice;
    private String prodarea;

    /**
     * Leaves every field at its initializer or Java default: itemtype "1", unitfactor 1, the Long,
     * Double and remaining String fields null, and validdays and netjprice 0.0.
     */
    public items(){}

    /**
     * Parameters follow the field declaration order, and they include long runs of the same type:
     * eleven Strings, then fifteen Doubles. Swapping two arguments therefore compiles without
     * error and silently stores a value in the wrong field. The Double parameters accept null, but
     * a null Double passed to one of the double parameters throws NullPointerException on
     * unboxing.
     */
    public items(Long item_id, String pluType, String soncode, String sup_no, String supplier, String item_no, String item_subno, String item_name, String item_clsno, String item_size, String unit_no, String depcode, Double price, Double base_price, Double sale_price, Double vip_price, Double pf_price, Double scheme_price, Double cost_price, Double base_price1, Double base_price2, Double base_price3, Double base_price4, Double purchase_rate, Double sale_rate, Double purchase_spec, Double sale_spec, String itemtype, String sale_way, double validdays, double unitfactor, String stock, double netjprice, String prodarea) {
        this.item_id = item_id;
        this.pluType = pluType;
        this.soncode = soncode;
        this.sup_no = sup_no;
        this.supplier = supplier;
        this.item_no = item_no;
        this.item_subno = item_subno;
        this.item_name = item_name;
        this.item_clsno = item_clsno;
        this.item_size = item_size;
        this.unit_no = unit_no;
        this.depcode = depcode;
        this.price = price;
        this.base_price = base_price;
        this.sale_price = sale_price;
        this.vip_price = vip_price;
        this.pf_price = pf_price;
        this.scheme_price = scheme_price;
        this.cost_price = cost_price;
        this.base_price1 = base_price1;
        this.base_price2 = base_price2;
        this.base_price3 = base_price3;
        this.base_price4 = base_price4;
        this.purchase_rate = purchase_rate;
        this.sale_rate = sale_rate;
        this.purchase_spec = purchase_spec;
        this.sale_spec = sale_spec;
        this.itemtype = itemtype;
        this.sale_way = sale_way;
        this.validdays = validdays;
        this.unitfactor = unitfactor;
        this.stock = stock;
        this.netjprice = netjprice;
        this.prodarea = prodarea;
    }

    public Long getItem_id() {
        return item_id;
    }

    public void setItem_id(Long item_id) {
        this.item_id = item_id;
    }

    public String getPluType() {
        return pluType;
    }

    public void setPluType(String pluType) {
        this.pluType = pluType;
    }

    public String getSup_no() {
        return sup_no;
    }

    public void setSup_no(String sup_no) {
        this.sup_no = sup_no;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getItem_no() {
        return item_no;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }

    public String getItem_subno() {
        return item_subno;
    }

    public void setItem_subno(String item_subno) {
        this.item_subno = item_subno;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_clsno() {
        return item_clsno;
    }

    public void setItem_clsno(String item_clsno) {
        this.item_clsno = item_clsno;
    }

    public String getItem_size() {
        return item_size;
    }

    public void setItem_size(String item_size) {
        this.item_size = item_size;
    }

    public String getUnit_no() {
        return unit_no;
    }

    public void setUnit_no(String unit_no) {
        this.unit_no = unit_no;
    }

    public String getDepcode() {
        return depcode;
    }

    public void setDepcode(String depcode) {
        this.depcode = depcode;
    }

    /**
     * Returns the stored object as is, null included, and the same holds for each Double getter in
     * this class.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getBase_price() {
        return base_price;
    }

    public void setBase_price(Double base_price) {
        this.base_price = base_price;
    }

    public Double getSale_price() {
        return sale_price;
    }

    public void setSale_price(Double sale_price) {
        this.sale_price = sale_price;
    }

    public Double getVip_price() {
        return vip_price;
    }

    public void setVip_price(Double vip_price) {
        this.vip_price = vip_price;
    }

    public Double getPf_price() {
        return pf_price;
    }

    public void setPf_price(Double pf_price) {
        this.pf_price = pf_price;
    }

    public Double getScheme_price() {
        return scheme_price;
    }

    public void setScheme_price(Double scheme_price) {
        this.scheme_price = scheme_price;
    }

    public Double getCost_price() {
        return cost_price;
    }

    public void setCost_price(Double cost_price) {
        this.cost_price = cost_price;
    }

    public Double getBase_price1() {
        return base_price1;
    }

    public void setBase_price1(Double base_price1) {
        this.base_price1 = base_price1;
    }

    public Double getBase_price2() {
        return base_price2;
    }

    public void setBase_price2(Double base_price2) {
        this.base_price2 = base_price2;
    }

    public Double getBase_price3() {
        return base_price3;
    }

    public void setBase_price3(Double base_price3) {
        this.base_price3 = base_price3;
    }

    public Double getBase_price4() {
        return base_price4;
    }

    public void setBase_price4(Double base_price4) {
        this.base_price4 = base_price4;
    }

    public Double getPurchase_rate() {
        return purchase_rate;
    }

    public void setPurchase_rate(Double purchase_rate) {
        this.purchase_rate = purchase_rate;
    }

    public Double getSale_rate() {
        return sale_rate;
    }

    public void setSale_rate(Double sale_rate) {
        this.sale_rate = sale_rate;
    }

    public Double getPurchase_spec() {
        return purchase_spec;
    }

    public void setPurchase_spec(Double purchase_spec) {
        this.purchase_spec = purchase_spec;
    }

    public Double getSale_spec() {
        return sale_spec;
    }

    public void setSale_spec(Double sale_spec) {
        this.sale_spec = sale_spec;
    }

    public String getItemtype() {
        return itemtype;
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
    }

    public String getSale_way() {
        return sale_way;
    }

    public void setSale_way(String sale_way) {
        this.sale_way = sale_way;
    }

    /**
     * This primitive getter never returns null, and it returns 0.0 both when the field was set to
     * zero and when it was never set, so the two cases cannot be told apart.
     */
    public double getValiddays() {
        return validdays;
    }

    public void setValiddays(double validdays) {
        this.validdays = validdays;
    }

    /**
     * Returns 1 for an empty-built bean that was never set; otherwise it returns whatever the full
     * constructor or the setter stored, including 0.
     */
    public double getUnitfactor() {
        return unitfactor;
    }

    public void setUnitfactor(double unitfactor) {
        this.unitfactor = unitfactor;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public double getNetjprice() {
        return netjprice;
    }

    public void setNetjprice(double netjprice) {
        this.netjprice = netjprice;
    }

    public String getProdarea() {
        return prodarea;
    }

    public void setProdarea(String prodarea) {
        this.prodarea = prodarea;
    }

    /**
     * The soncode accessors sit last, although soncode is the third constructor parameter, right
     * after pluType.
     */
    public String getSoncode() {
        return soncode;
    }

    public void setSoncode(String soncode) {
        this.soncode = soncode;
    }
}
