/*
 * First step of the pay flow on the token pay page. When sign init succeeds, it starts a
 * PayApplyCallback with the page's token pay request and the returned domain, and that callback
 * continues the flow. On failure the base handling runs first, then the page handles the JSON.
 */
package unnamed;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.bankcard.TokenPayPage;
import com.zenbevio.secure.task.token.PayInitTask;

import org.json.JSONObject;

/**
 * 支付回调
 * 
 */
public class PayCallback extends PayInitTask
{
    public PayCallback(TokenPayPage owner, Context context, PayRequest payRequest)
    {
        super(context, payRequest);
        this.owner = owner;
    }
    
    final TokenPayPage owner;

    @Override
    public void onSignInit(TokenSignInitDomain tokenSignInitDomain)
    {
        // The task gets an empty argument array; the request and domain reach it through the
        // constructor.
        new PayApplyCallback(this, owner.activity, TokenPayPage.getTokenPayRequest(owner),
                tokenSignInitDomain).execute(new String[0]);
    }
    
    @Override
    public void onFailure(JSONObject json, String ext, String provier)
    {
        super.onFailure(json, ext, provier);
        TokenPayPage.handlePayResult(owner, json);
    }
}
