package com.zenbevio.secure.util;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Rules on bound cards and on the banks a card may belong to. */
public class BankCardUtil {
    private static final Map<String, Integer> supportBankCounts = new ConcurrentHashMap<>();

    /** How many banks the gateway serves for a merchant, as its pay-info answer said. */
    public static int getSupportBankCount(Context context, String partner) {
        Integer count = supportBankCounts.get(partner);
        return count == null ? 0 : count;
    }

    public static void setSupportBankCount(String partner, int count) {
        supportBankCounts.put(partner, count);
    }

    /** The extra-field flags the gateway asked for this bank and card type, if any. */
    public static String getCardFlags(BasicInfo basicInfo, BankItem bank) {
        if (basicInfo == null || basicInfo.mAddParams == null || bank == null) {
            return null;
        }
        return basicInfo.mAddParams.get(bank.additionParamCardKey());
    }

    public static boolean isCreditCard(BankCard card) {
        return "1".equals(card.cardtype);
    }

    /** A bound card is usable when it is signed. */
    public static boolean hasUsableCards(BasicInfo basicInfo, List cards) {
        for (Object o : cards) {
            if ("1".equals(((BankCard) o).flag_sign)) {
                return true;
            }
        }
        return false;
    }

    /** Puts the changed card in place of the bound card with the same agreement. */
    public static void updateCard(List cards, BankCard card) {
        for (int i = 0; cards != null && i < cards.size(); i++) {
            BankCard old = (BankCard) cards.get(i);
            if (old.agreementno != null && old.agreementno.equals(card.agreementno)) {
                cards.set(i, card);
            }
        }
    }

    /** Takes a card out of the bound cards: the one with the same agreement. */
    public static void removeCard(List cards, BankCard card) {
        for (int i = cards == null ? -1 : cards.size() - 1; i >= 0; i--) {
            if (((BankCard) cards.get(i)).agreementno.equals(card.agreementno)) {
                cards.remove(i);
            }
        }
    }
}
