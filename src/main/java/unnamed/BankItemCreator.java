package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbevio.secure.model.BankItem;

public final class BankItemCreator implements Parcelable.Creator {
    public BankItem readBankItem(Parcel source) {
        // BankItem's Parcel constructor does all the reading and must mirror BankItem's own write
        // order.
        return new BankItem(source);
    }
    
    public BankItem[] newBankItemArray(int size) {
        // Every slot starts as null until the framework fills it.
        return new BankItem[size];
    }
    
    @Override
    public Object createFromParcel(final Parcel source) {
        return this.readBankItem(source);
    }
    
    @Override
    public Object[] newArray(final int size) {
        return this.newBankItemArray(size);
    }
}
