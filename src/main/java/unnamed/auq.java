/*
 * Callbacks for a subscription that reports only its Disposable, completion or an error.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface auq {
    void onSubscribe(Disposable d);

    void onComplete();

    void onError(Throwable e);
}
