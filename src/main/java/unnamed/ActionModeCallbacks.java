package unnamed;

/**
 * Hooks for creating a support action mode from a callback and for being told when one starts and
 * finishes.
 */
public interface ActionModeCallbacks {

    SupportActionMode onWindowStartingSupportActionMode(SupportActionMode.Callback callback);

    void onSupportActionModeStarted(SupportActionMode mode);

    void onSupportActionModeFinished(SupportActionMode mode);
}
