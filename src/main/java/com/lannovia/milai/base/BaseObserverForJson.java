/*
 * Receives a raw HTTP response body, reads it into a string once, and routes it by the status code
 * found inside. A code of 200 goes to the subclass's onHandleSuccess; anything else goes to
 * onHandleError with the message field and the whole JSON. Transport and HTTP failures arrive in
 * onError, which turns them into a message and a status and then also ends in onHandleError. By
 * default that shows a toast and opens the login screen on 401.
 */
package com.lannovia.milai.base;

import android.content.Intent;
import android.util.Log;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.utils.JsonUtil;
import com.lannovia.milai.utils.NetworkUtil;
import com.lannovia.milai.utils.ToastUtil;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * 网络封装类 BaseObserverForJson：把整个返回的json交给调用方自己解析
 */
public abstract class BaseObserverForJson extends DisposableObserver<ResponseBody> {
    private static final String TAG = "BaseObserverForJson";

    @Override
    public void onNext(ResponseBody body) {
        String json;
        try {
            // A read failure is passed to onError and returns here, so the code check never runs
            // on a half-read body.
            json = body.string();
        } catch (IOException e) {
            onError(e);
            return;
        }
        int code = JsonUtil.getCode(json);
        // Only exactly 200 counts as success, the same rule BaseEntity.isSuccess applies.
        if (code == 200) {
            onHandleSuccess(json);
        } else {
            onHandleError(code, JsonUtil.getFieldStringValue(json, "message"), json);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "===e===" + e.toString());
        String msg;
        String responseStr = "";
        // -1001 is the status handed on for every failure that carries no server status; only the
        // HttpException branch can replace it.
        int status = -1001;
        // Branch order matters: lack of connectivity is checked before the exception type, so a
        // timeout while offline still reports the network check message.
        if (!NetworkUtil.isNetworkAvailable()) {
            msg = "请检查您的网络";
        } else if (e instanceof ConnectException) {
            msg = "网络不佳";
        } else if (e instanceof SocketException || e instanceof SocketTimeoutException) {
            msg = "连接超时";
        } else if (e instanceof HttpException) {
            try {
                // For an HTTP error, status and message come from the server's JSON error body; if
                // reading that body fails, msg becomes empty while status stays -1001.
                responseStr = ((HttpException) e).response().errorBody().string();
                status = JsonUtil.getFieldIntValue(responseStr, "status_code");
                msg = JsonUtil.getFieldStringValue(responseStr, "message");
            } catch (IOException e1) {
                msg = "";
            }
        } else {
            msg = "网络错误";
        }
        // Every branch ends here, so subclasses see network and HTTP failures through the same
        // method as non-200 replies.
        onHandleError(status, msg, responseStr);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onHandleSuccess(String result);

    /**
     * Subclasses may override this to handle errors themselves; calling super keeps the toast and
     * the 401 redirect.
     */
    protected void onHandleError(int code, String msg, String responseStr) {
        ToastUtil.show(msg);
        if (code == 401) {
            //401：未登录
            MyApplication.getContext().startActivity(new Intent(MyApplication.getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
