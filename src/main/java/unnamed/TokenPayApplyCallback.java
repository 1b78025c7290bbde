/*
 * Second step of the token pay flow started by TokenPayCallback. It runs the token pay apply
 * request with the domain returned by sign init. A pay result opens the token pay page's SMS
 * dialog for that domain. A failure passes the response data to the page's pay result handling.
 */
package unnamed;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.bankcard.TokenPayPage;
import com.zenbevio.secure.task.token.TokenPayApplyTask;

import org.json.JSONObject;

class TokenPayApplyCallback extends TokenPayApplyTask
{
    TokenPayApplyCallback(TokenPayCallback owner, Context context, PayRequest payRequest, TokenSignInitDomain domain)
    {
        super(context, payRequest);
        this.owner = owner;
        this.domain = domain;
    }

    final TokenPayCallback owner;
    final TokenSignInitDomain domain;

    @Override
    public void onPayResult(PayResult payResult)
    {
        TokenPayPage.showSmsDialog(owner.owner, domain);
    }

    @Override
    public void onFailure(JSONObject data, String ext, String provier)
    {
        TokenPayPage.handlePayResult(owner.owner, data);
    }
}
