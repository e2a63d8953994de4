package app.io.stream;

import bytes.UnknownFieldBytes;

import encoding.Hex;

public abstract class ZipConstants {

    public static final UnknownFieldBytes HEADER;

    static {
        UnknownFieldBytes defaultBytes = UnknownFieldBytes.DEFAULT;
        // Built once when the class initializes and shared by every user of HEADER.
        HEADER = Hex.decode("000000ffff");
    }

}
