/*
 * Binds a form with two EditTexts and a submit button to a SocialInfoViewModel. The edits mirror
 * its qq and wechat observables in both directions, and its status value locks the form. When
 * status is 1, both edits are disabled and submit is hidden. Any other status, or a missing model
 * or status, leaves them enabled and visible. Observable changes reach onFieldChange, which marks
 * a bit for executeBindings to act on. Watchers and the submit listener are attached only on the
 * full rebind that the constructor requests.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.mine.auth.social.SocialInfoActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.social.SocialInfoViewModel;

/**
 * Dirty bits: 0x1 status, 0x2 qq, 0x4 wechat, 0x10 viewModel, 0x20 full rebind. Every read mask
 * includes 0x10 and 0x20.
 */
public class FragmentSocialInfoBinding extends ViewDataBinding implements ClickHandler.ClickListener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final EditText wechatEdit;
    @NonNull
    private final EditText qqEdit;
    @NonNull
    private final TextView submitView;
    // callback impls
    @Nullable
    private final View.OnClickListener submitListener;
    /**
     * Copies wechatEdit's text into viewModel.wechat on each change. Nothing is written while the
     * model or field is null. The write marks 0x4 through onChangeWechat, and the next pass sets
     * the same text back.
     */
    private InverseBindingListener wechatCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.wechat
            @NonNull final String viewModelWechatGet = TextViewBindingAdapter.getTextString(wechatEdit);
            @android.support.annotation.Nullable final SocialInfoViewModel viewModel = FragmentSocialInfoBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.wechat != null
                boolean viewModelWechatJavaLangObjectNull = false;
                // viewModel.wechat
                final android.databinding.ObservableField<java.lang.String> viewModelWechat = viewModel.wechat;

                viewModelWechatJavaLangObjectNull = (viewModelWechat) != (null);
                if (viewModelWechatJavaLangObjectNull) {

                    viewModelWechat.set(((java.lang.String) (viewModelWechatGet)));
                }
            }
        }
    };
    /**
     * Same pattern for qqEdit and viewModel.qq; the write marks 0x2 through onChangeQq.
     */
    private InverseBindingListener qqCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.qq
            @NonNull final String viewModelQqGet = TextViewBindingAdapter.getTextString(qqEdit);
            @android.support.annotation.Nullable final SocialInfoViewModel viewModel = FragmentSocialInfoBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.qq != null
                boolean viewModelQqJavaLangObjectNull = false;
                // viewModel.qq
                final android.databinding.ObservableField<java.lang.String> viewModelQq = viewModel.qq;

                viewModelQqJavaLangObjectNull = (viewModelQq) != (null);
                if (viewModelQqJavaLangObjectNull) {

                    viewModelQq.set(((java.lang.String) (viewModelQqGet)));
                }
            }
        }
    };
    /**
     * Stored by setActivity only. No pass and no click handler in this binding reads it.
     */
    @Nullable
    private SocialInfoActivity activity;
    /**
     * The source of status, qq and wechat and the receiver of submit. The callbacks and onClick
     * read it at call time.
     */
    @Nullable
    private SocialInfoViewModel viewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentSocialInfoBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View view) {
        // 3 observable slots, status 0, qq 1 and wechat 2, matching the switch in onFieldChange(int,
        // Object, int).
        super(bindingComponent, view, 3);
        // Maps five tagged views in tag order: root, content layout, wechat edit, qq edit and
        // submit.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.wechatEdit = (EditText) bindings[2];
        this.wechatEdit.setTag(null);
        this.qqEdit = (EditText) bindings[3];
        this.qqEdit.setTag(null);
        this.submitView = (TextView) bindings[4];
        this.submitView.setTag(null);
        setRootTag(view);
        // listeners
        this.submitListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * 0x20 alone is enough for a full rebind, because every read and write mask contains it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        switch (variableId) {
            case 6 :
                setActivity((SocialInfoActivity) variable);
                return true;
            case 7 :
                setViewModel((SocialInfoViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Only stores the activity. It sets no dirty bit and requests no rebind.
     */
    public void setActivity(@Nullable final SocialInfoActivity activity) {
        this.activity = activity;
    }
    /**
     * Marks 0x10, so the next pass re-reads status, qq and wechat from the new model and moves all
     * three registrations onto it.
     */
    public void setViewModel(@Nullable final SocialInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeQq((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeWechat((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the observable's whole-value change and marks 0x1. Returning true makes the
     * base class request a rebind; other ids are ignored.
     */
    private boolean onChangeStatus(final android.databinding.ObservableInt ObservableStatus, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQq(final android.databinding.ObservableField<java.lang.String> ObservableQq, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWechat(final android.databinding.ObservableField<java.lang.String> ObservableWechat, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change during this pass marks a new
        // bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        final SocialInfoViewModel viewModel = this.viewModel;
        boolean enableViewsFlag = false;
        int submitViewVISIBLEGONE = 0;
        boolean statusIsWaitingInt1 = false;
        java.lang.String wechatGet = null;
        java.lang.String qqGet = null;

        // 0x37 covers every bit that a setter, onFieldChange or invalidateAll can set.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.status
                final android.databinding.ObservableInt status = (viewModel != null) ? viewModel.status : null;
                updateRegistration(0, status);
                // read viewModel.status.get()
                final int statusGet = (status != null) ? status.get() : 0;
                // read !(viewModel.status.get() == 1)
                enableViewsFlag = !(statusGet == 1);
                // read viewModel.status.get() == 1
                statusIsWaitingInt1 = (statusGet == 1);
                if(statusIsWaitingInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read !(viewModel.status.get() == 1) ? View.VISIBLE : View.GONE
                submitViewVISIBLEGONE = ((enableViewsFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.qq
                final android.databinding.ObservableField<java.lang.String> qq = (viewModel != null) ? viewModel.qq : null;
                updateRegistration(1, qq);

                if (qq != null) {
                    // read viewModel.qq.get()
                    qqGet = qq.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.wechat
                final android.databinding.ObservableField<java.lang.String> wechat = (viewModel != null) ? viewModel.wechat : null;
                updateRegistration(2, wechat);

                if (wechat != null) {
                    // read viewModel.wechat.get()
                    wechatGet = wechat.get();
                }
            }
        }
        // Status drives both edits and the submit visibility together, so they always agree after
        // a pass.
        if ((dirtyFlags & 0x31L) != 0) {
            this.wechatEdit.setEnabled(enableViewsFlag);
            this.qqEdit.setEnabled(enableViewsFlag);
            this.submitView.setVisibility(submitViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.wechatEdit, wechatGet);
        }
        // The watchers and the submit listener are attached only on a full rebind. The callbacks
        // look up the current view model when they run.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.wechatEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, wechatCallback);
            TextViewBindingAdapter.setTextWatcher(this.qqEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, qqCallback);
            this.submitView.setOnClickListener(this.submitListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.qqEdit, qqGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        final SocialInfoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Every click from submitView ends here. It calls submit only when a view model has been
        // set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.submit();
        }
    }
}
