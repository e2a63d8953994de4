package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Observer that passes every signal on to the observer it wraps and runs the given action once, after the
 * source ended (success, completion or error) or the subscription was disposed: the do-finally step the
 * subscribers put in front of their callback observers. Callers pass the source kind as a third argument
 * (0 single, 1 completable, 2 observable or maybe); the signals go on by the wrapped observer's own kind, so it
 * is not kept.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class f_2
        implements SingleObserver<Object>, CompletableObserver, MaybeObserver<Object>, Observer<Object>, Disposable {

    private final Object downstream;
    private final Action onFinally;
    private final AtomicBoolean finished = new AtomicBoolean();
    private Disposable upstream;

    public f_2(Object downstream, Action onFinally, int mode) {
        this.downstream = downstream;
        this.onFinally = onFinally;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            if (downstream instanceof SingleObserver) {
                ((SingleObserver) downstream).onSubscribe(this);
            } else if (downstream instanceof CompletableObserver) {
                ((CompletableObserver) downstream).onSubscribe(this);
            } else if (downstream instanceof MaybeObserver) {
                ((MaybeObserver) downstream).onSubscribe(this);
            } else {
                ((Observer) downstream).onSubscribe(this);
            }
        }
    }

    @Override
    public void onSuccess(Object value) {
        if (downstream instanceof SingleObserver) {
            ((SingleObserver) downstream).onSuccess(value);
        } else {
            ((MaybeObserver) downstream).onSuccess(value);
        }
        runFinally();
    }

    @Override
    public void onNext(Object value) {
        ((Observer) downstream).onNext(value);
    }

    @Override
    public void onComplete() {
        if (downstream instanceof CompletableObserver) {
            ((CompletableObserver) downstream).onComplete();
        } else if (downstream instanceof MaybeObserver) {
            ((MaybeObserver) downstream).onComplete();
        } else {
            ((Observer) downstream).onComplete();
        }
        runFinally();
    }

    @Override
    public void onError(Throwable e) {
        if (downstream instanceof SingleObserver) {
            ((SingleObserver) downstream).onError(e);
        } else if (downstream instanceof CompletableObserver) {
            ((CompletableObserver) downstream).onError(e);
        } else if (downstream instanceof MaybeObserver) {
            ((MaybeObserver) downstream).onError(e);
        } else {
            ((Observer) downstream).onError(e);
        }
        runFinally();
    }

    @Override
    public void dispose() {
        upstream.dispose();
        runFinally();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    private void runFinally() {
        if (finished.compareAndSet(false, true)) {
            try {
                onFinally.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }
}
