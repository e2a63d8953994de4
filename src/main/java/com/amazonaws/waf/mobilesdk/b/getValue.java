/*
 * Wraps one string value with value-based equals and hashCode, and a toString that puts that value
 * between a prefix and a suffix recovered at call time by the private routine a. That routine
 * turns a table of packed ints into chars using an 18-entry key table and a 16-round block loop.
 * It hands key decoding, each round step and the per-block step to methods found by reflection and
 * cached in a shared map. The static counters are updated as the methods run, and hashCode's null
 * case takes its result from one of them.
 */
package com.amazonaws.waf.mobilesdk.b;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.cipher.block.BlockState;

import java.lang.reflect.Method;
import java.util.Map;

public final class getValue {
    // Counters that only drive the obfuscated control flow.
    private static int WAFToken_2 = 0;
    private static int values = 1;
    /**
     * Key table of 18 entries. a decodes each entry through the reflective v call before use. The
     * round loop then reads subkeys 0 through 17, so the table needs at least 18 entries.
     */
    private static int[] getValue = {922743543, -1561051970, 1255122579, -1502522905, -458748165, 1327598558, 1076482245, 43398569, -833628344, -2023252543, -840005292, 1323908167, 7549051, -1577306780, -389706261, 518632599, 650921323, -956571948};
    /**
     * $11 is never reassigned, so $11 + 37 in a is always 38 and the even branch there is the one
     * taken.
     */
    private static int $11 = 1;
    private static int $10;
    /**
     * Set once by the constructor and read back through getValue().
     */
    private final String valueOf;

    public getValue(String value) {
        this.valueOf = value;
    }

    // Decrypts the packed block data into a string of the given length; the keys and
    // round steps are resolved reflectively.
    private static void a(int[] data, int length, Object[] result) {
        // Any Throwable from the steps below, checked or not, reaches the outer catch and is
        // rethrown unchanged through rethrowUnchecked, which is why a declares no exceptions.
        try {
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Each int yields two chars, so output holds data.length * 2 chars; the length
            // argument must not exceed that, since the result is cut from this array.
            char[] output = new char[data.length * 2];
            int[] firstKeys = getValue;
            if (firstKeys != null) {
                int count = firstKeys.length;
                int[] decoded = new int[count];
                // This first pass decodes every key, but afterwards only its length is used, as
                // keyCount.
                for (int k = 0; k < count; k++) {
                    int key = firstKeys[k];
                    int decodedKey;
                    try {
                        Object[] args = {key};
                        // Reflective Method objects are cached in a shared map under fixed integer
                        // keys, so getMethod runs only on a cache miss and later calls reuse the
                        // stored Method.
                        Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.d.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                        Object cached = cache.get(2029992158);
                        if (cached == null) {
                            cached = ((Class<?>) com.amazonaws.waf.mobilesdk.d.WAFToken.SDKError(View.MeasureSpec.getSize(0)
                                    + 59, (char) (14335 - TextUtils.getOffsetAfter("", 0)),
                                    Drawable.resolveOpacity(0, 0) + 328)).getMethod("v", int.class);
                            cache.put(2029992158, cached);
                        }
                        decodedKey = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable error) {
                        // invoke wraps a failure inside the target in InvocationTargetException,
                        // so the cause is rethrown when present and the error itself otherwise.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    decoded[k] = decodedKey;
                }
                firstKeys = decoded;
            }
            int keyCount = firstKeys.length;
            int[] subkeys = new int[keyCount];
            int[] keys = getValue;
            if (keys != null) {
                // With $11 fixed at 1, counter is 38 here, so $10 becomes 38, decoding starts at k
                // = 0 and every entry of decoded is filled.
                int counter = $11 + 37;
                $10 = counter % 128;
                int count;
                int[] decoded;
                int k;
                if (counter % 2 != 0) {
                    count = keys.length;
                    decoded = new int[count];
                    k = 1;
                } else {
                    count = keys.length;
                    decoded = new int[count];
                    k = 0;
                }
                for (; k < count; k++) {
                    int key = keys[k];
                    int decodedKey;
                    try {
                        Object[] args = {key};
                        Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.d.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                        Object cached = cache.get(2029992158);
                        if (cached == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            cached = ((Class<?>) com.amazonaws.waf.mobilesdk.d.WAFToken.SDKError(59
                                    - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (char) (TextUtils.indexOf("", "", 0, 0) + 14335),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 328)).getMethod("v", int.class);
                            cache.put(2029992158, cached);
                        }
                        decodedKey = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    decoded[k] = decodedKey;
                }
                keys = decoded;
            }
            // The first keyCount decoded keys, 18 here, are copied into subkeys, the array that
            // the rounds read and that toggleKeyOrder receives.
            System.arraycopy(keys, 0, subkeys, 0, keyCount);
            state.index = 0;
            // The loop body itself never assigns state.index; the loop can end only through the
            // calls that receive state, such as the reflective A call at the end of each pass.
            while (state.index < data.length) {
                int index = state.index;
                $10 = ($11 + 49) % 128;
                int first = data[index];
                // Each block is two ints split into four 16-bit chars. For example, first =
                // 0x00010002 gives c0 = 1 and c1 = 2, and (c0 << 16) + c1 rebuilds 0x00010002 for
                // left.
                char c0 = block[0] = (char) (first >> 16);
                char c1 = block[1] = (char) first;
                char c2 = block[2] = (char) (data[index + 1] >> 16);
                char c3 = block[3] = (char) data[index + 1];
                state.left = (c0 << 16) + c1;
                state.right = (c2 << 16) + c3;
                // Called once before the rounds and once after the block is rebuilt, both times on
                // the same subkeys array.
                BlockState.toggleKeyOrder(subkeys);
                $10 = ($11 + 45) % 128;
                // In each of the 16 rounds, left is XORed with subkeys[round] and passed through
                // roundFunction, the reflective y call yields the new right, and the old right
                // becomes left.
                for (int round = 0; round < 16; round++) {
                    int mixed = BlockState.roundFunction(state.left ^= subkeys[round]);
                    int roundResult;
                    try {
                        Object[] args = {state, mixed, state, state};
                        Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.d.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                        Object cached = cache.get(1087898695);
                        if (cached == null) {
                            int classIndex = AndroidCharacter.getMirror('0') + 6;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            cached = ((Class<?>) com.amazonaws.waf.mobilesdk.d.WAFToken.SDKError(classIndex,
                                    (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    TextUtils.indexOf("", '0') + 275))
                                    .getMethod("y", Object.class, int.class, Object.class, Object.class);
                            cache.put(1087898695, cached);
                        }
                        roundResult = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    state.left = state.right;
                    state.right = roundResult;
                }
                int left = state.left;
                int right = state.right;
                // After the rounds, the halves swap places and are XORed with subkeys[16] and
                // subkeys[17], the last two of the 18 keys.
                int newRight = left ^ subkeys[16];
                state.right = newRight;
                int newLeft = right ^ subkeys[17];
                state.left = newLeft;
                // >>> 16 and the char casts split each 32-bit half back into its high and low 16
                // bits.
                block[0] = (char) (newLeft >>> 16);
                block[1] = (char) newLeft;
                block[2] = (char) (newRight >>> 16);
                block[3] = (char) newRight;
                BlockState.toggleKeyOrder(subkeys);
                int position = state.index;
                // The four chars go to output starting at state.index * 2. Reading data[index + 1]
                // and these writes need the index to stay within data.
                output[position * 2] = block[0];
                output[position * 2 + 1] = block[1];
                output[position * 2 + 2] = block[2];
                output[position * 2 + 3] = block[3];
                try {
                    Object[] args = {state, state};
                    Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.d.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                    Object cached = cache.get(-848723035);
                    if (cached == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        cached = ((Class<?>) com.amazonaws.waf.mobilesdk.d.WAFToken.SDKError(44
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) (ViewConfiguration.getTouchSlop() >> 8),
                                181 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                .getMethod("A", Object.class, Object.class);
                        cache.put(-848723035, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars become the result and the remaining decoded chars are
            // dropped. For example, a 2-int table yields 4 chars and a length of 1 keeps one.
            result[0] = new String(output, 0, length);
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Throws the given error through an unchecked type parameter, so checked exceptions can leave
     * methods that declare none. It never returns; the RuntimeException return type lets callers
     * write throw rethrowUnchecked(error).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws T {
        throw ((T) error);
      }

    @Override
    public final boolean equals(Object obj) {
        int counter = (WAFToken_2 + 31) % 128;
        values = counter;
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so null and objects of other classes are unequal.
        if (!(obj instanceof getValue)) {
            counter += 61;
            WAFToken_2 = counter % 128;
            return false;
        }
        getValue other = (getValue) obj;
        String value = getValue();
        String value2 = other.getValue();
        // Values are compared null-safely: two nulls are equal, and otherwise String.equals
        // decides.
        if (value == null) {
            if (value2 == null) {
                return true;
            }
            WAFToken_2 = (values + 53) % 128;
        } else if (value.equals(value2)) {
            return true;
        }
        return false;
    }
    public final String getValue() {
        int counter = WAFToken_2 + 91;
        int next = counter % 128;
        values = next;
        if (counter % 2 == 0) {
            throw null;
        }
        String valueOf = this.valueOf;
        next += 25;
        WAFToken_2 = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return valueOf;
    }

    @Override
    public final int hashCode() {
        String value = getValue();
        int hash;
        // A null value hashes to 42 or 43 depending on the parity of WAFToken_2 + 67, so the
        // result is 101 or 102. A non-null value adds 59 to its hash, e.g. "a" (97) gives 156.
        if (value == null) {
            int counter = WAFToken_2 + 67;
            values = counter % 128;
            hash = counter % 2 == 0 ? 42 : 43;
        } else {
            hash = value.hashCode();
            WAFToken_2 = (values + 79) % 128;
        }
        return 59 + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Twelve ints decode to 24 chars; Color.green(0) is 0, so prefixLength is 24 and the whole
        // decoded output becomes the prefix.
        int[] prefixData = {744040609, 1673276298, 1723999835, -956664558, 1929837876, -53376344, 73281529, -1025422479, 1723999835, -956664558, -65699111, 100180831};
        int prefixLength = 24 - Color.green(0);
        Object[] prefix = new Object[1];
        a(prefixData, prefixLength, prefix);
        StringBuilder append = sb.append(((String) prefix[0]).intern()).append(getValue());
        // Two ints decode to 4 chars; Color.blue(0) is 0, so suffixLength is 1 and only the first
        // char becomes the suffix.
        int[] suffixData = {-481052034, -490229444};
        int suffixLength = 1 - Color.blue(0);
        Object[] suffix = new Object[1];
        a(suffixData, suffixLength, suffix);
        String text = append.append(((String) suffix[0]).intern()).toString();
        values = (WAFToken_2 + 61) % 128;
        return text;
    }
}
