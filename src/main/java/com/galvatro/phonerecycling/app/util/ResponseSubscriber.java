package com.galvatro.phonerecycling.app.util;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;
import unnamed.ErrorLogger;

/**
 * Observer of a request: the caller handles each response, a failed request is told to the user.
 */
public abstract class ResponseSubscriber<T> implements Observer<T> {

    private final Context context;

    public ResponseSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof SocketException) {
            show("网络连接异常，请稍后重试");
        } else if (throwable instanceof SocketTimeoutException) {
            show("网络请求超时，请检查网络状态");
        } else if (throwable instanceof JsonSyntaxException || throwable instanceof HttpException) {
            show("服务器数据异常，请稍候重试");
        } else if (throwable instanceof UnknownHostException) {
            show("当前网络不可用，请检查网络情况");
        } else {
            ErrorLogger.logObject(throwable);
        }
    }

    @Override
    public void onComplete() {
    }

    private void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
