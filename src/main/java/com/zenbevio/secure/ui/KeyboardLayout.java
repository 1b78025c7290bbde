package com.zenbevio.secure.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbevio.secure.common.StateWatcher;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.widget.BankCardNoEdit;
import com.zenbevio.secure.widget.BankCardStateImageView;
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
import com.zenbevio.secure.widget.SupportBankNumberTextView;
import com.zenbevio.secure.widget.UserNameEdit;
import com.zenbevio.secure.widget.ValidTimeStateImageView;
import com.zenbevio.secure.widget.ValidTimeTextView;

import static com.zenbevio.secure.ui.ResourceIds.StringRes;
import static com.zenbevio.secure.ui.ResourceIds.ViewIds;
import static com.zenbevio.secure.ui.Views.button;
import static com.zenbevio.secure.ui.Views.row;
import static com.zenbevio.secure.ui.Views.text;
import static com.zenbevio.secure.ui.Views.view;

/**
 * The new-card form, built in code: order, card number and bank, then the holder's fields, the
 * SMS code and the buttons. Reports the soft keyboard's state by the change of its height.
 */
public class KeyboardLayout extends ScrollView {
    private StateWatcher.OnStateChangeListener listener;

    public KeyboardLayout(Context context) {
        super(context);
        setId(ViewIds.KEYBOARD_LAYOUT);
        LinearLayout page = column(context, 0);
        addView(page);

        LinearLayout normal = column(context, ViewIds.NORMAL_PAY_LAYOUT);
        normal.addView(text(context, ViewIds.PRODUCT_TEXT, null));
        normal.addView(text(context, ViewIds.GOODS_NAME_TEXT, null));
        normal.addView(text(context, ViewIds.AMOUNT_TEXT, null));
        page.addView(normal);
        LinearLayout repayment = column(context, ViewIds.REPAYMENT_LAYOUT);
        repayment.setVisibility(View.GONE);
        repayment.addView(text(context, ViewIds.REPAYMENT_TITLE_TEXT, null));
        repayment.addView(text(context, ViewIds.REPAYMENT_AMOUNT_TEXT, null));
        repayment.addView(text(context, ViewIds.REPAYMENT_PLAN_TEXT, null));
        repayment.addView(text(context, ViewIds.REPAYMENT_DETAIL_TEXT, null));
        page.addView(repayment);

        page.addView(row(context, 0, edit(new BankCardNoEdit(context), ViewIds.BANK_CARD_NO_EDIT, StringRes.cardNoHint),
                view(new BankCardStateImageView(context), ViewIds.BANK_CARD_STATE_IMAGE)));
        LinearLayout bankRow = row(context, ViewIds.BANK_ROW, text(context, ViewIds.BANK_INFO_TEXT, null));
        bankRow.setVisibility(View.GONE);
        page.addView(bankRow);
        LinearLayout bankDetailRow = row(context, ViewIds.BANK_DETAIL_ROW,
                view(new ChooseBankCardTextView(context), ViewIds.CHOOSE_BANK_CARD_TEXT),
                view(new ChooseBankImageView(context), ViewIds.CHOOSE_BANK_IMAGE));
        bankDetailRow.setVisibility(View.GONE);
        page.addView(bankDetailRow);
        SupportBankNumberTextView support = new SupportBankNumberTextView(context);
        page.addView(view(support, ViewIds.SUPPORT_BANK_NUMBER_TEXT));

        LinearLayout info = column(context, ViewIds.INFO_LAYOUT);
        info.setVisibility(View.GONE);
        TextView idLabel = text(context, ViewIds.ID_LABEL_TEXT, StringRes.idNoHint);
        info.addView(row(context, ViewIds.ID_TYPE_VIEW, text(context, ViewIds.INFO_TEXT, "身份证")));
        info.addView(row(context, 0, idLabel, edit(new IDNumberEdit(context), ViewIds.ID_NUMBER_EDIT, StringRes.idNoHint),
                view(new IDInfoImageView(context), ViewIds.ID_NUMBER_STATE_IMAGE),
                image(context, ViewIds.EXPAND_IMAGE)));
        page.addView(info);

        LinearLayout form = column(context, ViewIds.FORM_LAYOUT);
        form.setVisibility(View.GONE);
        form.addView(row(context, ViewIds.NAME_ROW, edit(new UserNameEdit(context), ViewIds.USER_NAME_EDIT, StringRes.nameHint),
                view(new IDInfoImageView(context), ViewIds.ID_NAME_STATE_IMAGE)));
        form.addView(row(context, ViewIds.CARD_ROW, edit(new PhoneNumberEdit(context), ViewIds.PHONE_NUMBER_EDIT, StringRes.phoneHint),
                view(new PhoneStateImageView(context), ViewIds.PHONE_STATE_IMAGE)));
        LLCheckBox longTerm = new LLCheckBox(context);
        longTerm.setText(StringRes.idValidLongTerm);
        form.addView(row(context, ViewIds.ID_VALID_ROW, edit(new IDValidEdit(context), ViewIds.ID_VALID_EDIT, StringRes.idValidHint),
                view(longTerm, ViewIds.LONG_TERM_CHECKBOX), view(new IDInfoImageView(context), ViewIds.ID_VALID_TIP_IMAGE)));
        form.addView(row(context, ViewIds.VALID_TIME_ROW, view(new ValidTimeTextView(context), ViewIds.VALID_TIME_TEXT),
                view(new ValidTimeStateImageView(context), ViewIds.VALID_TIME_STATE_IMAGE)));
        form.addView(row(context, ViewIds.CVV_ROW, edit(new CVVEdit(context), ViewIds.CVV_EDIT, StringRes.cvvHint),
                view(new CVVStateImageView(context), ViewIds.CVV_STATE_IMAGE)));
        Button payButton = button(context, ViewIds.PAY_BUTTON, StringRes.payButtonText);
        form.addView(row(context, ViewIds.CAPTCHA_ROW, edit(new CAPTCHAEdit(context), ViewIds.CAPTCHA_EDIT, StringRes.captchaHint),
                payButton));
        form.addView(text(context, ViewIds.CARD_HINT_TEXT, null));
        for (int id : new int[]{ViewIds.NAME_ROW, ViewIds.VALID_TIME_ROW, ViewIds.CVV_ROW, ViewIds.CARD_HINT_TEXT}) {
            form.findViewById(id).setVisibility(View.GONE);
        }
        page.addView(form);

        page.addView(view(new HelpTextView(context), ViewIds.HELP_TEXT));
        page.addView(text(context, ViewIds.PROTOCOL_TEXT, null));
        page.addView(button(context, ViewIds.VERIFY_BUTTON, StringRes.verifyButtonText));
    }

    public void setOnkbdStateListener(StateWatcher.OnStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.onStateChanged(oldh == 0 ? 1 : h < oldh ? 2 : 3);
        }
    }

    private static LinearLayout column(Context context, int id) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (id != 0) {
            layout.setId(id);
        }
        return layout;
    }

    private static View edit(TextView edit, int id, String hint) {
        edit.setHint(hint);
        edit.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return view(edit, id);
    }

    private static ImageView image(Context context, int id) {
        ImageView view = view(new ImageView(context), id);
        view.setImageDrawable(CommonUtil.getDrawable(context, "ll_help_hint"));
        view.setVisibility(View.GONE);
        return view;
    }
}
