/*
 * Event object that carries one decoded barcode string from the object that raised it; the value
 * is set once and only read back.
 */
package com.branofen.barcode;

import java.util.EventObject;

/**
 * 扫描结果事件：携带解码得到的条码
 */
public class BarcodeEvent extends EventObject {

    private final String barcode;

    public BarcodeEvent(Object source, String barcode) {
        super(source);
        this.barcode = barcode;
    }

    public String getBarcode() {
        return barcode;
    }
}
