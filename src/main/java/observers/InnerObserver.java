package observers;

import java.util.concurrent.atomic.AtomicInteger;

import rx.core.CompletableObserver;
import rx.disposables.Disposable;
import rx.disposables.DisposableGroup;
import rx.errors.ErrorTracker;

/**
 * One source's observer in a merge of completables: its disposable joins the group, its error is collected,
 * and the last source to end (the shared count reaching zero) ends the downstream. [kind] is the observer
 * kind its maker picks.
 */
public final class InnerObserver implements CompletableObserver {
    public final CompletableObserver downstream;
    public final DisposableGroup disposables;
    public final ErrorTracker errors;
    public final AtomicInteger remaining;
    public final int kind;

    public InnerObserver(CompletableObserver downstream, DisposableGroup disposables, ErrorTracker errors, AtomicInteger remaining, int kind) {
        this.downstream = downstream;
        this.disposables = disposables;
        this.errors = errors;
        this.remaining = remaining;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onComplete() {
        tryTerminate();
    }

    @Override
    public void onError(Throwable error) {
        if (errors.tryAddError(error)) {
            tryTerminate();
        }
    }

    private void tryTerminate() {
        if (remaining.decrementAndGet() == 0) {
            errors.terminateCompletable(downstream);
        }
    }
}
