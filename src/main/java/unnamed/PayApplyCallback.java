/*
 * Second step of the pay flow started by PayCallback. It runs the pay apply request using the sign
 * init domain from the first step. A pay result opens the token pay page's SMS dialog for that
 * domain. A failure passes the response data to the page's pay result handling.
 */
package unnamed;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.bankcard.TokenPayPage;
import com.zenbevio.secure.task.token.PayApplyTask;

import org.json.JSONObject;

class PayApplyCallback extends PayApplyTask
{
    PayApplyCallback(PayCallback owner, Context context, PayRequest payRequest, TokenSignInitDomain domain)
    {
        super(context, payRequest);
        this.owner = owner;
        this.domain = domain;
    }

    final PayCallback owner;
    final TokenSignInitDomain domain;

    @Override
    public void onPayResult(PayResult result)
    {
        TokenPayPage.showSmsDialog(owner.owner, domain);
    }

    @Override
    public void onFailure(JSONObject data, String ext, String provier)
    {
        TokenPayPage.handlePayResult(owner.owner, data);
    }
}
