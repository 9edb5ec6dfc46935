/*
 * Holds a view reference between attachView and detachView. Every subscription made through the
 * two helpers is collected in one CompositeDisposable, so detachView both drops the view and
 * cancels all pending requests. One helper takes typed BaseEntity replies for a BaseObserver; the
 * other takes raw bodies for a BaseObserverForJson.
 */
package com.lannovia.milai.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Presenter基类：请求在io线程执行，结果回到主线程，detachView时取消全部请求
 */
public class BasePresenter<V> {

    /**
     * Null before attachView and after detachView.
     */
    protected V attachedView;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void attachView(V view) {
        this.attachedView = view;
    }

    public void detachView(V view) {
        this.attachedView = null;
        // clear() disposes the current subscriptions but leaves the container usable, so the same
        // presenter can be attached and start requests again.
        compositeDisposable.clear();
    }

    protected <T> void addApiSubscribe(Observable<BaseEntity<T>> observable, BaseObserver<T> observer) {
        // subscribeWith returns the observer itself, which is a Disposable, so it can be added
        // here for later cancellation.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    protected void addApiSubscribeForJson(Observable<ResponseBody> observable, BaseObserverForJson observer) {
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
