package com.zenbevio.secure.task.token;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;

/** Applies a token payment in sign mode. */
public class TokenPayApplyTask extends PayApplyTask {
    public TokenPayApplyTask(Context context, PayRequest payRequest) {
        super(context, payRequest);
    }
}
