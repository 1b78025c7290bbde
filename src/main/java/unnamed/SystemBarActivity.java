package unnamed;

/**
 * Marker: AppActivityCallbacks gives the activity a light status bar.
 */
public interface SystemBarActivity {
}
