package unnamed;

import com.ccb.ccbnetpay.CcbNetPay;
import com.zenbevio.secure.service.channel.CcbPayService;

public class CcbPayLauncher implements Runnable {
    final CcbPayService host;
    final String url;
    
    public CcbPayLauncher(final CcbPayService host, final String url) {
        this.host = host;
        this.url = url;
    }
    
    @Override
    public void run() {
        new CcbNetPay(CcbPayService.getActivity(this.host), this.host, null).doStartAppOrH5(this.url);
        // The paid flag is set only when isAppInstalled() is true after the launch. Otherwise it
        // stays as it was.
        if (this.host.isAppInstalled()) {
            CcbPayService.setLaunched(this.host, true);
        }
    }
}
