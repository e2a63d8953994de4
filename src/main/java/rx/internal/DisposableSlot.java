package rx.internal;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import rx.disposables.Disposable;

/**
 * Holds one disposable at a time (a replaced one is not disposed); disposing the slot disposes the one it
 * holds and any set later. [kind] is the slot kind its maker picks.
 */
public final class DisposableSlot extends AtomicReference<io.reactivex.rxjava3.disposables.Disposable> implements Disposable {
    public final int kind;

    public DisposableSlot(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
