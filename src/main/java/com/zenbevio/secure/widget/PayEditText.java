package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.widget.EditText;

import com.zenbevio.secure.bankcard.BaseFragment;
import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * A field of the card form: tells its page of each change (typed, or set while it had no focus)
 * and, on leaving it, of the field's keystroke trace.
 */
public class PayEditText extends EditText {
    protected BaseFragment proxy;
    private final String fieldKey;

    public PayEditText(Context context, String fieldKey, int maxLength) {
        super(context);
        this.fieldKey = fieldKey;
        setSingleLine();
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (proxy != null && count > 0) {
                    proxy.traceInput(s.subSequence(start, start + count).toString(), !isFocused());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (proxy != null) {
                    onChanged(s);
                }
            }
        });
        setOnFocusChangeListener((v, hasFocus) -> {
            if (proxy != null && !hasFocus) {
                proxy.recordInput(this.fieldKey);
            }
        });
    }

    public void setProxy(BaseFragment proxy) {
        this.proxy = proxy;
    }

    public String toStringWithoutBlank() {
        return getText().toString().replace(" ", "");
    }

    /** The text changed; the proxy is set. */
    protected void onChanged(Editable s) {
    }
}
