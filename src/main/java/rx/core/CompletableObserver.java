package rx.core;

import rx.disposables.Disposable;

/**
 * The observer of a completable, as the completable operators of app.rx.completable write it: RxJava's
 * CompletableObserver, receiving its upstream's disposable as an {@link rx.disposables.Disposable}.
 */
public interface CompletableObserver extends io.reactivex.rxjava3.core.CompletableObserver {

    void onSubscribe(Disposable disposable);

    @Override
    default void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        onSubscribe(disposableOf(disposable));
    }

    /** The given disposable under this package's type: itself if it is one, else one disposing it. */
    static Disposable disposableOf(final io.reactivex.rxjava3.disposables.Disposable disposable) {
        if (disposable instanceof Disposable) {
            return (Disposable) disposable;
        }
        return new Disposable() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }

    /** The given observer under this type: itself if it is one, else one passing each event on to it. */
    static CompletableObserver of(final io.reactivex.rxjava3.core.CompletableObserver observer) {
        if (observer instanceof CompletableObserver) {
            return (CompletableObserver) observer;
        }
        return new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        };
    }
}
