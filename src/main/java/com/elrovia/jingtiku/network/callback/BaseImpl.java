/*
 * Lets a host supply a Context and register RxJava Disposables.
 */
package com.elrovia.jingtiku.network.callback;

import android.content.Context;

import io.reactivex.disposables.Disposable;

public interface BaseImpl {
    Context getContext();
    boolean addDisposable(Disposable d);
}
