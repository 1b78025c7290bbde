package unnamed;

import android.databinding.ViewDataBinding;

/**
 * A LayoutActivity whose layout is bound: AppActivityCallbacks hands it the binding it created.
 */
public interface BindingActivity<B extends ViewDataBinding> {
    void onBoundDataBinding(B binding);
}
