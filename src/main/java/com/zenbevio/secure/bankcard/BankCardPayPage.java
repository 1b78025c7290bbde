/*
 * Drives a bank-card payment form. As the card number is typed, its first ten digits trigger a
 * bank lookup, and the matched bank's flag strings decide which optional rows (name, CVV, validity
 * date, ID validity) are shown. The entered fields are then validated and packed into a BankCard
 * for the pay or verify request. onCreate must load the PayInfo before building views, showing the
 * order and installing listeners and the SMS countdown, because later methods read all of those
 * fields. Static accessors expose private state to code outside the class, and keystroke timing
 * gathered in keyTrace is snapshotted per field and sent with the pay request as JSON.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.ui.KeyboardLayout;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.util.AgreementUtil;
import com.zenbevio.secure.util.BankCardUtil;
import com.zenbevio.secure.util.BankListUtils;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.FieldValidator;
import com.zenbevio.secure.util.FocusUtils;
import com.zenbevio.secure.util.IdCardValidator;
import com.zenbevio.secure.util.PayDataUtils;
import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.task.ApiTask;
import com.zenbevio.secure.task.RequestTask;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.widget.BankCardNoEdit;
import com.zenbevio.secure.widget.BankCardStateImageView;
import com.zenbevio.secure.widget.BasePayInfoTipImageView;
import com.zenbevio.secure.widget.CAPTCHAEdit;
import com.zenbevio.secure.widget.CVVEdit;
import com.zenbevio.secure.widget.CVVStateImageView;
import com.zenbevio.secure.widget.ChooseBankCardTextView;
import com.zenbevio.secure.widget.ChooseBankImageView;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.IDInfoImageView;
import com.zenbevio.secure.widget.IDNumberEdit;
import com.zenbevio.secure.widget.IDValidEdit;
import com.zenbevio.secure.widget.LLCheckBox;
import com.zenbevio.secure.widget.PhoneNumberEdit;
import com.zenbevio.secure.widget.PhoneStateImageView;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.SupportBankNumberTextView;
import com.zenbevio.secure.widget.UserNameEdit;
import com.zenbevio.secure.widget.ValidTimeStateImageView;
import com.zenbevio.secure.widget.ValidTimeTextView;
import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;
import com.zenbevio.secure.widget.dialog.MessageDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;
import com.zenbevio.secure.widget.dialog.RepaymentDetailDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StateChangeListener;
import unnamed.PaySmsCountdownListener;
import unnamed.BankListCallback;
import unnamed.IdCardTypeChangeListener;
import unnamed.AddParamPayCallback;
import unnamed.PayDialogCallback;
import unnamed.KeyboardDismissClickListener;
import unnamed.ModifyPhoneClickListener;
import unnamed.QueryTaskCallback;
import unnamed.ActionHandler;
import unnamed.ExceptionLogger;

/**
 * Fragment that is its own click, focus and checkbox listener, so onClick, onFocusChange and
 * onCheckedChanged dispatch by comparing the incoming view against the fields below.
 */
public class BankCardPayPage extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener,
        CompoundButton.OnCheckedChangeListener {
    private BankCardNoEdit bankCardNoEdit;
    private UserNameEdit userNameEdit;
    private IDNumberEdit idNumberEdit;
    private IDValidEdit idValidEdit;
    private LLCheckBox longTermCheckBox;
    private CVVEdit cvvEdit;
    private PhoneNumberEdit phoneNumberEdit;
    private CAPTCHAEdit captchaEdit;
    private ValidTimeTextView validTimeView;
    private ChooseBankCardTextView chooseBankCardView;
    private HelpTextView helpView;
    private SupportBankNumberTextView supportBankNumberView;
    private ChooseBankImageView chooseBankImage;
    private IDInfoImageView idNumberStateImage;
    private BankCardStateImageView bankCardStateImage;
    private IDInfoImageView idNameStateImage;
    private Button payButton;
    private Button verifyButton;
    private ImageView expandImage;
    private TextView protocolText;
    private TextView infoText;
    private TextView idLabelText;
    private TextView bankInfoText;
    private TextView cardHintText;
    private View bankRow;
    private View bankDetailRow;
    private View nameRow;
    private View validTimeRow;
    private View cvvRow;
    private View cardRow;
    private View captchaRow;
    private PhoneStateImageView phoneStateImage;
    private ValidTimeStateImageView validTimeStateImage;
    private CVVStateImageView cvvStateImage;
    private KeyboardLayout keyboardView;
    /**
     * Bank bound by bindBank; isAddParamFlagSet dereferences it, so it must be set before those
     * flag checks run.
     */
    private BankItem selectedBank;
    /**
     * Created in onCreate; updatePayButton, submitPay and onBankNoChanged call it without a null
     * check, so they only work after onCreate.
     */
    private SendSmsTimeCount smsTimer = null;
    private PayInfo payInfo;
    private BasicInfo basicInfo;
    private PayRequest payRequest;
    /**
     * Candidate banks for the current card BIN; lookupBankCard sets it back to null whenever it
     * starts a new query.
     */
    private List bankList = null;
    /**
     * Chooses, in bindBank, between showing the expand image and showing the ID-number state
     * image.
     */
    private boolean manualMode = false;
    private PaySmsDialog paySmsDialog = null;
    private LinearLayout infoLayout;
    private LinearLayout normalPayLayout;
    /**
     * True once a lookup has matched banks; it makes validateForm check card length and makes
     * showBankInfo write to bankRow rather than the choose-bank text.
     */
    public boolean bankMatched = false;
    /**
     * Unmasked account name and ID number; the edits show masked forms, and validateForm and
     * buildBankCard swap these back in when the edit text still equals the mask.
     */
    private String savedAcctName = "";
    private String savedIdNo = "";
    private CompletePayInfoDialog completeInfoDialog;
    /**
     * Only "0" and "1" are tested here; when bindBank sees "1" it rebuilds the row order and
     * resets the value to "0".
     */
    private String cardMode = "0";
    private ApiTask bankLookupTask = null;
    /**
     * BIN of the last query; lookupBankCard skips a new query when the BIN equals it.
     */
    private String lastCardNo = "";
    private PaySmsDialogPreCard preCardSmsDialog = null;
    private String idType = "0";
    private BaseDialog currentDialog;
    private View idTypeView;
    private RepaymentDetailDialog repaymentDialog = null;
    private TextView productText;
    private TextView goodsNameText;
    private TextView amountText;
    private TextView repaymentTitleText;
    private TextView repaymentAmountText;
    private TextView repaymentPlanText;
    private TextView repaymentDetailText;
    private LinearLayout repaymentLayout;
    private LinearLayout formLayout;
    /**
     * Reset to null by lookupBankCard so that loadVerifyList fetches again for the next bank.
     */
    private List verifyList = null;
    private List inputRecords = null;
    /**
     * keyTrace accumulates "input|elapsedMs" entries joined by "&"; inputRecords holds one
     * snapshot per recorded field, and both are created in initListeners.
     */
    private StringBuilder keyTrace = null;
    private long lastKeyTime = 0;
    /**
     * focusPending marks the first traced input after a focus gain so no "&" separator is written;
     * suppressNextEvent swallows one programmatic input caused by bindBank's setText calls.
     */
    private boolean focusPending = false;
    private boolean suppressNextEvent = false;
    private JSONObject inputJson = null;
    private boolean resumed = false;
    private Handler uiHandler = new ActionHandler(this);
    SendSmsTimeCount.OnTimeTick timeTickListener = new PaySmsCountdownListener(this);
    private View idValidRow;
    public boolean keyboardVisible = false;

    /**
     * Re-adds the rows to formLayout in a fixed order (name, card, ID validity, valid time, CVV,
     * captcha, hint), undoing the reordering applyFlags does by moving rows to the end, then hides
     * the optional rows. bindBank calls this when cardMode is "1".
     */
    private void hideOptionalRows() {
        if (formLayout != null) {
            formLayout.removeAllViews();
            formLayout.addView(nameRow);
            formLayout.addView(cardRow);
            formLayout.addView(idValidRow);
            formLayout.addView(validTimeRow);
            formLayout.addView(cvvRow);
            formLayout.addView(captchaRow);
            formLayout.addView(cardHintText);
        }
        idValidRow.setVisibility(View.GONE);
        nameRow.setVisibility(View.GONE);
        validTimeRow.setVisibility(View.GONE);
        cvvRow.setVisibility(View.GONE);
        cardHintText.setVisibility(View.GONE);
    }

    private void updateVerifyButton() {
        // validateForm shows a toast for its first failing check, so every call here can display
        // one while the verify button state is refreshed.
        String captcha = captchaEdit.toStringWithoutBlank();
        verifyButton.setEnabled(validateForm() && !CommonUtil.isEmpty(captcha));
    }

    private void updatePayButton() {
        String idNo = idNumberEdit.toStringWithoutBlank();
        String phone = phoneNumberEdit.toStringWithoutBlank();
        // The pay button stays disabled while the SMS countdown is running, so a second request
        // can't be sent before it finishes; ID and phone must be non-empty, and name and CVV only
        // count when their rows are visible.
        if (!smsTimer.isFinish() || CommonUtil.isEmpty(idNo) || CommonUtil.isEmpty(phone)
                || !isNameValid() || !isCvvValid()) {
            payButton.setEnabled(false);
            return;
        }
        payButton.setEnabled(true);
    }

    /**
     * A hidden row always passes; a visible row passes only when its edit is non-empty after
     * blanks are stripped.
     */
    private boolean isNameValid() {
        return nameRow.getVisibility() != View.VISIBLE
                || !CommonUtil.isEmpty(userNameEdit.toStringWithoutBlank());
    }

    private boolean isCvvValid() {
        return cvvRow.getVisibility() != View.VISIBLE
                || !CommonUtil.isEmpty(cvvEdit.toStringWithoutBlank());
    }

    /**
     * Checks run in order and stop at the first failure: card length (only when bankMatched), name
     * (visible row), ID number, ID validity (visible and non-empty), CVV (visible), then phone.
     * Most failures share the toast at the end; the name, validity and CVV-length branches toast
     * and return early. An empty visible CVV returns false with no toast. Hidden rows have their
     * edits cleared so stale text isn't sent.
     */
    private boolean validateForm() {
        BaseActivity activity;
        String message;
        if (bankMatched && !matchesCardLength(bankCardNoEdit.toStringWithoutBlank())) {
            activity = this.activity;
            message = ResourceIds.StringRes.CARD_NO_INVALID;
        } else {
            // If the user left the masked name untouched, the real saved name is validated instead
            // of the masked text.
            String name = CommonUtil.maskName(savedAcctName).equals(userNameEdit.toStringWithoutBlank())
                    ? savedAcctName : userNameEdit.toStringWithoutBlank();
            if (nameRow.getVisibility() == View.VISIBLE) {
                if (!FieldValidator.isValidName(name)) {
                    activity = this.activity;
                    message = ResourceIds.StringRes.NAME_INVALID;
                    CommonUtil.showToast(activity, message, Toast.LENGTH_SHORT);
                    return false;
                }
            } else {
                userNameEdit.setText("");
            }
            // Same unmasking for the ID number, compared case-insensitively, so an unchanged
            // masked ID validates against savedIdNo.
            if (!IdCardValidator.isValid(CommonUtil.maskIdNo(savedIdNo)
                    .equalsIgnoreCase(idNumberEdit.toStringWithoutBlank()) ? savedIdNo : idNumberEdit.toStringWithoutBlank())) {
                activity = this.activity;
                message = ResourceIds.StringRes.ID_NO_INVALID;
            } else {
                if (idValidRow.getVisibility() == View.VISIBLE) {
                    String idValid = idValidEdit.toStringWithoutBlank();
                    if (!CommonUtil.isEmpty(idValid) && !FieldValidator.isValidIdValidity(idValid)) {
                        activity = this.activity;
                        message = ResourceIds.StringRes.ID_VALIDITY_INVALID;
                        CommonUtil.showToast(activity, message, Toast.LENGTH_SHORT);
                        return false;
                    }
                } else {
                    idValidEdit.setText("");
                }
                String cvv = cvvEdit.toStringWithoutBlank();
                if (cvvRow.getVisibility() == View.VISIBLE) {
                    if (CommonUtil.isEmpty(cvv)) {
                        return false;
                    }
                    // Only exactly three characters pass; for example "12" or "1234" gives the CVV
                    // toast.
                    if (cvv.length() != 3) {
                        activity = this.activity;
                        message = ResourceIds.StringRes.CVV_INVALID;
                        CommonUtil.showToast(activity, message, Toast.LENGTH_SHORT);
                        return false;
                    }
                } else {
                    cvvEdit.setText("");
                }
                if (FieldValidator.isValidPhone(phoneNumberEdit.toStringWithoutBlank())) {
                    return true;
                }
                activity = this.activity;
                message = ResourceIds.StringRes.PHONE_INVALID;
            }
        }
        CommonUtil.showToast(activity, message, Toast.LENGTH_SHORT);
        return false;
    }

    /**
     * A preset payRequest.bank_no wins over whatever is in the edit, and a null result becomes ""
     * so callers can read length() safely.
     */
    private String getCardNo() {
        String bank_no;
        if (hasPresetBankNo()) {
            bank_no = payRequest.bank_no;
        } else {
            bank_no = bankCardNoEdit.toStringWithoutBlank();
        }
        return bank_no == null ? "" : bank_no;
    }

    /**
     * Starts the countdown before sending, which keeps updatePayButton from re-enabling pay until
     * the timer finishes. The captcha edit gets the masked card number and order amount, and the
     * keystroke records are frozen into inputJson before the task is launched.
     */
    private void submitPay() {
        if (!validateForm()) {
            return;
        }
        smsTimer.start();
        BankCard selectedCard = buildBankCard();
        captchaEdit.updateSmsInfo(CommonUtil.maskCardNo(selectedCard.cardno), payInfo.getPayRequest().money_order);
        buildInputJson();
        new AddParamPayCallback(this, activity, payInfo, selectedCard, 0, inputJson)
            .execute(new String[]{payInfo.getBasicInfo().mod_passwd, "", "", cardMode});
    }

    /**
     * Runs the same request path as submitPay without validation or the countdown, passing the
     * captcha text in the third argument and the card twice to PayDialogCallback.
     */
    private void requestVerifyCode() {
        String captcha = captchaEdit.toStringWithoutBlank();
        BankCard selectedCard = buildBankCard();
        new PayDialogCallback(this, activity, payInfo, selectedCard,
                ResourceIds.StringRes.VERIFYING, selectedCard)
            .execute(new String[]{payInfo.getBasicInfo().mod_passwd, "", captcha, cardMode});
    }

    private boolean hasPresetBankNo() {
        return !CommonUtil.isEmpty(payRequest.bank_no);
    }

    /**
     * Returns the first ten characters, or the whole number when it is shorter; for example
     * "1234567890123456" gives "1234567890" and "12345" stays "12345".
     */
    private String getCardBinPrefix() {
        String cardNo = getCardNo();
        if (cardNo.length() >= 10) {
            cardNo = cardNo.substring(0, 10);
        }
        return cardNo;
    }

    /**
     * Returns early if initListeners hasn't created inputRecords, leaving inputJson as it was;
     * otherwise it wraps every recorded map in a "records" array.
     */
    private void buildInputJson() {
        if (inputRecords == null) {
            return;
        }
        JSONArray inputArray = new JSONArray(inputRecords);
        inputJson = new JSONObject();
        try {
            inputJson.putOpt("records", inputArray);
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Static accessors let code outside this class read and write the page's private state; each
     * setter stores the value and returns it.
     */
    public static ApiTask setBankLookupTask(BankCardPayPage page, ApiTask task) {
        page.bankLookupTask = task;
        return task;
    }

    public static CompletePayInfoDialog setCompleteInfoDialog(BankCardPayPage page, CompletePayInfoDialog dialog) {
        page.completeInfoDialog = dialog;
        return dialog;
    }

    public static PaySmsDialog setPaySmsDialog(BankCardPayPage page, PaySmsDialog dialog) {
        page.paySmsDialog = dialog;
        return dialog;
    }

    public static PaySmsDialogPreCard setPreCardSmsDialog(BankCardPayPage page, PaySmsDialogPreCard dialog) {
        page.preCardSmsDialog = dialog;
        return dialog;
    }

    public static String setIdType(BankCardPayPage page, String type) {
        page.idType = type;
        return type;
    }

    public static List setVerifyList(BankCardPayPage page, List list) {
        page.verifyList = list;
        return list;
    }

    public static void applyFlags(BankCardPayPage page, boolean focus, String flagText) {
        page.applyFlags(focus, flagText);
    }

    // flagText is a binary string; each set bit reveals an extra input row
    private void applyFlags(boolean requestFocus, String flagText) {
        if (CommonUtil.isEmpty(flagText)) {
            return;
        }
        View focusTarget = null;
        int flags = Integer.parseInt(flagText, 2);
        if ((flags & 64) != 0 && nameRow.getVisibility() == View.GONE) {
            formLayout.removeView(nameRow);
            formLayout.addView(nameRow);
            nameRow.setVisibility(View.VISIBLE);
            focusTarget = userNameEdit;
        }
        if ((flags & 4) != 0 && cvvRow.getVisibility() == View.GONE) {
            formLayout.removeView(cvvRow);
            formLayout.addView(cvvRow);
            cvvRow.setVisibility(View.VISIBLE);
            // The name edit takes priority; the CVV row only becomes the focus target when no name
            // row was revealed.
            if (focusTarget == null) {
                focusTarget = cvvRow;
            }
        }
        if ((flags & 2) != 0 && validTimeRow.getVisibility() == View.GONE) {
            formLayout.removeView(validTimeRow);
            formLayout.addView(validTimeRow);
            validTimeRow.setVisibility(View.VISIBLE);
        }
        // The valid-time row never becomes a focus target, and focus is only requested when the
        // caller asks for it.
        if (focusTarget != null && requestFocus) {
            focusTarget.requestFocus();
        }
    }

    public static boolean isResumed(BankCardPayPage page) {
        return page.resumed;
    }

    public static boolean setManualMode(BankCardPayPage page, boolean manual) {
        page.manualMode = manual;
        return manual;
    }

    public static TextView getInfoText(BankCardPayPage page) {
        return page.infoText;
    }

    public static List setBankList(BankCardPayPage page, List list) {
        page.bankList = list;
        return list;
    }

    public static void showMessageDialog(BankCardPayPage page, String message) {
        page.showMessageDialog(message);
    }

    public static SendSmsTimeCount getSmsTimer(BankCardPayPage page) {
        return page.smsTimer;
    }

    public static String setCardMode(BankCardPayPage page, String mode) {
        page.cardMode = mode;
        return mode;
    }

    /**
     * When bankMatched the bank name and card type go to the separate bank row; otherwise they
     * replace the choose-bank prompt text.
     */
    private void showBankInfo(BankItem item) {
        String cardTypeString = item.getCardTypeString();
        if (bankMatched) {
            bankRow.setVisibility(View.VISIBLE);
            bankInfoText.setText(item.bankname + "  " + cardTypeString);
            return;
        }
        chooseBankCardView.setText(item.bankname + "  " + cardTypeString);
    }

    /**
     * True when any listed bank's cardlength equals the number's length; for example lengths "16"
     * and "19" accept a 19-digit number. An empty list returns false, and validateForm only calls
     * this when bankMatched is set.
     */
    private boolean matchesCardLength(String cardNo) {
        for (BankItem item : (List<BankItem>) bankList) {
            int cardLength = Integer.parseInt(item.cardlength);
            if (cardNo.length() == cardLength) {
                return true;
            }
        }
        return false;
    }

    public static BasicInfo getBasicInfo(BankCardPayPage page) {
        return page.basicInfo;
    }

    public static void showHelpHints(BankCardPayPage page, String flags) {
        page.showHelpHints(flags);
    }

    /**
     * Reads a separate flag string from basicInfo.mAddParams keyed by the selected bank. The
     * string must be at least seven characters whatever index is asked for, so a six-character
     * string reports every flag as unset.
     */
    private boolean isAddParamFlagSet(int index) {
        if (basicInfo.mAddParams == null) {
            return false;
        }
        String flags = (String) basicInfo.mAddParams.get(selectedBank.additionParamCardKey());
        return flags != null && flags.length() >= 7 && flags.charAt(index) == '1';
    }

    /**
     * Character 1 set to '1' requires the name. Otherwise the name is still required when
     * payRequest carries a non-empty acct_name. For example flags "0000000" with acct_name empty
     * gives false, and a null flags string with a non-empty acct_name gives true.
     */
    private boolean isNameRequired(String flags) {
        boolean required = true;
        if (flags == null || flags.length() < 2 || flags.charAt(1) != '1') {
            if (payRequest != null && !CommonUtil.isEmpty(payRequest.acct_name)) {
                return true;
            }
            required = false;
        }
        return required;
    }

    public static BankItem getSelectedBank(BankCardPayPage page) {
        return page.selectedBank;
    }

    public static String setLastCardNo(BankCardPayPage page, String cardNo) {
        page.lastCardNo = cardNo;
        return cardNo;
    }

    /**
     * Checks character 5; bindBank uses the result to show or hide the CVV row.
     */
    private boolean isIdRequired(String flags) {
        return flags != null && flags.length() >= 6 && flags.charAt(5) == '1';
    }

    public static TextView getCardHintText(BankCardPayPage page) {
        return page.cardHintText;
    }

    /**
     * Checks character 6 and drives the valid-time row in bindBank.
     */
    private boolean isValidTimeRequired(String flags) {
        return flags != null && flags.length() >= 7 && flags.charAt(6) == '1';
    }

    public static PaySmsDialog getPaySmsDialog(BankCardPayPage page) {
        return page.paySmsDialog;
    }

    /**
     * Fetches only when verifyList is null, so repeated selections for the same BIN reuse the list
     * until lookupBankCard clears it.
     */
    private void loadVerifyList(String bankCode) {
        if (verifyList != null) {
            return;
        }
        RequestTask task = new BankListCallback(this, activity, null, payInfo, bankCode, true);
        if (task != null) {
            task.execute(new String[0]);
        }
    }

    public static CompletePayInfoDialog getCompleteInfoDialog(BankCardPayPage page) {
        return page.completeInfoDialog;
    }

    /**
     * The previous dialog is dismissed first so only one message dialog is tracked in
     * currentDialog at a time.
     */
    private void showMessageDialog(String message) {
        CommonUtil.dismissDialog(currentDialog);
        currentDialog = MessageDialog.show(activity, message, new KeyboardDismissClickListener(this),
                ResourceIds.StringRes.MESSAGE_LEFT_BUTTON, new ModifyPhoneClickListener(this),
                ResourceIds.StringRes.MESSAGE_RIGHT_BUTTON);
        currentDialog.title(ResourceIds.StringRes.MESSAGE_TITLE);
    }

    public static PaySmsDialogPreCard getPreCardSmsDialog(BankCardPayPage page) {
        return page.preCardSmsDialog;
    }

    /**
     * Reads characters 0, 1, 3 and 4 of flags, so a non-empty string shorter than five characters
     * throws StringIndexOutOfBoundsException. Each '1' puts the help icon on the card, name, ID or
     * phone state image, and the help text is shown whenever flags is non-empty.
     */
    private void showHelpHints(String flags) {
        if (CommonUtil.isEmpty(flags)) {
            return;
        }
        Drawable drawable = CommonUtil.getDrawable(activity, "ll_help_hint");
        if (flags.charAt(0) == '1') {
            bankCardStateImage.setVisibility(View.VISIBLE);
            bankCardStateImage.setImageDrawable(drawable);
        }
        if (flags.charAt(1) == '1') {
            idNameStateImage.setVisibility(View.VISIBLE);
            idNameStateImage.setImageDrawable(drawable);
        }
        if (flags.charAt(3) == '1') {
            idNumberStateImage.setVisibility(View.VISIBLE);
            idNumberStateImage.setImageDrawable(drawable);
        }
        if (flags.charAt(4) == '1') {
            phoneStateImage.setVisibility(View.VISIBLE);
            phoneStateImage.setImageDrawable(drawable);
        }
        helpView.setVisibility(View.VISIBLE);
    }

    public static BaseDialog getCurrentDialog(BankCardPayPage page) {
        return page.currentDialog;
    }

    public static String getCardBinPrefix(BankCardPayPage page) {
        return page.getCardBinPrefix();
    }

    public static boolean hasPresetBankNo(BankCardPayPage page) {
        return page.hasPresetBankNo();
    }

    /**
     * Looks up every view and wires the custom widgets back to this page with setProxy. It needs
     * payInfo, basicInfo and payRequest, which onCreate loads beforehand.
     */
    private void initViews() {
        keyboardView = (KeyboardLayout) findViewById(ResourceIds.ViewIds.KEYBOARD_LAYOUT);
        bankRow = findViewById(ResourceIds.ViewIds.BANK_ROW);
        bankDetailRow = findViewById(ResourceIds.ViewIds.BANK_DETAIL_ROW);
        formLayout = (LinearLayout) findViewById(ResourceIds.ViewIds.FORM_LAYOUT);
        infoLayout = (LinearLayout) findViewById(ResourceIds.ViewIds.INFO_LAYOUT);
        normalPayLayout = (LinearLayout) findViewById(ResourceIds.ViewIds.NORMAL_PAY_LAYOUT);
        repaymentLayout = (LinearLayout) findViewById(ResourceIds.ViewIds.REPAYMENT_LAYOUT);
        nameRow = findViewById(ResourceIds.ViewIds.NAME_ROW);
        validTimeRow = findViewById(ResourceIds.ViewIds.VALID_TIME_ROW);
        cvvRow = findViewById(ResourceIds.ViewIds.CVV_ROW);
        cardRow = findViewById(ResourceIds.ViewIds.CARD_ROW);
        captchaRow = findViewById(ResourceIds.ViewIds.CAPTCHA_ROW);
        goodsNameText = (TextView) findViewById(ResourceIds.ViewIds.GOODS_NAME_TEXT);
        amountText = (TextView) findViewById(ResourceIds.ViewIds.AMOUNT_TEXT);
        protocolText = (TextView) findViewById(ResourceIds.ViewIds.PROTOCOL_TEXT);
        cardHintText = (TextView) findViewById(ResourceIds.ViewIds.CARD_HINT_TEXT);
        repaymentTitleText = (TextView) findViewById(ResourceIds.ViewIds.REPAYMENT_TITLE_TEXT);
        repaymentAmountText = (TextView) findViewById(ResourceIds.ViewIds.REPAYMENT_AMOUNT_TEXT);
        repaymentPlanText = (TextView) findViewById(ResourceIds.ViewIds.REPAYMENT_PLAN_TEXT);
        repaymentDetailText = (TextView) findViewById(ResourceIds.ViewIds.REPAYMENT_DETAIL_TEXT);
        SpannableString string = new SpannableString(payInfo.isAuthPayType()
                ? ResourceIds.StringRes.AGREEMENT_AUTH : ResourceIds.StringRes.AGREEMENT);
        // Colors from index 2 to the end, leaving the first two characters in the default color;
        // flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        string.setSpan(new ForegroundColorSpan(CommonUtil.getColor(activity, "ll_stand_blue_color")), 2,
                string.length(), 33);
        protocolText.setText(string);
        bankInfoText = (TextView) findViewById(ResourceIds.ViewIds.BANK_INFO_TEXT);
        chooseBankCardView = (ChooseBankCardTextView) findViewById(ResourceIds.ViewIds.CHOOSE_BANK_CARD_TEXT);
        chooseBankCardView.setProxy(this);
        chooseBankCardView.setBasicInfo(basicInfo);
        bankCardStateImage = (BankCardStateImageView) findViewById(ResourceIds.ViewIds.BANK_CARD_STATE_IMAGE);
        bankCardStateImage.setProxy(this);
        idNameStateImage = (IDInfoImageView) findViewById(ResourceIds.ViewIds.ID_NAME_STATE_IMAGE);
        idNameStateImage.setProxy(this);
        idNameStateImage.setBasicInfo(basicInfo);
        idNameStateImage.setBaseDialog(currentDialog);
        idNumberStateImage = (IDInfoImageView) findViewById(ResourceIds.ViewIds.ID_NUMBER_STATE_IMAGE);
        idNumberStateImage.setProxy(this);
        idNumberStateImage.setBasicInfo(basicInfo);
        idNumberStateImage.setBaseDialog(currentDialog);
        phoneStateImage = (PhoneStateImageView) findViewById(ResourceIds.ViewIds.PHONE_STATE_IMAGE);
        phoneStateImage.setProxy(this);
        bankCardNoEdit = (BankCardNoEdit) findViewById(ResourceIds.ViewIds.BANK_CARD_NO_EDIT);
        bankCardNoEdit.setProxy(this);
        userNameEdit = (UserNameEdit) findViewById(ResourceIds.ViewIds.USER_NAME_EDIT);
        userNameEdit.setProxy(this);
        idNumberEdit = (IDNumberEdit) findViewById(ResourceIds.ViewIds.ID_NUMBER_EDIT);
        idNumberEdit.setProxy(this);
        expandImage = (ImageView) findViewById(ResourceIds.ViewIds.EXPAND_IMAGE);
        expandImage.setOnClickListener(this);
        idValidRow = findViewById(ResourceIds.ViewIds.ID_VALID_ROW);
        idValidRow.setVisibility(View.GONE);
        idValidEdit = (IDValidEdit) findViewById(ResourceIds.ViewIds.ID_VALID_EDIT);
        idValidEdit.setProxy(this);
        longTermCheckBox = (LLCheckBox) findViewById(ResourceIds.ViewIds.LONG_TERM_CHECKBOX);
        longTermCheckBox.setOnCheckedChangeListener(this);
        BasePayInfoTipImageView view = (BasePayInfoTipImageView) findViewById(ResourceIds.ViewIds.ID_VALID_TIP_IMAGE);
        view.setBasicInfo(basicInfo);
        view.setBaseDialog(currentDialog);
        cvvEdit = (CVVEdit) findViewById(ResourceIds.ViewIds.CVV_EDIT);
        cvvEdit.setProxy(this);
        phoneNumberEdit = (PhoneNumberEdit) findViewById(ResourceIds.ViewIds.PHONE_NUMBER_EDIT);
        phoneNumberEdit.setProxy(this);
        captchaEdit = (CAPTCHAEdit) findViewById(ResourceIds.ViewIds.CAPTCHA_EDIT);
        captchaEdit.setProxy(this);
        // Input type 2 is InputType.TYPE_CLASS_NUMBER, so the captcha field opens a numeric
        // keyboard.
        captchaEdit.setInputType(2);
        initValidTime();
        payButton = (Button) findViewById(ResourceIds.ViewIds.PAY_BUTTON);
        verifyButton = (Button) findViewById(ResourceIds.ViewIds.VERIFY_BUTTON);
        chooseBankImage = (ChooseBankImageView) findViewById(ResourceIds.ViewIds.CHOOSE_BANK_IMAGE);
        chooseBankImage.setProxy(this);
        chooseBankImage.setBasicInfo(basicInfo);
        productText = (TextView) findViewById(ResourceIds.ViewIds.PRODUCT_TEXT);
        supportBankNumberView = (SupportBankNumberTextView) findViewById(ResourceIds.ViewIds.SUPPORT_BANK_NUMBER_TEXT);
        supportBankNumberView.setProxy(this);
        // Fills the format with the count of banks supported for this partner, formatted with the
        // device locale.
        supportBankNumberView.setText(String.format(Locale.getDefault(),
                ResourceIds.StringRes.SUPPORT_BANK_NUMBER_FORMAT,
                BankCardUtil.getSupportBankCount(activity, payRequest.oid_partner)));
        helpView = (HelpTextView) findViewById(ResourceIds.ViewIds.HELP_TEXT);
        helpView.setProxy(this);
        helpView.setBasicInfo(basicInfo);
        helpView.setBaseDialog(currentDialog);
        idTypeView = findViewById(ResourceIds.ViewIds.ID_TYPE_VIEW);
        infoText = (TextView) findViewById(ResourceIds.ViewIds.INFO_TEXT);
        idLabelText = (TextView) findViewById(ResourceIds.ViewIds.ID_LABEL_TEXT);
        validTimeStateImage = (ValidTimeStateImageView) findViewById(ResourceIds.ViewIds.VALID_TIME_STATE_IMAGE);
        validTimeStateImage.setProxy(this);
        validTimeStateImage.setBasicInfo(basicInfo);
        validTimeStateImage.setBaseDialog(currentDialog);
        cvvStateImage = (CVVStateImageView) findViewById(ResourceIds.ViewIds.CVV_STATE_IMAGE);
        cvvStateImage.setProxy(this);
        cvvStateImage.setBasicInfo(basicInfo);
        cvvStateImage.setBaseDialog(currentDialog);
        initProductViews();
    }

    public static boolean matchBankFromNumber(BankCardPayPage page) {
        return page.matchBankFromNumber();
    }

    private void initValidTime() {
        validTimeView = (ValidTimeTextView) findViewById(ResourceIds.ViewIds.VALID_TIME_TEXT);
        validTimeView.setProxy(this);
        validTimeView.setValidTime(2000, 1);
    }

    public static void showSingleBank(BankCardPayPage page) {
        page.showSingleBank();
    }

    public static PayRequest getPayRequest(BankCardPayPage page) {
        return page.payRequest;
    }

    /**
     * pay_product is compared with equals on the field itself, so it must be non-null here.
     * Product "3" enables the ID-type picker and widens its label, and product "6" with a
     * repayment plan swaps the normal order layout for the repayment layout with a fully colored
     * detail link.
     */
    private void initProductViews() {
        if (isIdTypeSelectable()) {
            idTypeView.setVisibility(View.VISIBLE);
        } else {
            idTypeView.setVisibility(View.GONE);
        }
        productText.setText(getProductTitle());
        if (payRequest.pay_product.equals("6")) {
            if (!TextUtils.isEmpty(payRequest.repayment_plan)) {
                normalPayLayout.setVisibility(View.GONE);
                repaymentLayout.setVisibility(View.VISIBLE);
                SpannableString string = new SpannableString(ResourceIds.StringRes.REPAYMENT_DETAIL);
                string.setSpan(new ForegroundColorSpan(CommonUtil.getColor(activity, "ll_stand_blue_color")), 0,
                        string.length(), 33);
                repaymentDetailText.setText(string);
            }
        } else if (payRequest.pay_product.equals("3")) {
            idLabelText.setText(ResourceIds.StringRes.ID_TYPE_LABEL);
            idLabelText.getLayoutParams().width += 20;
        }
    }

    public static View getBankDetailRow(BankCardPayPage page) {
        return page.bankDetailRow;
    }

    private boolean isIdTypeSelectable() {
        return payRequest.pay_product.equals("3");
    }

    public static View getBankRow(BankCardPayPage page) {
        return page.bankRow;
    }

    /**
     * Maps pay_product to a title: "1", "7" and "2" each have their own, "3" sets one, and "6" has
     * one only when a repayment plan exists. "6" without a plan and any other code fall back to
     * the default.
     */
    private String getProductTitle() {
        String title = ResourceIds.StringRes.PRODUCT_TITLE_DEFAULT;
        if (payRequest.pay_product.equals("1")) {
            return ResourceIds.StringRes.PRODUCT_TITLE_TYPE_1;
        }
        if (payRequest.pay_product.equals("6")) {
            if (!TextUtils.isEmpty(payRequest.repayment_plan)) {
                return ResourceIds.StringRes.PRODUCT_TITLE_REPAYMENT;
            }
        } else {
            if (payRequest.pay_product.equals("7")) {
                return ResourceIds.StringRes.PRODUCT_TITLE_FUND;
            }
            if (payRequest.pay_product.equals("2")) {
                return ResourceIds.StringRes.PRODUCT_TITLE_TYPE_2;
            }
            if (payRequest.pay_product.equals("3")) {
                title = ResourceIds.StringRes.PRODUCT_TITLE_TYPE_3;
            }
        }
        return title;
    }

    /**
     * Product "7" shows "fund_name(fund_no)" and prefix+amount. Product "6" with a plan fills the
     * repayment views and returns early. Everything else shows the goods name and amount+suffix.
     * Nothing happens when payRequest is null.
     */
    private void showOrderInfo() {
        if (payRequest != null) {
            TextView target;
            StringBuilder builder;
            String tail;
            if ("7".equals(payRequest.pay_product)) {
                String fundText = payRequest.fund_name + "(" + payRequest.fund_no + ")";
                goodsNameText.setText(fundText);
                target = amountText;
                builder = new StringBuilder();
                builder.append(ResourceIds.StringRes.FUND_AMOUNT_PREFIX);
                tail = payRequest.money_order;
            } else {
                if ("6".equals(payRequest.pay_product) && !TextUtils.isEmpty(payRequest.repayment_plan)) {
                    repaymentTitleText.setText(ResourceIds.StringRes.REPAYMENT_GOODS_PREFIX + payRequest.name_goods);
                    repaymentAmountText.setText(payRequest.money_order);
                    showRepaymentPlan();
                    return;
                }
                goodsNameText.setText(payRequest.name_goods);
                target = amountText;
                builder = new StringBuilder();
                builder.append(payRequest.money_order);
                tail = ResourceIds.StringRes.AMOUNT_SUFFIX;
            }
            target.setText(builder.append(tail).toString());
        }
    }

    public static void updatePayButton(BankCardPayPage page) {
        page.updatePayButton();
    }

    /**
     * Parses repayment_plan as a JSON object holding a "repaymentPlan" array and compares every
     * entry's amount with the first. Amounts ["100","100","100"] give the equal format with "100"
     * and 3; ["100","120"] give the varied format with 2 and "100". An empty array makes
     * getJSONObject(0) throw, which is logged and leaves the text unchanged.
     */
    private void showRepaymentPlan() {
        if (payRequest == null) {
            return;
        }
        String repayment_plan = payRequest.repayment_plan;
        if (repayment_plan == null) {
            return;
        }
        try {
            JSONArray array = new JSONObject(repayment_plan).optJSONArray("repaymentPlan");
            if (array != null) {
                String amount = array.getJSONObject(0).optString("amount", "");
                for (int index = 1; index < array.length(); index++) {
                    if (!amount.equals(array.getJSONObject(index).optString("amount", ""))) {
                        repaymentPlanText.setText(ResourceIds.StringRes.REPAYMENT_PLAN_PREFIX
                                + String.format(Locale.getDefault(), ResourceIds.StringRes.REPAYMENT_PLAN_VARIED_FORMAT,
                                        Integer.valueOf(array.length()), amount));
                        return;
                    }
                }
                repaymentPlanText.setText(ResourceIds.StringRes.REPAYMENT_PLAN_PREFIX
                        + String.format(Locale.getDefault(), ResourceIds.StringRes.REPAYMENT_PLAN_EQUAL_FORMAT,
                                amount, Integer.valueOf(array.length())));
            }
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
    }

    public static void updateVerifyButton(BankCardPayPage page) {
        page.updateVerifyButton();
    }

    public static Button getPayButton(BankCardPayPage page) {
        return page.payButton;
    }

    /**
     * Creates inputRecords and keyTrace here, so traceInput, recordInput and buildInputJson depend
     * on this having run in onCreate.
     */
    private void initListeners() {
        keyboardView.setOnkbdStateListener(new StateChangeListener(this));
        inputRecords = new ArrayList<>();
        keyTrace = new StringBuilder();
        protocolText.setOnClickListener(this);
        payButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        idTypeView.setOnClickListener(this);
        repaymentDetailText.setOnClickListener(this);
    }

    private boolean hasSingleBank() {
        return bankList != null && bankList.size() == 1;
    }

    /**
     * On a match, selectBank loads the verify list and binds the bank, focus moves to the next
     * field, and the bank detail row is hidden; it returns false when no bank in bankList matches.
     */
    private boolean matchBankFromNumber() {
        String cardNo = getCardNo();
        BankItem item = BankListUtils.findBank(bankList, cardNo);
        if (item != null) {
            selectBank(item);
            focusNextInput();
            bankDetailRow.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Also hides bankRow; clearBankView below is identical except it leaves bankRow visible, so
     * onBankNoComplete can keep the bank name shown by showSingleBank.
     */
    private void resetBankFields() {
        bankRow.setVisibility(View.GONE);
        bankDetailRow.setVisibility(View.GONE);
        nameRow.setVisibility(View.GONE);
        formLayout.setVisibility(View.GONE);
        infoLayout.setVisibility(View.GONE);
        chooseBankCardView.setText(ResourceIds.StringRes.CHOOSE_BANK_CARD);
        cvvEdit.setText("");
        cardHintText.setText("");
        cardHintText.setVisibility(View.GONE);
        cardMode = "0";
    }

    private void clearBankView() {
        bankDetailRow.setVisibility(View.GONE);
        nameRow.setVisibility(View.GONE);
        formLayout.setVisibility(View.GONE);
        infoLayout.setVisibility(View.GONE);
        chooseBankCardView.setText(ResourceIds.StringRes.CHOOSE_BANK_CARD);
        cvvEdit.setText("");
        cardHintText.setText("");
        cardHintText.setVisibility(View.GONE);
        cardMode = "0";
    }

    private boolean isModifiable() {
        return payRequest.flag_modify.equals("1");
    }

    /**
     * One bank: show it. Several banks of the same bank and card type: show the first. Same bank
     * with mixed card types: show only the bank name on bankRow. Different banks or an empty list:
     * show nothing.
     */
    private void showSingleBank() {
        if (bankList != null) {
            int size = bankList.size();
            if (size > 0) {
                BankItem item = (BankItem) bankList.get(0);
                if (1 != size) {
                    if (!BankListUtils.isSameBank(bankList)) {
                        return;
                    }
                    if (!BankListUtils.isSameCardType(bankList)) {
                        bankRow.setVisibility(View.VISIBLE);
                        bankInfoText.setText(item.bankname);
                        return;
                    }
                }
                showBankInfo(item);
            }
        }
    }

    @Override
    public void onStop() {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode -1 is Activity.RESULT_OK; the returned phone number is written into the field
        // and payment is resubmitted straight away.
        if (requestCode == 6 && resultCode == -1 && data != null) {
            String phone = data.getStringExtra("intent_extra_phone_num");
            phoneNumberEdit.setText(phone);
            submitPay();
        }
    }

    /**
     * Order matters: the PayInfo is loaded by the activity's key before initViews reads basicInfo
     * and payRequest, and listeners come after the views they attach to. Focus starts on the card
     * number only when it isn't preset.
     */
    @Override
    public void onCreate(Bundle bundle) {
        payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
        basicInfo = payInfo.getBasicInfo();
        payRequest = payInfo.getPayRequest();
        activity.setContentView(new KeyboardLayout(activity));
        initViews();
        showOrderInfo();
        initListeners();
        smsTimer = SendSmsTimeCount.getTimeCount(4);
        smsTimer.setTimeTickListener(timeTickListener);
        if (!hasPresetBankNo()) {
            FocusUtils.requestFocus(bankCardNoEdit);
        }
    }

    @Override
    public void onPhoneNumberChanged(Editable editable) {
        // Acts when the raw edit text reaches 13 characters; add-param flag 5 sends focus to the
        // CVV, else flag 1 to the name, else to the captcha.
        if (!CommonUtil.isEmpty(editable.toString()) && editable.length() == 13) {
            FocusUtils.requestFocus(isAddParamFlagSet(5) ? cvvEdit : isAddParamFlagSet(1) ? userNameEdit : captchaEdit);
        }
    }

    public void onIdNumberChanged(PayDataUtils.InputData input) {
        // At 18 characters, focus goes to the valid time or the CVV when that row is visible and
        // add-param flag 6 is unset; otherwise it goes to the phone number.
        if (!CommonUtil.isEmpty(input.text) && input.text.length() == 18) {
            FocusUtils.requestFocus(validTimeRow.getVisibility() == View.VISIBLE && !isAddParamFlagSet(6) ? validTimeView
                    : cvvRow.getVisibility() == View.VISIBLE && !isAddParamFlagSet(6) ? cvvEdit : phoneNumberEdit);
        }
    }

    public void selectBank(BankItem bank) {
        loadVerifyList(bank.bankcode);
        bindBank(bank);
    }

    /**
     * Skips the query when one for the same BIN is already running or when the BIN equals
     * lastCardNo; && binds tighter than ||, so either condition alone is enough. Otherwise all
     * per-bank state is cleared and any earlier task is cancelled before a new one starts, so only
     * the newest response can apply.
     */
    public void lookupBankCard(String cardBin) {
        if (bankLookupTask != null && bankLookupTask.requestKey.equals(cardBin) || lastCardNo.equals(cardBin)) {
            return;
        }
        bankList = null;
        verifyList = null;
        selectedBank = null;
        bankMatched = false;
        manualMode = false;
        if (bankLookupTask != null) {
            bankLookupTask.cancelTask(true);
            bankLookupTask = null;
        }
        bankLookupTask = new QueryTaskCallback(this, activity, payInfo, 0);
        bankLookupTask.execute(new String[]{cardBin, "1"});
    }

    // records each input with the time elapsed since the previous one
    public void traceInput(String input, boolean programmatic) {
        if (!TextUtils.isEmpty(input)) {
            if (programmatic && suppressNextEvent) {
                suppressNextEvent = false;
                return;
            }
            if (focusPending) {
                focusPending = false;
            } else {
                keyTrace.append("&");
            }
            keyTrace.append(input);
            keyTrace.append("|");
            keyTrace.append(System.currentTimeMillis() - lastKeyTime);
            lastKeyTime = System.currentTimeMillis();
        }
    }

    /**
     * Returns false so the key event is never consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onPause() {
        resumed = false;
    }

    /**
     * A preset card number is shown formatted and made unfocusable with no key listener, so the
     * user can't edit it.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
        if (hasPresetBankNo()) {
            bankCardNoEdit.setText(CommonUtil.formatCardNo(payRequest.bank_no));
            bankCardNoEdit.setOnKeyListener(null);
            bankCardNoEdit.setFocusable(false);
        }
    }

    @Override
    public void onCvvChanged(Editable editable) {
        // Once three characters are entered, add-param flag 6 opens the date selector for the
        // valid time; otherwise focus moves to the phone number.
        if (!CommonUtil.isEmpty(editable.toString()) && editable.length() == 3) {
            if (isAddParamFlagSet(6)) {
                validTimeView.selectDate();
                return;
            }
            FocusUtils.requestFocus(phoneNumberEdit);
        }
    }

    /**
     * Resets any reordered rows, shows the bank, and sets row visibility from the bank's flags,
     * where 0 is VISIBLE and 8 is GONE. Name and ID edits get masked forms of the request's values
     * while the unmasked ones are kept in savedAcctName and savedIdNo. The suppress flag stops
     * those setText calls from being traced as typing. It ends by sending message 1 to uiHandler.
     */
    public void bindBank(BankItem bank) {
        selectedBank = bank;
        if (cardMode.equals("1")) {
            hideOptionalRows();
            cardMode = "0";
        }
        captchaEdit.setText("");
        showBankInfo(bank);
        formLayout.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.VISIBLE);
        String flags = BankCardUtil.getCardFlags(basicInfo, bank);
        int flag = isNameRequired(flags) ? 0 : 8;
        nameRow.setVisibility(flag);
        flag = isIdRequired(flags) ? 0 : 8;
        cvvRow.setVisibility(flag);
        flag = isValidTimeRequired(flags) ? 0 : 8;
        validTimeRow.setVisibility(flag);
        if (payRequest != null) {
            if (nameRow.getVisibility() == View.VISIBLE) {
                savedAcctName = payRequest.acct_name;
                suppressNextEvent = true;
                userNameEdit.setText(CommonUtil.maskName(savedAcctName));
            }
            savedIdNo = payRequest.id_no;
            suppressNextEvent = true;
            idNumberEdit.setText(CommonUtil.maskIdNo(savedIdNo));
            // A modify flag of "1" or an auth pay type locks the name and ID fields by dropping
            // their key listeners and focusability.
            if (isModifiable() || payInfo.isAuthPayType()) {
                nameRow.setOnKeyListener(null);
                nameRow.setFocusable(false);
                userNameEdit.setOnKeyListener(null);
                userNameEdit.setFocusable(false);
                idNumberEdit.setOnKeyListener(null);
                idNumberEdit.setFocusable(false);
            }
            if (manualMode) {
                expandImage.setVisibility(View.VISIBLE);
                idNumberStateImage.setVisibility(View.GONE);
            } else {
                expandImage.setVisibility(View.GONE);
                idNumberStateImage.setVisibility(View.VISIBLE);
            }
        }
        uiHandler.obtainMessage(1).sendToTarget();
    }

    /**
     * Snapshots the current trace for one field with spaces removed, stores it with the given
     * input under "input" and "fk_data", then empties keyTrace for the next field.
     */
    public void recordInput(String input) {
        Map record = new HashMap();
        record.put("input", input);
        record.put("fk_data", keyTrace.toString().replace(" ", ""));
        inputRecords.add(record);
        keyTrace.setLength(0);
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    /**
     * Dismisses every dialog this page may be showing so none outlives the page.
     */
    @Override
    public void onDestroy() {
        CommonUtil.dismissDialog(currentDialog);
        if (preCardSmsDialog != null && preCardSmsDialog.isShowing()) {
            preCardSmsDialog.dismiss();
        }
        if (paySmsDialog != null && paySmsDialog.isShowing()) {
            paySmsDialog.dismiss();
        }
        if (repaymentDialog != null && repaymentDialog.isShowing()) {
            repaymentDialog.dismiss();
        }
    }

    @Override
    public void sendUiMessage(int what) {
        uiHandler.obtainMessage(what).sendToTarget();
    }

    /**
     * Detaches the checkbox listener while syncing, so onCheckedChanged doesn't rewrite the text
     * it just read. Empty text gives unchecked and enabled; the literal long-term text gives
     * checked and enabled; any other text gives unchecked and disabled.
     */
    @Override
    public void onIdValidChanged(Editable editable) {
        String idValid = idValidEdit.toStringWithoutBlank();
        longTermCheckBox.setOnCheckedChangeListener(null);
        if (editable.length() > 0) {
            if (!idValid.equals("长期")) {
                longTermCheckBox.setChecked(false);
                longTermCheckBox.setEnabled(false);
            } else {
                longTermCheckBox.setChecked(true);
                longTermCheckBox.setEnabled(true);
            }
        } else {
            longTermCheckBox.setChecked(false);
            longTermCheckBox.setEnabled(true);
        }
        longTermCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * With the CVV row visible, add-param flag 6 sends focus to the captcha and otherwise to the
     * CVV; without the CVV row it goes to the phone number.
     */
    @Override
    public void onValidTimeSelected() {
        View target;
        if (cvvRow.getVisibility() == View.VISIBLE && isAddParamFlagSet(6)) {
            target = captchaEdit;
        } else if (cvvRow.getVisibility() == View.VISIBLE) {
            target = cvvEdit;
        } else {
            target = phoneNumberEdit;
        }
        FocusUtils.requestFocus(target);
    }

    @Override
    public BankItem getSelectedBank() {
        return selectedBank;
    }

    /**
     * Under ten digits the lookup state is dropped; at ten or more a lookup runs on the BIN.
     * lookupBankCard clears selectedBank whenever it starts a query, so the cardMode "1"
     * re-selection only happens when the lookup was skipped for the same BIN. Any edit to the
     * number stops a running SMS countdown.
     */
    public void onBankNoChanged() {
        if (getCardNo().length() < 10) {
            lastCardNo = "";
            resetBankFields();
        } else {
            String cardBin = getCardBinPrefix();
            lookupBankCard(cardBin);
            if (cardMode.equals("1")) {
                if (selectedBank != null) {
                    selectBank(selectedBank);
                }
            }
            if (hasSingleBank()) {
                matchBankFromNumber();
            }
        }
        if (!smsTimer.isFinish()) {
            smsTimer.finish();
        }
    }

    /**
     * Runs only for a non-empty number; when no bank matches but a lookup had matched banks, the
     * card is reported unsupported and the view is cleared, keeping the bank row for numbers of at
     * least ten digits.
     */
    public void onBankNoComplete() {
        String cardNo = getCardNo();
        if (cardNo.length() < 1) {
            return;
        }
        if (!matchBankFromNumber() && bankMatched) {
            Toast.makeText(activity, ResourceIds.StringRes.CARD_NOT_SUPPORTED, Toast.LENGTH_LONG).show();
            if (cardNo.length() >= 10) {
                showSingleBank();
                clearBankView();
                return;
            }
            resetBankFields();
        }
    }

    /**
     * Hidden rows contribute empty validity and CVV strings. The name comes from the edit when its
     * row is visible, unmasked if untouched, and otherwise from payRequest. The ID is unmasked the
     * same way, case-insensitively. When the long-term box is enabled and checked, the validity is
     * replaced by the literal "99999999"; an empty validity is not set on the card.
     */
    public BankCard buildBankCard() {
        BankCard card = new BankCard();
        String bankNo = getCardNo();
        card.parseCardbinItemInfo(selectedBank);
        card.cardno = bankNo;
        String name = userNameEdit.toStringWithoutBlank();
        String idNo = idNumberEdit.toStringWithoutBlank();
        String phone = phoneNumberEdit.toStringWithoutBlank();
        String cvv2 = cvvEdit.toStringWithoutBlank();
        card.validate = validTimeRow.getVisibility() == View.VISIBLE ? validTimeView.getValidString() : "";
        card.cvv2 = cvvRow.getVisibility() != View.VISIBLE ? "" : cvv2;
        if (nameRow.getVisibility() == View.VISIBLE) {
            if (CommonUtil.maskName(savedAcctName).equals(name)) {
                name = savedAcctName;
            }
            card.acctname = name;
        } else if (payRequest != null) {
            name = payRequest.acct_name;
            card.acctname = name;
        }
        if (CommonUtil.maskIdNo(savedIdNo).equalsIgnoreCase(idNo)) {
            card.idCard = savedIdNo;
        } else {
            card.idCard = idNo;
        }
        card.bind_mob = phone;
        card.idtype = idType;
        if (idValidRow.getVisibility() == View.VISIBLE) {
            String idValid = idValidEdit.toStringWithoutBlank();
            if (longTermCheckBox.isEnabled() && longTermCheckBox.isChecked()) {
                idValid = "99999999";
            }
            if (CommonUtil.isNotEmpty(idValid)) {
                card.certificate_validity = idValid;
            }
        }
        return card;
    }

    /**
     * Prefers the name edit while it is still focusable, as bindBank may have locked it; otherwise
     * the CVV if visible, then the phone.
     */
    public void focusNextInput() {
        FocusUtils.requestFocus(userNameEdit.isFocusable() ? userNameEdit
                : (cvvRow.getVisibility() == View.VISIBLE ? cvvEdit : phoneNumberEdit));
    }

    /**
     * Checking writes the long-term literal into the validity edit. Unchecking clears the edit
     * only when it still holds that literal, so a typed date survives.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (button == longTermCheckBox) {
            String text;
            IDValidEdit target;
            if (checked) {
                target = idValidEdit;
                text = "长期";
            } else {
                if (!idValidEdit.toStringWithoutBlank().equalsIgnoreCase("长期")) {
                    return;
                }
                target = idValidEdit;
                text = "";
            }
            target.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == protocolText) {
            AgreementUtil.showAgreement(activity, payInfo, verifyList);
        } else if (view == payButton) {
            submitPay();
        } else if (view == verifyButton) {
            requestVerifyCode();
        } else if (view == idTypeView) {
            new IDCardTypeSelectDialog().show(activity, new IdCardTypeChangeListener(this));
        } else if (view == repaymentDetailText) {
            // Any open repayment dialog is dismissed before a new one replaces it, so only one is
            // tracked and shown.
            if (repaymentDialog != null && repaymentDialog.isShowing()) {
                repaymentDialog.dismiss();
            }
            repaymentDialog = new RepaymentDetailDialog(activity, payRequest);
            repaymentDialog.show();
        } else if (expandImage == view) {
            // The expand image toggles the ID-validity row between VISIBLE and GONE.
            idValidRow.setVisibility(idValidRow.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only focus gains matter: the next traced input starts a new segment without "&", and its
        // elapsed time counts from this moment.
        if (!hasFocus) {
            return;
        }
        focusPending = true;
        lastKeyTime = System.currentTimeMillis();
    }
}
