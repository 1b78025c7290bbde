package unnamed;

/**
 * A chat listener that the default callbacks implement; no call reports to it yet.
 */
public interface InfoListener extends ErrorListener {
}
