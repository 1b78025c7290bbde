/*
 * Binds one recycling record row: time, amount and phone model go into three TextViews, and a tap
 * on the first text view hands the record to RecyclingRecordViewModel.selectRecord. The dirty bits
 * are 1 for the record, 2 for the view model and 4 for a full rebind. Text updates sit behind mask
 * 5 and the listener behind 4, so changing only the view model redraws nothing. The amount text is
 * built by prefixing a currency sign to the raw amount string.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;
import com.galvatro.phonerecycling.app.ui.mine.record.RecyclingRecordViewModel;

public class RecyclingRecordItemBinding extends ViewDataBinding implements ClickHandler.ClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * View 1 carries the click listener, not the root layout.
   */
  public final TextView mboundView1;
  public final TextView mboundView2;
  public final TextView mboundView3;
  private final RelativeLayout mboundView0;
  private final TextView mboundView4;
  private final View.OnClickListener mCallback25;
  private RecyclingRecord mRecord;
  private RecyclingRecordViewModel mViewModel;

  public RecyclingRecordItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Five bound views, indices 0 to 4; each tag is cleared once its view is captured.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    mCallback25 = new ClickHandler(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 4 alone satisfies both masks in executeBindings, 0x4 and 0x5.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 4 is the record and 7 the view model; other ids return false.
    switch (variableId) {
      case 4 :
        setRecord((RecyclingRecord) variable);
        return true;
      case 7 :
        setViewModel((RecyclingRecordViewModel) variable);
        return true;
    }
    return false;
  }

  public void setRecord(RecyclingRecord Record) {
    this.mRecord = Record;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  public void setViewModel(RecyclingRecordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear under the lock, so a setter called during the pass schedules a fresh
        // one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.String recordTime = null;
        com.galvatro.phonerecycling.app.data.bean.RecyclingRecord record = mRecord;
        java.lang.String recordAmount = null;
        java.lang.String javaLangStringString0RecordAmount = null;
        java.lang.StringBuilder javaLangStringBuilderJavaLangStringString0 = null;
        java.lang.String recordPhoneModel = null;
        com.galvatro.phonerecycling.app.ui.mine.record.RecyclingRecordViewModel viewModel = mViewModel;

        // Mask 0x5 is the record bit or a full rebind; with no record, time and phone model stay
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (record != null) {
                    recordTime = record.time;
                    recordAmount = record.amount;
                    recordPhoneModel = record.phoneModel;
                }

                // Amount is shown with a fullwidth yen/yuan sign in front
                javaLangStringBuilderJavaLangStringString0 = new java.lang.StringBuilder().append("\uffe5").append(recordAmount);
                // Appending the empty string leaves the text as it is. Example: amount "120"
                // becomes the sign followed by 120.
                javaLangStringString0RecordAmount = javaLangStringBuilderJavaLangStringString0.append("").toString();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener goes on view 1, and only on a full rebind, since it never changes.
            this.mboundView1.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // View 4 shows the time, view 2 the prefixed amount and view 3 the phone model, all
            // updated in the same pass.
            TextViewBindingAdapter.setText(this.mboundView4, recordTime);
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringString0RecordAmount);
            TextViewBindingAdapter.setText(this.mboundView3, recordPhoneModel);
        }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at tap time; a null record is still forwarded, and a null view
        // model drops the tap.
        com.galvatro.phonerecycling.app.data.bean.RecyclingRecord record = mRecord;
        com.galvatro.phonerecycling.app.ui.mine.record.RecyclingRecordViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectRecord(record);
        }
  }

  // 0x1: record, 0x2: viewModel, 0x4: full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
