package unnamed;

/**
 * Base type of RefreshComponent. RefreshComponent calls nothing of it, so it declares no members.
 */
public interface RefreshComponentBase {
}
