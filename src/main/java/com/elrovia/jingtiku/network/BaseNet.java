/*
 * Builds a RetrofitService proxy that parses replies with Gson and returns RxJava 2 observables.
 * It also runs those observables on the IO scheduler and delivers their results on the Android
 * main thread.
 */
package com.elrovia.jingtiku.network;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseNet {
	protected RetrofitService retrofitService;

	protected BaseNet() {
		// server.root is read only here, when the object is built, and overrides API.SERVER_ROOT,
		// so tests must set it before building.
		retrofitService = new Retrofit.Builder()
				.baseUrl(System.getProperty("server.root", API.SERVER_ROOT))
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build()
				.create(RetrofitService.class);
	}

	protected <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}
}
