/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.zalmeno.ronghui.localdb.model;

public class stockbatchno {
}
