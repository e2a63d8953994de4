/*
 * Holds a ByteString together with an integer size and a fixed 60,000 ms timeout.
 */
package app.io.stream;

import okio.ByteString;

public final class TimedValue {
    public final int size;
    public final long timeoutMillis = 60000L;
    public final ByteString value;

    public TimedValue(int i, ByteString value) {
        this.size = i;
        this.value = value;
    }
}
