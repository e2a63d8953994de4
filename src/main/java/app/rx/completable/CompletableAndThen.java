/*
 * Completable whose subscription depends on kind. Kind 0 subscribes to the first source with an
 * r_2 built from the observer and the scheduler. Any other kind hands an r_2 to the observer first
 * and then runs it on the scheduler.
 */
package app.rx.completable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.operators.single.r_2;

import rx.core.Completable;
import rx.core.CompletableObserver;
import rx.core.CompletableSource;
import rx.core.SchedulerType;
import rx.disposables.Disposable;
import rx.internal.DisposableSlot;

public final class CompletableAndThen extends Completable {
    public final CompletableSource first;
    public final SchedulerType second;
    public final int kind;

    public CompletableAndThen(CompletableSource completableSource, SchedulerType schedulerType, int kind) {
        this.kind = kind;
        this.first = completableSource;
        this.second = schedulerType;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        switch (this.kind) {
            case 0:
                r_2 k = new r_2(observer, this.second);
                ((Completable) this.first).subscribe(k);
                return;
            default:
                // Here the r_2 carries the source and is itself the scheduled task; onSubscribe
                // comes first so the observer can dispose it before scheduling happens.
                r_2 k2 = new r_2(observer, this.first);
                observer.onSubscribe(k2);
                Disposable disposable = this.second.scheduleDirect(k2);
                ((DisposableSlot) k2.c).getClass();
                DisposableHelper.replace((DisposableSlot) k2.c, disposable);
                return;
        }
    }
}
