/*
 * Retrofit interface behind RetrofitHelper: each call is an HTTP GET to an API path, the map
 * entries go out as query parameters, and the reply is parsed into the declared type and delivered
 * through an RxJava Observable.
 */
package com.elrovia.jingtiku.network;

import com.elrovia.jingtiku.data.TableOrderResult;
import com.elrovia.jingtiku.wxapi.RePayReq;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface RetrofitService {
    @GET(API.TableOrderSave)
    Observable<TableOrderResult> TableOrderSave(@QueryMap Map<String, Object> parms);

    @GET(API.CheckBuyState)
    Observable<TableOrderResult> CheckBuyState(@QueryMap Map<String, Object> parms);

    @GET(API.WeixinRepay)
    Observable<RePayReq> WeixinRepay(@QueryMap Map<String, Object> parms);
}
