package unnamed;

/**
 * Posted on the event bus; it carries nothing.
 */
public class RegisterSuccessEvent {
}
