/*
 * Binds a recycling-schedule screen's views to a view model and an activity. The constructor looks
 * up seventeen views, creates five click handlers and schedules a full bind. Setters and
 * observable-field callbacks only OR bits into dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, reads only the view-model fields whose bits
 * are set, re-registers observers on them and pushes the values into the views. Clicks come back
 * through onClick, and checkbox toggles flow back into viewModel.agreed through an inverse
 * listener.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleActivity;
import com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleViewModel;
import com.galvatro.xiangyou.app.R;

import io.github.evnerio.widget.JustifyTextView;

/**
 * The ClickListener interface lets each ClickHandler report its numeric source id to onClick here,
 * so five listener objects share one dispatch method.
 */
public class ScheduleBindingImpl extends ViewDataBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; the single entry puts R.id.tv1 at index
     * 16, which becomes titleText, the one view below whose tag is not cleared.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings has nothing nested to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 16);
    }

    // views
    private final LinearLayout layoutRoot;
    private final JustifyTextView justifyTextFirst;
    private final TextView textViewTenth;
    private final TextView textViewEleventh;
    private final LinearLayout layoutTwelfth;
    private final TextView textViewThirteenth;
    private final TextView textViewFourteenth;
    private final TextView textViewFifteenth;
    private final JustifyTextView justifyTextSecond;
    private final JustifyTextView justifyTextThird;
    private final JustifyTextView justifyTextFourth;
    private final JustifyTextView justifyTextFifth;
    private final FrameLayout frameRow;
    private final LinearLayout layoutEighth;
    private final CheckBox checkBox;
    /**
     * The only two views exposed outside the binding; the list's adapter is replaced whenever the
     * view model changes or a full rebind runs.
     */
    public final RecyclerView recyclerView;
    public final TextView titleText;
    // variables
    private RecyclingScheduleActivity activity;
    /**
     * Both variables may be null; every read below checks for null before dereferencing.
     */
    private RecyclingScheduleViewModel viewModel;
    // listeners
    private final android.view.View.OnClickListener protocolListener24;
    private final android.view.View.OnClickListener listener3;
    private final android.view.View.OnClickListener protocolListener7;
    private final android.view.View.OnClickListener listener4;
    private final android.view.View.OnClickListener listener5;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        // Two-way half of the checkbox binding: the checkbox adapter calls this when the user
        // toggles it, and the new checked state is copied into viewModel.agreed; if the view model
        // or its agreed field is null the change is dropped and only the checkbox holds it.
        @Override
        public void onChange() {
            // Inverse of viewModel.agreed
            boolean checked = checkBox.isChecked();
            // viewModel
            RecyclingScheduleViewModel viewModel = ScheduleBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.agreed
            android.databinding.ObservableBoolean viewModelAgreed = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {

                // viewModel.agreed != null
                boolean viewModelAgreedJavaLangObjectNull = false;

                viewModelAgreed = viewModel.agreed;

                viewModelAgreedJavaLangObjectNull = (viewModelAgreed) != (null);
                // viewModel.agreed != null
                if (viewModelAgreedJavaLangObjectNull) {

                    // Once agreed is registered in slot 4, this set reaches onBooleanField4Changed
                    // (bit 0x10), so the next executeBindings re-applies the value to the checkbox
                    // and enables or disables the two action texts.
                    viewModelAgreed.set(checked);
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 to 0x80 one per observable slot 0 to 7, 0x100 activity, 0x200
     * viewModel, 0x400 full rebind. Starting at -1 makes every bit read dirty until invalidateAll
     * narrows it to 0x400 at the end of the constructor.
     */
    private long dirtyFlags = -1;

    public ScheduleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 8 tells the base class how many observable slots this binding tracks, matching the
        // ids 0 to 7 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 8);
        // Collects 17 views into an array indexed by binding slot; each cast below relies on that
        // slot holding the stated view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.justifyTextFirst = (JustifyTextView) bindings[1];
        this.justifyTextFirst.setTag(null);
        this.textViewTenth = (TextView) bindings[10];
        this.textViewTenth.setTag(null);
        this.textViewEleventh = (TextView) bindings[11];
        this.textViewEleventh.setTag(null);
        this.layoutTwelfth = (LinearLayout) bindings[12];
        this.layoutTwelfth.setTag(null);
        this.textViewThirteenth = (TextView) bindings[13];
        this.textViewThirteenth.setTag(null);
        this.textViewFourteenth = (TextView) bindings[14];
        this.textViewFourteenth.setTag(null);
        this.textViewFifteenth = (TextView) bindings[15];
        this.textViewFifteenth.setTag(null);
        this.justifyTextSecond = (JustifyTextView) bindings[2];
        this.justifyTextSecond.setTag(null);
        this.justifyTextThird = (JustifyTextView) bindings[3];
        this.justifyTextThird.setTag(null);
        this.justifyTextFourth = (JustifyTextView) bindings[4];
        this.justifyTextFourth.setTag(null);
        this.justifyTextFifth = (JustifyTextView) bindings[5];
        this.justifyTextFifth.setTag(null);
        this.frameRow = (FrameLayout) bindings[6];
        this.frameRow.setTag(null);
        this.layoutEighth = (LinearLayout) bindings[8];
        this.layoutEighth.setTag(null);
        this.checkBox = (CheckBox) bindings[9];
        this.checkBox.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        // titleText is the view found through sViewsWithIds, so its tag is left as it is.
        this.titleText = (TextView) bindings[16];
        setRootTag(root);
        // listeners
        protocolListener24 = new ClickHandler(this, 2);
        listener3 = new ClickHandler(this, 3);
        protocolListener7 = new ClickHandler(this, 1);
        listener4 = new ClickHandler(this, 4);
        listener5 = new ClickHandler(this, 5);
        // Marks everything dirty so the first executeBindings writes every view and attaches the
        // listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment suffices: every mask tested in executeBindings includes 0x400, so
            // any earlier bits would add nothing to the next pass.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means executeBindings still has work to do.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setActivity((RecyclingScheduleActivity) variable);
        } else if (7 == variableId) {
            setViewModel((RecyclingScheduleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only bit 0x100 is set, and no branch in executeBindings tests it: the activity is read only
     * inside onClick, so swapping it changes click targets without rewriting any view.
     */
    public void setActivity(RecyclingScheduleActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Bit 0x200 is part of every field mask (0x601, 0x602 and so on), so a new view model re-reads
     * all its observable fields, moves the observer registrations to them and resets the list
     * adapter.
     */
    public void setViewModel(RecyclingScheduleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 phoneMemory, 1 showAgreement, 2
        // phoneOs, 3 duration, 4 agreed, 5 phoneModel, 6 amount, 7 showActions. Returning true
        // makes the base class schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onStringField0Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onBooleanField1Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onStringField2Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onStringField3Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onBooleanField4Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onStringField5Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onStringField6Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onBooleanField7Changed((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onStringField0Changed(android.databinding.ObservableField<java.lang.String> ViewModel,
                                          int fieldId) {
        // fieldId 0 means the observable's whole value changed; only then is this slot's bit set,
        // and each handler below repeats the pattern with the next bit up to 0x80.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanField1Changed(android.databinding.ObservableBoolean ViewModel,
                                           int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringField2Changed(android.databinding.ObservableField<java.lang.String> ViewModel,
                                          int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringField3Changed(android.databinding.ObservableField<java.lang.String> ViewModel,
                                          int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanField4Changed(android.databinding.ObservableBoolean ViewModel,
                                           int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringField5Changed(android.databinding.ObservableField<java.lang.String> ViewModel,
                                          int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringField6Changed(android.databinding.ObservableField<java.lang.String> ViewModel,
                                          int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanField7Changed(android.databinding.ObservableBoolean ViewModel,
                                           int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags in one locked step means a field change arriving while
        // views are written sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // activity
        RecyclingScheduleActivity activity = this.activity;
        // viewModel
        RecyclingScheduleViewModel viewModel = this.viewModel;
        // viewModel.showAgreement ? View.VISIBLE : View.GONE
        int agreementVisibility;
        // "\uffe5" + viewModel.amount
        java.lang.String priceText;
        // viewModel.phoneMemory
        java.lang.String secondRowText;
        // viewModel.showAgreement ? View.GONE : View.VISIBLE
        int frameVisibility;
        // !viewModel.showAgreement
        boolean notShowAgreement;
        // viewModel.phoneOs
        java.lang.String thirdRowText;
        // viewModel.duration + R.string.day
        java.lang.String daysText;
        // viewModel.adapter
        ItemAdapter viewModelAdapter;
        // viewModel.agreed
        boolean agreed;
        // viewModel.phoneModel
        java.lang.String firstRowText;

        // 0x6ff covers every field bit plus viewModel and full rebind but not 0x100, so an
        // activity-only change skips all view-model reads.
        if ((dirtyFlags & 0x6ffL) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {
                // read viewModel.phoneMemory
                ObservableField<String> viewModelSecondRowText;
                if (viewModel != null) {
                    viewModelSecondRowText = viewModel.phoneMemory;
                } else {
                    viewModelSecondRowText = null;
                }
                // Points slot 0 at the current phoneMemory observable, or drops the slot's
                // observer when it is null, so later changes come back through onFieldChange.
                updateRegistration(0, viewModelSecondRowText);
                if (viewModelSecondRowText != null) {
                    secondRowText = viewModelSecondRowText.get();
                } else {
                    secondRowText = null;
                }
            } else {
                secondRowText = null;
            }

            if ((dirtyFlags & 0x682L) != 0) {
                // read viewModel.showAgreement
                ObservableBoolean viewModelShowAgreement;
                if (viewModel != null) {
                    viewModelShowAgreement = viewModel.showAgreement;
                } else {
                    viewModelShowAgreement = null;
                }
                // notShowAgreement ends up as the negation of showAgreement and decides below
                // whether showActions is read at all.
                notShowAgreement = true;
                updateRegistration(1, viewModelShowAgreement);
                boolean showAgreement;
                if (viewModelShowAgreement != null) {
                    showAgreement = viewModelShowAgreement.get();
                } else {
                    showAgreement = false;
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    dirtyFlags = showAgreement ? dirtyFlags | 0x10000L | 0x40000L : dirtyFlags | 0x8000L | 0x20000L;
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    if (showAgreement) {
                        // 8 and 0 are View.GONE and View.VISIBLE: the frame row shows only while
                        // the agreement is hidden, the agreement views only while it is shown.
                        // Example: showAgreement true gives frameVisibility 8 and
                        // agreementVisibility 0.
                        frameVisibility = 8;
                    } else {
                        frameVisibility = 0;
                    }
                    if (!showAgreement) {
                        agreementVisibility = 8;
                    } else {
                        agreementVisibility = 0;
                    }
                } else {
                    frameVisibility = 0;
                    agreementVisibility = 0;
                }
                if (showAgreement) {
                    notShowAgreement = false;
                }
                // Sets 0x1000 on the local copy when the agreement is hidden, which is the only
                // case in which showActions is read and observed below.
                if ((dirtyFlags & 0x682L) != 0) {
                    // viewModel.showActions is only read while the agreement is hidden
                    if (notShowAgreement) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                frameVisibility = 0;
                notShowAgreement = false;
                agreementVisibility = 0;
            }

            if ((dirtyFlags & 0x604L) != 0) {
                // read viewModel.phoneOs
                ObservableField<String> viewModelThirdRowText;
                if (viewModel != null) {
                    viewModelThirdRowText = viewModel.phoneOs;
                } else {
                    viewModelThirdRowText = null;
                }
                updateRegistration(2, viewModelThirdRowText);
                if (viewModelThirdRowText != null) {
                    thirdRowText = viewModelThirdRowText.get();
                } else {
                    thirdRowText = null;
                }
            } else {
                thirdRowText = null;
            }

            if ((dirtyFlags & 0x608L) != 0) {
                // read viewModel.duration + justifyTextFourth.getResources().getString(R.string.day)
                ObservableField viewModelDays;
                if (viewModel != null) {
                    viewModelDays = viewModel.duration;
                } else {
                    viewModelDays = null;
                }
                updateRegistration(3, viewModelDays);
                // Example: duration "30" yields "30" followed by the R.string.day text; a null
                // observable or value contributes the text "null", as Java string concatenation
                // does.
                daysText = (viewModelDays != null ? (String) viewModelDays.get() : null) + justifyTextFourth.getResources().getString(R.string.day);
            } else {
                daysText = null;
            }

            // read viewModel != null ? viewModel.adapter : null
            viewModelAdapter = (dirtyFlags & 0x600L) != 0 && viewModel != null ? viewModel.adapter : null;

            if ((dirtyFlags & 0x610L) != 0) {
                // read viewModel.agreed
                ObservableBoolean viewModelAgreed;
                if (viewModel != null) {
                    viewModelAgreed = viewModel.agreed;
                } else {
                    viewModelAgreed = null;
                }
                updateRegistration(4, viewModelAgreed);
                if (viewModelAgreed != null) {
                    agreed = viewModelAgreed.get();
                } else {
                    agreed = false;
                }
            } else {
                agreed = false;
            }

            if ((dirtyFlags & 0x620L) != 0) {
                // read viewModel.phoneModel
                ObservableField<String> viewModelFirstRowText;
                if (viewModel != null) {
                    viewModelFirstRowText = viewModel.phoneModel;
                } else {
                    viewModelFirstRowText = null;
                }
                updateRegistration(5, viewModelFirstRowText);
                if (viewModelFirstRowText != null) {
                    firstRowText = viewModelFirstRowText.get();
                } else {
                    firstRowText = null;
                }
            } else {
                firstRowText = null;
            }

            if ((dirtyFlags & 0x640L) != 0) {
                // read "\uffe5" + viewModel.amount
                ObservableField viewModelPrice;
                if (viewModel != null) {
                    viewModelPrice = viewModel.amount;
                } else {
                    viewModelPrice = null;
                }
                updateRegistration(6, viewModelPrice);
                // Produces a fixed one-character prefix followed by the amount text, with "null"
                // in place of a missing amount.
                priceText = "\uffe5" + (viewModelPrice != null ? (String) viewModelPrice.get() : null);
            } else {
                priceText = null;
            }
        } else {
            agreementVisibility = 0;
            priceText = null;
            secondRowText = null;
            frameVisibility = 0;
            notShowAgreement = false;
            thirdRowText = null;
            daysText = null;
            viewModelAdapter = null;
            agreed = false;
            firstRowText = null;
        }

        // viewModel.showActions
        boolean showActions;
        // Entered only when 0x1000 was set above, that is, while the agreement is hidden;
        // otherwise slot 7 keeps its previous registration and showActions stays false.
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableBoolean viewModelShowActions;
            if (viewModel != null) {
                viewModelShowActions = viewModel.showActions;
            } else {
                viewModelShowActions = null;
            }
            updateRegistration(7, viewModelShowActions);
            if (viewModelShowActions != null) {
                showActions = viewModelShowActions.get();
            } else {
                showActions = false;
            }
        } else {
            showActions = false;
        }

        // !viewModel.showAgreement && viewModel.showActions ? View.VISIBLE : View.GONE
        long actionsDirty = dirtyFlags & 0x682L;
        // Example: showAgreement false with showActions true gives 0, visible; showAgreement true
        // forces showActions to false, so the layout is GONE whatever showActions holds.
        int actionsVisibility;
        if (actionsDirty != 0) {
            if (!notShowAgreement) {
                showActions = false;
            }
            if (actionsDirty != 0) {
                dirtyFlags = showActions ? dirtyFlags | 0x4000L : dirtyFlags | 0x2000L;
            }
            actionsVisibility = showActions ? 0 : 8;
        } else {
            actionsVisibility = 0;
        }

        if ((dirtyFlags & 0x620L) != 0) {
            justifyTextFirst.setRightText(firstRowText);
        }
        // Click listeners and the checkbox inverse listener are attached only on a full rebind;
        // they read activity and viewModel at event time, so later setter calls need no
        // reattachment.
        if ((dirtyFlags & 0x400L) != 0) {
            this.textViewTenth.setOnClickListener(protocolListener7);
            this.textViewEleventh.setOnClickListener(protocolListener24);
            this.textViewThirteenth.setOnClickListener(listener3);
            this.textViewFourteenth.setOnClickListener(listener4);
            this.textViewFifteenth.setOnClickListener(listener5);
            // Passing null as the change listener leaves only the inverse listener, which writes
            // the checked state back into viewModel.agreed.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkedListener);
        }
        if ((dirtyFlags & 0x682L) != 0) {
            this.layoutTwelfth.setVisibility(actionsVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // The refund and submit texts are clickable only while agreed is true, and the
            // checkbox mirrors the same value.
            this.textViewThirteenth.setEnabled(agreed);
            this.textViewFifteenth.setEnabled(agreed);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, agreed);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // textViewFifteenth and layoutEighth appear only while showAgreement is true, frameRow
            // only while it is false.
            this.textViewFifteenth.setVisibility(agreementVisibility);
            this.frameRow.setVisibility(frameVisibility);
            this.layoutEighth.setVisibility(agreementVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            justifyTextSecond.setRightText(secondRowText);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            justifyTextThird.setRightText(thirdRowText);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            justifyTextFourth.setRightText(daysText);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            justifyTextFifth.setRightText(priceText);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // With a null view model the adapter is set to null, which empties the list.
            this.recyclerView.setAdapter(viewModelAdapter);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        RecyclingScheduleViewModel viewModel = this.viewModel;
        // viewModel != null or activity != null
        boolean viewModelJavaLangObjectNull = false;
        // activity
        RecyclingScheduleActivity activity = this.activity;

        // Each case reads the reference localized above once and does nothing when it is null, so
        // a click before setActivity or setViewModel has no effect.
        switch(sourceId) {
            case 1: {
                // activity != null
                viewModelJavaLangObjectNull = (activity) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 1 comes from textViewTenth; the number 7 is handed to the activity
                    // unchanged.
                    activity.toViewProtocol(7);
                }
                break;
            }
            case 2: {
                // activity != null
                viewModelJavaLangObjectNull = (activity) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 2 comes from textViewEleventh; the number 24 is handed to the
                    // activity unchanged.
                    activity.toViewProtocol(24);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 3 comes from textViewThirteenth, which is enabled only while agreed
                    // is true.
                    viewModel.loadRefundInfo();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 4 comes from textViewFourteenth, which has no enabled or visibility
                    // binding.
                    viewModel.loadExtensionInfos();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 5 comes from textViewFifteenth, visible only while the agreement is
                    // shown and enabled only while agreed is true.
                    viewModel.submitOrder();
                }
                break;
            }
        }
    }
}
