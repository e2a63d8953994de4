package rx.core;

/**
 * A completable as the completable operators of app.rx.completable extend it: RxJava's Completable, whose
 * subscribers reach {@link #subscribeActual(CompletableObserver)} as this package's observer.
 */
public abstract class Completable extends io.reactivex.rxjava3.core.Completable implements CompletableSource {

    @Override
    protected final void subscribeActual(io.reactivex.rxjava3.core.CompletableObserver observer) {
        subscribeActual(CompletableObserver.of(observer));
    }

    public abstract void subscribeActual(CompletableObserver observer);
}
