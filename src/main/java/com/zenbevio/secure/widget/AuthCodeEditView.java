package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import unnamed.AuthCodeTextWatcher;

/** The 6-digit SMS code box: tells its listener when the code is complete. */
public class AuthCodeEditView extends EditText {
    public AuthCodeCompleteListener mListener;
    public int mMaxLength = 6;
    public int mMaxLine = 1;

    public interface AuthCodeCompleteListener {
        void OnAction();
    }

    public AuthCodeEditView(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new AuthCodeTextWatcher(this));
    }

    public void setAuthCodeCompleteListener(AuthCodeCompleteListener listener) {
        mListener = listener;
    }
}
