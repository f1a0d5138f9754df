/*
 * Single shared entry point for the order and payment calls. Each method builds a request
 * Observable from the inherited retrofitService and passes it, with the caller's Observer, to the
 * inherited toSubscribe. Results and errors reach the caller only through that Observer.
 */
package com.elrovia.jingtiku.network;

import com.elrovia.jingtiku.data.TableOrderResult;
import com.elrovia.jingtiku.wxapi.RePayReq;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Map;

import retrofit2.http.FieldMap;

public class RetrofitHelper extends BaseNet {

    private static volatile RetrofitHelper instance = null;

    private RetrofitHelper() {
        super();
    }

    public static RetrofitHelper getInstance() {

        // Double-checked locking: the outer check skips the lock once the instance exists. The
        // inner check stops two threads that both saw null from each creating one. volatile makes
        // the finished object visible to the other threads.
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    public void TableOrderSave(@FieldMap Map<String, Object> parms, Observer<TableOrderResult> observer) {
        Observable<TableOrderResult> observable = retrofitService.TableOrderSave(parms);
        toSubscribe(observable, observer);
    }

    public void CheckBuyState(@FieldMap Map<String, Object> parms, Observer<TableOrderResult> observer) {
        Observable<TableOrderResult> observable = retrofitService.CheckBuyState(parms);
        toSubscribe(observable, observer);
    }
    public void WeixinRepay(@FieldMap Map<String, Object> parms, Observer<RePayReq> observer) {
        Observable<RePayReq> observable = retrofitService.WeixinRepay(parms);
        toSubscribe(observable, observer);
    }

}
