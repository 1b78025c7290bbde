package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.mine.auth.mno.forget.ForgetMNOPasswordActivity;
import com.galvatro.xiangyou.app.R;

import io.github.evnerio.widget.LabelView;

/**
 * Binding in which only the call and website texts carry bindings; the other views are exposed as
 * public fields. Dirty bits are 0x1 activity and 0x2 full rebind.
 */
public class ForgetMnoPasswordBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps layout ids to slots in the bindings array. Each slot must match the cast in the
        // constructor; for example, R.id.tv2 is slot 10 and becomes contactText.
        sViewsWithIds.put(R.id.radio_group, 3);
        sViewsWithIds.put(R.id.tab1, 4);
        sViewsWithIds.put(R.id.tab2, 5);
        sViewsWithIds.put(R.id.tab3, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.tv_hotline, 9);
        sViewsWithIds.put(R.id.tv2, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.tv_url, 12);
    }

    private final View.OnClickListener toWebsiteClick;
    private final View.OnClickListener toCallClick;
    private ForgetMNOPasswordActivity activity;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView callText;
    private final TextView websiteText;
    public final RadioGroup radioGroup;
    public final RadioButton radioTab1;
    public final RadioButton radioTab2;
    public final RadioButton radioTab3;
    public final LabelView labelView1;
    public final TextView contactText;
    public final LabelView hotlineLabel;
    public final LabelView urlLabel;
    public final View divider1;
    public final View divider2;

    public ForgetMnoPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        callText = (TextView) bindings[1];
        callText.setTag(null);
        websiteText = (TextView) bindings[2];
        websiteText.setTag(null);
        // Views reached through sViewsWithIds are plain id lookups. Only slots 0-2, which carry
        // binding tags, are cleared above.
        radioGroup = (RadioGroup) bindings[3];
        radioTab1 = (RadioButton) bindings[4];
        radioTab2 = (RadioButton) bindings[5];
        radioTab3 = (RadioButton) bindings[6];
        labelView1 = (LabelView) bindings[7];
        contactText = (TextView) bindings[10];
        hotlineLabel = (LabelView) bindings[9];
        urlLabel = (LabelView) bindings[12];
        divider1 = (View) bindings[8];
        divider2 = (View) bindings[11];
        setRootTag(root);
        toWebsiteClick = new ClickHandler(this, 2);
        toCallClick = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit executeBindings checks, so only this call wires the click
            // listeners.
            dirtyFlags = 2;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 6: {
                setActivity((ForgetMNOPasswordActivity) variable);
                return true;
            }
        }
        return false;
    }

    public void setActivity(ForgetMNOPasswordActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // executeBindings ignores 0x1. onClick reads this.activity when it fires, so the
            // listeners need no rewiring.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.galvatro.phonerecycling.app.ui.mine.auth.mno.forget.ForgetMNOPasswordActivity activity = this.activity;

        if ((dirtyFlags & 0x2L) != 0) {

            this.callText.setOnClickListener(toCallClick);
            this.websiteText.setOnClickListener(toWebsiteClick);
        }
    }
    // callbacks implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is the call text and 2 the website text. A click before an activity is set does
        // nothing.
        switch(sourceId) {
            case 1: {
                ForgetMNOPasswordActivity activity = this.activity;
                if (activity != null) {
                    activity.toCall();
                }
                break;
            }
            case 2: {
                ForgetMNOPasswordActivity activity = this.activity;
                if (activity != null) {
                    activity.toWebsite();
                }
                break;
            }
        }
    }
}
