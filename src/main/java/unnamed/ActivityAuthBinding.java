/*
 * Binds an AuthViewModel to an auth screen made of three LinearLayouts, two RecyclerViews and a
 * submit TextView. Setting the view model or invalidating sets bits in dirtyFlags and requests a
 * rebind. executeBindings later snapshots those bits, reads the view model's three
 * ObservableBoolean flags and two adapters, and writes only the visibilities and adapters whose
 * inputs changed. The flags sit in observation slots 0 to 2, and their change callbacks arrive
 * through onFieldChange as bits 0x1, 0x2 and 0x4. The ClickHandler on the submit text is built
 * with this binding as its listener, and onClick passes the tap to the view model.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.mine.auth.AuthActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.AuthViewModel;

public class ActivityAuthBinding extends ViewDataBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    private AuthViewModel viewModel;

    private final LinearLayout layoutFront;

    private final LinearLayout layoutMiddle;

    private final LinearLayout layoutBack;

    private final TextView textSubmit;

    public final RecyclerView recyclerFirst;

    public final RecyclerView recyclerSecond;
    private AuthActivity activity;

    /**
     * Pending work as bits: 0x1, 0x2 and 0x4 for the three observed flags, 0x10 for a new view
     * model and 0x20 for a full rebind. Starting at -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll narrows it to 0x20, which still matches every mask tested in
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    /**
     * Built with this binding as listener and id 1, and attached to textSubmit only on a pass that
     * carries the 0x20 bit.
     */
    private final View.OnClickListener clickListener;

    public ActivityAuthBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observation slots, matching the updateRegistration indices 0, 1
        // and 2 used in executeBindings.
        super(bindingComponent, root, 3);
        // Collects the layout's 6 tagged views into an array by binding index; each is then cast
        // to its widget type and has its binding tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.layoutFront = (LinearLayout) bindings[0];
        this.layoutFront.setTag(null);
        this.layoutMiddle = (LinearLayout) bindings[1];
        this.layoutMiddle.setTag(null);
        this.layoutBack = (LinearLayout) bindings[3];
        this.layoutBack.setTag(null);
        this.textSubmit = (TextView) bindings[5];
        this.textSubmit.setTag(null);
        this.recyclerFirst = (RecyclerView) bindings[4];
        this.recyclerFirst.setTag(null);
        this.recyclerSecond = (RecyclerView) bindings[2];
        this.recyclerSecond.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // invalidate all pending bindings
        invalidateAll();
    }

    /**
     * Replaces the flags rather than adding to them, because 0x20 alone is enough: every mask in
     * executeBindings includes it, so the next pass recomputes everything.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter: 6 for the activity and 7 for the view
     * model. Any other id returns false, telling the caller that the layout has no such variable.
     * A wrong object type for 6 or 7 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        case 6 :
            setActivity((AuthActivity) variable);
            break;
        case 7 :
            setViewModel((AuthViewModel) variable);
            break;
        default:
            return false;
        }
        return true;
    }

    /**
     * Only stores the activity; unlike setViewModel, it sets no dirty bit and requests no rebind.
     */
    public void setActivity(AuthActivity Activity) {
        this.activity = Activity;
    }
    /**
     * Sets bit 0x10 so that the next pass re-registers all three flags and re-reads both adapters
     * from the new view model. Observers of variable 7 are notified before the rebind is
     * scheduled.
     */
    public void setViewModel(AuthViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Receives changes from an observable registered in a slot; the slot index picks the handler
     * for that flag. A true result makes the base class request a rebind, and an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlagA((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFlagB((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFlagC((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is what an ObservableBoolean reports when its value is set, and only then is bit
     * 0x1 (requiredFinished) marked. onChangeFlagB and onChangeFlagC do the same for 0x2
     * (optionalFinished) and 0x4 (checkFailed).
     */
    private boolean onChangeFlagA(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagB(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagC(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and clears them under the lock, so a change that arrives during this pass
     * sets bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthViewModel viewModel = this.viewModel;
        ItemAdapter viewModelOptionalItems;
        ItemAdapter viewModelRequiredItems;
        int viewModelCheckFailedViewGONEViewVISIBLE;
        int viewModelRequiredFinishedViewGONEViewVISIBLE;
        int viewModelOptionalFinishedViewGONEViewVISIBLE;

        // 0x37 is any of the five input bits; with none of them set, every value takes its default
        // and no view is touched below.
        if ((dirtyFlags & 0x37) != 0) {
            // 0x31 means requiredFinished changed, the view model was replaced, or everything was
            // invalidated.
            long requiredDirty = dirtyFlags & 0x31;
            if (requiredDirty != 0) {
                ObservableBoolean viewModelRequiredFinished;
                if (viewModel != null) {
                    // read viewModel.requiredFinished
                    viewModelRequiredFinished = viewModel.requiredFinished;
                } else {
                    viewModelRequiredFinished = null;
                }
                // Points slot 0 at the current view model's flag and drops any earlier
                // registration; a null view model leaves the slot empty.
                updateRegistration(0, viewModelRequiredFinished);
                boolean viewModelRequiredFinishedGet;
                if (viewModelRequiredFinished != null) {
                    viewModelRequiredFinishedGet = viewModelRequiredFinished.get();
                } else {
                    // A missing flag counts as false, which means VISIBLE; for example,
                    // requiredFinished true yields View.GONE for layoutMiddle and recyclerSecond.
                    viewModelRequiredFinishedGet = false;
                }
                if (requiredDirty != 0) {
                    if(viewModelRequiredFinishedGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // viewModel.requiredFinished.get() ? View.GONE : View.VISIBLE
                viewModelRequiredFinishedViewGONEViewVISIBLE = ((viewModelRequiredFinishedGet) ? (View.GONE) : (View.VISIBLE));
            } else {
                viewModelRequiredFinishedViewGONEViewVISIBLE = 0;
            }
            // Adapters are re-read only for a new view model or a full rebind (0x30); a flag
            // change alone keeps the current adapters.
            if ((dirtyFlags & 0x30) != 0 && viewModel != null) {
                // read viewModel.optionalItems
                viewModelOptionalItems = viewModel.optionalItems;
                // read viewModel.requiredItems
                viewModelRequiredItems = viewModel.requiredItems;
            } else {
                viewModelOptionalItems = null;
                viewModelRequiredItems = null;
            }
            // Same pattern for optionalFinished in slot 1 under mask 0x32, driving layoutBack and
            // recyclerFirst.
            long optionalDirty = dirtyFlags & 0x32;
            if (optionalDirty != 0) {
                ObservableBoolean viewModelOptionalFinished;
                if (viewModel != null) {
                    // read viewModel.optionalFinished
                    viewModelOptionalFinished = viewModel.optionalFinished;
                } else {
                    viewModelOptionalFinished = null;
                }
                updateRegistration(1, viewModelOptionalFinished);
                boolean viewModelOptionalFinishedGet;
                if (viewModelOptionalFinished != null) {
                    viewModelOptionalFinishedGet = viewModelOptionalFinished.get();
                } else {
                    viewModelOptionalFinishedGet = false;
                }

                // viewModel.optionalFinished.get() ? View.GONE : View.VISIBLE
                viewModelOptionalFinishedViewGONEViewVISIBLE = ((viewModelOptionalFinishedGet) ? (View.GONE) : (View.VISIBLE));
                if (optionalDirty != 0) {
                    if(viewModelOptionalFinishedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            } else {
                viewModelOptionalFinishedViewGONEViewVISIBLE = 0;
            }
            // Same pattern for checkFailed in slot 2 under mask 0x34; true hides textSubmit.
            long checkFailedDirty = dirtyFlags & 0x34;
            if (checkFailedDirty != 0) {
                ObservableBoolean viewModelCheckFailed;
                if (viewModel != null) {
                    // read viewModel.checkFailed
                    viewModelCheckFailed = viewModel.checkFailed;
                } else {
                    viewModelCheckFailed = null;
                }
                updateRegistration(2, viewModelCheckFailed);
                boolean viewModelCheckFailedGet;
                if (viewModelCheckFailed != null) {
                    viewModelCheckFailedGet = viewModelCheckFailed.get();
                } else {
                    viewModelCheckFailedGet = false;
                }
                if (checkFailedDirty != 0) {
                    if(viewModelCheckFailedGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // viewModel.checkFailed.get() ? View.GONE : View.VISIBLE
                viewModelCheckFailedViewGONEViewVISIBLE = ((viewModelCheckFailedGet) ? (View.GONE) : (View.VISIBLE));
            } else {
                viewModelCheckFailedViewGONEViewVISIBLE = 0;
            }
        } else {
            viewModelOptionalItems = null;
            viewModelRequiredItems = null;
            viewModelCheckFailedViewGONEViewVISIBLE = 0;
            viewModelRequiredFinishedViewGONEViewVISIBLE = 0;
            viewModelOptionalFinishedViewGONEViewVISIBLE = 0;
        }
        // Each view is written only when one of its inputs is in the snapshot; for example, a lone
        // 0x2 change updates layoutBack and recyclerFirst and leaves the rest alone.
        if ((dirtyFlags & 0x31) != 0) {
            this.layoutMiddle.setVisibility(viewModelRequiredFinishedViewGONEViewVISIBLE);
            this.recyclerSecond.setVisibility(viewModelRequiredFinishedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32) != 0) {
            this.layoutBack.setVisibility(viewModelOptionalFinishedViewGONEViewVISIBLE);
            this.recyclerFirst.setVisibility(viewModelOptionalFinishedViewGONEViewVISIBLE);
        }
        // The listener is attached once, on the full pass that the constructor triggers.
        if ((dirtyFlags & 0x20) != 0) {
            this.textSubmit.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x34) != 0) {
            this.textSubmit.setVisibility(viewModelCheckFailedViewGONEViewVISIBLE);
        }
        // With a null view model, both RecyclerViews get a null adapter.
        if ((dirtyFlags & 0x30) != 0) {
            this.recyclerFirst.setAdapter(viewModelOptionalItems);
            this.recyclerSecond.setAdapter(viewModelRequiredItems);
        }
    }

    /**
     * Reads the view model at click time and calls submitAudit on it; with no view model the tap
     * does nothing. The id is not checked, since this binding creates only one ClickHandler.
     */
    @Override
    public final void onClick(int localFieldId, android.view.View callbackArg_0) {
        AuthViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.submitAudit();
        }
    }
}
