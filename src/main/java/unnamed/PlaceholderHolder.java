package unnamed;

/**
 * Posted on the event bus when an auth step is done; it carries nothing.
 */
public class PlaceholderHolder {

}
