package app.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * A future handed on to a completer (TaggedTask tag 1): the completer the result goes to, and the future it comes
 * from until it has come.
 */
public final class FutureCompleter {
    public CallbackToFutureAdapter.Completer<Object> completer;
    public Object future;

    public FutureCompleter(CallbackToFutureAdapter.Completer<Object> completer, Object future) {
        this.completer = completer;
        this.future = future;
    }

    /** Cancels the completer's future. */
    public boolean cancel(boolean mayInterruptIfRunning) {
        return completer != null && completer.setCancelled();
    }
}
