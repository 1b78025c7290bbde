package com.zenbevio.secure.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.zenbevio.android.app.IRemoteServiceCallback;
import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.RequestBeans;

import org.json.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ExceptionLogger;
import unnamed.GpsLocationRunnable;
import unnamed.PayLocationListener;
import unnamed.PayServiceStub;

/** The SDK's bound service: takes an order, opens the pay pages in the caller's task, answers when they end. */
public class PayService extends Service {
    public static final Map<Integer, IRemoteServiceCallback> callbacks = new ConcurrentHashMap<>();
    private final Set<Integer> paying = ConcurrentHashMap.newKeySet();
    private PayInfo payInfo;
    private LocationManager locationManager;
    private final LocationListener locationListener = new PayLocationListener(this);

    @Override
    public IBinder onBind(Intent intent) {
        return new PayServiceStub(this);
    }

    public static boolean isPayInProgress(PayService service, int pid) {
        return service.paying.contains(pid);
    }

    public static PayRequest parserJson(PayService service, String order) throws Exception {
        JSONObject json = new JSONObject(order);
        return json.has("token") ? new RequestBeans.TokenPayRequest(json) : new PayRequest(json);
    }

    public static void releasePay(PayService service, int pid) {
        service.paying.remove(pid);
    }

    public static void setPayInfo(PayService service, PayInfo payInfo) {
        service.payInfo = payInfo;
    }

    public static PayInfo getPayInfo(PayService service) {
        return service.payInfo;
    }

    /** Starts the one-off location fix that fills the order's latitude and longitude. */
    public static void preparePay(PayService service) {
        Thread thread = new Thread(new GpsLocationRunnable(service));
        thread.setDaemon(true);
        thread.start();
    }

    public static void prepareChannel(PayService service, Context context, int pid, String payMode) {
        service.paying.add(pid);
    }

    /** Opens the first pay page through the caller's callback and waits for the flow's result. */
    public static PayResult doPay(PayService service, int pid, PayRequest request) {
        try {
            IRemoteServiceCallback callback = callbacks.get(pid);
            Bundle page = new Bundle();
            if (request instanceof RequestBeans.TokenPayRequest) {
                page.putString("activity_proxy", "TokenPay");
            }
            callback.startActivity(service.getPackageName(), BaseActivity.class.getName(), pid, page);
            return service.payInfo.waitPayResult();
        } catch (Exception e) {
            ExceptionLogger.log(e);
            return new PayResult("{'ret_code':'1006','ret_msg':'用户中途取消支付操作'}");
        } finally {
            releasePay(service, pid);
        }
    }

    public static void setLocationManager(PayService service, LocationManager manager) {
        service.locationManager = manager;
    }

    public static LocationManager getLocationManager(PayService service) {
        return service.locationManager;
    }

    public static LocationListener getLocationListener(PayService service) {
        return service.locationListener;
    }
}
