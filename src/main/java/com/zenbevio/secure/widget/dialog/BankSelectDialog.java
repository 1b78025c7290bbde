package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.ui.ResourceIds;

import java.util.ArrayList;
import java.util.List;

import unnamed.BankItemCheckedListener;
import unnamed.BankItemClickListener;

/** Picks the bank of a card number that several banks answer to: debit cards or credit cards, then the bank. */
public class BankSelectDialog {
    public static BankItemSelectAdapter mBankItemSelectAdapter;

    public interface SelectListener {
        void onSelect(BankItem item);
    }

    /** The banks of the chosen card type, by name. */
    public static class BankItemSelectAdapter extends ArrayAdapter<String> {
        private final List<BankItem> banks = new ArrayList<>();

        BankItemSelectAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        public void setBanks(List list) {
            banks.clear();
            clear();
            for (Object o : list) {
                banks.add((BankItem) o);
                add(((BankItem) o).bankname);
            }
        }

        public BankItem getBank(int position) {
            return banks.get(position);
        }
    }

    public static BaseDialog show(Context context, List<BankItem> banks, SelectListener listener) {
        List<BankItem> debit = new ArrayList<>();
        List<BankItem> credit = new ArrayList<>();
        for (BankItem bank : banks) {
            ("1".equals(bank.cardtype) ? credit : debit).add(bank);
        }
        BaseDialog dialog = new BaseDialog(context).title(ResourceIds.StringRes.CHOOSE_BANK_CARD);
        RadioGroup tabs = new RadioGroup(context);
        tabs.setOrientation(RadioGroup.HORIZONTAL);
        RadioButton debitTab = new RadioButton(context);
        debitTab.setId(ResourceIds.IdRes.debitTab);
        debitTab.setText(ResourceIds.StringRes.cardTypeOtherLabel);
        RadioButton creditTab = new RadioButton(context);
        creditTab.setId(ResourceIds.IdRes.creditTab);
        creditTab.setText(ResourceIds.StringRes.cardTypeOneLabel);
        tabs.addView(debitTab);
        tabs.addView(creditTab);
        mBankItemSelectAdapter = new BankItemSelectAdapter(context);
        mBankItemSelectAdapter.setBanks(debit);
        tabs.check(ResourceIds.IdRes.debitTab);
        tabs.setOnCheckedChangeListener(new BankItemCheckedListener(debit, credit));
        ListView list = new ListView(context);
        list.setAdapter(mBankItemSelectAdapter);
        list.setOnItemClickListener(new BankItemClickListener(listener, dialog));
        dialog.content.addView(tabs);
        dialog.content.addView(list);
        dialog.show();
        return dialog;
    }
}
