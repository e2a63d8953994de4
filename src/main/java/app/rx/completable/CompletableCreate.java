/*
 * Adapts many kinds of source to a Completable, one branch per kind: a callback given an emitter,
 * a deferred supplier, a stored error, an Action, a Callable, several sources subscribed through
 * helper observers, a plain pass-through, and a merge over an Iterable of completables. Each
 * branch that catches a failure passes it to InsetsUtils.reportError before signalling it.
 * Branches that make their own disposable call onSubscribe before running source code, so the
 * observer can dispose early and later signals are checked against that.
 */
package app.rx.completable;

import actions.NoOpAction;

import app.biometric.prompt.MultiCallback;

import app.location.LocationServicesChecker;

import insets.InsetsUtils;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.operators.observable.C0_2;
import io.reactivex.rxjava3.internal.operators.observable.M_2;
import io.reactivex.rxjava3.internal.operators.observable.O_2;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import rx.core.ChainSource;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import rx.core.SingleChain;
import rx.core.ValueChain;
import rx.core.ValueSource;
import rx.disposables.CallbackDisposable;
import rx.disposables.DisposableGroup;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Supplier;

import streams.UpstreamPublisher;

public final class CompletableCreate extends Completable {
    public final Object source;
    public final int kind;

    public CompletableCreate(final int kind, final Object source) {
        this.kind = kind;
        this.source = source;
    }

    // The kind selects how the wrapped source is adapted to a completable.
    @Override
    public final void subscribeActual(final CompletableObserver observer) {
        switch (this.kind) {
            case 0: {
                // The emitter is built from the observer. A throw from checkAndComplete goes to
                // the emitter's onError, which reaches the observer only if the emitter has not
                // already finished.
                final CompletableObserverWrapper completableObserverWrapper = new CompletableObserverWrapper(observer);
                observer.onSubscribe(completableObserverWrapper);
                try {
                    ((LocationServicesChecker) this.source).checkAndComplete(completableObserverWrapper);
                }
                catch (final Throwable error) {
                    InsetsUtils.reportError(error);
                    completableObserverWrapper.onError(error);
                }
                return;
            }
            case 1: {
                CompletableSource completableSource;
                try {
                    // The supplier runs on each subscription, so each observer gets the source
                    // returned for it; a null result becomes a NullPointerException with the
                    // message below.
                    final Object value = ((Supplier) this.source).get();
                    Objects.requireNonNull(value, "The completableSupplier returned a null CompletableSource");
                    completableSource = (CompletableSource) value;
                }
                catch (final Throwable error) {
                    InsetsUtils.reportError(error);
                    // No source exists to call onSubscribe, so EmptyDisposable.error gives the
                    // observer its onSubscribe and then the error.
                    EmptyDisposable.error(error, observer);
                    return;
                }
                ((Completable) completableSource).subscribe(observer);
                return;
            }
            case 2:
                // Kind 2 stores the throwable itself and signals it at once to each subscriber.
                EmptyDisposable.error((Throwable) this.source, observer);
                return;
            case 3: {
                final NoOpAction action = io.reactivex.rxjava3.internal.functions.c_2.b;
                // The action runs only if the observer did not dispose during onSubscribe, and
                // completion is sent only if it is still not disposed once the action returns.
                final CallbackDisposable disposable = new CallbackDisposable(1, action);
                observer.onSubscribe(disposable);
                if (!disposable.isDisposed()) {
                    try {
                        ((Action) this.source).run();
                    }
                    catch (final Throwable error) {
                        InsetsUtils.reportError(error);
                        // An error arriving after disposal is not given to the observer; it is
                        // handed to d_2.b0 instead.
                        if (!disposable.isDisposed()) {
                            observer.onError(error);
                            return;
                        }
                        com.bumptech.glide.d_2.b0(error);
                        return;
                    }
                    if (!disposable.isDisposed()) {
                        observer.onComplete();
                    }
                }
                return;
            }
            case 4: {
                final NoOpAction action = io.reactivex.rxjava3.internal.functions.c_2.b;
                final CallbackDisposable disposable = new CallbackDisposable(1, action);
                observer.onSubscribe(disposable);
                // Unlike kind 3, the callable runs even if the observer disposed during
                // onSubscribe; its return value is discarded and only success or failure counts.
                try {
                    ((Callable) this.source).call();
                }
                catch (final Throwable error) {
                    InsetsUtils.reportError(error);
                    if (!disposable.isDisposed()) {
                        observer.onError(error);
                        return;
                    }
                    com.bumptech.glide.d_2.b0(error);
                    return;
                }
                if (!disposable.isDisposed()) {
                    observer.onComplete();
                }
                return;
            }
            case 5: {
                // Kinds 5 and 6 and the default branch each subscribe a helper built from the
                // observer to the source, while kind 7 passes the observer through unchanged.
                final M_2 publisherObserver = new M_2(1, observer);
                ((UpstreamPublisher) this.source).subscribe(publisherObserver);
                return;
            }
            case 6: {
                final MultiCallback multiCallback = new MultiCallback(3, observer);
                ((SingleChain) (ChainSource) this.source).subscribe(multiCallback);
                return;
            }
            case 7:
                ((Completable) (CompletableSource) this.source).subscribe(observer);
                return;
            case 8: {
                // The counter starts at 1 and is shared with mergeObserver; it rises once per
                // inner source, so it reads 4 after three sources. The group's disposed flag is
                // checked between steps, so disposal stops further subscriptions.
                final DisposableGroup disposables = new DisposableGroup(0);
                final AtomicInteger atomicInteger = new AtomicInteger(1);
                final C0_2 mergeObserver = new C0_2(observer, disposables, atomicInteger);
                observer.onSubscribe(mergeObserver);
                Iterator iterator;
                try {
                    final Iterator sourceIterator = ((Iterable) this.source).iterator();
                    Objects.requireNonNull(sourceIterator, "The source iterator returned is null");
                    iterator = sourceIterator;
                }
                catch (final Throwable error) {
                    // A throwing or null iterator is reported straight to the observer, which has
                    // already had its onSubscribe.
                    InsetsUtils.reportError(error);
                    observer.onError(error);
                    return;
                }
                while (!disposables.disposed) {
                    boolean hasNext;
                    try {
                        hasNext = iterator.hasNext();
                    }
                    catch (final Throwable error) {
                        // A throw from hasNext or next disposes the group before the error goes
                        // through mergeObserver, so no further source is subscribed.
                        InsetsUtils.reportError(error);
                        disposables.dispose();
                        mergeObserver.onError(error);
                        break;
                    }
                    if (!hasNext) {
                        // Running out of sources sends onComplete through mergeObserver, which
                        // shares the counter, rather than to the observer directly.
                        mergeObserver.onComplete();
                        break;
                    }
                    if (disposables.disposed) {
                        break;
                    }
                    CompletableSource next;
                    try {
                        final Object value = iterator.next();
                        Objects.requireNonNull(value, "The iterator returned a null CompletableSource");
                        next = (CompletableSource) value;
                    }
                    catch (final Throwable error) {
                        InsetsUtils.reportError(error);
                        disposables.dispose();
                        mergeObserver.onError(error);
                        break;
                    }
                    if (disposables.disposed) {
                        break;
                    }
                    // The count is raised before subscribing, so it already covers this source if
                    // the source signals during subscribe.
                    atomicInteger.getAndIncrement();
                    ((Completable) next).subscribe(mergeObserver);
                }
                return;
            }
            default: {
                final O_2 valueObserver = new O_2(1, observer);
                ((ValueChain) (ValueSource) this.source).subscribe(valueObserver);
                return;
            }
        }
    }
}
