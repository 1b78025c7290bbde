package unnamed;

public class LifecycleHelper {

    /**
     * One subject per helper; every stream bound through bindToLifecycle watches this same
     * instance.
     */
    private final ayy<LifecycleEvent> lifecycleSubject = ayy.O0000O0o();

    /**
     * This is the only place an event is emitted, so the provider must call it from its own
     * teardown.
     */
    public void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
    }

    /**
     * 将数据流与 provider 的生命周期绑定
     * <T> 是 被观察者传入的数据类型
     */
    public static <T> ava<T, T> bindToLifecycle(LifecycleProvider provider) {
        return new LifecycleTransformer<>(provider.getLifecycleHelper().lifecycleSubject);
    }

    enum LifecycleEvent {
        DESTROY
    }

    public static interface LifecycleProvider {
        LifecycleHelper getLifecycleHelper();
    }

    static class LifecycleTransformer<T> implements ava<T, T> {

        private ayy<LifecycleEvent> subject;

        LifecycleTransformer(ayy<LifecycleEvent> subject) {
            this.subject = subject;
        }

        @Override
        public auz<T> apply(auy<T> upstream) {
            return upstream.O00000o0(subject.O000000o(new avx<LifecycleEvent>() {
                @Override
                public boolean test(LifecycleEvent lifecycleEvent) throws Exception {
                    // Accepts every event except DESTROY.
                    return lifecycleEvent != LifecycleEvent.DESTROY;
                }
            }));
        }
    }
}
