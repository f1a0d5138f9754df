/* Stand-in for WeChat paying: it opens the app's WXPayEntryActivity with a PayResp, unpaid unless a test sets paid. */
package com.elrovia.jingtiku.stubs;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.*;

public class WeChat {
	public static boolean paid;

	public static void pay(Context context, PayReq req) {
		PayResp resp = new PayResp();
		// Real WeChat reports what the user did; here it is user-cancel unless paid is set.
		resp.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
		resp.prepayId = req.prepayId;
		resp.extData = req.extData;
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = context.getPackageName();
		args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
		args.bundle = new Bundle();
		resp.toBundle(args.bundle);
		args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		MMessageActV2.send(context, args);
	}
}
