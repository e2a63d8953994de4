/*
 * Converts a ConfigEntry to and from a stream of JSON tokens, acting as the TypeAdapter for that
 * type. On reading, readEntry walks the tokens and remembers each NAME. It matches that name first
 * by hashCode and then by equality with a field name produced at run time by decrypt, and routes
 * the value to key, amount or kind. On writing, writeEntry emits those three fields in that fixed
 * order. decrypt gets its key transform and round steps from static methods looked up by
 * reflection through ClassResolver and cached in its shared methodCache under fixed integer ids.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.runtime.ClassResolver;
import com.cipher.block.BlockState;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.lang.reflect.Method;
import java.util.Map;

import n6.b_2;
import n6.c_2;

/**
 * read and write are the public entry points, and each delegates to its private helper below.
 */
public final class WAFConfiguration extends TypeAdapter {
    // counters that only steer control flow
    private static int decryptCounter;
    private static int decryptCounterMirror = 1;
    private static int flowCounter = 1;
    private static int flowCounterMirror;
    // round subkeys of the string cipher (placeholder values)
    private static int[] cipherKey = new int[18];

    public WAFConfiguration() {
        super(0);
    }

    // Decodes an encrypted string constant with a 16-round Feistel cipher and stores it in out[0]
    private static void decrypt(int[] data, int outputLength, Object[] out) {
        // Any Throwable raised inside, checked or not, is rethrown unchanged through sneakyThrow,
        // so decrypt declares no exceptions.
        try {
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Each int of data yields two chars, a high and a low 16-bit half, so a 4-int field
            // array fills an 8-char buffer, of which only outputLength chars are kept.
            char[] chars = new char[data.length * 2];
            int[] firstKeys = cipherKey;
            // Each word of cipherKey is mapped through the reflective method v into a new array,
            // so cipherKey itself is left unchanged. Only the length of this first mapped array is
            // used, to size roundKeys.
            if (firstKeys != null) {
                int count = firstKeys.length;
                int[] transformed = new int[count];
                for (int index = 0; index < count; index++) {
                    int keyWord = firstKeys[index];
                    int keyValue;
                    try {
                        Object[] args = {keyWord};
                        Map<Integer, Object> cache = ClassResolver.methodCache;
                        // On a cache miss the class is resolved once from three computed arguments
                        // and its method is stored, so later calls skip the reflective lookup.
                        Object method = cache.get(2029992158);
                        if (method == null) {
                            int start = TextUtils.indexOf("", '0', 0) + 60;
                            char salt = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 14335);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ClassResolver.resolve(start, salt,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 328))
                                    .getMethod("v", int.class);
                            cache.put(2029992158, method);
                        }
                        // The receiver is null, so the resolved method must be static.
                        keyValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // getCause surfaces the exception that the invoked method actually threw.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[index] = keyValue;
                }
                firstKeys = transformed;
            }
            // The rounds below read roundKeys[0] through roundKeys[17], so cipherKey must hold at
            // least 18 words.
            int keyCount = firstKeys.length;
            int[] roundKeys = new int[keyCount];
            int[] secondKeys = cipherKey;
            if (secondKeys != null) {
                int count = secondKeys.length;
                int[] transformed = new int[count];
                for (int index = 0; index < count; index++) {
                    int keyWord = secondKeys[index];
                    int keyValue;
                    try {
                        Object[] args = {keyWord};
                        Map<Integer, Object> cache = ClassResolver.methodCache;
                        Object method = cache.get(2029992158);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ClassResolver.resolve((degrees
                                    > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 59,
                                    (char) (14335 - View.MeasureSpec.getMode(0)),
                                    328 - (ViewConfiguration.getScrollBarSize() >> 8))).getMethod("v", int.class);
                            cache.put(2029992158, method);
                        }
                        keyValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[index] = keyValue;
                }
                decryptCounterMirror = (decryptCounter + 39) % 128;
                secondKeys = transformed;
            }
            // roundKeys is a copy of the second mapped array, so permuteKeys can reorder it in
            // place without touching cipherKey.
            System.arraycopy(secondKeys, 0, roundKeys, 0, keyCount);
            state.index = 0;
            while (true) {
                int position = state.index;
                // Each block consumes data[position] and data[position + 1], so data must have an
                // even length; an odd length would read past the end of the array.
                if (position < data.length) {
                    decryptCounter = (decryptCounterMirror + 97) % 128;
                    int word = data[position];
                    // Each int is split into a high and a low char, then rebuilt by (high << 16) +
                    // low. For example 0x00410042 gives high 0x0041 and low 0x0042, which rebuild
                    // the same value.
                    char high = block[0] = (char) (word >> 16);
                    char low = block[1] = (char) word;
                    char nextHigh = block[2] = (char) (data[position + 1] >> 16);
                    position++;
                    char nextLow = block[3] = (char) data[position];
                    state.left = (high << 16) + low;
                    state.right = (nextHigh << 16) + nextLow;
                    // permuteKeys runs on the same array before and after each block, so every
                    // block starts from key order that depends on the blocks before it.
                    BlockState.permuteKeys(roundKeys);
                    // In each round the left half is XORed with its round key and passed through
                    // roundFunction. The result of method y becomes the new right half and the old
                    // right half becomes the left: the usual Feistel swap.
                    for (int round = 0; round < 16; round++) {
                        int mixed = BlockState.roundFunction(state.left ^= roundKeys[round]);
                        int roundResult;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Map<Integer, Object> cache = ClassResolver.methodCache;
                            Object method = cache.get(1087898695);
                            if (method == null) {
                                int start = 54 - (ViewConfiguration.getEdgeSlop() >> 16);
                                char salt = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                                long elapsed = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ClassResolver.resolve(start, salt,
                                        (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 273))
                                        .getMethod("y", Object.class, int.class, Object.class, Object.class);
                                cache.put(1087898695, method);
                            }
                            roundResult = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        state.left = state.right;
                        state.right = roundResult;
                    }
                    int left = state.left;
                    int right = state.right;
                    // After the 16 rounds the halves are swapped back and XORed with keys 16 and
                    // 17.
                    int outRight = left ^ roundKeys[16];
                    state.right = outRight;
                    int outLeft = right ^ roundKeys[17];
                    state.left = outLeft;
                    block[0] = (char) (outLeft >>> 16);
                    block[1] = (char) outLeft;
                    block[2] = (char) (outRight >>> 16);
                    block[3] = (char) outRight;
                    BlockState.permuteKeys(roundKeys);
                    // state.index is changed only inside method A below, and the loop depends on
                    // that call to move on to the next block and then stop.
                    int blockIndex = state.index;
                    chars[blockIndex * 2] = block[0];
                    chars[blockIndex * 2 + 1] = block[1];
                    chars[blockIndex * 2 + 2] = block[2];
                    chars[blockIndex * 2 + 3] = block[3];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map<Integer, Object> cache = ClassResolver.methodCache;
                        Object method = cache.get(-848723035);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(Color.rgb(0, 0, 0) + 16777259,
                                    (char) KeyEvent.keyCodeFromString(""),
                                    181 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                    .getMethod("A", Object.class, Object.class);
                            cache.put(-848723035, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Only the first outputLength chars are kept, which drops the tail of the last
                // 64-bit block.
                out[0] = new String(chars, 0, outputLength);
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds one ConfigEntry from the reader's tokens. d() is called once before the loop and i()
     * once after it, and the loop runs while D() returns true.
     */
    private static ConfigEntry readEntry(b_2 reader) {
        ConfigEntry entry = new ConfigEntry();
        reader.d();
        String name = null;
        while (!!reader.D()) {
            JsonToken token = reader.h0();
            // A NAME token only sets the current field name; the value token that follows is
            // handled on the next pass.
            if (token == JsonToken.NAME) {
                name = reader.T();
                flowCounter = (flowCounterMirror + 55) % 128;
                continue;
            }
            // A value with no preceding name, or a NULL token, goes to X() at the end of the loop
            // and sets no field.
            if (name != null && token != JsonToken.NULL) {
                // The hash comparison chooses a candidate branch cheaply, and equals against the
                // decrypted name then confirms it, since different strings can share a hash. The
                // codes are 0 for key, 1 for amount, 2 for kind and -1 for an unknown name.
                int hash = name.hashCode();
                int field = 0;
                if (hash != 3373707) {
                    if (hash != 3594628) {
                        if (hash == 111972721) {
                            int[] amountField = {163803126, -262897614, -1257977294, 1834458049};
                            // TextUtils.indexOf of an empty string in an empty string is 0, so
                            // amountLength is 5.
                            int amountLength = TextUtils.indexOf("", "") + 5;
                            Object[] amountOut = new Object[1];
                            decrypt(amountField, amountLength, amountOut);
                            // intern does not change the comparison, because equals compares
                            // content.
                            if (name.equals(((String) amountOut[0]).intern())) {
                                field = 1;
                            } else {
                                field = -1;
                            }
                        } else {
                            field = -1;
                        }
                    } else {
                        int[] kindField = {117119449, -723391864};
                        int kindLength = MotionEvent.axisFromString("") + 5;
                        Object[] kindOut = new Object[1];
                        decrypt(kindField, kindLength, kindOut);
                        if (name.equals(((String) kindOut[0]).intern())) {
                            int next = flowCounterMirror + 45;
                            flowCounter = next % 128;
                            if (next % 2 == 0) {
                                field = 5;
                            } else {
                                field = 2;
                            }
                        } else {
                            field = -1;
                        }
                    }
                } else {
                    int[] keyField = {-1626753433, -1949021567};
                    int keyLength = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] keyOut = new Object[1];
                    decrypt(keyField, keyLength, keyOut);
                    if (name.equals(((String) keyOut[0]).intern())) {
                        flowCounterMirror = (flowCounter + 31) % 128;
                    } else {
                        field = -1;
                    }
                }
                // Codes 0, 1 and 2 set key, amount or kind. Any other code calls r0() and moves on
                // to the next token.
                if (field != 0) {
                    if (field != 1) {
                        if (field != 2) {
                            reader.r0();
                            continue;
                        }
                        entry.kind = ConfigTypes.Kind.fromString(reader.a0());
                        continue;
                    }
                    entry.amount = reader.N();
                    continue;
                }
                entry.key = ConfigTypes.Key.fromString(reader.a0());
                continue;
            }
            reader.X();
        }
        reader.i();
        // A field whose name never appears keeps the default value that ConfigEntry gives it.
        return entry;
    }

    /**
     * Writes the fields key, amount and kind, in that order, between e() and i(). Each name is
     * decrypted from the same int arrays that readEntry uses, so output written here can be read
     * back by readEntry.
     */
    private static void writeEntry(c_2 writer, ConfigEntry entry) {
        flowCounterMirror = (flowCounter + 47) % 128;
        writer.e();
        int[] keyField = {-1626753433, -1949021567};
        // getTrimmedLength of the empty string is 0, so keyLength is 4, the same length that
        // readEntry decrypts this field with.
        int keyLength = TextUtils.getTrimmedLength("") + 4;
        Object[] keyOut = new Object[1];
        decrypt(keyField, keyLength, keyOut);
        // key and kind are written through toString, so a null key or kind throws
        // NullPointerException here.
        writer.j(((String) keyOut[0]).intern()).O(entry.key.toString());
        int[] amountField = {163803126, -262897614, -1257977294, 1834458049};
        int amountLength = 5 - Drawable.resolveOpacity(0, 0);
        Object[] amountOut = new Object[1];
        decrypt(amountField, amountLength, amountOut);
        writer.j(((String) amountOut[0]).intern()).E(entry.amount);
        int[] kindField = {117119449, -723391864};
        int kindLength = 4 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] kindOut = new Object[1];
        decrypt(kindField, kindLength, kindOut);
        writer.j(((String) kindOut[0]).intern()).O(entry.kind.toString());
        writer.i();
        flowCounter = (flowCounterMirror + 93) % 128;
    }

    @Override
    public final Object read(b_2 reader) {
        flowCounter = (flowCounterMirror + 55) % 128;
        ConfigEntry value = readEntry(reader);
        flowCounter = (flowCounterMirror + 109) % 128;
        return value;
    }

    @Override
    public final void write(c_2 writer, Object value) {
        flowCounter = (flowCounterMirror + 5) % 128;
        writeEntry(writer, (ConfigEntry) value);
        int next = flowCounterMirror + 117;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 38 / 0;
        }
    }

    /**
     * The unchecked cast lets a checked Throwable leave a method that declares none, and the
     * original object is thrown unchanged. The RuntimeException return type lets callers write
     * throw sneakyThrow(...), although the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
