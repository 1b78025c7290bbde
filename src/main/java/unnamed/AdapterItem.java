package unnamed;

import android.databinding.ViewDataBinding;

/**
 * One row of an ItemAdapter: the layout it is shown with, and how it fills that layout's binding.
 */
public interface AdapterItem<B extends ViewDataBinding> {

    int getLayoutRes();

    void bind(B binding);
}
