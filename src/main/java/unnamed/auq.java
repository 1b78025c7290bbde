package unnamed;

/**
 * Receives a subscription handle, a completion signal or an error.
 */
public interface auq {
    void onSubscribe(avj d);

    void onComplete();

    void onError(Throwable e);
}
