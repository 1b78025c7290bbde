/*
 * Runs a bank-card payment page that collects card number, holder name, ID number, CVV2, valid
 * date, phone and SMS code, then submits them. onCreate loads PayInfo by the activity's key and
 * lays out the views. Once the preset or typed card number has 10 digits, queryBankByBin starts an
 * ApiTask for that prefix. showBankInfo then uses the bank_para flags to decide which of the name,
 * CVV2 and valid-time rows appear. Preset card number, name and ID number are shown masked and
 * locked, and their unmasked values are sent instead. The static accessors at the end let the
 * listener and task classes read and change fields such as selectedBank, bankList, idType and
 * lastQueriedBin, and call the private steps.
 */
package com.zenbevio.secure.bankcard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.ui.KeyboardLayout;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.util.BankListUtils;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.FieldValidator;
import com.zenbevio.secure.util.FocusUtils;
import com.zenbevio.secure.util.IdCardValidator;
import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.task.ApiTask;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.SignCardMode;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.ValidTimeTextView;
import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;
import com.zenbevio.secure.widget.dialog.MessageDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BankInfoCallback;
import unnamed.CardNoEditorActionListener;
import unnamed.CardNoWatcher;
import unnamed.CardNumberWatcher;
import unnamed.CreditTimeClickListener;
import unnamed.Cvv2ClickListener;
import unnamed.ErrorDialogCancelListener;
import unnamed.ErrorDialogOkListener;
import unnamed.ExpiryDateWatcher;
import unnamed.IdNoWatcher;
import unnamed.IdTypeSelectListener;
import unnamed.InputPresenceWatcher;
import unnamed.KeyboardStateListener;
import unnamed.NameWatcher;
import unnamed.ServiceCallClickListener;
import unnamed.SmsTickListener;
import unnamed.SendSmsTask;
import unnamed.UiHandler;

/**
 * A page fragment that handles its own clicks and keeps all input state in fields shared with the
 * helper classes built in bindListeners and onClick.
 */
public class BankCardPayFragment extends BaseFragment
  implements View.OnClickListener
{
  /**
   * Countdown obtained in onCreate. Submit stays disabled while it runs, submitPayment starts it,
   * and onCardNoChanged finishes it early.
   */
  private SendSmsTimeCount smsTimeCount = null;

  private final Calendar calendar = Calendar.getInstance();
  private KeyboardLayout keyboardLayout;
  private View bankInfoRow;
  private LinearLayout inputLayout;
  private LinearLayout cardInfoLayout;
  private BankItem selectedBank;
  private TextView bankNameText;
  private ImageView helpIcon0;
  private ImageView helpIcon1;
  private ImageView helpIcon3;
  private ImageView helpIcon4;
  private View nameRow;
  private View cvv2Row;
  private View validTimeRow;
  private View extraRow;
  private View helpRow;
  /**
   * Expected card-number length of the selected bank as a decimal string. validateInputs parses it
   * only when it is non-empty and skipBankCheck is false.
   */
  private String cardLength;
  private PayInfo payInfo;
  private BasicInfo basicInfo;
  private PayRequest payRequest;
  private SignCardMode signCardMode;
  /**
   * BankItem entries for the queried prefix, set through setBankList. While it is null,
   * showFirstBank does nothing.
   */
  private List bankList = null;
  /**
   * When true, lookupBank shows no toast and clears nothing for an unknown card, and
   * validateInputs skips the per-bank length match.
   */
  public boolean skipBankCheck = false;
  private EditText cardNoEditText;
  private EditText nameEditText;
  private EditText idNoEditText;
  /**
   * Unmasked preset holder name from PayRequest. validateInputs compares its masked form with the
   * field text to decide which value to check.
   */
  private String cachedName = "";
  /**
   * Unmasked preset ID number, used the same way as cachedName.
   */
  private String cachedIdNo = "";
  private EditText cvv2EditText;
  private ValidTimeTextView validTimeText;
  private EditText phoneEditText;
  private InputSmsEditText smsEditText;
  private Button submitButton;
  private TextView agreementText;
  private Button sendSmsButton;
  /**
   * "0" or "1". With "1", showBankInfo rebuilds the rows first and onCardNoChanged re-shows the
   * signCardMode bank. Both clear methods reset it to "0".
   */
  private String layoutState = "0";
  /**
   * Running prefix query. Its requestKey lets queryBankByBin skip a repeat request for the same
   * prefix.
   */
  private ApiTask queryTask = null;
  /**
   * Prefix of the last query. It is emptied when the card number drops below 10 digits, so
   * retyping the same prefix queries again.
   */
  private String lastQueriedBin = "";
  private TextView errorText;
  private View idTypeRow;
  /**
   * ID type code, "0" until setIdType changes it. Only "0" is checked by IdCardValidator, and the
   * value is copied onto selectedBank when submitting.
   */
  private String idType = "0";
  private TextView tipText;
  private TextView idHintText;
  private ImageView creditTimeIcon;
  private ImageView cvv2Icon;
  private BaseDialog dialog;
  private Dialog messageDialog = null;
  private HelpTextView helpText;
  private List cachedBanks = null;
  /**
   * showBankInfo posts message 1 here after every layout change.
   */
  private Handler uiHandler = new UiHandler(this);

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // payInfo, basicInfo and payRequest must be set before findViews, which reads pay_product and
    // basicInfo.
    this.payInfo = PayInfoLoader.getPayInfo(this.activity.payInfoKey);
    this.basicInfo = this.payInfo.getBasicInfo();
    this.payRequest = this.payInfo.getPayRequest();
    this.signCardMode = this.payInfo.getmSignCardMode();
    // The content view must be set before findViews, or every findViewById lookup below would find
    // nothing.
    setContentView(new KeyboardLayout(this.activity));
    findViews();
    bindListeners();
    this.smsTimeCount = SendSmsTimeCount.getTimeCount(4);
    // Attaches the field-initialised timeTickListener. Field initialisers run at construction, so
    // it is non-null here.
    this.smsTimeCount.setTimeTickListener(this.timeTickListener);
  }

  @Override
  public void onDestroy()
  {
    // Dismisses both dialogs so neither is left attached after the page is destroyed.
    CommonUtil.dismissDialog(this.dialog);
    CommonUtil.dismissDialog(this.messageDialog);
  }

  @Override
  public void onPause()
  {
  }

  @Override
  public void onResume()
  {
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState)
  {
    // A preset card number is shown masked and made unfocusable so it can't be edited.
    // getBinPrefix, lookupBank and submitPayment read payRequest.bank_no, not this field text.
    if (!CommonUtil.isEmpty(this.payRequest.bank_no))
    {
      this.cardNoEditText.setText(CommonUtil.maskCardNo(this.payRequest.bank_no));

      this.cardNoEditText.setOnKeyListener(null);

      this.cardNoEditText.setFocusable(false);
    }
  }

  private void findViews()
  {
    this.keyboardLayout = ((KeyboardLayout)findViewById(ResourceIds.IdRes.keyboardLayout));

    this.bankInfoRow = findViewById(ResourceIds.IdRes.bankInfoRow);
    this.inputLayout = ((LinearLayout)findViewById(ResourceIds.IdRes.inputLayout));
    this.cardInfoLayout = ((LinearLayout)findViewById(ResourceIds.IdRes.cardInfoLayout));

    this.nameRow = findViewById(ResourceIds.IdRes.nameRow);
    this.validTimeRow = findViewById(ResourceIds.IdRes.validTimeRow);
    this.cvv2Row = findViewById(ResourceIds.IdRes.cvv2Row);

    this.extraRow = findViewById(ResourceIds.IdRes.extraRow);

    this.helpRow = findViewById(ResourceIds.IdRes.helpRow);

    this.agreementText = ((TextView)findViewById(ResourceIds.IdRes.agreementText));
    this.errorText = ((TextView)findViewById(ResourceIds.IdRes.errorText));

    SpannableString ss;
    // Pay products "1", "6" and "7" show one agreement text, and any other product shows the
    // default one.
    if ((this.payRequest.pay_product.equals("1")) || (this.payRequest.pay_product.equals("6")) || (this.payRequest.pay_product.equals("7")))
      ss = new SpannableString(ResourceIds.StringRes.agreementProduct);
    else {
      ss = new SpannableString(ResourceIds.StringRes.agreementDefault);
    }
    // Colours from index 2 to the end, so the first two characters keep the default colour.
    ss.setSpan(new ForegroundColorSpan(CommonUtil.getColor(this.activity, "ll_stand_blue_color")), 2, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    this.agreementText.setText(ss);
    this.validTimeText = ((ValidTimeTextView)findViewById(ResourceIds.IdRes.validTimeText));
    this.validTimeText.setProxy(this);
    this.validTimeText.setValidTime(2000, 1);
    this.bankNameText = ((TextView)findViewById(ResourceIds.IdRes.bankNameText));
    this.helpIcon0 = ((ImageView)findViewById(ResourceIds.IdRes.helpIcon0));
    this.helpIcon1 = ((ImageView)findViewById(ResourceIds.IdRes.helpIcon1));
    this.helpIcon3 = ((ImageView)findViewById(ResourceIds.IdRes.helpIcon3));
    this.helpIcon4 = ((ImageView)findViewById(ResourceIds.IdRes.helpIcon4));
    this.cardNoEditText = ((EditText)findViewById(ResourceIds.IdRes.cardNoEdit));
    this.nameEditText = ((EditText)findViewById(ResourceIds.IdRes.nameEdit));
    this.idNoEditText = ((EditText)findViewById(ResourceIds.IdRes.idNoEdit));
    this.cvv2EditText = ((EditText)findViewById(ResourceIds.IdRes.cvv2Edit));
    this.phoneEditText = ((EditText)findViewById(ResourceIds.IdRes.phoneEdit));
    this.smsEditText = ((InputSmsEditText)findViewById(ResourceIds.IdRes.smsEdit));
    this.submitButton = ((Button)findViewById(ResourceIds.IdRes.submitButton));
    this.sendSmsButton = ((Button)findViewById(ResourceIds.IdRes.sendSmsButton));

    this.helpText = ((HelpTextView)findViewById(ResourceIds.IdRes.helpText));

    this.helpText.setProxy(this);

    this.helpText.setBasicInfo(this.basicInfo);

    this.helpText.setBaseDialog(this.dialog);

    this.idTypeRow = findViewById(ResourceIds.IdRes.idTypeRow);

    this.tipText = ((TextView)findViewById(ResourceIds.IdRes.tipText));

    this.idHintText = ((TextView)findViewById(ResourceIds.IdRes.idHintText));

    this.creditTimeIcon = ((ImageView)findViewById(ResourceIds.IdRes.creditTimeIcon));

    this.cvv2Icon = ((ImageView)findViewById(ResourceIds.IdRes.cvv2Icon));
  }

  private void bindListeners()
  {
    // The keyboard layout reports show and hide state to a listener that holds this fragment.
    this.keyboardLayout.setOnkbdStateListener(new KeyboardStateListener(this));

    // Each watcher and listener here is given this fragment, which lets it reach the fields
    // through the static accessors.
    this.cardNoEditText.addTextChangedListener(new CardNoWatcher(this));
    this.cardNoEditText.setOnEditorActionListener(new CardNoEditorActionListener(this));
    this.nameEditText.addTextChangedListener(new NameWatcher(this));
    this.idNoEditText.addTextChangedListener(new IdNoWatcher(this));
    this.cvv2EditText.addTextChangedListener(new ExpiryDateWatcher(this));
    this.phoneEditText.addTextChangedListener(new CardNumberWatcher(this));
    this.smsEditText.addTextChangedListener(new InputPresenceWatcher(this));

    // The SMS code field accepts digits only.
    this.smsEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

    this.agreementText.setOnClickListener(this);
    this.submitButton.setOnClickListener(this);
    this.sendSmsButton.setOnClickListener(this);
    this.helpIcon0.setOnClickListener(this);
    this.helpIcon1.setOnClickListener(this);
    this.helpIcon3.setOnClickListener(this);
    this.helpIcon4.setOnClickListener(this);
    this.idTypeRow.setOnClickListener(this);
    this.creditTimeIcon.setOnClickListener(this);
    this.cvv2Icon.setOnClickListener(this);
  }

  /**
   * Takes the preset card number if present, otherwise the typed text with spaces removed, and
   * returns its first 10 characters or the whole string if shorter. For example, "6222 0212 3456
   * 7890" gives "6222021234".
   */
  private String getBinPrefix()
  {
    String cardNumber = !CommonUtil.isEmpty(this.payRequest.bank_no) ? this.payRequest.bank_no : this.cardNoEditText.getText().toString().replace(" ", "");

    return cardNumber.length() >= 10 ? cardNumber.substring(0, 10) : cardNumber;
  }

  /**
   * Shows a hint from the queried list. With one entry, or all entries of the same bank and card
   * type, it shows name plus card type. With the same bank but mixed types it shows the name only.
   * With different banks it shows nothing.
   */
  private void showFirstBank()
  {
    if (this.bankList == null) {
      return;
    }
    int bankCount = this.bankList.size();
    if (bankCount > 0) {
      BankItem first = (BankItem)this.bankList.get(0);

      if ((1 == bankCount) || ((BankListUtils.isSameBank(this.bankList)) && (BankListUtils.isSameCardType(this.bankList))))
      {
        showBankName(first);
        return;
      }
      if (BankListUtils.isSameBank(this.bankList))
      {
        this.bankInfoRow.setVisibility(View.VISIBLE);
        this.bankNameText.setText(first.bankname);
      }
    }
  }

  /**
   * Hides the input rows and clears CVV2 and error text, but keeps the bank row visible.
   * lookupBank uses it when at least 10 digits match no bank.
   */
  private void clearCardFields()
  {
    this.nameRow.setVisibility(View.GONE);
    this.inputLayout.setVisibility(View.GONE);
    this.cardInfoLayout.setVisibility(View.GONE);
    this.cvv2EditText.setText("");
    this.errorText.setText("");
    this.errorText.setVisibility(View.GONE);
    this.layoutState = "0";
  }

  /**
   * Does the same as clearCardFields and also hides the bank row. It is used for card numbers
   * shorter than 10 digits.
   */
  private void clearBankViews()
  {
    this.bankInfoRow.setVisibility(View.GONE);
    this.nameRow.setVisibility(View.GONE);
    this.inputLayout.setVisibility(View.GONE);
    this.cardInfoLayout.setVisibility(View.GONE);
    this.cvv2EditText.setText("");
    this.errorText.setText("");
    this.errorText.setVisibility(View.GONE);
    this.layoutState = "0";
  }

  /**
   * Empties inputLayout and re-adds its rows in a fixed order: name, extra, valid time, CVV2, help
   * and error. Removing first keeps any view from being added twice. The rows are then hidden so
   * showBankInfo can choose which to show.
   */
  private void restoreRows()
  {
    if (this.inputLayout != null) {
      this.inputLayout.removeAllViews();
      this.inputLayout.addView(this.nameRow);
      this.inputLayout.addView(this.extraRow);
      this.inputLayout.addView(this.validTimeRow);
      this.inputLayout.addView(this.cvv2Row);
      this.inputLayout.addView(this.helpRow);
      this.inputLayout.addView(this.errorText);
    }
    this.nameRow.setVisibility(View.GONE);
    this.validTimeRow.setVisibility(View.GONE);
    this.cvv2Row.setVisibility(View.GONE);
    this.errorText.setVisibility(View.GONE);
  }

  /**
   * Shows bank name and card-type string separated by two spaces in the bank row.
   */
  private void showBankName(BankItem bank)
  {
    this.bankInfoRow.setVisibility(View.VISIBLE);
    String cardTypeString = bank.getCardTypeString();
    this.bankNameText.setText(bank.bankname + "  " + cardTypeString);
  }

  /**
   * Finds the entry in bankList that matches the preset or typed card number. On a match it lays
   * out the form for that bank and keeps its card length. With no match, and unless skipBankCheck
   * is set, it shows a toast. It then keeps the bank hint for 10 or more digits or clears
   * everything for fewer.
   */
  private void lookupBank()
  {
    String cardNumber = !CommonUtil.isEmpty(this.payRequest.bank_no) ? this.payRequest.bank_no : this.cardNoEditText.getText().toString().replace(" ", "");

    if ((cardNumber == null) || (cardNumber.length() <= 0)) {
      return;
    }

    this.selectedBank = BankListUtils.findBank(this.bankList, cardNumber);
    if (this.selectedBank != null) {
      showBankInfo(this.selectedBank.cardtype, this.selectedBank.bank_para, this.selectedBank.bankname, this.selectedBank.idtype_list);

      this.cardLength = this.selectedBank.cardlength;
    }
    else if (!this.skipBankCheck) {
      Toast.makeText(this.activity, ResourceIds.StringRes.bankNotFound, Toast.LENGTH_LONG).show();
      if (cardNumber.length() >= 10) {
        showFirstBank();
        clearCardFields();
      } else {
        clearBankViews();
      }
    }
  }

  /**
   * Reads flag characters at indexes 0, 1, 3 and 4, and index 2 is never read. Each '1' shows the
   * matching help icon. A non-empty string must have at least five characters, or charAt throws.
   */
  private void showHelpIcons(String args)
  {
    if (CommonUtil.isEmpty(args)) {
      return;
    }
    Drawable imageSource = CommonUtil.getDrawable(this.activity, "ll_help_hint");
    if (args.charAt(0) == '1') {
      this.helpIcon0.setVisibility(View.VISIBLE);
      this.helpIcon0.setImageDrawable(imageSource);
    }
    if (args.charAt(1) == '1') {
      this.helpIcon1.setVisibility(View.VISIBLE);
      this.helpIcon1.setImageDrawable(imageSource);
    }
    if (args.charAt(3) == '1') {
      this.helpIcon3.setVisibility(View.VISIBLE);
      this.helpIcon3.setImageDrawable(imageSource);
    }
    if (args.charAt(4) == '1') {
      this.helpIcon4.setVisibility(View.VISIBLE);
      this.helpIcon4.setImageDrawable(imageSource);
      this.helpIcon4.setOnClickListener(this);
    }
    this.helpText.setVisibility(View.VISIBLE);
  }

  // Checks the flag at the given index of the extra parameters stored for the selected bank and card type
  private boolean isFlagEnabled(int flag) {
    // Looks up the flag string by bank code followed by card type, for example "0102" and "2" give
    // key "01022". It needs at least 7 characters, so flags 0 to 6 can be asked for. It returns
    // false when basicInfo, the bank, the map or the entry is missing.
    if (this.basicInfo != null) {
      if (this.selectedBank == null) {
        return false;
      }
      Map addParams = this.basicInfo.mAddParams;
      if (addParams == null) {
        return false;
      }
      String params = (String)addParams.get(this.selectedBank.bankcode + this.selectedBank.cardtype);

      if ((params != null) && (params.length() >= 7) && (params.charAt(flag) == '1')) {
        return true;
      }
    }
    return false;
  }

  /**
   * Lays out the form for one bank. It rebuilds the rows if layoutState is "1", clears the SMS
   * code, shows the bank and card type, picks rows from bankPara, then fills and locks the preset
   * name and ID number.
   */
  private void showBankInfo(String cardType, String bankPara, String bankName, HashMap idTypeList)
  {
    if (this.layoutState.equals("1")) {
      restoreRows();
      this.layoutState = "0";
    }

    this.smsEditText.setText("");

    this.bankInfoRow.setVisibility(View.VISIBLE);

    // Card type "1" gets one label, and every other value gets the other label.
    String type = cardType.equals("1") ? ResourceIds.StringRes.cardTypeOneLabel : ResourceIds.StringRes.cardTypeOtherLabel;

    this.bankNameText.setText(bankName + "  " + type);

    this.inputLayout.setVisibility(View.VISIBLE);
    this.cardInfoLayout.setVisibility(View.VISIBLE);

    // The ID-type row appears when the type list is null or has more than one entry, and only if
    // no ID number is preset. For example, a one-entry list hides it. The hint is widened to 20
    // beyond the dimension.
    if (((idTypeList == null) || (idTypeList.size() > 1)) && (CommonUtil.isEmpty(this.payRequest.id_no))) {
      this.idTypeRow.setVisibility(View.VISIBLE);
      this.idHintText.setText(ResourceIds.StringRes.idTypeHint);
      ViewGroup.LayoutParams lp = this.idHintText.getLayoutParams();
      lp.width = (20 + CommonUtil.getDimension(this.activity, ResourceIds.DimenRes.idHintWidth));
      this.idHintText.setLayoutParams(lp);
    } else {
      this.idTypeRow.setVisibility(View.GONE);
      this.idHintText.setText(ResourceIds.StringRes.idHint);
    }

    // bankPara flags: index 1 shows the name row, 5 the cvv2 row, 6 the valid time row
    if (((bankPara != null) && (bankPara.length() >= 2) && (bankPara.charAt(1) == '1')) || (!CommonUtil.isEmpty(this.payRequest.acct_name))) {
      // The name row is also shown when a holder name is preset, even if bankPara flag 1 is off.
      this.nameRow.setVisibility(View.VISIBLE);
    }
    else this.nameRow.setVisibility(View.GONE);

    // Each length check comes before its charAt, so a short bankPara hides the row instead of
    // throwing. For example, "0100011" shows name, CVV2 and valid time.
    if ((bankPara != null) && (bankPara.length() >= 6) && (bankPara.charAt(5) == '1')) {
      this.cvv2Row.setVisibility(View.VISIBLE);
    }
    else this.cvv2Row.setVisibility(View.GONE);

    if ((bankPara != null) && (bankPara.length() >= 7) && (bankPara.charAt(6) == '1')) {
      this.validTimeRow.setVisibility(View.VISIBLE);
    }
    else this.validTimeRow.setVisibility(View.GONE);

    // The cached name is refreshed only when the name row is visible. The cached ID number is
    // refreshed each time.
    if (this.payRequest != null) {
      if (this.nameRow.getVisibility() == View.VISIBLE) {
        this.cachedName = this.payRequest.acct_name;

        if (!CommonUtil.isEmpty(this.cachedName)) {
          // The preset name is shown masked, and both the row and the field lose key handling and
          // focus so it can't be edited.
          this.nameEditText.setText(CommonUtil.maskName(this.cachedName));

          this.nameRow.setOnKeyListener(null);

          this.nameRow.setFocusable(false);

          this.nameEditText.setOnKeyListener(null);

          this.nameEditText.setFocusable(false);
        }

      }

      this.cachedIdNo = this.payRequest.id_no;

      if (!CommonUtil.isEmpty(this.cachedIdNo)) {
        this.idNoEditText.setText(CommonUtil.maskIdNo(this.cachedIdNo));

        this.idNoEditText.setOnKeyListener(null);

        this.idNoEditText.setFocusable(false);
      }
    }

    // Queues message 1 for UiHandler after the layout changes.
    this.uiHandler.obtainMessage(1).sendToTarget();
  }

  /**
   * Replaces any open message dialog with one showing ret_msg, or empty text if absent. The OK
   * listener also receives the whole response.
   */
  private void showRetMessage(JSONObject json)
  {
    CommonUtil.dismissDialog(this.messageDialog);

    this.messageDialog = MessageDialog.show(this.activity, json.optString("ret_msg", ""), new ErrorDialogOkListener(this, json), new ErrorDialogCancelListener(this));
  }

  /**
   * Checks fields in order: name, CVV2, card length, ID number, phone. It stops at the first
   * failure, mostly with a toast, though an empty visible CVV2 fails without one. Fields in hidden
   * rows are cleared. For example, cardLength "16" with 19 digits typed fails at the card check.
   */
  private boolean validateInputs()
  {
    int cardNumberLength = this.cardNoEditText.getText().toString().replace(" ", "").length();

    // If the field still shows the masked preset name, the unmasked original is validated instead.
    String name = CommonUtil.maskName(this.cachedName).equals(this.nameEditText.getText().toString().replace(" ", "")) ? this.cachedName : this.nameEditText.getText().toString().replace(" ", "");

    // Same rule for the ID number, with case ignored in the comparison.
    String idNo = CommonUtil.maskIdNo(this.cachedIdNo).equalsIgnoreCase(this.idNoEditText.getText().toString().replace(" ", "")) ? this.cachedIdNo : this.idNoEditText.getText().toString().replace(" ", "");

    String mobile = this.phoneEditText.getText().toString().replace(" ", "");
    String cvv2 = this.cvv2EditText.getText().toString().replace(" ", "");
    if (this.nameRow.getVisibility() == View.VISIBLE) {
      if (!FieldValidator.isValidName(name)) {
        CommonUtil.showToast(this.activity, ResourceIds.StringRes.invalidName, Toast.LENGTH_SHORT);

        return false;
      }
    }
    else this.nameEditText.setText("");

    if (this.cvv2Row.getVisibility() == View.VISIBLE) {
      if (CommonUtil.isEmpty(cvv2)) {
        return false;
      }
      if (cvv2.length() != 3) {
        CommonUtil.showToast(this.activity, ResourceIds.StringRes.invalidCvv2, Toast.LENGTH_SHORT);

        return false;
      }
    }
    else {
      this.cvv2EditText.setText("");
    }

    // The length must be 14 to 19 and, unless skipped, equal to the bank's cardLength.
    if ((cardNumberLength < 14) || (cardNumberLength > 19) || ((!this.skipBankCheck) && (!CommonUtil.isEmpty(this.cardLength)) && (cardNumberLength != Integer.valueOf(this.cardLength).intValue())))
    {
      CommonUtil.showToast(this.activity, ResourceIds.StringRes.invalidCardNo, Toast.LENGTH_SHORT);

      return false;
    }

    // Only ID type "0" is checked by IdCardValidator. Other types pass with any value.
    if (this.idType.equals("0")) {
      if (!IdCardValidator.isValid(idNo)) {
        CommonUtil.showToast(this.activity, ResourceIds.StringRes.invalidIdNo, Toast.LENGTH_SHORT);

        return false;
      }
    }

    if (!FieldValidator.isValidPhone(mobile)) {
      CommonUtil.showToast(this.activity, ResourceIds.StringRes.invalidMobile, Toast.LENGTH_SHORT);

      return false;
    }

    return true;
  }

  /**
   * Enables submit only when the countdown has finished and the fields required by the visible
   * rows are non-empty. Name and CVV2 rows both on need name, ID, phone and CVV2. The name row
   * alone drops CVV2, the CVV2 row alone drops name, and neither leaves ID and phone. Each
   * empty-statement branch falls to the disable at the end. If either row is INVISIBLE rather than
   * GONE, the button is left unchanged.
   */
  private void updateSubmitButton()
  {
    String cardName = this.nameEditText.getText().toString().replace(" ", "");

    String idNo = this.idNoEditText.getText().toString().replace(" ", "");

    String mobile = this.phoneEditText.getText().toString().replace(" ", "");

    String cvv2 = this.cvv2EditText.getText().toString().replace(" ", "");

    if (this.smsTimeCount.isFinish()) if ((this.nameRow.getVisibility() == View.VISIBLE) && (this.cvv2Row.getVisibility() == View.VISIBLE)) { if ((CommonUtil.isEmpty(cardName)) || (CommonUtil.isEmpty(idNo)) || (CommonUtil.isEmpty(mobile)) || (CommonUtil.isEmpty(cvv2)));
      else { this.submitButton.setEnabled(true);
        return; }
    } else if ((this.nameRow.getVisibility() == View.VISIBLE) && (this.cvv2Row.getVisibility() == View.GONE)) { if ((CommonUtil.isEmpty(cardName)) || (CommonUtil.isEmpty(idNo)) || (CommonUtil.isEmpty(mobile)));
      else { this.submitButton.setEnabled(true);
        return; }
    } else if ((this.nameRow.getVisibility() == View.GONE) && (this.cvv2Row.getVisibility() == View.VISIBLE)) { if ((CommonUtil.isEmpty(idNo)) || (CommonUtil.isEmpty(mobile)) || (CommonUtil.isEmpty(cvv2)));
      else { this.submitButton.setEnabled(true);
        return; }
    } else { if ((this.nameRow.getVisibility() != View.GONE) || (this.cvv2Row.getVisibility() != View.GONE)) return;
      if ((CommonUtil.isEmpty(idNo)) || (CommonUtil.isEmpty(mobile)));
      else { this.submitButton.setEnabled(true);
        return;
      }
    }
    this.submitButton.setEnabled(false);
  }

  /**
   * Runs the full validateInputs, so failures show toasts and clear hidden fields as a side
   * effect. The send button is enabled only when that passes and an SMS code is typed.
   */
  private void updateSendButton()
  {
    String smsString = this.smsEditText.getText().toString().replace(" ", "");
    if ((validateInputs()) && (!CommonUtil.isEmpty(smsString)))
      this.sendSmsButton.setEnabled(true);
    else
      this.sendSmsButton.setEnabled(false);
  }

  /**
   * Starts no request when the running task already has this prefix or it was the last one
   * queried. Otherwise it cancels any earlier task and runs a new BankInfoCallback with the prefix
   * and "1".
   */
  public void queryBankByBin(String bin) {
    if ((this.queryTask == null) || (!this.queryTask.requestKey.equals(bin))) {
      if (this.lastQueriedBin.equals(bin)) {
        return;
      }

      if (this.queryTask != null) {
        this.queryTask.cancelTask(true);
        this.queryTask = null;
      }

      this.queryTask = new BankInfoCallback(this, this.activity, this.payInfo, 0);

      this.queryTask.execute(bin, "1");
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    return false;
  }

  /**
   * Moves focus after a valid date is picked. With the CVV2 row shown and flag 6 on, it goes to
   * the SMS field. With the CVV2 row shown, it goes to CVV2. Otherwise it goes to phone.
   */
  @Override
  public void onValidTimeSelected()
  {
    EditText emptyView;
    if ((this.cvv2Row.getVisibility() == View.VISIBLE) && (isFlagEnabled(6)))
      emptyView = this.smsEditText;
    else if (this.cvv2Row.getVisibility() == View.VISIBLE)
      emptyView = this.cvv2EditText;
    else {
      emptyView = this.phoneEditText;
    }

    FocusUtils.requestFocus(emptyView);
  }

  /**
   * Queries at 10 or more digits and, with layoutState "1" and an ID-type list, re-shows the
   * signCardMode bank. Fewer digits clear the views and the last prefix. A running countdown is
   * finished so submit can be enabled again for the new card.
   */
  public void onCardNoChanged()
  {
    String cardNumber = !CommonUtil.isEmpty(this.payRequest.bank_no) ? this.payRequest.bank_no : this.cardNoEditText.getText().toString().replace(" ", "");

    if (cardNumber.length() >= 10) {
      String binPrefix = cardNumber.substring(0, 10);

      queryBankByBin(binPrefix);

      if ((this.layoutState.equals("1")) && (this.signCardMode != null) && (this.signCardMode.idtype_list != null))
      {
        showBankInfo(this.signCardMode.cardtype, this.signCardMode.bank_para, this.signCardMode.bankname, this.signCardMode.idtype_list);
      }
    }
    else
    {
      this.lastQueriedBin = "";
      clearBankViews();
    }

    if (!this.smsTimeCount.isFinish())
      this.smsTimeCount.finish();
  }

  @Override
  public void onClick(View v)
  {
    Intent intent;
    if (v == this.agreementText) {
      intent = new Intent(this.activity, BaseActivity.class);
      intent.putExtra("activity_proxy", "Agreement");
      startActivity(intent);
    } else if (v == this.submitButton) {
      // Submit sends with empty SMS code and verify type after validation. The send-SMS button
      // sends the typed code with the SMS verify type.
      if (!validateInputs()) return;

      submitPayment("", "");
    } else {
      if (v == this.sendSmsButton) {
        String smsString = this.smsEditText.getText().toString().replace(" ", "");

        if (smsString.length() <= 0) return;

        submitPayment(smsString, ResourceIds.StringRes.smsVerify);
        return;
      }
      if (v == this.helpIcon0) {
        intent = new Intent(this.activity, BaseActivity.class);
        intent.putExtra("activity_proxy", "PayIntro");

        intent.putExtra("EXTRA_SUPPORT_BANKITEM", this.selectedBank);

        startActivity(intent);
      }
      else if ((v != this.helpIcon1) && (v != this.helpIcon3))
      {
        HashMap idtypeList;
        if (v == this.helpIcon4) {
          intent = new Intent(this.activity, BaseActivity.class);
          intent.putExtra("activity_proxy", "PayIntro");

          intent.putExtra("EXTRA_SUPPORT_BANKITEM", this.selectedBank);

          startActivity(intent);
        } else if (v == this.idTypeRow) {
          // Builds an n-by-2 array of ID type keys and labels in the map's iteration order for the
          // picker. Nothing opens without a bank or list.
          if ((this.selectedBank != null) && (this.selectedBank.idtype_list != null)) {
            idtypeList = this.selectedBank.idtype_list;

            Iterator itr = idtypeList.keySet().iterator();
            String[][] idtypeArray = new String[idtypeList.size()][2];

            for (int i = 0; i < idtypeList.size(); i++) {
              idtypeArray[i][0] = ((String)itr.next());
              idtypeArray[i][1] = ((String)idtypeList.get(idtypeArray[i][0]));
            }

            IDCardTypeSelectDialog dlg = new IDCardTypeSelectDialog();

            dlg.setIdtypeArray(idtypeArray);
            dlg.show(this.activity, new IdTypeSelectListener(this));
          }
        }
        else if (v == this.creditTimeIcon) {
          // The old dialog is dismissed before the field is replaced, so only one is held.
          // service_phone is empty when signCardMode is null.
          CommonUtil.dismissDialog(this.dialog);
          this.dialog = MessageDialog.show(this.activity, String.format(Locale.getDefault(), ResourceIds.StringRes.creditTimeMessage, this.signCardMode != null ? this.signCardMode.service_phone : ""), null, new CreditTimeClickListener(this), CommonUtil.getDrawable(this.activity, "ll_credit_time"));

          this.dialog.title(ResourceIds.StringRes.creditTimeTitle);
        } else if (v == this.cvv2Icon) {
          CommonUtil.dismissDialog(this.dialog);
          this.dialog = MessageDialog.show(this.activity, String.format(Locale.getDefault(), ResourceIds.StringRes.cvv2Message, this.signCardMode != null ? this.signCardMode.service_phone : ""), null, new Cvv2ClickListener(this), CommonUtil.getDrawable(this.activity, "ll_credit_cvv2"));

          this.dialog.title(ResourceIds.StringRes.cvv2Title);
        }
      }
      else
      {
        CommonUtil.dismissDialog(this.dialog);
        this.dialog = MessageDialog.show(this.activity, String.format(Locale.getDefault(), ResourceIds.StringRes.servicePhoneMessage, this.signCardMode != null ? this.signCardMode.service_phone : ""), null, new ServiceCallClickListener(this));

        this.dialog.title(ResourceIds.StringRes.servicePhoneTitle);
      }
    }
  }

  /**
   * Starts the countdown first, so submit stays disabled until it finishes. Preset name, ID and
   * card number override typed text on the selected bank. The task gets SMS code, phone, valid
   * date, CVV2 and oid_userno in that order, with a null bank when none was found.
   */
  private void submitPayment(String smsSeq, String verifyType)
  {
    this.smsTimeCount.start();
    String validDate = this.validTimeText.getValidString();

    if (this.selectedBank != null) {
      this.selectedBank.acct_name = (CommonUtil.isEmpty(this.payRequest.acct_name) ? this.nameEditText.getText().toString().trim() : this.payRequest.acct_name);

      this.selectedBank.id_no = (CommonUtil.isEmpty(this.payRequest.id_no) ? this.idNoEditText.getText().toString().trim() : this.payRequest.id_no);

      this.selectedBank.card_no = (CommonUtil.isEmpty(this.payRequest.bank_no) ? this.cardNoEditText.getText().toString().replace(" ", "").trim() : this.payRequest.bank_no);

      this.selectedBank.id_type = this.idType;
    }

    SendSmsTask submitTask = new SendSmsTask(this, this.activity, this.payInfo, verifyType, this.selectedBank, smsSeq);

    submitTask.execute(smsSeq, this.phoneEditText.getText().toString().replace(" ", ""), validDate, this.cvv2EditText.getText().toString().replace(" ", ""), this.payRequest.oid_userno);
  }

  /**
   * The static accessors let the listeners and tasks read and change this page's state and call
   * its private steps.
   */
  public static EditText getPhoneEditText(BankCardPayFragment f) {
    return f.phoneEditText;
  }

  public static EditText getCvv2EditText(BankCardPayFragment f) {
    return f.cvv2EditText;
  }

  public static EditText getNameEditText(BankCardPayFragment f) {
    return f.nameEditText;
  }

  public static EditText getCardNoEditText(BankCardPayFragment f) {
    return f.cardNoEditText;
  }

  public static InputSmsEditText getSmsEditText(BankCardPayFragment f) {
    return f.smsEditText;
  }

  public static ValidTimeTextView getValidTimeText(BankCardPayFragment f) {
    return f.validTimeText;
  }

  public static TextView getTipText(BankCardPayFragment f) {
    return f.tipText;
  }

  public static Button getSubmitButton(BankCardPayFragment f) {
    return f.submitButton;
  }

  public static BaseDialog getDialog(BankCardPayFragment f) {
    return f.dialog;
  }

  public static Dialog getMessageDialog(BankCardPayFragment f) {
    return f.messageDialog;
  }

  public static SignCardMode getSignCardMode(BankCardPayFragment f) {
    return f.signCardMode;
  }

  public static PayInfo getPayInfo(BankCardPayFragment f) {
    return f.payInfo;
  }

  public static Handler getUiHandler(BankCardPayFragment f) {
    return f.uiHandler;
  }

  /**
   * Lets helpers test a flag of the selected bank through the private isFlagEnabled.
   */
  public static boolean isFlagEnabled(BankCardPayFragment f, int flag) {
    return f.isFlagEnabled(flag);
  }

  /**
   * Each setter stores its value and returns it unchanged.
   */
  public static String setLastQueriedBin(BankCardPayFragment f, String bin) {
    f.lastQueriedBin = bin;
    return bin;
  }

  public static String getBinPrefix(BankCardPayFragment f) {
    return f.getBinPrefix();
  }

  public static BankItem setSelectedBank(BankCardPayFragment f, BankItem bank) {
    f.selectedBank = bank;
    return bank;
  }

  public static BankItem getSelectedBank(BankCardPayFragment f) {
    return f.selectedBank;
  }

  public static void showBankInfo(BankCardPayFragment f, String cardType, String bankPara, String bankName, HashMap idTypeList) {
    f.showBankInfo(cardType, bankPara, bankName, idTypeList);
  }

  public static String setCardLength(BankCardPayFragment f, String cardLength) {
    f.cardLength = cardLength;
    return cardLength;
  }

  public static List setBankList(BankCardPayFragment f, List bankList) {
    f.bankList = bankList;
    return bankList;
  }

  public static PayRequest getPayRequest(BankCardPayFragment f) {
    return f.payRequest;
  }

  public static void lookupBank(BankCardPayFragment f) {
    f.lookupBank();
  }

  public static void showFirstBank(BankCardPayFragment f) {
    f.showFirstBank();
  }

  public static ApiTask setQueryTask(BankCardPayFragment f, ApiTask task) {
    f.queryTask = task;
    return task;
  }

  public static String setIdType(BankCardPayFragment f, String idType) {
    f.idType = idType;
    return idType;
  }

  public static void updateSubmitButton(BankCardPayFragment f) {
    f.updateSubmitButton();
  }

  public static void updateSendButton(BankCardPayFragment f) {
    f.updateSendButton();
  }

  public static void showRetMessage(BankCardPayFragment f, JSONObject json) {
    f.showRetMessage(json);
  }

  public static void showHelpIcons(BankCardPayFragment f, String flags) {
    f.showHelpIcons(flags);
  }

  /**
   * Created at construction with this fragment, so onCreate can attach it to the countdown.
   */
  SendSmsTimeCount.OnTimeTick timeTickListener = new SmsTickListener(this);
}
