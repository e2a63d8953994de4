/*
 * Serves media readers from an in-memory buffer whose limit is the media's size.
 */
package video;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/** Media data read from a byte buffer. */
public final class ByteBufferDataSource extends MediaDataSource {
    private final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] bytes, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        // A duplicate has its own position, so reads never move the wrapped buffer's position.
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        // For example, limit 100, position 90 and size 16 copy and return 10 bytes.
        int count = Math.min(size, view.remaining());
        view.get(bytes, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
