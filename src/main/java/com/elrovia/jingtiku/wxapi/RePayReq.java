/*
 * A PayReq subtype with no members; WeixinRepay replies arrive as it.
 */
package com.elrovia.jingtiku.wxapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class RePayReq extends PayReq {
}
