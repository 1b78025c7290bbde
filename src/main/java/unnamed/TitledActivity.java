package unnamed;

/**
 * A screen whose toolbar title AppActivityCallbacks sets.
 */
public interface TitledActivity {
    String thisTitle();
}
