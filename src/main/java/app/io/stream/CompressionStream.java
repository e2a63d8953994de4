/*
 * Pairs an in-memory okio Buffer with a raw zlib codec. Category 1 builds an Inflater and an
 * InflaterSource that inflates bytes read from the buffer; every other category builds a Deflater
 * and a DeflaterSink that writes compressed bytes into it. The constructor creates the buffer,
 * codec and wrapper together, and close releases the wrapper chosen by category.
 */
package app.io.stream;

import okio.Buffer;
import okio.InflaterSource;

import okio.DeflaterSink;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class CompressionStream implements Closeable {
    public final Object codec;
    public final Buffer buffer;
    public final boolean nowrap;
    public final Closeable stream;

    public CompressionStream(boolean z, int i) {
        this.category = i;
        switch (i) {
            case 1:
                this.nowrap = z;
                Buffer sink = new Buffer();
                this.buffer = sink;
                Inflater inflater = new Inflater(true);
                this.codec = inflater;
                this.stream = new InflaterSource(sink, inflater);
                break;
            default:
                this.nowrap = z;
                Buffer sink2 = new Buffer();
                this.buffer = sink2;
                // -1 is the default compression level, and true drops the zlib header and
                // checksum, as the Inflater in case 1 does.
                Deflater deflater = new Deflater(-1, true);
                this.codec = deflater;
                this.stream = new DeflaterSink(sink2, deflater);
                break;
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.category) {
            case 0:
                ((DeflaterSink) this.stream).close();
                break;
            default:
                ((InflaterSource) this.stream).close();
                break;
        }
    }
    public final int category;
}
