/*
 * Runs the app's whole paying path once under Robolectric against AppServer. It saves a table
 * order, checks its buy state, gets a repay request, hands that to WeChat.pay, opens the screen
 * this starts and presses its pay button. Each result is printed, not asserted.
 */
package com.elrovia.jingtiku;

import static com.elrovia.jingtiku.network.NetworkTest.call;
import static com.elrovia.jingtiku.wxapi.WXPayEntryActivityTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elrovia.jingtiku.network.*;
import com.elrovia.jingtiku.wxapi.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The app's start under Robolectric, its host: mvn test -Dtest=AppStart */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		// server.root must be set before the helper is built, because BaseNet reads it only in its
		// constructor.
		NetworkTest.startServer();
		RetrofitHelper helper = RetrofitHelper.getInstance();
		String orderNo = call(helper::TableOrderSave, "tableNo", "8").orderNo;
		String state = call(helper::CheckBuyState, "orderNo", orderNo).state;
		RePayReq req = call(helper::WeixinRepay, "orderNo", orderNo);
		System.out.println("orderNo " + orderNo + ", buy state " + state + ", prepayId " + req.prepayId);
		Application app = RuntimeEnvironment.getApplication();
		WXPayEntryActivity screen = payAndOpen(app, req);
		System.out.println("screen: " + shown(screen));
		screen.findViewById(R.id.btn_pay).performClick();
		// get(0) is the broadcast sent by the click just above.
		Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
		System.out.println("broadcast " + broadcast.getAction() + ", errCode " + broadcast.getIntExtra("errCode", 0));
	}
}
