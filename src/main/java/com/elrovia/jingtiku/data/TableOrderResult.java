/*
 * Gson-filled holder for a reply's state and order number.
 */
package com.elrovia.jingtiku.data;

public class TableOrderResult {
	public String state;
	public String orderNo;
}
