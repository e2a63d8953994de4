/*
 * Each subscriber gets its own MapObserver, which sits between the source and that subscriber and
 * relays every signal. Any mode other than 1 transforms each item; if the function throws or
 * returns null, the upstream is disposed and the failure becomes the error. Mode 1 leaves items
 * alone and calls the function once, on the error, to produce a last item. The done flag makes the
 * observer ignore every signal after its first terminal one.
 */
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import java.util.Objects;

/**
 * Observable that passes each item of its source through a function. Mode 0 maps every item; mode 1 passes items
 * on unchanged and, on an error, emits the function's value for the error and completes.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class W_2<R> extends Observable<R> {

    private final ObservableSource source;
    private final Function function;
    private final int mode;

    public <T> W_2(ObservableSource<? extends T> source, Function<? super T, ? extends R> function, int mode) {
        this.source = source;
        this.function = function;
        this.mode = mode;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        // A new MapObserver per subscription, so done and upstream are never shared between
        // subscribers.
        source.subscribe(new MapObserver(observer, function, mode));
    }

    static final class MapObserver implements Observer<Object>, Disposable {
        private final Observer downstream;
        private final Function function;
        private final int mode;
        private Disposable upstream;
        /**
         * Set by the first terminal signal; after it onNext, onError and onComplete return at
         * once.
         */
        private boolean done;

        MapObserver(Observer downstream, Function function, int mode) {
            this.downstream = downstream;
            this.function = function;
            this.mode = mode;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second upstream, so upstream is assigned once and the
            // downstream's onSubscribe runs once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                // The downstream gets this observer, whose dispose forwards to upstream.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object item) {
            if (done) {
                return;
            }
            // In mode 1 the function never sees items; it is kept for the error.
            if (mode == 1) {
                downstream.onNext(item);
                return;
            }
            Object mapped;
            try {
                // A null result becomes a NullPointerException here and is handled like any mapper
                // failure below.
                mapped = Objects.requireNonNull(function.apply(item), "The mapper function returned a null value.");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // The upstream is disposed before onError; onError then sets done, so any item
                // still arriving is dropped.
                upstream.dispose();
                onError(e);
                return;
            }
            downstream.onNext(mapped);
        }

        @Override
        public void onError(Throwable error) {
            if (done) {
                return;
            }
            done = true;
            if (mode != 1) {
                downstream.onError(error);
                return;
            }
            Object fallback;
            try {
                // Example: with a function mapping every error to 0, an upstream error reaches the
                // downstream as onNext(0) and then onComplete, never as an error.
                fallback = Objects.requireNonNull(function.apply(error), "The fallback function returned a null value.");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // When the fallback fails, the downstream gets the original error and the
                // fallback's failure together.
                downstream.onError(new CompositeException(error, e));
                return;
            }
            downstream.onNext(fallback);
            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
