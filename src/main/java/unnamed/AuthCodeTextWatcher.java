package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.zenbevio.secure.widget.AuthCodeEditView;

public class AuthCodeTextWatcher implements TextWatcher {
    final AuthCodeEditView view;
    
    public AuthCodeTextWatcher(final AuthCodeEditView view) {
        this.view = view;
    }
    
    @Override
    public void afterTextChanged(final Editable s) {
        if (s != null) {
            final String string = s.toString();
            // Fires the action whenever the text is exactly six characters long. Five or seven do
            // not fire it.
            if (string != null && 6 == string.length() && this.view.mListener != null) {
                this.view.mListener.OnAction();
            }
        }
    }
    
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }
    
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        final Editable text = this.view.getText();
        final int length = text.length();
        // Caps the text at mMaxLength times mMaxLine. For example, 20 per line over 2 lines keeps
        // 40. An mMaxLine of zero or less means no cap.
        if (this.view.mMaxLine > 0 && length > this.view.mMaxLength * this.view.mMaxLine) {
            final int selectionEnd = Selection.getSelectionEnd(text);
            // setText re-enters this watcher, but the trimmed text is within the limit, so no
            // further trim happens.
            this.view.setText(text.toString().substring(0, this.view.mMaxLength * this.view.mMaxLine));
            final Editable text2 = this.view.getText();
            // The cursor goes back where it was, clamped to the new end.
            Selection.setSelection(text2, (selectionEnd > text2.length()) ? text2.length() : selectionEnd);
        }
    }
}
