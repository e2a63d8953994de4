/*
 * Acts as both disposable and observer in several roles picked by kind. The first constructor
 * makes kind 0, the emitter a create callback receives, whose onComplete, onError and tryOnError
 * forward at most one terminal signal to the wrapped CompletableObserver. The second constructor
 * stores a parent and any kind; kind 1 reports to it as H_2 and other kinds as J_2, and onSuccess
 * always takes the J_2 path. The inherited reference holds the current resource, or
 * DisposableHelper.DISPOSED after dispose and, for kind 0, after a terminal signal.
 */
package app.rx.completable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.operators.observable.H_2;
import io.reactivex.rxjava3.internal.operators.observable.J_2;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.core.BufferDefaults;
import io.reactivex.rxjava3.core.CompletableObserver;
import rx.core.ValueObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import rx.disposables.DisposableGroup;
import rx.queue.ValueQueue;

public final class CompletableObserverWrapper extends AtomicReference implements Disposable, CompletableObserver, ValueObserver, io.reactivex.rxjava3.core.CompletableEmitter {
    /**
     * Kind 0 holds the downstream CompletableObserver here; the other kinds hold the parent they
     * report to.
     */
    public final Object upstream;
    public final int kind;

    public CompletableObserverWrapper(CompletableObserver completableObserver) {
        this.kind = 0;
        this.upstream = completableObserver;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // All three kinds dispose the same way: the held resource is swapped for DISPOSED
                // and disposed, and a repeat call does nothing more.
                DisposableHelper.dispose(this);
                return;
            case 1:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return DisposableHelper.isDisposed((Disposable) get());
            case 1:
                return DisposableHelper.isDisposed((Disposable) get());
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 0:
                // The early get check skips the write once finished. getAndSet lets only one
                // caller win a race: the first swap returns the old resource and goes on to call
                // downstream onComplete, while a second swap returns DISPOSED and stops.
                if (get() != DisposableHelper.DISPOSED) {
                    Disposable disposable = (Disposable) getAndSet(DisposableHelper.DISPOSED);
                    if (disposable != DisposableHelper.DISPOSED) {
                        try {
                            ((CompletableObserver) this.upstream).onComplete();
                        } finally {
                            if (disposable != null) {
                                disposable.dispose();
                            }
                        }
                    }
                }
                return;
            case 1:
                // Removes itself from the parent's e before calling the parent's onComplete.
                H_2 observableConcatWithCompletable$ConcatWithObserver = (H_2) this.upstream;
                observableConcatWithCompletable$ConcatWithObserver.e.delete(this);
                observableConcatWithCompletable$ConcatWithObserver.onComplete();
                return;
            default:
                J_2 parent = (J_2) this.upstream;
                // Removes itself from parent.d and decrements parent.e. Only the caller that moves
                // the parent's own count up from 0 goes on to call parent.a().
                parent.d.delete(this);
                parent.e.decrementAndGet();
                if (parent.getAndIncrement() == 0) {
                    parent.a();
                }
                return;
        }
    }

    public final void onError(Throwable throwable) {
        switch (this.kind) {
            case 0:
                Object object = get();
                DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
                if (object != disposableHelper) {
                    Disposable disposable = (Disposable) getAndSet(disposableHelper);
                    if (disposable != disposableHelper) {
                        // The return inside try means the code after this block is reached only
                        // when the emitter had already finished; that late error then goes to
                        // d_2.b0 instead of downstream.
                        try {
                            ((CompletableObserver) this.upstream).onError(throwable);
                            return;
                        } finally {
                            if (disposable != null) {
                                disposable.dispose();
                            }
                        }
                    }
                }
                com.bumptech.glide.d_2.b0(throwable);
                return;
            case 1:
                H_2 observableConcatWithCompletable$ConcatWithObserver = (H_2) this.upstream;
                observableConcatWithCompletable$ConcatWithObserver.e.delete(this);
                observableConcatWithCompletable$ConcatWithObserver.onError(throwable);
                return;
            default:
                J_2 parent = (J_2) this.upstream;
                DisposableGroup compositeDisposable = parent.d;
                compositeDisposable.delete(this);
                // Nothing is counted down unless parent.f.tryAddError accepts the error. When
                // parent.c is false, the error also disposes parent.i and the whole group. Either
                // way e drops, and only the caller that lifts the count from 0 calls parent.a().
                if (parent.f.tryAddError(throwable)) {
                    if (!parent.c) {
                        parent.i.dispose();
                        compositeDisposable.dispose();
                    }
                    parent.e.decrementAndGet();
                    if (parent.getAndIncrement() == 0) {
                        parent.a();
                    }
                    return;
                }
                return;
        }
    }

    public void onSubscribe(final Disposable disposable) {
        switch (this.kind) {
            case 1:
                // setOnce keeps only the first resource; a later one is disposed rather than
                // replacing it.
                DisposableHelper.setOnce(this, disposable);
                return;
            default:
                DisposableHelper.setOnce(this, disposable);
                return;
        }
    }

    @Override
    public void onSuccess(Object object) {
        J_2 parent = (J_2) this.upstream;
        parent.d.delete(this);
        // Fast path: emit directly when no other emission is in progress.
        if (parent.get() == 0) {
            boolean b = false;
            // The compareAndSet from 0 to 1 makes this thread the only one emitting directly; a
            // thread that loses falls through to the queue path.
            if (parent.compareAndSet(0, 1)) {
                parent.b.onNext(object);
                // If e reaches zero with no queued values, parent.f ends parent.b at once.
                // Otherwise the count is dropped back, and if other callers raised it meanwhile,
                // parent.a() runs to handle their work.
                if (parent.e.decrementAndGet() == 0) {
                    b = true;
                }
                ValueQueue queue = (ValueQueue) parent.h.get();
                if (b && (queue == null || queue.isEmpty())) {
                    parent.f.terminateObserver(parent.b);
                    return;
                } else if (parent.decrementAndGet() == 0) {
                    return;
                } else {
                    parent.a();
                    return;
                }
            }
        }
        AtomicReference atomicReference = parent.h;
        ValueQueue queue = (ValueQueue) atomicReference.get();
        // The queue is made lazily; if another thread installs one first, the loop adopts that
        // one, so all values share one queue.
        if (queue == null) {
            queue = new ValueQueue(BufferDefaults.BUFFER_SIZE);
            while (!atomicReference.compareAndSet(null, queue)) {
                if (atomicReference.get() != null) {
                    queue = (ValueQueue) atomicReference.get();
                    break;
                }
            }
        }
        // Several inner observers can offer to the shared queue at the same time, hence the lock
        // around offer.
        synchronized (queue) {
            queue.offer(object);
        }
        // e is decremented only after the value is queued; then, as on the fast path, only the
        // caller that lifts the count from 0 calls parent.a().
        parent.e.decrementAndGet();
        if (parent.getAndIncrement() != 0) {
            return;
        }
        parent.a();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Kind 0 wraps the reference's own text in its class name and braces.
                return CompletableObserverWrapper.class.getSimpleName() + "{" + super.toString() + "}";
            default:
                return super.toString();
        }
    }

    public CompletableObserverWrapper(AtomicInteger atomicInteger, final int kind) {
        this.kind = kind;
        // Used for the parent-reporting kinds; upstream keeps the given object as the parent.
        this.upstream = atomicInteger;
    }

    /**
     * Kind 0 is the emitter a completable's create callback is handed: the resource it is given
     * is disposed with it, replacing (and disposing) any earlier one.
     */
    @Override
    public void setDisposable(Disposable disposable) {
        DisposableHelper.set(this, disposable);
    }

    @Override
    public void setCancellable(io.reactivex.rxjava3.functions.Cancellable cancellable) {
        // Wrapping the cancellable means that disposing or replacing the emitter's resource
        // cancels it.
        setDisposable(new io.reactivex.rxjava3.internal.disposables.CancellableDisposable(cancellable));
    }

    /**
     * As onError for kind 0, but an error after the end is not reported: it answers false instead.
     */
    @Override
    public boolean tryOnError(Throwable throwable) {
        if (get() != DisposableHelper.DISPOSED) {
            Disposable disposable = (Disposable) getAndSet(DisposableHelper.DISPOSED);
            if (disposable != DisposableHelper.DISPOSED) {
                try {
                    ((CompletableObserver) this.upstream).onError(throwable);
                } finally {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
                return true;
            }
        }
        return false;
    }
}
