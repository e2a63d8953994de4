/*
 * Adapts an HTTP call's callbacks to an observer. A response becomes onNext followed by
 * onComplete, and a failure becomes onError. dispose() marks the adapter disposed and cancels the
 * call. Errors thrown by the observer itself are passed to d_2.b0, combined with the original
 * error when there is one.
 */
package observable;

import http.HttpCall;
import http.HttpCallback;
import http.PrefsWriter;

import com.bumptech.glide.d_2;

import rx.disposables.Disposable;

import failures.CombinedException;

import reactive.KycDocumentEffect;

import insets.InsetsUtils;

public final class SafeObserver implements Disposable, HttpCallback {
    public boolean done = false;
    public final KycDocumentEffect observer;
    /**
     * Volatile so a dispose() made on another thread is seen by the callback thread before it
     * signals the observer.
     */
    public volatile boolean disposed;
    public final HttpCall upstream;

    public SafeObserver(HttpCall subscription, KycDocumentEffect observer2) {
        this.upstream = subscription;
        this.observer = observer2;
    }

    @Override
    public final void onFailure(HttpCall subscription, Throwable e) {
        // A failure on a canceled call is dropped, since cancel only follows a dispose and the
        // observer no longer wants signals.
        if (!subscription.isCanceled()) {
            try {
                this.observer.onError(e);
            } catch (Throwable ex) {
                InsetsUtils.throwIfFatal(ex);
                d_2.b0(new CombinedException(e, ex));
            }
        }
    }

    @Override
    public final void onResponse(HttpCall subscription, PrefsWriter t) {
        if (!this.disposed) {
            try {
                this.observer.onNext(t);
                // Checked again so that disposing from inside onNext suppresses onComplete.
                if (!this.disposed) {
                    this.done = true;
                    this.observer.onComplete();
                }
            } catch (Throwable ex) {
                InsetsUtils.throwIfFatal(ex);
                // done is true only if onComplete itself threw. The observer has then already
                // completed and must not receive onError, so the error goes to d_2.b0.
                if (this.done) {
                    d_2.b0(ex);
                } else if (!this.disposed) {
                    try {
                        this.observer.onError(ex);
                    } catch (Throwable ex2) {
                        InsetsUtils.throwIfFatal(ex2);
                        d_2.b0(new CombinedException(ex, ex2));
                    }
                }
            }
        }
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.upstream.cancel();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
