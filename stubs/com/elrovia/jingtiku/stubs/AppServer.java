/* Stand-in for the app's server (WebServices.ashx), also its billing backend: no order is ever paid. */
package com.elrovia.jingtiku.stubs;

import com.elrovia.jingtiku.wxapi.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;

public class AppServer {
	private final Set<String> orders = new HashSet<>(); // one thread serves all requests

	public static String start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/WebServices.ashx", new AppServer()::handle);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : exchange.getRequestURI().getQuery().split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv[kv.length - 1]);
		}
		String action = query.get("action"), orderNo = query.get("orderNo"), json = "{}";
		if ("TableOrderSave".equals(action)) {
			orderNo = String.valueOf(20260001 + orders.size());
			orders.add(orderNo);
			json = "{\"state\":\"OK\",\"orderNo\":\"" + orderNo + "\"}";
		} else if ("CheckBuyState".equals(action)) {
			json = "{\"state\":\"" + (orders.contains(orderNo) ? "NotPaid" : "NoOrder") + "\"}";
		} else if ("WeixinRepay".equals(action) && orders.contains(orderNo)) {
			String nonce = UUID.randomUUID().toString().replace("-", ""), prepayId = "wx" + orderNo + nonce.substring(0, 8);
			long time = System.currentTimeMillis() / 1000;
			// The sign is only a Java hash of four fields, unlike the signature WeChat Pay
			// requires, which is computed over the request fields with the merchant's key.
			json = String.format("{\"appId\":\"%s\",\"partnerId\":\"1900000109\",\"prepayId\":\"%s\",\"nonceStr\":\"%s\","
					+ "\"timeStamp\":\"%d\",\"packageValue\":\"Sign=WXPay\",\"sign\":\"%08X\"}",
					Constants.APP_ID, prepayId, nonce, time, Objects.hash(Constants.APP_ID, prepayId, nonce, time));
		}
		byte[] body = json.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
