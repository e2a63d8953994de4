package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future set from outside, once: [a] is null while pending, then the value (NULL for a null value), a
 * [Failure], or an [a_2] when cancelled. [k] makes it follow another such future.
 */
public final class i_2 implements ListenableFuture<Object> {
    private static final Object NULL = new Object();

    /** The failure a future ended with. */
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public volatile Object a;
    private final List<Object[]> listeners = new ArrayList<>();

    public boolean set(Object value) {
        return complete(value == null ? NULL : value);
    }

    /** Ends the future with a failure. */
    public boolean j(Throwable failure) {
        return complete(new Failure(failure));
    }

    /** Ends the future as the other one ends. */
    public boolean k(i_2 other) {
        if (a != null) {
            return false;
        }
        other.addListener(() -> complete(other.a), Runnable::run);
        return true;
    }

    private boolean complete(Object outcome) {
        List<Object[]> toRun;
        synchronized (this) {
            if (a != null) {
                return false;
            }
            a = outcome;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] listener : toRun) {
            ((Executor) listener[1]).execute((Runnable) listener[0]);
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (a == null) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new a_2(mayInterruptIfRunning, new CancellationException("Future.cancel() was called.")));
    }

    @Override
    public boolean isCancelled() {
        return a instanceof a_2;
    }

    @Override
    public boolean isDone() {
        return a != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (a == null) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (a == null) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        Object outcome = a;
        if (outcome instanceof a_2) {
            CancellationException cancelled = new CancellationException("Task was cancelled.");
            cancelled.initCause(((a_2) outcome).cause);
            throw cancelled;
        }
        if (outcome instanceof Failure) {
            throw new ExecutionException(((Failure) outcome).exception);
        }
        return outcome == NULL ? null : outcome;
    }
}
