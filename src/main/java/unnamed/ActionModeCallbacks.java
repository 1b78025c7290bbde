package unnamed;

import android.support.v7.view.ActionMode;

/**
 * Hooks for creating a support action mode from a callback and for being told when one starts and
 * finishes.
 */
public interface ActionModeCallbacks {

    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);

    void onSupportActionModeStarted(ActionMode mode);

    void onSupportActionModeFinished(ActionMode mode);
}
