/*
 * Declares an empty class with no fields and no methods.
 */
package com.zalmeno.ronghui.localdb.model;

public class custprice {
}
