package io.reactivex.rxjava3.internal.operators.observable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;

import rx.disposables.DisposableGroup;
import rx.queue.ValueQueue;

/**
 * The parent of inner singles whose values go on to one observer {@link #b}
 * (app.rx.completable.CompletableObserverWrapper kind 2): the inner observers join the group {@link #d},
 * {@link #e} counts the sources still running (the upstream {@link #i} among them), values that arrive
 * while another is being emitted wait in the queue {@link #h}, and {@link #a()} emits them in order. Its
 * own count is the number of drain requests pending. Unless {@link #c} (errors delayed to the end), the
 * first error ends everything.
 */
public final class J_2 extends AtomicInteger implements Disposable {
    public final Observer<Object> b;
    public final boolean c;
    public final DisposableGroup d = new DisposableGroup(0);
    public final AtomicInteger e = new AtomicInteger(1);
    public final ErrorTracker f = new ErrorTracker();
    public final AtomicReference<ValueQueue> h = new AtomicReference<>();
    public Disposable i;
    public volatile boolean cancelled;

    public J_2(Observer<Object> downstream, boolean delayErrors) {
        this.b = downstream;
        this.c = delayErrors;
    }

    /** Emits the queued values, then ends the observer once no source runs and nothing waits. */
    public void a() {
        int missed = 1;
        for (;;) {
            for (;;) {
                if (cancelled) {
                    clear();
                    return;
                }
                if (!c && f.errors.get() != null) {
                    clear();
                    f.terminateObserver(b);
                    return;
                }
                boolean done = e.get() == 0;
                ValueQueue queue = h.get();
                Object value = queue != null ? queue.poll() : null;
                if (done && value == null) {
                    f.terminateObserver(b);
                    return;
                }
                if (value == null) {
                    break;
                }
                b.onNext(value);
            }
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    private void clear() {
        ValueQueue queue = h.get();
        if (queue != null) {
            queue.clear();
        }
    }

    @Override
    public void dispose() {
        cancelled = true;
        if (i != null) {
            i.dispose();
        }
        d.dispose();
        f.errors.tryTerminateAndReport();
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }

    /** The errors gathered so far; the observer gets them (or its completion) once, at the end. */
    public static final class ErrorTracker {
        final AtomicThrowable errors = new AtomicThrowable();

        /** False when the tracker has already ended (the error then goes to the global handler). */
        public boolean tryAddError(Throwable error) {
            return errors.tryAddThrowableOrReport(error);
        }

        public void terminateObserver(Observer<?> observer) {
            errors.tryTerminateConsumer(observer);
        }
    }
}
