package unnamed;

import android.content.DialogInterface;

import com.zenbevio.secure.widget.dialog.AgreementSelectDialog;

public class DismissClickListener2 implements DialogInterface.OnClickListener {
    final AgreementSelectDialog dialog;
    
    public DismissClickListener2(final AgreementSelectDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Any button closes the dialog, whatever value which holds.
        dialog.dismiss();
    }
}
