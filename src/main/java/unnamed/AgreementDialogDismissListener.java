package unnamed;

import android.content.DialogInterface;

import com.zenbevio.secure.widget.dialog.AgreementSelectDialog;

public class AgreementDialogDismissListener implements DialogInterface.OnClickListener {
    final AgreementSelectDialog dialog;
    
    public AgreementDialogDismissListener(final AgreementSelectDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Any button closes the dialog, whatever value which holds.
        dialog.dismiss();
    }
}
