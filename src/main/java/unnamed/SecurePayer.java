/*
 * Runs a payment order through a bound payment service on a worker thread and reports the result
 * to the caller on the UI thread. pay rewrites the order JSON and binds the service when no binder
 * is held, then a background thread waits on lock until onServiceConnected stores the binder and
 * notifies. The thread then registers payCallback, calls pay, unregisters, unbinds and posts
 * callback.onPayResult. payInProgress makes a second pay return false until the running one
 * finishes or fails, and payCallback lets the service start activities through the Activity stored
 * by the latest pay.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.lianlianpay.lib.util.BaseHelper;
import com.zenbevio.android.app.IPayService;
import com.zenbevio.android.app.IRemoteServiceCallback;
import com.zenbevio.secure.service.PayService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过 Service 连通 快捷超级支付。
 */
public class SecurePayer {
    /** 等待锁 */
    private final Integer lock = 0;
    /** 支付服务 */
    private IPayService payService;
    /** 是否正在支付 */
    private boolean payInProgress;
    /** 来自商户 Activity */
    private Activity activity;

    /**
     * 异步回调：
     * <p/>
     * 按传入的包名与类名构造 Intent 并启动 Activity
     */
    private IRemoteServiceCallback payCallback = new IRemoteServiceCallback.Stub() {

        /**
         * 获得是否要隐藏进度条
         */
        public boolean isHideLoadingScreen() {
            return false;
        }

        @Override
        public void startActivity(String packageName, String className, int type, Bundle bundle) {

            // The target is set by package and class name; type goes into the extras under
            // CallingPid, and a null bundle is replaced so that key can still be added.
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            try {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt("CallingPid", type);
                intent.putExtras(bundle);
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
            intent.setClassName(packageName, className);
            activity.startActivity(intent);
        }

        public void payEnd(boolean isSuccess, String msg) {
        }
    };

    /** 服务连接 */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className, IBinder service) {
            try {
                // Storing the binder and notifying under the same lock the worker waits on wakes
                // the thread in pay.
                synchronized (lock) {
                    payService = IPayService.Stub.asInterface(service);
                    lock.notify();
                }
            } catch (Exception ex) {
                Log.d("MobileSecurePayer", ex.getLocalizedMessage());
            }

        }

        public void onServiceDisconnected(ComponentName arg0) {
            // Clearing the binder makes the next pay bind again.
            payService = null;
        }
    };

    /**
     * 通过快捷超级支付进行支付 <br/>
     * <p/>
     * 支付结果在 UI 线程通过回调返回
     *
     * @param strOrder 订单
     * @param callback 回调
     * @param myWhat 操作
     * @param activity 活动
     */

    public void startPay(final String strOrder, final SecurePayCallback callback, final int myWhat, final Activity activity) {
        // Uses pay product "1" without forcing sign mode; the accepted or rejected result of pay
        // is dropped.
        pay(strOrder, callback, myWhat, activity, "1", false);
    }

    public boolean pay(final String strOrder, final SecurePayCallback callback, final int myWhat, final Activity activity, String payProduct, boolean forceEnableOnlinePay) {
        if (payInProgress) {
            return false;
        }

        payInProgress = true;
        String orderInfo = strOrder;
        try {
            // forceEnableOnlinePay adds sign_mode "1" and pay_product is always set; if the order
            // is not valid JSON the original string is sent unchanged.
            JSONObject json = new JSONObject(strOrder);
            if (forceEnableOnlinePay) {
                json.put("sign_mode", "1");
            }
            json.put("pay_product", payProduct);
            orderInfo = json.toString();
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }

        this.activity = activity;
        // Binding is asynchronous, so the binder arrives later in onServiceConnected.
        if (payService == null) {
            this.activity.getApplicationContext().bindService(new Intent(activity, PayService.class),
                    serviceConnection, Context.BIND_AUTO_CREATE);
        }
        final String order = orderInfo;
        new Thread(new Runnable() {
            public void run() {

                try {
                    // Waits only when no binder is held yet; an already connected service is used
                    // at once.
                    synchronized (lock) {
                        if (payService == null)
                            lock.wait();
                    }

                    payService.registerCallback(payCallback);
                    final String result = payService.pay(order);
                    BaseHelper.log(
                            "MobileSecurePayer",
                            result + "");
                    // The flag is cleared before unbinding, so a new pay can start once the result
                    // is in.
                    payInProgress = false;
                    payService.unregisterCallback(payCallback);
                    SecurePayer.this.activity.getApplicationContext().unbindService(serviceConnection);
                    SecurePayer.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Success is true here with the service's raw result string.
                            callback.onPayResult(myWhat, true,
                                    result);
                        }
                    });
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                    // Any exception, including remote call failures, clears the flag and reports
                    // false with the exception text.
                    payInProgress = false;
                    SecurePayer.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            callback.onPayResult(myWhat, false, e.toString());
                        }
                    });
                }

            }
        }).start();
        // True means the attempt was started, not that the payment succeeded.
        return true;
    }

}
