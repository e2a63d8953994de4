package rx.disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

/**
 * A Disposable that runs its callback once when disposed; type 0 holds an Action, otherwise a Runnable.
 */
public final class CallbackDisposable extends AtomicReference<Object> implements Disposable {

    /**
     * Constructs the CallbackDisposable with the callback object.
     * @param i the callback type
     * @param callback the callback to run on dispose
     */
    public CallbackDisposable(int i, Object callback) {
        // The held reference is also the disposed flag. Null means disposed, so a null callback
        // starts the instance out disposed.
        super(callback);
        this.type = i;
    }

    /** Called when the callback should be executed. */
    public final void call(Object callback) {
        // Failures from an Action pass through ExceptionHelper.wrapOrThrow; unchecked exceptions
        // from a Runnable propagate as they are.
        switch (type) {
            case 0: {
                Action action = (Action) callback;
                try {
                    action.run();
                } catch (Throwable ex) {
                    throw ExceptionHelper.wrapOrThrow(ex);
                }
                break;
            }
            default:
                Runnable runnable = (Runnable) callback;
                runnable.run();
        }
    }

    @Override
    public final void dispose() {
        // The plain get() skips the atomic swap once disposed. getAndSet(null) lets only one of
        // several concurrent callers receive the callback and run it.
        if (get() != null) {
            Object callback = getAndSet(null);
            if (callback != null) {
                call(callback);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 0:
                return "ActionDisposable(disposed=" + isDisposed() + ", " + get() + ")";
            default:
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
        }
    }
    /**
     * 0 selects the Action path and any other value the Runnable path, in both call and toString.
     */
    public final int type;
}
