package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.homepage.HomepageViewModel;

/**
 * Binds the homepage notice layout to a HomepageViewModel's notice text and to a NoticeDialog for
 * closing. Dirty bits: 0x1 is notice, 0x2 the dialog, 0x4 the view model and 0x8 a full rebind.
 */
public class HomepageBinding extends ViewDataBinding implements ClickHandler.ClickListener {

        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final SparseIntArray sViewsWithIds = null;
        // views
        public final ImageButton closeButton;
        private final RelativeLayout root;
        private final TextView titleText;
        private final View.OnClickListener closeListener;
        // variables
        private NoticeDialog dialog;
        private HomepageViewModel viewModel;
        // Dirty Flag
        private  long dirtyFlags = -1;


        public HomepageBinding(DataBindingComponent bindingComponent, View root_) {
                // One observable slot (local id 0, the notice field) and three tagged views, at
                // indices 0 to 2.
                super(bindingComponent, root_, 1);
                final Object[] bindings = mapBindings(bindingComponent, root_, 3, sIncludes, sViewsWithIds);
                this.closeButton = (ImageButton) bindings[1];
                this.closeButton.setTag(null);
                this.root = (RelativeLayout) bindings[0];
                this.root.setTag(null);
                this.titleText = (TextView) bindings[2];
                this.titleText.setTag(null);
                setRootTag(root_);
                // listeners
                closeListener = new ClickHandler(this, 1);
                invalidateAll();
        }
        public void invalidateAll() {
                synchronized(this) {
                        // 0x8 is part of both masks used in executeBindings, so it alone forces a
                        // complete bind.
                        dirtyFlags = 0x8L;
                }
                requestRebind();
        }
        @Override
        public boolean hasPendingBindings() {
                synchronized(this) {
                        if (dirtyFlags != 0) {
                                return true;
                        }
                }
                return false;
        }
        // variable ids: 6 = dialog, 7 = viewModel
        @Override
        public boolean setVariable(int variableId, Object variable) {
                switch(variableId) {
                        case 6 :
                                setDialog((NoticeDialog) variable);
                                return true;
                        case 7 :
                                setViewModel((HomepageViewModel) variable);
                                return true;
                }
                return false;
        }

        /**
         * Bit 0x2 is outside mask 0xd, so a new dialog changes no view. It is read only on click.
         */
        public void setDialog(NoticeDialog Dialog) {
                this.dialog = Dialog;
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(6);
                super.requestRebind();
        }
        public void setViewModel(HomepageViewModel ViewModel) {
                this.viewModel = ViewModel;
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(7);
                super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // Local id 0 is the slot registered to viewModel.notice in executeBindings.
                switch (localFieldId) {
                        case 0 :
                                return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
                }
                return false;
        }
        private boolean onChangeTitle(ObservableField<java.lang.String> Title, int fieldId) {
                if (fieldId == 0) {
                        synchronized(this) {
                                dirtyFlags |= 0x1L;
                        }
                        return true;
                }
                return false;
        }

        @Override
        protected void executeBindings() {
                long dirtyFlags = 0;
                synchronized(this) {
                        dirtyFlags = this.dirtyFlags;
                        this.dirtyFlags = 0;
                }
                HomepageViewModel viewModel = this.viewModel;
                java.lang.String viewModelTitleGet = null;
                ObservableField<java.lang.String> viewModelTitle = null;

                // 0xd is 0x8, 0x4 and 0x1, so the notice is re-read on a full rebind, a new view
                // model or a notice change, but not on a dialog change.
                if ((dirtyFlags & 0xdL) != 0) {

                        if(viewModel != null) {
                                // read viewModel.notice
                                viewModelTitle = viewModel.notice;
                        }
                        // This is called even when the view model is null, so the slot always
                        // follows the current view model. The title text is then set from null.
                        updateRegistration(0, viewModelTitle);
                        if(viewModelTitle != null) {
                                // read viewModel.notice.get()
                                viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // The close listener is attached only on a full rebind.
                if ((dirtyFlags & 0x8L) != 0) {

                        this.closeButton.setOnClickListener(closeListener);
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
                }
        }
        // Listener Stub Implementations
        @Override
        public final void onClick(int sourceId , View callbackArg_0) {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                NoticeDialog dialog = this.dialog;

                // sourceId is not checked, because close is the only click handler, with id 1.
                // Clicks do nothing until a dialog is set.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                        dialog.dismiss();
                }
        }
}
