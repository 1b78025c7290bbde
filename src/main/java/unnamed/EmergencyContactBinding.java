package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.mine.auth.contact.EmergencyContactActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.contact.EmergencyContactViewModel;

import io.github.evnerio.widget.JustifyTextView;

/**
 * Binds the emergency-contact form: two EditTexts kept in two-way sync with view-model fields,
 * four JustifyTextView rows showing picked values, and hintText used as the submit trigger. Dirty
 * bits are 0x1 enabled, 0x2 otherPhone, 0x4 phone, 0x8 relationship, 0x10 name, 0x20 otherName,
 * 0x40 otherRelationship, 0x80 activity, 0x100 viewModel and 0x200 full rebind.
 */
public class EmergencyContactBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Copies nameEdit text back into viewModel.name, the same field executeBindings writes into
     * nameEdit. While the view model or its field is null, the edit is dropped.
     */
    private InverseBindingListener nameChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(nameEdit);
            EmergencyContactViewModel viewModel = EmergencyContactBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> observableField = viewModel.name;
                if (observableField != null) {
                    observableField.set(text);
                }
            }
        }
    };
    /**
     * Copies phoneEdit text into viewModel.otherName, which is also the field shown in phoneEdit.
     * While no view model is set, the edit is dropped.
     */
    private InverseBindingListener phoneChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneEdit);
            EmergencyContactViewModel viewModel = EmergencyContactBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> observableField = viewModel.otherName;
                if (observableField != null) {
                    observableField.set(text);
                }
            }
        }
    };
    private EmergencyContactActivity activity;
    /**
     * All bits stay set only until the constructor's invalidateAll replaces them with the
     * full-rebind bit.
     */
    private long dirtyFlags = -1;
    private final LinearLayout relationRow;
    private final View.OnClickListener contactClick;
    private final View.OnClickListener relationClick;
    private final View.OnClickListener submitClick;
    private final LinearLayout contactRow;
    private final EditText nameEdit;
    private final JustifyTextView relationText;
    private final JustifyTextView contactText;
    private final LinearLayout phoneRow;
    private final View.OnClickListener secondContactClick;
    private final View.OnClickListener otherRelationClick;
    private final EditText phoneEdit;
    private final JustifyTextView remarkText;
    private final JustifyTextView nameText;
    private final TextView hintText;
    private EmergencyContactViewModel viewModel;

    public EmergencyContactBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observed fields. It must cover the local field ids 0-6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7);
        // Slots 0-9 are the tagged views cast below. Each index must match the layout's binding
        // order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        relationRow = (LinearLayout) bindings[0];
        relationRow.setTag(null);
        contactRow = (LinearLayout) bindings[1];
        contactRow.setTag(null);
        nameEdit = (EditText) bindings[2];
        nameEdit.setTag(null);
        relationText = (JustifyTextView) bindings[3];
        relationText.setTag(null);
        contactText = (JustifyTextView) bindings[4];
        contactText.setTag(null);
        phoneRow = (LinearLayout) bindings[5];
        phoneRow.setTag(null);
        phoneEdit = (EditText) bindings[6];
        phoneEdit.setTag(null);
        remarkText = (JustifyTextView) bindings[7];
        remarkText.setTag(null);
        nameText = (JustifyTextView) bindings[8];
        nameText.setTag(null);
        hintText = (TextView) bindings[9];
        hintText.setTag(null);
        setRootTag(root);
        // The second ClickHandler argument is the sourceId that onClick switches on, so each must
        // stay unique within this binding.
        contactClick = new ClickHandler(this, 2);
        relationClick = new ClickHandler(this, 1);
        submitClick = new ClickHandler(this, 5);
        secondContactClick = new ClickHandler(this, 4);
        otherRelationClick = new ClickHandler(this, 3);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings. It forces every view update plus the
            // one-time wiring of listeners and watchers.
            dirtyFlags = 512;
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
                setActivity((EmergencyContactActivity) variable);
                return true;
            }
            case 7: {
                setViewModel((EmergencyContactViewModel) variable);
                return true;
            }
        }
        return false;
    }

    public void setActivity(EmergencyContactActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // 0x80 is in no mask of executeBindings, so no view is touched. onClick reads
            // this.activity at click time, so the new activity is still used.
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(EmergencyContactViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x100 is in every field mask, so a new view model re-reads and re-registers all
            // seven observable fields.
            dirtyFlags |= 0x100;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelEnabled((ObservableInt) object, fieldId);
            case 1:
                return onChangeModelPhone((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeModelRelation((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeModelContact((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeModelHint((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeModelRemark((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelEnabled(ObservableInt ModelEnabled, int fieldId) {
        // fieldId 0 is the whole-value change an Observable field reports on set(); other ids are
        // ignored here and in the handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPhone(ObservableField<String> ModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelRelation(ObservableField<String> ModelRelation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelContact(ObservableField<String> ModelContact, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelHint(ObservableField<String> ModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelRemark(ObservableField<String> ModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. A change arriving mid-bind then sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelPhoneGet = null;
        android.databinding.ObservableField<java.lang.String> modelHint = null;
        java.lang.String modelRelationGet = null;
        java.lang.String modelTitleGet = null;
        java.lang.String modelContactGet = null;
        boolean modelEnabledInverse = false;
        android.databinding.ObservableField<java.lang.String> modelPhone = null;
        boolean modelEnabledIndex = false;
        android.databinding.ObservableField<java.lang.String> modelRemark = null;
        android.databinding.ObservableField<java.lang.String> modelContact = null;
        android.databinding.ObservableField<java.lang.String> modelRelation = null;
        android.databinding.ObservableField<java.lang.String> modelTitle = null;
        android.databinding.ObservableInt modelEnabled = null;
        int modelEnabless0 = 0;
        int hintTextVisibility = 0;
        EmergencyContactViewModel model = viewModel;
        java.lang.String modelRemarkget = null;
        java.lang.String modelHintGet = null;
        EmergencyContactActivity activity = this.activity;

        if ((dirtyFlags & 0x37fL) != 0) {


            if (((dirtyFlags & 0x301L) != 0)) {

                    if (model != null) {
                        // read model.contactStatus
                        modelEnabled = model.contactStatus;
                    }

                // Id 0 routes later enabled changes to onFieldChange case 0. A null field drops
                // the old listener when the view model is swapped.
                updateRegistration(0, modelEnabled);


                    // With no view model or field the value stays 0, so the inputs stay editable
                    // and hintText stays visible. Only exactly 1 locks the form.
                    if (modelEnabled != null) {
                        // read model.enabled.get()
                        modelEnabless0 = modelEnabled.get();
                    }


                    // read model.enabled.get() == 1
                    modelEnabledIndex = (modelEnabless0) == (1);
                    // read !(model.enabled.get() == 1)
                    modelEnabledInverse = !(modelEnabledIndex);
                if((dirtyFlags & 0x301L) != 0) {
                    if(modelEnabledInverse) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read (model.enabled.get() == 1) ? GONE : VISIBLE
                hintTextVisibility = modelEnabledIndex ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Each block below reads its field only when its own bit, the view-model bit or the
            // full-rebind bit is set. Its registration id must match the onFieldChange switch.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (model != null) {
                        // read model.otherPhone
                        modelPhone = model.otherPhone;
                    }
                updateRegistration(1, modelPhone);


                    if (modelPhone != null) {
                        // read model.otherPhone.get()
                        modelPhoneGet = modelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (model != null) {
                        // read model.phone
                        modelRelation = model.phone;
                    }
                updateRegistration(2, modelRelation);


                    if (modelRelation != null) {
                        // read model.phone.get()
                        modelRelationGet = modelRelation.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (model != null) {
                        // read model.relationship
                        modelContact = model.relationship;
                    }
                updateRegistration(3, modelContact);


                    if (modelContact != null) {
                        // read model.relationship.get()
                        modelContactGet = modelContact.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelTitle = model.name;
                    }
                updateRegistration(4, modelTitle);


                    if (modelTitle != null) {
                        // read model.name.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (model != null) {
                        // read model.otherName
                        modelHint = model.otherName;
                    }
                updateRegistration(5, modelHint);


                    if (modelHint != null) {
                        // read model.otherName.get()
                        modelHintGet = modelHint.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (model != null) {
                        // read model.otherRelationship
                        modelRemark = model.otherRelationship;
                    }
                updateRegistration(6, modelRemark);


                    if (modelRemark != null) {
                        // read model.otherRelationship.get()
                        modelRemarkget = modelRemark.get();
                    }
            }
        }
        // One value drives three views. When enabled is 1, both inputs reject edits and hintText,
        // the submit trigger, is GONE.
        if ((dirtyFlags & 0x301L) != 0) {

            this.nameEdit.setEnabled(modelEnabledInverse);
            this.phoneEdit.setEnabled(modelEnabledInverse);
            this.hintText.setVisibility(hintTextVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.nameEdit, modelTitleGet);
        }
        // Listeners and watchers are attached only on a full rebind. They read the activity and
        // view model when they fire, so later variable changes need no re-attach.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,(TextViewBindingAdapter.AfterTextChanged)null, nameChangeListener);
            this.relationText.setOnClickListener(relationClick);
            this.contactText.setOnClickListener(contactClick);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,(TextViewBindingAdapter.AfterTextChanged)null, phoneChangeListener);
            this.remarkText.setOnClickListener(otherRelationClick);
            this.nameText.setOnClickListener(secondContactClick);
            this.hintText.setOnClickListener(submitClick);
        }
        // relationText shows model.relationship and contactText, in the next block, shows
        // model.phone.
        if ((dirtyFlags & 0x308L) != 0) {

            this.relationText.setRightText(modelContactGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.contactText.setRightText(modelRelationGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, modelHintGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.remarkText.setRightText(modelRemarkget);
        }
        // nameText shows model.otherPhone.
        if ((dirtyFlags & 0x302L) != 0) {

            this.nameText.setRightText(modelPhoneGet);
        }
    }
    // callbacks implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the ClickHandler built in the constructor. A click while the needed
        // activity or view model is unset does nothing.
        switch(sourceId) {
            case 1: {
                EmergencyContactActivity activity = this.activity;
                if (activity != null) {
                    activity.chooseRelationShip();
                }
                break;
            }
            case 2: {
                EmergencyContactActivity activity = this.activity;
                if (activity != null) {
                    activity.chooseContact(1);
                }
                break;
            }
            case 3: {
                EmergencyContactActivity activity = this.activity;
                if (activity != null) {
                    activity.chooseOtherRelationShip();
                }
                break;
            }
            case 4: {
                EmergencyContactActivity activity = this.activity;
                if (activity != null) {
                    activity.chooseContact(2);
                }
                break;
            }
            // Submit goes to the view model, not the activity.
            case 5: {
                com.galvatro.phonerecycling.app.ui.mine.auth.contact.EmergencyContactViewModel model = this.viewModel;
                if (model != null) {
                    model.submit();
                }
                break;
            }
        }
    }
}
