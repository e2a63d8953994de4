/*
 * Converts between hex text and raw bytes using one shared AppMultiHandler codec. The three decode
 * methods hand their input to the codec and wrap any failure in a HexException with code 0.
 * encodeHex encodes on its own, using the codec's primary array as a lookup table, and wraps
 * failures with code 1.
 */
package hex;

import app.core.AppMultiHandler;

import java.io.ByteArrayOutputStream;

public abstract class Hex {
    public static final AppMultiHandler codec = new AppMultiHandler(11);

    public static byte[] decodeHexString(String s) {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try {
            codec.decodeHexToStream(s, bout);
            return bout.toByteArray();
        } catch (Exception e) {
            throw new HexException("exception decoding Hex string: " + e.getMessage(), e, 0);
        }
    }

    public static byte[] decodeHexBytes(byte[] hexbytes) {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try {
            // Passes the full array length, so every byte of hexbytes is decoded.
            codec.decodeHexBytesToStream(hexbytes, hexbytes.length, bout);
            return bout.toByteArray();
        } catch (Exception e) {
            throw new HexException("exception decoding Hex data: " + e.getMessage(), e, 0);
        }
    }

    public static byte[] decodeHexText(String s) {
        try {
            // The codec takes the length first and then the string.
            return codec.decodeHex(s.length(), s);
        } catch (Exception e) {
            throw new HexException("exception decoding Hex string: " + e.getMessage(), e, 0);
        }
    }

    /**
     * Encodes the first i bytes into two output bytes each; a zero or negative i returns an empty
     * array.
     */
    public static byte[] encodeHex(byte[] bytes, int i) {
        ByteArrayOutputStream b2 = new ByteArrayOutputStream();

        try {
            AppMultiHandler h = codec;

            if (i < 0) {
                return b2.toByteArray();
            }

            int outOff;
            // Works in chunks of at most 36 input bytes, which fill at most 72 bytes of buf, while
            // off carries over between chunks; for example, i = 40 gives one chunk of 36 and then
            // one of 4.
            for (int off = 0; i > 0; off = off) {
                byte[] buf = new byte[72];
                int len = Math.min(36, i);
                outOff = 0;
                int end = off + len;

                int val;
                while(off < end) {
                    // Masking keeps the index in 0..255; for example, byte 0xAB gives 171, whose
                    // high nibble 10 and low nibble 11 select entries 10 and 11 of primary, in
                    // that order.
                    val = bytes[off] & 255;
                    int index1 = outOff + 1;
                    buf[outOff] = ((byte[])h.primary)[val >>> 4];
                    outOff += 2;
                    buf[index1] = ((byte[])h.primary)[val & 15];
                    ++off;
                }

                b2.write(buf, 0, outOff);
                i -= len;
            }
        } catch (Exception e) {
            HexException hexException = new HexException("exception encoding Hex string: " + e.getMessage(), 1);
            hexException.cause = e;
            throw hexException;
        }

        return b2.toByteArray();
    }
}
