package com.zenbevio.secure.util;

import com.zenbevio.secure.model.BankItem;

import java.util.List;

/** Choices among the banks a card-BIN lookup answered. */
public class BankListUtils {
    /** The one bank whose card length fits the number, or null when none or several do. */
    public static BankItem findBank(List list, String cardNo) {
        if (list == null) {
            return null;
        }
        BankItem found = null;
        for (Object o : list) {
            BankItem item = (BankItem) o;
            if (String.valueOf(cardNo.length()).equals(item.cardlength)) {
                if (found != null && !isSameBankItem(found, item)) {
                    return null;
                }
                found = item;
            }
        }
        return found;
    }

    private static boolean isSameBankItem(BankItem a, BankItem b) {
        return a.bankcode.equals(b.bankcode) && a.cardtype.equals(b.cardtype);
    }

    public static boolean isSameBank(List list) {
        for (Object o : list) {
            if (!((BankItem) o).bankcode.equals(((BankItem) list.get(0)).bankcode)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isSameCardType(List list) {
        for (Object o : list) {
            if (!((BankItem) o).cardtype.equals(((BankItem) list.get(0)).cardtype)) {
                return false;
            }
        }
        return true;
    }
}
