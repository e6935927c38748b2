/*
 * ViewModel base that reports request start and end through a status LiveData and collects Rx
 * subscriptions so they can be dropped together.
 */
package com.valdator.mchatmessenger.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModelNew extends ViewModel {
    protected MutableLiveData<Integer> requestStatusLiveData;

    public MutableLiveData<Integer> getRequestStatusLiveData() {
        return requestStatusLiveData;
    }

    // 1 = request started
    protected void start() {
        // postValue may be called from background threads; several posts before the main thread
        // runs can merge into the last value.
        requestStatusLiveData.postValue(1);
    }

    // 2 = request completed
    protected void complete() {
        requestStatusLiveData.postValue(2);
    }

    public CompositeDisposable mCompositeDisposable;

    public void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable would dispose anything added to it at once, so a fresh
        // one is created.
        if (null == mCompositeDisposable || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void unDisposable() {
        if (null != mCompositeDisposable) {
            // Clears, then disposes; a later addDisposable call builds a new container.
            mCompositeDisposable.clear();
            mCompositeDisposable.dispose();
        }
    }
}
