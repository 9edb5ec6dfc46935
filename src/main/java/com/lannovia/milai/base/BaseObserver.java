/*
 * RxJava observer for API responses wrapped in BaseEntity. Successful entities pass their data to
 * onHandleSuccess. Failed entities and stream errors both reach onHandleError with a status and
 * message, whose default shows a toast and opens the login screen on 401. onError turns exceptions
 * into user messages, checking network availability first.
 */
package com.lannovia.milai.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.utils.JsonUtil;
import com.lannovia.milai.utils.NetworkUtil;
import com.lannovia.milai.utils.ToastUtil;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * 网络封装类 BaseObserver
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseEntity<T>> {
    private static final String TAG = "BaseObserver";
    private Context mContext;

    @Override
    public void onNext(BaseEntity<T> tBaseEntity) {
        if (tBaseEntity.isSuccess()) {
            onHandleSuccess(tBaseEntity.getData());
        } else {
            onHandleError(tBaseEntity.getCode(), tBaseEntity.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        //判断网络连接异常
        Log.e(TAG, "===e===" + e.toString());
        String msg;
        // Default status for errors with no server code.
        int status = -1001;
        // Checked first, so when offline this message wins whatever the exception type.
        if (!NetworkUtil.isNetworkAvailable()) {
            msg = "请检查您的网络";
        } else if (e instanceof ConnectException) {
            msg = "网络不佳";
        } else if (e instanceof SocketException || e instanceof SocketTimeoutException) {
            msg = "连接超时";
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            try {
                // The error body is read as JSON with status_code and message fields; an
                // IOException leaves status at -1001 and an empty message.
                String string = httpException.response().errorBody().string();
                Log.e(TAG, "===e===" + string);
                status = JsonUtil.getFieldIntValue(string, "status_code");
                msg = JsonUtil.getFieldStringValue(string, "message");
            } catch (IOException e1) {
                msg = "";
                e1.printStackTrace();
            }
        } else {
            msg = "网络错误";
        }
        onHandleError(status, msg);
    }

    @Override
    public void onComplete() {
        Log.d(TAG, "onComplete");
        onHandleComplete();
    }

    protected abstract void onHandleSuccess(T result);

    protected void onHandleError(int status, String errorMsg) {
        ToastUtil.show(errorMsg);
        // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK; overrides must
        // call super to keep this redirect.
        if (status == 401) {
            //401：未登录
            MyApplication.getContext().startActivity(new Intent(MyApplication.getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Runs only on normal completion; RxJava never calls onComplete after onError.
     */
    protected void onHandleComplete() {

    }

}
