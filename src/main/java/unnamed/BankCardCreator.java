package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbevio.secure.model.BankCard;

public final class BankCardCreator implements Parcelable.Creator {
    /**
     * Parcel values carry no names, so this read order must match the write order field for field.
     * All fifteen are strings, and any of them may be null.
     */
    public BankCard readBankCard(Parcel source) {
        final BankCard bankCard = new BankCard();
        bankCard.cardno = source.readString();
        bankCard.bankname = source.readString();
        bankCard.cardtype = source.readString();
        bankCard.bankcode = source.readString();
        bankCard.flag_sign = source.readString();
        bankCard.agreementno = source.readString();
        bankCard.bind_mob = source.readString();
        bankCard.validate = source.readString();
        bankCard.cvv2 = source.readString();
        bankCard.acctname = source.readString();
        bankCard.idCard = source.readString();
        bankCard.flag_vdate = source.readString();
        bankCard.recently_used = source.readString();
        bankCard.idtype = source.readString();
        bankCard.certificate_validity = source.readString();
        return bankCard;
    }
    
    public BankCard[] newBankCardArray(int size) {
        return null;
    }
    
    @Override
    public Object createFromParcel(final Parcel source) {
        return this.readBankCard(source);
    }
    
    @Override
    public Object[] newArray(final int size) {
        return this.newBankCardArray(size);
    }
}
