package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import rx.core.Completable;
import rx.core.CompletableObserver;
import rx.core.CompletableSource;
import rx.core.SchedulerType;
import rx.disposables.Disposable;
import rx.internal.DisposableSlot;

/**
 * A completable observer that moves work to a scheduler. Built on a scheduler ([b]), it delivers the
 * upstream's end to [a] on that scheduler (observe on). Built on a source ([b]), it subscribes to the source
 * when run on the scheduler, the scheduled task held in [c] (subscribe on).
 */
public final class r_2 extends AtomicReference<io.reactivex.rxjava3.disposables.Disposable>
        implements CompletableObserver, Disposable, Runnable {
    public final CompletableObserver a;
    public final Object b;
    public final Object c;
    private Throwable error;

    public r_2(CompletableObserver downstream, SchedulerType scheduler) {
        this.a = downstream;
        this.b = scheduler;
        this.c = null;
    }

    public r_2(CompletableObserver downstream, CompletableSource source) {
        this.a = downstream;
        this.b = source;
        this.c = new DisposableSlot(1);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper.setOnce(this, disposable) && c == null) {
            a.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        if (c == null) {
            DisposableHelper.replace(this, ((SchedulerType) b).scheduleDirect(this));
        } else {
            a.onComplete();
        }
    }

    @Override
    public void onError(Throwable error) {
        if (c == null) {
            this.error = error;
            DisposableHelper.replace(this, ((SchedulerType) b).scheduleDirect(this));
        } else {
            a.onError(error);
        }
    }

    @Override
    public void run() {
        if (c == null) {
            Throwable failure = error;
            if (failure != null) {
                error = null;
                a.onError(failure);
            } else {
                a.onComplete();
            }
        } else {
            ((Completable) b).subscribe(this);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        if (c != null) {
            ((DisposableSlot) c).dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
