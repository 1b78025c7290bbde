/*
 * Callback for the pay channel lookup. It stores the channel from the server on the fragment's pay
 * request, then asks the fragment to request pay info.
 */
package unnamed;

import android.content.Context;

import com.zenbevio.secure.bankcard.PayCheckFragment;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.PayChannelTask;

/**
 * 网络指定支付渠道的回调实现类
 *
 */
public class PayChannelCallback extends PayChannelTask {

    final PayCheckFragment owner;

    public PayChannelCallback(PayCheckFragment owner, Context context, PayInfo payInfo) {
        super(context, payInfo);
        this.owner = owner;
    }

    @Override
    public void onPayChannel(String payChannel) {
        // This has to happen before the request below so that the request carries the new
        // pay_chnl.
        PayCheckFragment.getPayRequest(owner).pay_chnl = payChannel; // 设置支付渠道
        PayCheckFragment.invokeRequestPayInfo(owner); // 请求支付信息
    }

}
