package unnamed;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the main screen's tabs.
 */
public abstract class BaseFragment extends SupportFragment {
}
