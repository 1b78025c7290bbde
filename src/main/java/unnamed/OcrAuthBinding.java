/*
 * Binds a layout of nine views (a name field, an ID card field, three images and a next button) to
 * an OCRViewModel and an OCRActivity. Setters and observable callbacks only raise bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * just the affected views. The two text fields are two-way: they show realName and idCard, and
 * inverse listeners write edits back. status decides whether the next button is shown. Taps on the
 * images reach the activity with an index, and the next button reaches the view model.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.mine.auth.ocr.OCRActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.ocr.OCRViewModel;

import io.github.evnerio.widget.LabelEditText;

/**
 * Passes itself to each ClickHandler, so taps return into onClick with the handler's id.
 */
public class OcrAuthBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * These three are public, unlike the other views, so code holding the binding can reach the
     * images directly.
     */
    public final ImageView backImage;
    public final ImageView frontImage;
    public final ImageView handImage;
    private final LabelEditText idEdit;
    private final LabelEditText nameEdit;
    private final TextView nextButton;
    // Writes the edited text back into the view model's real name
    private InverseBindingListener realNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads nameEdit, which executeBindings fills from realName; a null model or field
            // drops the edit.
            String text = TextViewBindingAdapter.getTextString(OcrAuthBinding.this.nameEdit);
            OCRViewModel ocrViewModel = OcrAuthBinding.this.viewModel;
            if (ocrViewModel != null) {
                ObservableField<String> observableField = ocrViewModel.realName;
                if (observableField != null) {
                    observableField.set(text);
                }
            }
        }
    };
    // Writes the edited text back into the view model's ID card number
    private InverseBindingListener idCardListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads idEdit, which executeBindings fills from idCard, and drops the edit when the
            // model or field is null.
            String text = TextViewBindingAdapter.getTextString(OcrAuthBinding.this.idEdit);
            OCRViewModel ocrViewModel = OcrAuthBinding.this.viewModel;
            if (ocrViewModel != null) {
                ObservableField<String> observableField = ocrViewModel.idCard;
                if (observableField != null) {
                    observableField.set(text);
                }
            }
        }
    };
    // Bits 0-2: observable fields, 3: activity, 4: view model, 5: full rebind
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final LinearLayout infoLayout;
    private final LinearLayout imagesLayout;
    private final View.OnClickListener frontImageClick;
    private final View.OnClickListener nextClick;
    private final View.OnClickListener backImageClick;
    private final View.OnClickListener handImageClick;
    private OCRActivity activity;
    private OCRViewModel viewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public OcrAuthBinding(DataBindingComponent component, View view) {
        // 3 observable slots: realName at 0, status at 1 and idCard at 2.
        super(component, view, 3);
        // Collects the 9 tagged views into an array indexed by binding index; each tag is cleared
        // after the view is taken.
        Object[] bindings = mapBindings(component, view, 9, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[3];
        this.backImage.setTag((Object) null);
        this.frontImage = (ImageView) bindings[2];
        this.frontImage.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.imagesLayout = (LinearLayout) bindings[1];
        this.imagesLayout.setTag((Object) null);
        this.handImage = (ImageView) bindings[4];
        this.handImage.setTag((Object) null);
        this.idEdit = (LabelEditText) bindings[7];
        this.idEdit.setTag((Object) null);
        this.infoLayout = (LinearLayout) bindings[5];
        this.infoLayout.setTag((Object) null);
        this.nameEdit = (LabelEditText) bindings[6];
        this.nameEdit.setTag((Object) null);
        this.nextButton = (TextView) bindings[8];
        this.nextButton.setTag((Object) null);
        setRootTag(view);
        // Ids 1 to 3 send image taps to the activity and id 4 sends the next tap to the view
        // model. Only the id, not the creation order, decides the case in onClick.
        this.frontImageClick = new ClickHandler(this, 1);
        this.nextClick = new ClickHandler(this, 4);
        this.backImageClick = new ClickHandler(this, 2);
        this.handImageClick = new ClickHandler(this, 3);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 5 (32) is in every update mask in executeBindings, so the next pass refreshes
            // every view and attaches every listener.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 6 is the activity and 7 the view model; any other id returns false.
        if (6 == variableId) {
            setActivity((OCRActivity) variable);
        } else if (7 != variableId) {
            return false;
        } else {
            setViewModel((OCRViewModel) variable);
        }
        return true;
    }

    public void setActivity(OCRActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 3 (8) is outside mask 55 (32+16+4+2+1) and every other mask, so a new activity
            // alone updates no view; it is read only in onClick.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(OCRViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 (16) is in masks 49, 50, 52 and 55 but not in 32, so a new model re-reads and
            // re-registers the three fields without re-attaching the listeners.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRealName((ObservableField<String>) (ObservableField) object, fieldId);
            case 1:
                return onChangeStatus((ObservableInt) object, fieldId);
            case 2:
                return onChangeIdCard((ObservableField<String>) (ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRealName(ObservableField<String> observableField, int i) {
        // Only fieldId 0 counts as a change; other ids return false without raising a bit.
        // onChangeStatus and onChangeIdCard apply the same rule with bits 1 and 2.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeStatus(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeIdCard(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String idCard;
        String realName;
        long flags;
        // Starts at 0 (visible). It is applied only when mask 50 matches, and in that case it has
        // already been computed from status.
        int nextVisibility = 0;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so changes made during this pass
            // schedule another one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OCRActivity ocrActivity = this.activity;
        OCRViewModel ocrViewModel = this.viewModel;
        // 55 is every bit except the activity's, so a pass that has only the activity bit skips
        // all field reads.
        if ((55 & flags) != 0) {
            // 49 = 32 + 16 + 1: full rebind, new model, or realName changed.
            if ((49 & flags) != 0) {
                ObservableField<String> realNameField = ocrViewModel != null ? ocrViewModel.realName : null;
                updateRegistration(0, realNameField);
                realName = realNameField != null ? realNameField.get() : null;
            } else {
                realName = null;
            }
            long statusFlags = flags & 50;
            if (statusFlags != 0) {
                ObservableInt statusField = ocrViewModel != null ? ocrViewModel.status : null;
                updateRegistration(1, statusField);
                // A missing model or field counts as status 0. Only a status of exactly 1 hides
                // the next button (8, View.GONE); for example, status 0 or 2 keeps it visible.
                boolean equals = (statusField != null ? statusField.get() : 0) == 1;
                nextVisibility = equals ? 8 : 0;
                if (statusFlags != 0) {
                    flags = equals ? flags | 128 : flags | 64;
                }
            }
            // 52 = 32 + 16 + 4: full rebind, new model, or idCard changed.
            if ((flags & 52) != 0) {
                ObservableField<String> idCardField = ocrViewModel != null ? ocrViewModel.idCard : null;
                updateRegistration(2, idCardField);
                idCard = idCardField != null ? idCardField.get() : null;
            } else {
                idCard = null;
            }
        } else {
            realName = null;
            idCard = null;
        }
        // Click listeners and text watchers depend on no field, so they are attached only on a
        // full rebind.
        if ((32 & flags) != 0) {
            this.frontImage.setOnClickListener(this.frontImageClick);
            this.handImage.setOnClickListener(this.handImageClick);
            this.backImage.setOnClickListener(this.backImageClick);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.realNameListener);
            TextViewBindingAdapter.setTextWatcher(this.idEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.idCardListener);
            this.nextButton.setOnClickListener(this.nextClick);
        }
        if ((flags & 49) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, realName);
        }
        if ((52 & flags) != 0) {
            TextViewBindingAdapter.setText(this.idEdit, idCard);
        }
        if ((flags & 50) != 0) {
            // Applied when status, the model or the full-rebind bit changed.
            this.nextButton.setVisibility(nextVisibility);
        }
    }

    @Override
    public final void onClick(int i, View view) {
        switch (i) {
            case 1:
                OCRActivity ocrActivity = this.activity;
                if (ocrActivity != null) {
                    ocrActivity.showImage(1);
                    return;
                }
                return;
            case 2:
                OCRActivity ocrActivity2 = this.activity;
                if (ocrActivity2 != null) {
                    ocrActivity2.showImage(2);
                    return;
                }
                return;
            case 3:
                OCRActivity ocrActivity3 = this.activity;
                if (ocrActivity3 != null) {
                    ocrActivity3.showImage(3);
                    return;
                }
                return;
            case 4:
                OCRViewModel ocrViewModel = this.viewModel;
                if (ocrViewModel != null) {
                    ocrViewModel.submitOcrInfo();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
