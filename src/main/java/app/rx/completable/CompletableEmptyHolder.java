/*
 * Shared Completable that finishes each subscriber at once: EmptyDisposable.complete gives the
 * observer onSubscribe and then onComplete, and no state is kept between subscriptions.
 */
package app.rx.completable;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

public final class CompletableEmptyHolder extends Completable {
    public static final CompletableEmptyHolder INSTANCE = new CompletableEmptyHolder();

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        EmptyDisposable.complete(observer);
    }
}
