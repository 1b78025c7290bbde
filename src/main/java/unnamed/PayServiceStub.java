package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.zenbevio.android.app.IPayService;
import com.zenbevio.android.app.IRemoteServiceCallback;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.PayService;
import com.zenbevio.secure.util.PayInfoStore;

public class PayServiceStub extends IPayService.Stub {
    final PayService service;
    
    public PayServiceStub(final PayService service) {
        this.service = service;
    }
    
    @Override
    public String pay(final String order) throws RemoteException {
        final Context applicationContext = this.service.getApplicationContext();
        final int callingPid = this.getCallingPid();
        // A caller whose pid already has a payment in progress gets code 1003 straight away.
        if (PayService.isPayInProgress(this.service, callingPid)) {
            return new PayResult("{'ret_code':'1003','ret_msg':'正在支付中,请稍后'}").toJsonFormat();
        }
        PayRequest payRequest;
        try {
            payRequest = PayService.parserJson(this.service, order);
        }
        catch (Exception ex) {
            ExceptionLogger.log(ex);
            // Malformed JSON yields a param-invalid result naming "json".
            return PayResult.paramInvalid("json").toJsonFormat();
        }
        final PayResult checkResult = payRequest.checkPayRequest();
        if (checkResult != null) {
            // When the request check fails, the hold on this pid is released before the check's
            // result is returned.
            PayService.releasePay(this.service, callingPid);
            return checkResult.toJsonFormat();
        }
        // A fresh PayInfo is made for each call and stored under the pid, so later lookups by pid
        // find it.
        PayService.setPayInfo(this.service, new PayInfo());
        PayService.getPayInfo(this.service).setPayRequest(payRequest);
        PayInfoStore.put(callingPid, PayService.getPayInfo(this.service));
        PayService.preparePay(this.service);
        PayService.prepareChannel(this.service, applicationContext, callingPid, payRequest.pay_mode);
        // doPay's result, serialised as JSON, is the binder reply.
        return PayService.doPay(this.service, callingPid, payRequest).toJsonFormat();
    }
    
    @Override
    public String prePay(final String order) throws RemoteException {
        return null;
    }
    
    @Override
    public void registerCallback(final IRemoteServiceCallback remoteServiceCallback) throws RemoteException {
        // Keyed by calling pid rather than by the callback object.
        PayService.callbacks.put(this.getCallingPid(), remoteServiceCallback);
    }
    
    @Override
    public String test() throws RemoteException {
        return "3.2.1.3";
    }
    
    @Override
    public void unregisterCallback(final IRemoteServiceCallback remoteServiceCallback) throws RemoteException {
        // Removes whatever is registered for the calling pid. The argument itself is not
        // consulted.
        PayService.callbacks.remove(this.getCallingPid());
    }
}
