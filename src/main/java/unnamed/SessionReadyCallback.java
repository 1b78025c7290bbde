package unnamed;

/**
 * What runs once the SDK is initialized; by default nothing.
 */
class SessionReadyCallback {
    void onReady() {
    }
}
