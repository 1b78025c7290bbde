/*
 * Binds a page whose LinearLayout root includes the refresh list layout, held as a nested
 * RefreshListBinding. An adapter set here is forwarded to the nested binding in executeBindings,
 * and the nested binding's pending work runs in the same pass through executeBindingsOn.
 * invalidateAll and hasPendingBindings also reach into the nested binding.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galvatro.xiangyou.app.R;

public class RefreshPageBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Two views are mapped: the root at index 0 and, inside it, the layout_refresh include at
        // index 1.
        sIncludes.setIncludes(0, new String[] {"layout_refresh"}, new int[] {1}, new int[] {R.layout.layout_refresh});
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout container;
    public final RefreshListBinding refreshLayout;
    // variables
    private ItemAdapter mAdapter;

    private long mDirtyFlags = -1L;

    public RefreshPageBinding(DataBindingComponent bindingComponent, View root) {
        // One local slot, 0, is reserved for the included binding, which onFieldChange handles as
        // case 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.refreshLayout = (RefreshListBinding) bindings[1];
        setContainedBinding(this.refreshLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so a full rebind here also reapplies its adapter.
        refreshLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here.
        if (refreshLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable ItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshLayout((RefreshListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshLayout(RefreshListBinding reshListBinding, int fieldId) {
        // Bit 0x1 marks a change reported by the nested binding. No mask in executeBindings tests
        // it, but the resulting rebind still reaches executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter adapter = mAdapter;
        // Example: setAdapter sets 0x2, and 0x2 & 0x6 is non-zero, so the nested setAdapter runs.
        // A pass with only 0x1 set skips it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.refreshLayout.setAdapter(adapter);
        }
        // Runs after the forwarding above, so the nested RecyclerView receives the new adapter in
        // this same pass.
        executeBindingsOn(refreshLayout);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): refreshLayout
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
