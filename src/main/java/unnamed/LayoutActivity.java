package unnamed;

/**
 * A screen whose content view is the layout it names; AppActivityCallbacks sets it.
 */
public interface LayoutActivity {
    int thisLayoutRes();
}
