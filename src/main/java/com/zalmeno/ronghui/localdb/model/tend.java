/*
 * Plain data holder for a row with a Long id, a code, a name and an int serial number, passed in
 * through the constructor or setters and returned unchanged by the getters.
 */
package com.zalmeno.ronghui.localdb.model;

public class tend {
    private Long id;
    private String code;
    private String name;
    /**
     * This is a primitive int, so an instance built with the no-argument constructor has serial
     * number 0, while id stays null until it is set.
     */
    private int serialno;

    public tend() {
    }

    public tend(Long id, String code, String name, int serialno) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.serialno = serialno;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSerialno() {
        return serialno;
    }

    public void setSerialno(int serialno) {
        this.serialno = serialno;
    }
}
