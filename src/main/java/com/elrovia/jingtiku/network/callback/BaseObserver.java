/*
 * Observer base that passes each subscription's Disposable to an optional BaseImpl and routes
 * errors to onBaseError. It ignores completion and leaves onNext, onBaseError and onFailed to
 * subclasses.
 */
package com.elrovia.jingtiku.network.callback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
	private final BaseImpl mBaseImpl;

	public BaseObserver(BaseImpl baseImpl) {
		mBaseImpl = baseImpl;
	}

	@Override
	public void onSubscribe(Disposable d) {
		if (mBaseImpl != null) {
			mBaseImpl.addDisposable(d);
		}
	}

	@Override
	public void onError(Throwable e) {
		onBaseError(e);
	}

	@Override
	public void onComplete() {
	}

	protected abstract void onBaseError(Throwable e);

	protected abstract void onFailed(String msg);
}
