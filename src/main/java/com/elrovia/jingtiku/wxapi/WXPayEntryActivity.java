/*
 * Screen the WeChat SDK opens with a pay result. onCreate and onNewIntent hand the Intent to the
 * SDK, which calls onResp. onResp shows success or failure and stores errCode on the button.
 * Pressing the button broadcasts that code under WeiXinPayAction and closes the screen, so onResp
 * has to run before the click.
 */
package com.elrovia.jingtiku.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elrovia.jingtiku.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	

	private IWXAPI api;
	TextView pay_result;
	Button btn_pay;

	private static final String TAG = "WXPayEntryActivity";

	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        
        pay_result = findViewById(R.id.pay_result);
        btn_pay = findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			    Intent i = new Intent(Constants.WeiXinPayAction);
				// setPackage limits delivery to receivers inside this app.
				i.setPackage(getPackageName());
				i.putExtra("errCode",(int) view.getTag());
				sendBroadcast(i);
				finish();
			}
		});
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the newest Intent when the Activity is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

		// The button tag is the only place errCode is kept between onResp and the click.
		btn_pay.setTag(resp.errCode);
		if(resp.errCode == BaseResp.ErrCode.ERR_OK){
			pay_result.setText("微信支付成功");
		}else {
			pay_result.setText("微信支付失败");
		}
	}
}
