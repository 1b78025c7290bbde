package unnamed;

/**
 * Marker: AppActivityCallbacks locks the activity to portrait.
 */
public interface ActivityMixin {
}
