package rx.queue;

import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

/**
 * An unbounded queue of pending values, grown in chunks of the given size; its writers lock it,
 * one reader drains it.
 */
public final class ValueQueue {
    private final SpscLinkedArrayQueue<Object> queue;

    public ValueQueue(int bufferSize) {
        this.queue = new SpscLinkedArrayQueue<>(bufferSize);
    }

    public boolean offer(Object value) {
        return queue.offer(value);
    }

    public Object poll() {
        return queue.poll();
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public void clear() {
        queue.clear();
    }
}
