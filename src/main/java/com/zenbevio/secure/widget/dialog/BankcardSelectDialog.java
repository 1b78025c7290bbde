package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.ui.ResourceIds;

import java.util.ArrayList;
import java.util.List;

import unnamed.BankcardItemClickListener;
import unnamed.BankcardSelectCancelListener;

/** Switches the card of a bound-card payment: the payer's signed cards, then "another card". */
public class BankcardSelectDialog extends BaseDialog {
    public final BankcardSelectAdapter mBankcardSelectAdapter;
    public final SelectListener mSelectListener;

    public interface SelectListener {
        void onSelect(BankCard bankCard);

        void onSelectOther();
    }

    /** The rows: each signed card, and a last row (no card) for paying with another card. */
    public static class BankcardSelectAdapter extends ArrayAdapter<String> {
        private final List<BankCard> cards = new ArrayList<>();

        BankcardSelectAdapter(Context context, List<BankCard> bindcards) {
            super(context, android.R.layout.simple_list_item_1);
            for (BankCard card : bindcards) {
                if ("1".equals(card.flag_sign)) {
                    cards.add(card);
                    add(card.bankname + " " + card.getCardTypeString() + " (" + card.cardno + ")");
                }
            }
            add(ResourceIds.StringRes.otherCardText);
        }

        public BankCard getCard(int position) {
            return position < cards.size() ? cards.get(position) : null;
        }
    }

    public BankcardSelectDialog(Context context, PayInfo payInfo, SelectListener listener) {
        super(context);
        mSelectListener = listener;
        title(ResourceIds.StringRes.bankCardListTitle);
        mBankcardSelectAdapter = new BankcardSelectAdapter(context, payInfo.getBasicInfo().bindcards);
        ListView list = new ListView(context);
        list.setAdapter(mBankcardSelectAdapter);
        list.setOnItemClickListener(new BankcardItemClickListener(this));
        content.addView(list);
        Button cancel = new Button(context);
        cancel.setText(ResourceIds.StringRes.cancelText);
        cancel.setOnClickListener(new BankcardSelectCancelListener(this));
        buttons.addView(cancel);
    }
}
