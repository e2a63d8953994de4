package app.io.stream;

import bytes.UnknownFieldBytes;

public final class TimedValue {
    public final int size;
    /**
     * Fixed at 60000 ms, one minute, for every instance; only size and value vary.
     */
    public final long timeoutMillis = 60000L;
    public final UnknownFieldBytes value;

    public TimedValue(int i, UnknownFieldBytes value) {
        this.size = i;
        this.value = value;
    }
}
