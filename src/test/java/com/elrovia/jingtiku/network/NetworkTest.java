/*
 * Tests RetrofitHelper's three order requests against AppServer, and the failure messages
 * MyBaseObserver builds from errors. call starts a request with a one-entry parameter map and a
 * fresh Probe, then drains the main looper until Probe holds a value. startServer sets server.root
 * before any test instance builds its helper, so requests reach AppServer.
 */
package com.elrovia.jingtiku.network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.elrovia.jingtiku.network.callback.*;
import com.elrovia.jingtiku.stubs.AppServer;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.*;
import java.util.*;
import java.util.function.BiConsumer;

import org.json.JSONException;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
	static class Probe<T> extends MyBaseObserver<T> {
		T value;
		String failed;

		Probe(BaseImpl baseImpl) {
			super(baseImpl);
		}

		@Override
		public void onNext(T t) {
			// A value from any other thread is dropped, so call then times out and returns null.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				value = t; // only the main thread may deliver
			}
		}

		@Override
		protected void onFailed(String msg) {
			failed = msg;
		}
	}

	public static <T> T call(BiConsumer<Map<String, Object>, Observer<T>> request, String key, String value) {
		Probe<T> probe = new Probe<>(null);
		request.accept(Collections.singletonMap(key, value), probe);
		// Idling runs the main-thread tasks that observeOn queued; after 5000 ms with no value the
		// loop stops and null is returned instead of hanging.
		for (long end = System.currentTimeMillis() + 5000; probe.value == null && System.currentTimeMillis() < end; ) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		return probe.value;
	}

	@BeforeClass
	public static void startServer() throws Exception {
		System.setProperty("server.root", AppServer.start());
	}

	private final RetrofitHelper helper = RetrofitHelper.getInstance();

	private String save() {
		return call(helper::TableOrderSave, "tableNo", "8").orderNo;
	}

	@Test
	public void tableOrderSaveGivesEachOrderANumber() {
		assertEquals("OK", call(helper::TableOrderSave, "tableNo", "8").state);
		assertNotEquals(save(), save());
	}

	@Test
	public void checkBuyStateIsNotPaidOrNoOrder() {
		assertEquals("NotPaid", call(helper::CheckBuyState, "orderNo", save()).state);
		assertEquals("NoOrder", call(helper::CheckBuyState, "orderNo", "1").state);
	}

	@Test
	public void weixinRepayGivesAPayRequestForASavedOrderOnly() {
		String orderNo = save();
		// AppServer builds prepayId from wx, the order number and eight nonce characters.
		assertTrue(call(helper::WeixinRepay, "orderNo", orderNo).prepayId.startsWith("wx" + orderNo));
		// AppServer answers an unknown order with {}, so every field stays null.
		assertNull(call(helper::WeixinRepay, "orderNo", "1").prepayId);
	}

	@Test
	public void failuresReachTheCallerAndBaseImplGetsEachDisposable() {
		Object[][] cases = {{new ConnectException(), "网络异常"}, {new SocketTimeoutException(), "请求超时"},
				{new JsonSyntaxException(""), "Json解析异常"}, {new JSONException(""), "解析错误"},
				{new ApiException("OK", ""), "Token出错"}, {new IllegalStateException("HTTP 500"), "HTTP 500"}};
		for (Object[] c : cases) {
			Probe<Object> probe = new Probe<>(null);
			// Observable.error signals onError on this thread during subscribe, so failed is
			// already set when subscribe returns.
			Observable.error((Throwable) c[0]).subscribe(probe);
			assertEquals("请求失败：" + c[1], probe.failed);
		}
		List<Disposable> disposables = new ArrayList<>();
		helper.TableOrderSave(new HashMap<>(), new Probe<>(new BaseImpl() {
			public Context getContext() {
				return null;
			}

			public boolean addDisposable(Disposable d) {
				return disposables.add(d);
			}
		}));
		// This relies on onSubscribe being called when the request is subscribed, before any
		// reply, so no waiting is needed.
		assertEquals(1, disposables.size());
	}
}
