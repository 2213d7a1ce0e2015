/*
 * Callback interface whose implementers receive each BarcodeEvent through barcodeEvent.
 */
package com.branofen.barcode;

public interface BarcodeListener {
	public void barcodeEvent(BarcodeEvent e);
}
