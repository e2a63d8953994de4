package rx.core;

import io.reactivex.rxjava3.core.Flowable;

/** The buffer size queues of pending values start with (RxJava's default buffer size). */
public final class BufferDefaults {
    public static final int BUFFER_SIZE = Flowable.bufferSize();

    private BufferDefaults() {
    }
}
