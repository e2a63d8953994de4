/*
 * Adapts a Retrofit Call to an RxJava Disposable. Disposing sets the volatile flag first and then
 * cancels the call, and isDisposed reports only that flag.
 */
package app.stream;

import retrofit2.Call;

import io.reactivex.disposables.Disposable;

public final class CancelDisposable implements Disposable {
    /**
     * Volatile so that a dispose on another thread is seen by the thread running the call, which
     * checks this flag between signals.
     */
    public volatile boolean disposed;
    public final Call subscription;

    public CancelDisposable(Call subscription) {
        this.subscription = subscription;
    }

    @Override // Disposable
    public final void dispose() {
        disposed = true;
        subscription.cancel();
    }

    @Override // Disposable
    public final boolean isDisposed() {
        return disposed;
    }
}
