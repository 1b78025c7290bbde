package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.FieldValidator;
import com.zenbevio.secure.widget.ValidTimeTextView;

import java.util.Calendar;

import unnamed.CompletePayInfoCancelListener;
import unnamed.CompletePayInfoClickListener;
import unnamed.CompletePayInfoPayCallback;

/**
 * Asks for the fields the gateway wants besides the card (add_pay_para, binary flags: 64 the
 * name, 4 the CVV2, 2 the expiry) and sends the payment again with them.
 */
public class CompletePayInfoDialog extends BaseDialog {
    public Context mContext;
    public PayInfo mPayInfo;
    public boolean exit_sdk;
    public CompleteSuccessListener mCompleteSuccessListener;
    public Calendar cal = Calendar.getInstance();
    public ValidTimeTextView mValidTime;
    private final BankCard mBankCard;
    private final String mModPasswd;
    private final String mPassword;
    private final int flags;
    private final EditText nameEdit;
    private final EditText cvvEdit;

    public interface CompleteSuccessListener {
        void onCancel();

        void onComplete();
    }

    public CompletePayInfoDialog(Context context, PayInfo payInfo, BankCard bankCard, String modPasswd, String password,
            String addPayPara) {
        super(context);
        mContext = context;
        mPayInfo = payInfo;
        mBankCard = bankCard;
        mModPasswd = modPasswd;
        mPassword = password;
        flags = CommonUtil.isEmpty(addPayPara) ? 0 : Integer.parseInt(addPayPara, 2);
        title(ResourceIds.StringRes.ERROR_DIALOG_TITLE);
        nameEdit = new EditText(context);
        nameEdit.setHint(ResourceIds.StringRes.nameHint);
        cvvEdit = new EditText(context);
        cvvEdit.setHint(ResourceIds.StringRes.cvvHint);
        mValidTime = new ValidTimeTextView(context);
        mValidTime.setHint(ResourceIds.StringRes.creditTimeTitle);
        mValidTime.setValidTime(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
        nameEdit.setVisibility((flags & 64) != 0 ? View.VISIBLE : View.GONE);
        cvvEdit.setVisibility((flags & 4) != 0 ? View.VISIBLE : View.GONE);
        mValidTime.setVisibility((flags & 2) != 0 ? View.VISIBLE : View.GONE);
        content.addView(nameEdit);
        content.addView(cvvEdit);
        content.addView(mValidTime);
        buttons.addView(newButton(context));
        setOnCancelListener(new CompletePayInfoCancelListener(this));
    }

    private View newButton(Context context) {
        android.widget.Button button = new android.widget.Button(context);
        button.setText(ResourceIds.StringRes.verifyButtonText);
        button.setOnClickListener(new CompletePayInfoClickListener(this));
        return button;
    }

    public void setExitSDK(boolean exit) {
        exit_sdk = exit;
    }

    public void setCompleteListner(CompleteSuccessListener listener) {
        mCompleteSuccessListener = listener;
    }

    /** Puts the asked-for fields on the card; false, with a toast, when one is missing or wrong. */
    public boolean fillCompleteKey() {
        String message = null;
        if (nameEdit.getVisibility() == View.VISIBLE && !FieldValidator.isValidName(nameEdit.getText().toString())) {
            message = ResourceIds.StringRes.invalidName;
        } else if (cvvEdit.getVisibility() == View.VISIBLE && cvvEdit.getText().length() != 3) {
            message = ResourceIds.StringRes.invalidCvv2;
        } else if (mValidTime.getVisibility() == View.VISIBLE && mValidTime.getValidString().isEmpty()) {
            message = ResourceIds.StringRes.creditTimeMessage;
        }
        if (message != null) {
            CommonUtil.showToast(mContext, message, Toast.LENGTH_SHORT);
            return false;
        }
        if (nameEdit.getVisibility() == View.VISIBLE) {
            mBankCard.acctname = nameEdit.getText().toString();
        }
        if (cvvEdit.getVisibility() == View.VISIBLE) {
            mBankCard.cvv2 = cvvEdit.getText().toString();
        }
        if (mValidTime.getVisibility() == View.VISIBLE) {
            mBankCard.validate = mValidTime.getValidString();
        }
        return true;
    }

    public void completeRequest() {
        new CompletePayInfoPayCallback(this, mContext, mPayInfo, mBankCard, ResourceIds.StringRes.payProgress)
                .execute(mModPasswd, mPassword, "", "1");
    }

    public void selectDate() {
        mValidTime.selectDate();
    }
}
