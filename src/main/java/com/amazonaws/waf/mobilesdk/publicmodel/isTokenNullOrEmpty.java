/*
 * Builds an immutable token made of a name and a value object from the nested TokenBuilder, and
 * returns the name from valueOf() and the value from getValue(). The private constructor chooses
 * the value by the builder's kind: two kinds take a field of an external getValue class, and every
 * other kind yields a one-entry HashMap whose key comes from decodeString. decodeString rebuilds a
 * string from the static byteTable and the three keys, calling helper methods found by reflection
 * and stored in a shared method cache. The static initializer runs values() first, so the table
 * and keys exist before any constructor or toString call decodes. Nearly every method also
 * advances the static counters modulo 128.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.b.WAFToken.getValue;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class isTokenNullOrEmpty {
    private final static String EMPTY_MARK = null;
    
    /**
     * Returns the stored token name, which may be null because setTokenName does no check; stateB
     * is recomputed from stateA on the way.
     */
    public final String valueOf() {
        int counter = isTokenNullOrEmpty.stateA + 117;
        isTokenNullOrEmpty.stateB = counter % 128;
        String result;
        if (counter % 2 == 0) {
            result = this.tokenName;
            int unused = 70 / 0;
        } else {
            result = this.tokenName;
        }
        return result;
    }

    /**
     * Returns the object chosen by the constructor: an external constant or the one-entry map. It
     * also updates both counters, and stateA is derived from the new stateB.
     */
    public final Object getValue() {
        int counter = isTokenNullOrEmpty.stateB = (isTokenNullOrEmpty.stateA + 75) % 128;
        Object result = this.tokenValue;
        isTokenNullOrEmpty.stateA = (counter + 123) % 128;
        return result;
    }

    /**
     * Assigned once in the constructor and never replaced, so getValue and toString always see the
     * same object.
     */
    private Object tokenValue;
    private String tokenName;

    /**
     * Filled by values(); decodeString reads the characters of every string it builds from this
     * table.
     */
    private static byte[] byteTable;
    private static short[] shortTable;
    /**
     * Mixed into each decode step: keyA feeds the length lookup, keyB the start index and keyC the
     * first-character helper.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;

    // Counters advanced by the obfuscated control flow.
    private static int stateA;
    /**
     * Starting at 1 means the static initializer sets stateA to (1 + 21) % 128 = 22.
     */
    private static int stateB = 1;
    private static int stepCount = 1;
    private static int stepIndex;


    static {
        // This must come before any decodeString call, because decodeString needs byteTable and
        // the keys that values() sets.
        isTokenNullOrEmpty.values();
        stateA = (stateB + 21) % 128;
    }

    /**
     * The new builder carries the defaults: empty value, empty prefix, kind getValue.getValue and
     * a null name.
     */
    public static TokenBuilder createBuilder() {
        TokenBuilder builder = new TokenBuilder();
        isTokenNullOrEmpty.stateB = (isTokenNullOrEmpty.stateA + 53) % 128;
        return builder;
    }

    /**
     * The byte argument is ignored; it only sets this public signature apart from the private
     * one-argument constructor, which does the work.
     */
    public isTokenNullOrEmpty(TokenBuilder token, byte b) {
        this(token);
    }

    /**
     * Everything the token needs is read from the builder here, so changing the builder after
     * build() does not alter this token.
     */
    private isTokenNullOrEmpty(TokenBuilder token) {
        this.tokenName = TokenBuilder.getTokenName(token);
        // Neither of the first two kinds reads the builder's value or prefix; each sets tokenValue
        // to a fixed external field instead of a map.
        if(getValue.SDKError == TokenBuilder.getKind(token)) {
            this.tokenValue = builder.getValue.values;
        }
        else {
            if(getValue.valueOf == TokenBuilder.getKind(token)) {
                this.tokenValue = builder.getValue.getValue;
            }
            else {
                // Only reached for the other kinds; the map ends up holding exactly one entry.
                HashMap map = new HashMap();
                // For the default kind the entry's value is the builder's raw value string, which
                // setValue keeps non-null by turning null into "".
                if(getValue.getValue == TokenBuilder.getKind(token)) {
                    // Each of the five decodeString arguments joins a constant with the result of
                    // a platform call; decodeString writes the finished string to decoded[0], and
                    // it is interned before use as the map key.
                    byte mask = (byte) (android.os.Process.getGidForName("") + 1);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int start = 1052872691 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    int base = 1567449475 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int seed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 82;
                    short step = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] decoded = new Object[1];
                    decodeString(mask, start, base, seed, step, decoded);
                    map.put(((String) decoded[0]).intern(), TokenBuilder.getValue(token));
                }
                else {
                    // For any remaining kind the key comes from a second argument set, and the
                    // value is computed by an external call from the kind and the prefix.
                    byte mask = (byte) KeyEvent.keyCodeFromString("");
                    int start = (byte) KeyEvent.getModifierMetaStateMask() + 1052872680;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int base = 1567449482 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    int seed = (ViewConfiguration.getTouchSlop() >> 8) - 83;
                    short step = (short) Gravity.getAbsoluteGravity(0, 0);
                    Object[] decoded = new Object[1];
                    decodeString(mask, start, base, seed, step, decoded);
                    map.put(((String) decoded[0]).intern(), com.amazonaws.waf.mobilesdk.a.values.values(TokenBuilder.getKind(token), TokenBuilder.getPrefix(token)));
                }

                // The map is stored as is; getValue hands callers this same mutable instance.
                this.tokenValue = map;
            }
        }
    }

    
    /**
     * Rewrites the table and keys with the same values each time it is called, so calling it again
     * does not change later decoding.
     */
    public static void values(){
        byteTable = new byte[]{-12, -5, 0, -4, 1, -48, -15, 15, -14, -33, -81, 95, -68, -9, 20, -24, 73, 2, -5, -7, 25,
                -92, 6, 75, -68, -9, 20, -24, 73, 10, -2, 1, -68, 87, -14, -14, -14};
        keyA = 2048306346;
        keyB = -662424945;
        keyC = -1154949972;
    }

    /**
     * Decodes a pattern string and passes it to String.format with the name and the value's
     * toString(); the counters change before and after.
     */
    @Override
    public final String toString() {
        isTokenNullOrEmpty.stateA = (isTokenNullOrEmpty.stateB + 83) % 128;
        byte mask = (byte) (ViewConfiguration.getTouchSlop() >> 8);
        int start = 1052872733 + TextUtils.indexOf("", "");
        int base = 1567449485 + TextUtils.getCapsMode("", 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        int seed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 63;
        short step = (short) (ViewConfiguration.getTapTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeString(mask, start, base, seed, step, decoded);
        String formatted = String.format(((String) decoded[0]).intern(), this.tokenName, this.tokenValue.toString());
        isTokenNullOrEmpty.stateB = (isTokenNullOrEmpty.stateA + 121) % 128;
        return formatted;
    }

    // Decodes an obfuscated string and stores it in outArray[0].
    private static void decodeString(byte mask, int start, int base, int seed, short step, Object[] outArray) {
        try {
            com.decoder.state.isTokenNullOrEmpty stringDecoder = new com.decoder.state.isTokenNullOrEmpty();
            StringBuilder stringBuilder = new StringBuilder();
            int lengthKey = keyA;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = lengthKey;
                args[0] = seed;
                // Reflected methods are cached under fixed integer keys in a shared map, so the
                // class lookup and getMethod run only on the first call for each key.
                Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.d.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                Object method = cache.get(-1914883497);
                if (method == null) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class owner = (Class) com.amazonaws.waf.mobilesdk.d.WAFToken.SDKError(45
                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) (KeyEvent.keyCodeFromString("") + 12657), Color.green(0));
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = int.class;
                    method = owner.getMethod("D", parameterTypes);
                    cache.put(-1914883497, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A length of -1 means the real length is read from the table.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] table = isTokenNullOrEmpty.byteTable;
                if (table != null) {
                    int counter = stepCount + 99;
                    stepIndex = counter % 128;
                    int tableLength;
                    byte[] dataArr;
                    if (counter % 2 != 0) {
                        tableLength = table.length;
                        dataArr = new byte[tableLength];
                    } else {
                        tableLength = table.length;
                        dataArr = new byte[tableLength];
                    }
                    // Each byte goes through the reflective "z" helper into a fresh array;
                    // byteTable itself is never changed by this loop.
                    for (int off = 0; off < tableLength; off++) {
                        byte encodedByte = table[off];
                        byte decodedByte;
                        try {
                            Object[] args = {(int) encodedByte};
                            Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.d.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                            Object method = cache.get(1611346486);
                            if (method == null) {
                                method = ((Class) com.amazonaws.waf.mobilesdk.d.WAFToken.SDKError(54 - Color.alpha(0),
                                        (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 274))
                                        .getMethod("z", int.class);
                                cache.put(1611346486, method);
                            }
                            decodedByte = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        dataArr[off] = decodedByte;
                    }
                    stepCount = (stepIndex + 59) % 128;
                    table = dataArr;
                }
                // Here the length is a byte read from the original byteTable, not the processed
                // copy, at an index returned by "D" called with base and keyB.
                if (table != null) {
                    stepCount = (stepIndex + 27) % 128;
                    byte[] sourceTable = isTokenNullOrEmpty.byteTable;
                    int indexKey = isTokenNullOrEmpty.keyB;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = indexKey;
                        args[0] = base;
                        Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.d.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                        Object method = cache.get(-1914883497);
                        if (method == null) {
                            int ownerId = 43 - TextUtils.lastIndexOf("", '0');
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class owner = (Class) com.amazonaws.waf.mobilesdk.d.WAFToken.SDKError(ownerId,
                                    (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 12657), Color.argb(0, 0, 0, 0));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = owner.getMethod("D", parameterTypes);
                            cache.put(-1914883497, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Casting the XOR results to int and then to byte keeps only the low-order
                    // bits of the long constant, so the length here always fits in a signed byte.
                    length = (byte) ((byte) (int) (sourceTable[index] ^ 0xc76ae2c37a16acf2L)
                            + (int) (keyA ^ 0xc76ae2c37a16acf2L));
                } else {
                    length = (short) ((short) (int) (shortTable[base
                            + (int) (isTokenNullOrEmpty.keyB ^ 0xc76ae2c37a16acf2L)] ^ 0xc76ae2c37a16acf2L)
                            + (int) (keyA ^ 0xc76ae2c37a16acf2L));
                }
            }
            // A length of zero or less skips decoding, and the output is an empty string.
            if (length > 0) {
                int counter = stepIndex;
                stepCount = (counter + 45) % 128;
                // position marks the last table entry the string uses; the loop reads downwards
                // from it, one entry per character.
                int position = base + length - 2 + (int) (isTokenNullOrEmpty.keyB ^ 0xc76ae2c37a16acf2L);
                int adjustment;
                // The one-step shift applies only when the length came from the table and the
                // counter is odd; otherwise reading starts at position itself.
                if (lengthFromTable) {
                    counter += 71;
                    stepCount = counter % 128;
                    if (counter % 2 != 0) {
                        adjustment = 1;
                    } else {
                        adjustment = 0;
                    }
                } else {
                    adjustment = 0;
                }
                // SDKError is the decoder's read cursor, and the loop post-decrements it on each
                // character.
                stringDecoder.SDKError = position + adjustment;
                int charKey = isTokenNullOrEmpty.keyC;
                Object firstResult;
                try {
                    Object[] args = new Object[4];
                    args[3] = stringBuilder;
                    args[2] = charKey;
                    args[1] = start;
                    args[0] = stringDecoder;
                    Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.d.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                    Object method = cache.get(1490195958);
                    if (method == null) {
                        int ownerId = TextUtils.getCapsMode("", 0, 0) + 44;
                        char ownerChar = (char) (12657 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class owner = (Class) com.amazonaws.waf.mobilesdk.d.WAFToken.SDKError(ownerId, ownerChar,
                                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        Class[] parameterTypes = new Class[4];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        parameterTypes[3] = Object.class;
                        method = owner.getMethod("C", parameterTypes);
                        cache.put(1490195958, method);
                    }
                    // "C" gets the decoder, start, keyC and the builder; its returned object is
                    // treated as a StringBuilder, and the decoder's current character is appended
                    // to it.
                    firstResult = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) firstResult).append(stringDecoder.WAFToken);
                // getValue holds the previous character, because each new character is built by
                // adding to it.
                stringDecoder.getValue = stringDecoder.WAFToken;

                byte[] table = isTokenNullOrEmpty.byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] tempTable = new byte[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        tempTable[i] = (byte) (int) (table[i] ^ 0xc76ae2c37a16acf2L);
                    }
                    table = tempTable;
                }

                // Which branch the loop takes depends only on whether byteTable is non-null; in
                // both branches the loop indexes the static table directly.
                boolean isAbyte = table != null;
                // Iterations run from 1 to length - 1, and with the first character that gives
                // length characters. For example, length 4 appends three more characters after the
                // first one.
                int iteration = 1;
                while (true) {
                    stringDecoder.valueOf = iteration;
                    if (stringDecoder.valueOf >= length) {
                        break;
                    }
                    if (isAbyte) {
                        // The entry is XORed with the constant and cast to byte, then step is
                        // added and mask is XORed in; the result added to the previous character
                        // wraps as a char.
                        byte tempByte = (byte) (int) (isTokenNullOrEmpty.byteTable[stringDecoder.SDKError--] ^ 0xc76ae2c37a16acf2L);
                        stringDecoder.WAFToken = (char) (stringDecoder.getValue + ((byte) (tempByte + step) ^ mask));
                        stepCount = (stepIndex + 121) % 128;
                    } else {
                        short tempShort = (short) (int) (shortTable[stringDecoder.SDKError--] ^ 0xc76ae2c37a16acf2L);
                        stringDecoder.WAFToken = (char) (stringDecoder.getValue + ((short) (tempShort + step) ^ mask));
                    }
                    stringBuilder.append(stringDecoder.WAFToken);
                    stringDecoder.getValue = stringDecoder.WAFToken;
                    iteration = stringDecoder.valueOf + 1;
                }
            }

            // This runs on every normal exit, so the caller's decoded[0] is always set; it is
            // empty when length is not positive.
            outArray[0] = stringBuilder.toString();
        } catch (Throwable thrown) {
            // Every checked or unchecked throwable from the reflective calls leaves this method
            // unchanged, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }



    /**
     * Mutable and fluent: every setter returns this, and the static accessors exist so the outer
     * constructor can read the private fields.
     */
    public final static class TokenBuilder {
        private String value = "";
        /**
         * The default kind leads the constructor to the map path that stores the raw value string.
         */
        private getValue kind = getValue.getValue;
        private String tokenName;
        private String prefix = "";

        public static String getPrefix(TokenBuilder builder) {
            return builder.prefix;
        }

        public static getValue getKind(TokenBuilder builder) {
            return builder.kind;
        }

        public static String getValue(TokenBuilder builder) {
            return builder.value;
        }

        public static String getTokenName(TokenBuilder builder) {
            return builder.tokenName;
        }

        public final TokenBuilder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        /**
         * Hands this builder to the outer constructor, which reads its fields at once; the same
         * builder can be reused to build more tokens.
         */
        public final isTokenNullOrEmpty build() {
            isTokenNullOrEmpty token = new isTokenNullOrEmpty(this, ((byte)0));
            return token;
        }

        public final TokenBuilder setKind(getValue kind) {
            this.kind = kind;
            return this;
        }

        public final TokenBuilder setValue(String value) {
            String safeValue = value != null ? value : "";
            this.value = safeValue;
            return this;
        }

        /**
         * Stored without a null check, so a token built without a name returns null from
         * valueOf().
         */
        public final TokenBuilder setTokenName(String tokenName) {
            this.tokenName = tokenName;
            return this;
        }
    }

}
