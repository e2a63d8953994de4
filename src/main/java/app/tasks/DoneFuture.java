package app.tasks;

import com.google.common.util.concurrent.f_2;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A future that is done from the start with its value; listeners run at once on their executor. */
public final class DoneFuture<V> implements f_2<V> {
    private final V value;

    public DoneFuture(V value) {
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public V get() {
        return value;
    }

    @Override
    public V get(long timeout, TimeUnit unit) {
        return value;
    }
}
