/*
 * Binds the user's own page: a header image and login label that open user info, and six rows
 * whose taps each call one MinePresenter method. The label text and the header's clickability come
 * from two observables on MineViewModel. executeBindings registers them under local ids 0 and 1,
 * and onFieldChange turns their change events into dirty bits 1 and 2, so only the affected views
 * are redone. The presenter is read only inside onClick, so setting it needs no view update, and
 * its bit 4 appears in no mask.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.mine.MineViewModel;

public class MineBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final View.OnClickListener mCallback16;
    private final TextView mboundView10;
    private final TextView mboundView2;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final View.OnClickListener mCallback17;
    private final TextView mboundView6;
    private final LinearLayout mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;
    private MinePresenter mPresenter;
    private MineViewModel mViewModel;
    // 1: loginLabel, 2: loggedIn, 4: presenter, 8: viewModel, 16: full rebind
    private long mDirtyFlags = -1L;

    public MineBinding(DataBindingComponent bindingComponent, View view) {
        // The 2 is the number of local observable slots, matching the updateRegistration ids 0 and
        // 1 in executeBindings and the cases in onFieldChange.
        super(bindingComponent, view, 2);
        // Eleven bound views, indices 0 to 10; each tag is cleared as its view is captured.
        Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(view);
        // Callback ids must stay in step with the cases in onClick. Ids 1 and 2
        // go to the header image and label. Ids 3 to 8 go to views 4, 5, 6, 8, 9 and 10, in that
        // order.
        this.mCallback16 = new ClickHandler(this, 5);
        this.mCallback19 = new ClickHandler(this, 8);
        this.mCallback14 = new ClickHandler(this, 3);
        this.mCallback17 = new ClickHandler(this, 6);
        this.mCallback15 = new ClickHandler(this, 4);
        this.mCallback18 = new ClickHandler(this, 7);
        this.mCallback13 = new ClickHandler(this, 1);
        this.mCallback20 = new ClickHandler(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask used below (27, 25, 26 and 16), so one full pass rebinds all
            // views and re-registers both observables.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 6 is the presenter and 7 the view model; any other id returns false.
        switch (variableId) {
            case 6:
                setPresenter((MinePresenter) variable);
                return true;
            case 7:
                setViewModel((MineViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setPresenter(MinePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 4 is recorded but no mask in executeBindings checks it; the presenter is fetched
            // fresh in onClick instead.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 is in masks 25 and 26, so a new view model makes both observables be read and
            // registered again.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock; bits set by onFieldChange or a setter during the
            // pass survive for the next pass.
            this.mDirtyFlags = 0;
        }
        MinePresenter presenter = this.mPresenter;
        MineViewModel viewModel = this.mViewModel;
        String viewModelLoginLabel = null;
        boolean viewModelLoggedInGet = false;
        // 27 is 16 + 8 + 2 + 1: anything that could change the label or the logged-in flag enters
        // this block.
        if ((27 & dirtyFlags) != 0) {
            // 25 is full rebind, view model or label: slot 0 is pointed at the current loginLabel,
            // or emptied when there is no view model, and then its text is read.
            if ((25 & dirtyFlags) != 0) {
                ObservableField observableField;
                if (viewModel != null) {
                    observableField = viewModel.loginLabel;
                } else {
                    observableField = null;
                }
                // Keeping the slot on the current field means a later set on it reaches
                // onFieldChange with local id 0, and a field from an old view model stops
                // reporting.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    viewModelLoginLabel = (String) observableField.get();
                }
            }
            // 26 is full rebind, view model or loggedIn: it does the same for slot 1 and the
            // logged-in flag.
            if ((26 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean;
                if (viewModel != null) {
                    observableBoolean = viewModel.loggedIn;
                } else {
                    observableBoolean = null;
                }
                updateRegistration(1, observableBoolean);
                // With no view model the flag stays false, so after the inversion below the header
                // remains clickable.
                if (observableBoolean != null) {
                    viewModelLoggedInGet = observableBoolean.get();
                }
                // The header is only clickable while not logged in
                viewModelLoggedInGet = !viewModelLoggedInGet;
            }
        }
        if ((26 & dirtyFlags) != 0) {
            // Both header views share the inverted flag, so logged in gives clickable false; each
            // keeps its own callback, id 1 for the image and 2 for the label.
            ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback13, viewModelLoggedInGet);
            ViewBindingAdapter.setOnClick(this.mboundView2, this.mCallback20, viewModelLoggedInGet);
        }
        if ((16 & dirtyFlags) != 0) {
            // These six listeners never change, so only the full rebind attaches them.
            this.mboundView10.setOnClickListener(this.mCallback19);
            this.mboundView4.setOnClickListener(this.mCallback14);
            this.mboundView5.setOnClickListener(this.mCallback15);
            this.mboundView6.setOnClickListener(this.mCallback16);
            this.mboundView8.setOnClickListener(this.mCallback17);
            this.mboundView9.setOnClickListener(this.mCallback18);
        }
        if ((dirtyFlags & 25) != 0) {
            // A null label, from a missing view model or an unset field, is written as it is.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelLoginLabel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is loginLabel and 1 is loggedIn, the slots filled by updateRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> observableField, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField sends on set, marks the
        // label dirty; returning true makes the base class request a rebind, which then hits mask
        // 25.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelFlag(ObservableBoolean observableBoolean, int fieldId) {
        // Same rule for the logged-in flag; bit 2 hits mask 26 and so redoes the header's click
        // state.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean presenterJavaLangObjectNull = false;
        // sourceId picks the presenter method, and in every case a null presenter makes the tap do
        // nothing. Ids 1 and 2 both open user info, so the image and the label act the same.
        switch (sourceId) {
            case 1:
                MinePresenter presenter = this.mPresenter;
                if (presenter != null) {
                    presenterJavaLangObjectNull = true;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.onUserInfoClick();
                    return;
                }
                return;
            case 2:
                MinePresenter presenter2 = this.mPresenter;
                if (presenter2 != null) {
                    presenterJavaLangObjectNull = true;
                }
                if (presenterJavaLangObjectNull) {
                    presenter2.onUserInfoClick();
                    return;
                }
                return;
            // By the constructor's pairing, view 4 reaches onAuthClick, view 5 records, view 6
            // schedule, view 8 logout, view 9 settings and view 10 name.
            case 3:
                MinePresenter presenter3 = this.mPresenter;
                if (presenter3 != null) {
                    presenterJavaLangObjectNull = true;
                }
                if (presenterJavaLangObjectNull) {
                    presenter3.onAuthClick();
                    return;
                }
                return;
            case 4:
                MinePresenter presenter4 = this.mPresenter;
                if (presenter4 != null) {
                    presenterJavaLangObjectNull = true;
                }
                if (presenterJavaLangObjectNull) {
                    presenter4.onRecordsClick();
                    return;
                }
                return;
            case 5:
                MinePresenter presenter5 = this.mPresenter;
                if (presenter5 != null) {
                    presenterJavaLangObjectNull = true;
                }
                if (presenterJavaLangObjectNull) {
                    presenter5.onScheduleClick();
                    return;
                }
                return;
            case 6:
                MinePresenter presenter6 = this.mPresenter;
                if (presenter6 != null) {
                    presenterJavaLangObjectNull = true;
                }
                if (presenterJavaLangObjectNull) {
                    presenter6.onLogoutClick();
                    return;
                }
                return;
            case 7:
                MinePresenter presenter7 = this.mPresenter;
                if (presenter7 != null) {
                    presenterJavaLangObjectNull = true;
                }
                if (presenterJavaLangObjectNull) {
                    presenter7.onSettingsClick();
                    return;
                }
                return;
            case 8:
                MinePresenter presenter8 = this.mPresenter;
                if (presenter8 != null) {
                    presenterJavaLangObjectNull = true;
                }
                if (presenterJavaLangObjectNull) {
                    presenter8.onNameClick();
                    return;
                }
                return;
            // Unknown ids are ignored.
            default:
                return;
        }
    }
}
