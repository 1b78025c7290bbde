package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbevio.secure.model.PayResult;

public final class PayResultCreator implements Parcelable.Creator {
    public PayResult readPayResult(Parcel source) {
        // The whole result travels as one string, which is handed to PayResult's String
        // constructor.
        return new PayResult(source.readString());
    }
    
    public PayResult[] newPayResultArray(int size) {
        return null;
    }
    
    @Override
    public Object createFromParcel(final Parcel source) {
        return this.readPayResult(source);
    }
    
    @Override
    public Object[] newArray(final int size) {
        return this.newPayResultArray(size);
    }
}
