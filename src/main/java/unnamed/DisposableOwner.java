package unnamed;

/**
 * Something holding work that is to be let go when its owner ends.
 */
public interface DisposableOwner {
    default void dispose() {
    }
}
