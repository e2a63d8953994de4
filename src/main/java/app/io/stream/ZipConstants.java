/*
 * Exposes one shared ByteString constant, decoded from hex once when the class loads.
 */
package app.io.stream;

import okio.ByteString;

public abstract class ZipConstants {

    public static final ByteString HEADER;

    static {
        ByteString defaultBytes = ByteString.EMPTY;
        HEADER = ByteString.decodeHex("000000ffff");
    }

}
