package unnamed;

/**
 * Holds the listener that the connection service reports fetched messages and failures to.
 */
class ServiceHolder {
    final Callbacks callbacks = new Callbacks();

    static class Callbacks {
        ListCallback listener;
    }
}
