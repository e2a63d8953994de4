/*
 * Holds the current upstream disposable in itself, so dispose and isDisposed act on whichever
 * source is running, and the inner observers swap their own disposable in when a mapped source
 * subscribes. The signal handlers pick a path by which downstream field is set and by mode.
 * completableDownstream set gives the completable flat-map. downstream set gives the single
 * flat-map (mode 1) or the after-action (mode 2). With neither set, the plain callback path runs.
 * On that path each terminal signal first marks this observer disposed, and callback failures go
 * to RxJavaPlugins.onError rather than to any observer.
 */
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Callback observer of the app's Rx subscriptions. Mode 4 takes (onSuccess or onNext, onError); mode 3 takes
 * (onError, onComplete), where onComplete may also be a consumer of the success value. The two-argument forms wrap
 * a downstream single observer: with a function, each success is flat-mapped through it; with an action, the
 * action runs after the downstream observer got the result. Mode 6 wraps a downstream completable observer: a
 * success is flat-mapped through the function to a completable, whose end goes downstream; no value completes it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class v0_2 extends AtomicReference<Disposable>
        implements Observer<Object>, SingleObserver<Object>, MaybeObserver<Object>, CompletableObserver, Disposable {

    // The SingleObserver constructors fix it at 1 or 2; the other constructors take it from the
    // caller.
    private final int mode;
    // Plain callbacks: for mode 3, first is the error consumer and second the value side; for
    // other modes the order is reversed. The wrapping forms keep their function or action here and
    // leave second null.
    private final Object first;
    private final Object second;
    // Set only by the two SingleObserver-wrapping constructors.
    private final SingleObserver downstream;
    // Set only by the CompletableObserver constructor; when present, onSuccess, onError and
    // onComplete take the completable path whatever the mode.
    private final CompletableObserver completableDownstream;

    public v0_2(Consumer<?> onValue, int mode, Consumer<? super Throwable> onError) {
        this.mode = mode;
        this.first = onValue;
        this.second = onError;
        this.downstream = null;
        this.completableDownstream = null;
    }

    public v0_2(Consumer<? super Throwable> onError, int mode, Action onComplete) {
        this.mode = mode;
        this.first = onError;
        this.second = onComplete;
        this.downstream = null;
        this.completableDownstream = null;
    }

    public v0_2(SingleObserver<?> downstream, Function<?, ? extends SingleSource<?>> mapper) {
        this.mode = 1;
        this.first = mapper;
        this.second = null;
        this.downstream = downstream;
        this.completableDownstream = null;
    }

    public v0_2(SingleObserver<?> downstream, Action afterTerminate) {
        this.mode = 2;
        this.first = afterTerminate;
        this.second = null;
        this.downstream = downstream;
        this.completableDownstream = null;
    }

    public v0_2(CompletableObserver downstream, int mode, Function<?, ? extends CompletableSource> mapper) {
        this.mode = mode;
        this.first = mapper;
        this.second = null;
        this.downstream = null;
        this.completableDownstream = downstream;
    }

    // Example: built as (onError, 3, onComplete), first is the error consumer, so the value side
    // is second.
    private Object valueCallback() {
        return mode == 3 ? second : first;
    }

    private Object errorCallback() {
        return mode == 3 ? first : second;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce refuses a second disposable, and any disposable that arrives after disposal, so
        // the downstream's onSubscribe runs at most once.
        if (DisposableHelper.setOnce(this, d)) {
            if (downstream != null) {
                // The downstream gets this object, not d, so disposing it also reaches the inner
                // source that later replaces d.
                downstream.onSubscribe(this);
            } else if (completableDownstream != null) {
                completableDownstream.onSubscribe(this);
            }
        }
    }

    @Override
    public void onSuccess(Object value) {
        if (completableDownstream != null) {
            CompletableSource next;
            try {
                // A throwing or null-returning mapper fails the downstream directly, and no inner
                // completable is subscribed.
                next = Objects.requireNonNull(((Function<Object, CompletableSource>) first).apply(value),
                        "The completable returned by the mapper is null");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                completableDownstream.onError(e);
                return;
            }
            // Skipped if disposed meanwhile; the downstream then gets no terminal signal.
            if (!isDisposed()) {
                // CompletableInner puts its disposable into this reference, in place of the
                // finished upstream's.
                next.subscribe(new CompletableInner(this, completableDownstream));
            }
            return;
        }
        if (mode == 1) {
            SingleSource<Object> next;
            try {
                next = Objects.requireNonNull(((Function<Object, SingleSource<Object>>) first).apply(value),
                        "The single returned by the mapper is null");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }
            if (!isDisposed()) {
                next.subscribe(new Inner(this, downstream));
            }
            return;
        }
        // The downstream gets the value before the action runs; a throwing action cannot change
        // that result and is reported globally.
        if (mode == 2) {
            downstream.onSuccess(value);
            runAfter();
            return;
        }
        // Marking disposed first makes isDisposed true before the callback runs, so any later
        // onNext returns early.
        lazySet(DisposableHelper.DISPOSED);
        Object callback = valueCallback();
        try {
            // The value side may be a Consumer of the value or an Action that ignores it; any
            // other type is skipped.
            if (callback instanceof Consumer) {
                ((Consumer) callback).accept(value);
            } else if (callback instanceof Action) {
                ((Action) callback).run();
            }
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onNext(Object value) {
        // No values are delivered after a terminal signal or after disposal.
        if (isDisposed()) {
            return;
        }
        Object callback = valueCallback();
        try {
            // Only a Consumer receives values here; an Action on the value side runs only at
            // onSuccess or onComplete.
            if (callback instanceof Consumer) {
                ((Consumer) callback).accept(value);
            }
        } catch (Throwable e) {
            // A throwing value consumer disposes the upstream, then ends through this observer's
            // own onError, so the error callback receives the consumer's failure.
            Exceptions.throwIfFatal(e);
            get().dispose();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (completableDownstream != null) {
            completableDownstream.onError(error);
            return;
        }
        // The wrapping forms pass the error on; mode 2 then runs its action, in the same order as
        // on success.
        if (downstream != null) {
            downstream.onError(error);
            if (mode == 2) {
                runAfter();
            }
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        Object callback = errorCallback();
        try {
            if (callback instanceof Consumer) {
                ((Consumer) callback).accept(error);
            } else {
                // With no error Consumer, the error goes to the global RxJavaPlugins handler
                // instead of being dropped.
                RxJavaPlugins.onError(error);
            }
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // If the error callback throws, the original error and that failure reach the global
            // handler together.
            RxJavaPlugins.onError(new CompositeException(error, e));
        }
    }

    @Override
    public void onComplete() {
        if (completableDownstream != null) {
            completableDownstream.onComplete();
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        Object callback = valueCallback();
        try {
            // Only an Action runs on completion; a Consumer on the value side is not called here.
            if (callback instanceof Action) {
                ((Action) callback).run();
            }
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    // Called on the mode 2 paths, where first holds the action.
    private void runAfter() {
        try {
            ((Action) first).run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void dispose() {
        // Disposes whatever the reference holds now, the upstream or an inner source, and leaves
        // DISPOSED in its place.
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // True after dispose, and after any callback-path terminal signal, which stores DISPOSED.
        return get() == DisposableHelper.DISPOSED;
    }

    /** Passes the flat-mapped single's result on to the downstream observer. */
    static final class Inner implements SingleObserver<Object> {
        private final AtomicReference<Disposable> parent;
        private final SingleObserver downstream;

        Inner(AtomicReference<Disposable> parent, SingleObserver downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // replace swaps in d without disposing the previous upstream, whose single has already
            // succeeded; if the parent was disposed, d is disposed instead.
            DisposableHelper.replace(parent, d);
        }

        @Override
        public void onSuccess(Object value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }

    /** Passes the flat-mapped completable's end on to the downstream observer. */
    static final class CompletableInner implements CompletableObserver {
        private final AtomicReference<Disposable> parent;
        private final CompletableObserver downstream;

        CompletableInner(AtomicReference<Disposable> parent, CompletableObserver downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The same swap as in Inner, so disposing the parent reaches the running completable.
            DisposableHelper.replace(parent, d);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
