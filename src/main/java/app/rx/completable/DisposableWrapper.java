/*
 * Disposable view of an ErrorTracker: disposing it calls terminateAndReport on the tracker, and it
 * reads as disposed once the tracker holds Termination.TERMINATED, whatever caused that.
 */
package app.rx.completable;

import rx.disposables.Disposable;
import rx.errors.ErrorTracker;
import rx.errors.Termination;

public final class DisposableWrapper implements Disposable {
    public final ErrorTracker emitter;

    public DisposableWrapper(ErrorTracker emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void dispose() {
        this.emitter.terminateAndReport();
    }

    @Override
    public final boolean isDisposed() {
        return this.emitter.get() == Termination.TERMINATED;
    }
}
