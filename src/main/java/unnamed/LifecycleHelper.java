/*
 * Binds RxJava streams to an owner's lifetime. Each LifecycleProvider holds a LifecycleHelper
 * whose PublishSubject emits DESTROY when onDestroy() is called. bindToLifecycle returns a
 * transformer that ends the upstream at that emission. A PublishSubject doesn't replay, so a
 * stream bound after onDestroy() has fired is never cut by it.
 */
package unnamed;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
public class LifecycleHelper {

    private final Subject<LifecycleEvent> lifecycleSubject = PublishSubject.create();

    /**
     * The owner must call this from its own destroy callback; it is the only thing that triggers
     * the cut.
     */
    public void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
    }

    /**
     * 将数据流与 provider 的生命周期绑定
     * <T> 是 被观察者传入的数据类型
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(LifecycleProvider provider) {
        return new LifecycleTransformer<>(provider.getLifecycleHelper().lifecycleSubject);
    }

    enum LifecycleEvent {
        DESTROY
    }

    public static interface LifecycleProvider {
        LifecycleHelper getLifecycleHelper();
    }

    static class LifecycleTransformer<T> implements ObservableTransformer<T, T> {

        private Subject<LifecycleEvent> subject;

        LifecycleTransformer(Subject<LifecycleEvent> subject) {
            this.subject = subject;
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // takeUntil completes the downstream and disposes the upstream as soon as the filtered
            // subject emits its first DESTROY.
            return upstream.takeUntil(subject.filter(new Predicate<LifecycleEvent>() {
                @Override
                public boolean test(LifecycleEvent lifecycleEvent) throws Exception {
                    // Cuts the stream on DESTROY.
                    return lifecycleEvent == LifecycleEvent.DESTROY;
                }
            }));
        }
    }
}
