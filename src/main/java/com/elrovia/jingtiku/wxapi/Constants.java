/*
 * WeChat app id for WXAPIFactory and the action name of the pay-result broadcast.
 */
package com.elrovia.jingtiku.wxapi;

public class Constants {
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public static final String WeiXinPayAction = "WXPayEntryActivity.BaseResp";
}
