package com.zenbevio.secure.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;

import java.util.ArrayList;
import java.util.List;

/** The payer's bound cards, one row each: bank, type, tail, phone. */
public class CardListAdapter extends BaseAdapter {
    private final Context context;
    private final PayInfo payInfo;
    private final List<CardItem> items = new ArrayList<>();

    public static class CardItem {
        public final BankCard card;

        CardItem(BankCard card) {
            this.card = card;
        }
    }

    public CardListAdapter(Context context, PayInfo payInfo) {
        this.context = context;
        this.payInfo = payInfo;
    }

    public void setCards(List cards) {
        items.clear();
        for (Object card : cards) {
            items.add(new CardItem((BankCard) card));
        }
        notifyDataSetChanged();
    }

    public CardItem getCardItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        BankCard card = items.get(position).card;
        row.setPadding(24, 24, 24, 24);
        row.setText(card.bankname + " " + card.getCardTypeString() + " 尾号" + card.cardno + "  " + card.bind_mob);
        return row;
    }
}
