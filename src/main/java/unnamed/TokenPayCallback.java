/*
 * First step of the token pay flow. When sign init succeeds, it starts a TokenPayApplyCallback
 * with the page's token pay request and the returned domain, and that callback continues the flow.
 */
package unnamed;

import android.content.Context;

import com.zenbevio.secure.model.RequestBeans.TokenPayRequest;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.bankcard.TokenPayPage;
import com.zenbevio.secure.task.token.TokenPayInitTask;

import org.json.JSONObject;

/**
 * token支付回调
 * 
 */
public class TokenPayCallback extends TokenPayInitTask
{
    public TokenPayCallback(TokenPayPage owner, Context context, TokenPayRequest payRequest)
    {
        super(context, payRequest);
        this.owner = owner;
    }
    
    final TokenPayPage owner;

    @Override
    public void onSignInit(TokenSignInitDomain tokenSignInitDomain)
    {
        new TokenPayApplyCallback(this, owner.activity, TokenPayPage.getTokenPayRequest(owner),
                tokenSignInitDomain).execute(new String[0]);
    }
    
    @Override
    public void onFailure(JSONObject json, String ext, String custom)
    {
        // Unlike PayCallback, this override does not call the base onFailure; only the page
        // handles the failure JSON.
        TokenPayPage.handlePayResult(owner, json);
    }
}
