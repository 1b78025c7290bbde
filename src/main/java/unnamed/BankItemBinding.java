/*
 * Binds one bank row that is a single TextView: the bank name becomes its text, and a tap sends
 * the bound Bank to BankListViewModel.selectBank. Setters record a dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits, sets the listener on a full rebind, and sets the
 * text when the bank bit or the full-rebind bit is set. The view model only matters at tap time,
 * so its bit (2) drives no view update.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.data.bean.Bank;
import com.galvatro.phonerecycling.app.ui.mine.auth.bank.list.BankListViewModel;

public class BankItemBinding extends ViewDataBinding implements ClickHandler.ClickListener {
  private static final SparseIntArray sViewsWithIds = null;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private Bank mBank;

  private BankListViewModel mViewModel;

  private final TextView mboundView0;

  private final View.OnClickListener mCallback22;

  public BankItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Only one bound view exists, index 0, and it is the root itself.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback22 = new ClickHandler(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 4, which both masks in executeBindings, 0x4 and 0x5, match.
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
      // Variable id 2 is the bank and 7 the view model; other ids fall through to false.
      switch(variableId) {
          case 2 :
              setBank((Bank) variable);
              return true;
          case 7 :
              setViewModel((BankListViewModel) variable);
              return true;
      }
      return false;
  }

  public void setBank(Bank Bank) {
    this.mBank = Bank;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public void setViewModel(BankListViewModel ViewModel) {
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
        dirtyFlags = mDirtyFlags;
        // Snapshot and clear under the lock, so bits set by a setter during this pass stay for the
        // next one.
        mDirtyFlags = 0;
    }
        java.lang.String bankBankName = null;
        com.galvatro.phonerecycling.app.data.bean.Bank bank = mBank;
        com.galvatro.phonerecycling.app.ui.mine.auth.bank.list.BankListViewModel viewModel = mViewModel;

        // 0x5 means the bank bit or the full rebind; a null bank leaves the name null, and that
        // null is written as the text.
        if ((dirtyFlags & 0x5L) != 0) {
                if (bank != null) {
                    bankBankName = bank.bankName;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so only the full rebind attaches it.
            this.mboundView0.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, bankBankName);
        }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
        com.galvatro.phonerecycling.app.ui.mine.auth.bank.list.BankListViewModel viewModel = mViewModel;
        com.galvatro.phonerecycling.app.data.bean.Bank bank = mBank;
        boolean viewModelJavaLangObjectNull = false;

        // The bank may be null and is still passed on; only a missing view model stops the tap.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectBank(bank);
        }
  }

  // 0x1: bank, 0x2: viewModel, 0x4: full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
