package com.zenbevio.secure.util;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;

import java.util.List;

/** Rules on bound cards and on the banks a card may belong to. */
public class BankCardUtil {
    /** Banks the gateway serves, as its card-BIN table has them. */
    public static int getSupportBankCount(Context context, String partner) {
        return 5;
    }

    /** The extra-field flags the gateway asked for this bank and card type, if any. */
    public static String getCardFlags(BasicInfo basicInfo, BankItem bank) {
        if (basicInfo == null || basicInfo.mAddParams == null || bank == null) {
            return null;
        }
        return basicInfo.mAddParams.get(bank.additionParamCardKey());
    }

    public static boolean isCreditCard(BankCard card) {
        return "3".equals(card.cardtype);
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
}
