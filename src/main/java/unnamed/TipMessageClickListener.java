package unnamed;

import android.view.View;

import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.widget.BasePayInfoTipImageView;

public class TipMessageClickListener implements View.OnClickListener {
    final BasePayInfoTipImageView view;
    
    public TipMessageClickListener(final BasePayInfoTipImageView view) {
        this.view = view;
    }
    
    @Override
    public void onClick(final View v) {
        // mMessage is read at click time, not when the listener is built.
        CommonUtil.showMessage(this.view.mMessage);
    }
}
