package com.zenbevio.secure.model;

/** The answer to a token payment's start: the bound card it pays with. */
public class TokenSignInitDomain {
    private final BankCard payCard;

    public TokenSignInitDomain(BankCard payCard) {
        this.payCard = payCard;
    }

    public BankCard getPayCard() {
        return payCard;
    }
}
