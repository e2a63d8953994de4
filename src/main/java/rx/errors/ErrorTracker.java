package rx.errors;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Collects the errors of several sources (as RxJava's AtomicThrowable does, on its ExceptionHelper) and hands
 * them on once they all end; it holds {@link Termination#TERMINATED} once terminated.
 */
public final class ErrorTracker extends AtomicReference<Throwable> {

    /** Adds [error]; false (and the error goes to the global handler) once terminated. */
    public boolean tryAddError(Throwable error) {
        if (ExceptionHelper.addThrowable(this, error)) {
            return true;
        }
        RxJavaPlugins.onError(error);
        return false;
    }

    /** Terminates the tracker; an error collected before goes to the global handler. */
    public void terminateAndReport() {
        Throwable error = ExceptionHelper.terminate(this);
        if (error != null && error != ExceptionHelper.TERMINATED) {
            RxJavaPlugins.onError(error);
        }
    }

    /** Terminates the tracker and ends [observer]: with the collected errors, or completed if none. */
    public void terminateCompletable(CompletableObserver observer) {
        Throwable error = ExceptionHelper.terminate(this);
        if (error == null) {
            observer.onComplete();
        } else if (error != ExceptionHelper.TERMINATED) {
            observer.onError(error);
        }
    }
}
