/*
 * Tests WXPayEntryActivity by paying through WeChat.pay, which starts it, and then building that
 * started intent into a running activity. An unpaid result shows the failure text. The pay button
 * then broadcasts the error code to this package and finishes the screen. With WeChat.paid set,
 * the success text shows.
 */
package com.elrovia.jingtiku.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.elrovia.jingtiku.R;
import com.elrovia.jingtiku.stubs.WeChat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
	/** Pays through WeChat's stand-in, opens the screen it started. */
	public static WXPayEntryActivity payAndOpen(Application app, RePayReq req) {
		WeChat.pay(app, req);
		return Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
	}

	public static CharSequence shown(WXPayEntryActivity activity) {
		return ((TextView) activity.findViewById(R.id.pay_result)).getText();
	}

	@Test
	public void showsThePayResultAndTheButtonBroadcastsItsCode() {
		Application app = RuntimeEnvironment.getApplication();
		WXPayEntryActivity activity = payAndOpen(app, new RePayReq());
		assertEquals("微信支付失败", shown(activity));
		activity.findViewById(R.id.btn_pay).performClick();
		Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(Constants.WeiXinPayAction + app.getPackageName(), broadcast.getAction() + broadcast.getPackage());
		assertEquals(-2, broadcast.getIntExtra("errCode", 0));
		assertTrue(activity.isFinishing());
		// paid is static and shared by every test, so it is reset right after use.
		WeChat.paid = true;
		assertEquals("微信支付成功", shown(payAndOpen(app, new RePayReq())));
		WeChat.paid = false;
	}
}
