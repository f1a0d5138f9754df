/*
 * Relative endpoint paths for the WebServices.ashx handler, each picking its operation with the
 * action query parameter; RetrofitService uses them as @GET paths.
 */
package com.elrovia.jingtiku.network;

public class API {
    public static final String SERVER_ROOT = "http://203.0.113.10:8022/";
    public static final String TableOrderSave = "WebServices.ashx?action=TableOrderSave";
    public static final String CheckBuyState = "WebServices.ashx?action=CheckBuyState";
    public static final String WeixinRepay = "WebServices.ashx?action=WeixinRepay";

}
