package app.tasks;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Reads a future's result for TaggedTask's future tags (0 and 1). */
public final class BrowserConfig {
    private BrowserConfig() {
    }

    /** The result of a future that is already done; its failure as an ExecutionException. */
    public static Object getDone(Future future) throws ExecutionException {
        return Futures.getDone(future);
    }

    /** Waits for the future's result, going on waiting through interrupts. */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(future);
    }

    /** A future done from the start with the value (LastLocationClient's still-capture answer). */
    public static com.google.common.util.concurrent.f_2 immediateFuture(Object value) {
        return new DoneFuture<>(value);
    }
}
