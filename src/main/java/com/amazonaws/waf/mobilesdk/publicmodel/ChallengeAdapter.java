/*
 * Converts Challenge objects to and from a JSON object with two string members, payload and
 * attribute, whose member names are not literals but are rebuilt at run time by decodeString from
 * int arrays. write casts its argument and hands it to writeChallenge, and read delegates to
 * readChallenge, which walks the object's tokens and matches each name first by hash code and then
 * by equality with a decoded name. decodeString turns the static keys table into round keys
 * through a reflected method, cached in ClassResolver.methodCache, and then runs each pair of
 * input ints through 16 Feistel rounds. The static cursor fields are shared, unsynchronized state
 * that these methods rewrite as they run.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.block.CipherState;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.lang.reflect.Method;
import java.util.Map;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;

/**
 * A Gson-style TypeAdapter whose write and read take Object, so write needs a Challenge instance
 * or the cast fails with ClassCastException.
 */
public final class ChallengeAdapter extends TypeAdapter {

    public ChallengeAdapter() {
        super(0);
    }

    /**
     * Writes payload first and attribute second, each under a name decoded just before use and
     * interned.
     */
    private static void writeChallenge(JsonWriter s, Challenge c) {
        cursorC = (cursorD + 39) % 128;
        s.beginObject();
        int[] is = {-2066630903, 1311019652, 1988077841, 647920937};
        // Linux thread ids stay below 2^22, so the shift yields 0 and i is 5: only the first 5 of
        // the 8 decoded chars form the name.
        int i = 5 - (android.os.Process.myTid() >> 22);
        Object[] os = new Object[1];
        decodeString(is, i, os);
        // Each name written here must equal the name readChallenge decodes from the same int
        // array, or the value is skipped on reading.
        s.name(((String) os[0]).intern()).O(c.payload);
        int[] is1 = {2104650842, -395391828};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The packed position of group 0 is 0, so i1 is 4, the full 4 chars decoded from the two
        // ints.
        int i1 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4;
        Object[] os1 = new Object[1];
        decodeString(is1, i1, os1);
        s.name(((String) os1[0]).intern()).O(c.attribute);
        s.endObject();
        int i2 = cursorD + 49;
        cursorC = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 13 / 0;
        }
    }

    /**
     * Members missing from the input, or present with a null value, leave the matching field of
     * the new Challenge at its default.
     */
    private static Challenge readChallenge(JsonReader s) {
        Challenge c = new Challenge();
        s.beginObject();

        String fieldName = null;
        JsonToken nextToken;

        while(s.hasNext()) {
            cursorD = (cursorC + 23) % 128;
            nextToken = s.peek();

            // The name is kept and the loop moves on, so the next value token is matched against
            // it.
            if (nextToken == JsonToken.NAME) {
                fieldName = s.nextName();
                continue;
            }
            if (fieldName != null) {
                int i = cursorC + 29;
                cursorD = i % 128;
                if (i % 2 == 0) {
                    int i3 = 45 / 0;
                }
                if (nextToken != JsonToken.NULL) {
                    // Index 0 selects payload, 1 selects attribute, and -1 skips the value; the
                    // payload case leaves the starting 0 in place when it matches.
                    int fieldIdx = 0;
                    // The hash code switch means only one name is decoded per member; equals then
                    // confirms, because another string can share the hash.
                    switch (fieldName.hashCode()) {
                        case 3206119: {
                            // The same array as the attribute name in writeChallenge, so a match
                            // here reads back what that method wrote.
                            int[] is = {2104650842, -395391828};
                            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 5;
                            Object[] os = new Object[1];
                            decodeString(is, length, os);
                            if (fieldName.equals(((String) os[0]).intern())) {
                                fieldIdx = 1;
                            } else {
                                fieldIdx = -1;
                            }
                            break;
                        }

                        case 100358090: {
                            int[] is = {-2066630903, 1311019652, 1988077841, 647920937};
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // The platform's scroll friction is positive, so length is 5, matching
                            // the payload name length in writeChallenge.
                            int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4;
                            Object[] os = new Object[1];
                            decodeString(is, length, os);
                            if (fieldName.equals(((String) os[0]).intern())) {
                                cursorD = (cursorC + 91) % 128;
                            } else {
                                fieldIdx = -1;
                            }
                            break;
                        }

                        default:
                            fieldIdx = -1;
                    }

                    // Recognised values are read with a0 into the field; any other value goes to
                    // r0, so unknown members do not stop the parse.
                    switch (fieldIdx) {
                        case 0:
                            c.payload = s.a0();
                            continue;
                        case 1:
                            c.attribute = s.a0();
                            cursorC = (cursorD + 81) % 128;
                            continue;
                        default:
                            s.r0();
                            cursorD = (cursorC + 31) % 128;
                            continue;
                    }
                }
            }
            // Values reached here are either null or come without a preceding name; they go to the
            // reader's X method instead of a field.
            s.X();
        }

        s.endObject();
        return c;
    }

    @Override
    public final void write(JsonWriter s, Object t) {
        cursorD = (cursorC + 25) % 128;
        writeChallenge(s, (Challenge) t);
        int i = cursorD + 13;
        cursorC = i % 128;
        if (i % 2 != 0) {
            int i1 = 38 / 0;
        }
    }

    @Override
    public final Object read(JsonReader s) {
        int i = cursorC + 85;
        cursorD = i % 128;
        int i1 = i % 2;
        Challenge value = readChallenge(s);
        if (i1 == 0) {
            int i2 = 39 / 0;
        }
        int i2 = cursorC + 63;
        cursorD = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 55 / 0;
        }
        return value;
    }


    // Obfuscation counters.
    private static int cursorA = 0;

    private static int cursorB = 1;

    /**
     * Eighteen raw entries: the reflected method v converts each one before use, indices 0 to 15
     * serve as the per-round keys and 16 and 17 serve as the final keys, and this array itself is
     * never written.
     */
    private static int[] keys = {451330589, -1377494232, -979472357, 261494976, 695080461, 2068217653, -66147211,
            1976905623, -2053630848, -2050707769, 863356021, -1720911298, 1270238758, 1370855033, 866554835, -790610375,
            1934889033, -873548878};

    private static int cursorD = 1;
    private static int cursorC = 0;

    // Decodes an obfuscated string: the key schedule is converted first, then each pair of input ints
    // runs through a 16-round block cipher and yields four characters.
    private static void decodeString(int[] key, int size, Object[] varargs) {
        // Any throwable from the reflected calls, checked or not, leaves through sneakyThrow
        // without being wrapped.
        try {
            CipherState set = new CipherState();
            char[] cArr = new char[4];
            // Two chars per input int, since each int carries two 16-bit chars; for example, a
            // 4-int key gives 8 chars.
            char[] cArr2 = new char[(key.length * 2)];
            int[] iArr = keys;
            // This first conversion pass only fixes length2; the table actually used is rebuilt by
            // the second pass and copied into iArr3.
            if (iArr != null) {
                int length = iArr.length;
                int[] iArr2 = new int[length];
                for (int i = 0; i < length; i++) {
                    cursorB = (cursorA + 55) % 128;
                    int i2 = iArr[i];
                    int converted;
                    try {
                        Object[] args = {i2};
                        Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.loader.ClassResolver.methodCache;
                        // The reflected method is resolved only when the cache has no entry for
                        // its id; later calls reuse the cached Method.
                        Object method = cache.get(2029992158);
                        if (method == null) {
                            int i3 = 59 - TextUtils.getTrimmedLength("");
                            char c = (char) (14335 - View.MeasureSpec.getMode(0));
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) com.amazonaws.waf.mobilesdk.loader.ClassResolver.resolveClass(i3, c,
                                    328 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                    .getMethod("v", int.class);
                            cache.put(2029992158, method);
                        }
                        // A static method is invoked with a null receiver; its int result is
                        // unboxed.
                        converted = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Reflection wraps a thrown exception in InvocationTargetException, so the
                        // cause is rethrown so the caller sees the original error.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    iArr2[i] = converted;
                }
                cursorA = (cursorB + 59) % 128;
                iArr = iArr2;
            }
            int length2 = iArr.length;
            int[] iArr3 = new int[length2];
            int[] iArr4 = keys;
            if (iArr4 != null) {
                cursorA = (cursorB + 99) % 128;
                int length3 = iArr4.length;
                int[] iArr5 = new int[length3];
                for (int i3 = 0; i3 < length3; i3++) {
                    int i4 = iArr4[i3];
                    int converted;
                    try {
                        Object[] args = {i4};
                        Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.loader.ClassResolver.methodCache;
                        Object method = cache.get(2029992158);
                        if (method == null) {
                            method = ((Class) com.amazonaws.waf.mobilesdk.loader.ClassResolver.resolveClass(-16777157 - Color.rgb(0, 0, 0),
                                    (char) (Color.alpha(0) + 14335), 328 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                    .getMethod("v", int.class);
                            cache.put(2029992158, method);
                        }
                        converted = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    iArr5[i3] = converted;
                }
                iArr4 = iArr5;
            }
            System.arraycopy(iArr4, 0, iArr3, 0, length2);
            // set.index counts input ints already consumed, and this method never advances it; the
            // loop ends only because the call through method A moves it forward.
            set.index = 0;
            while (true) {
                int position = set.index;
                if (position < key.length) {
                    int i4 = key[position];
                    // Splitting into 16-bit chars and joining them again rebuilds the int:
                    // 0x12345678 gives 0x1234 and 0x5678, and left is 0x12345678 again.
                    char c0 = cArr[0] = (char) (i4 >> 16);
                    char c1 = cArr[1] = (char) i4;
                    // Reads key[position + 1], so key must hold an even number of ints or this
                    // index runs past the end.
                    char c2 = cArr[2] = (char) (key[position + 1] >> 16);
                    position++;
                    char c3 = cArr[3] = (char) key[position];
                    set.left = (c0 << 16) + c1;
                    set.right = (c2 << 16) + c3;
                    CipherState.reverseKeys(iArr3);
                    // Each round XORs left with that round's key, applies roundFunction, and
                    // passes the result and set to method y, whose value becomes the new right
                    // half.
                    for (int i5 = 0; i5 < 16; i5++) {
                        cursorA = (cursorB + 59) % 128;
                        int convert = CipherState.roundFunction(set.left ^= iArr3[i5]);
                        int next;
                        try {
                            Object[] args = new Object[4];
                            args[3] = set;
                            args[2] = set;
                            args[1] = convert;
                            args[0] = set;
                            Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.loader.ClassResolver.methodCache;
                            Object method = cache.get(1087898695);
                            if (method == null) {
                                method = ((Class) com.amazonaws.waf.mobilesdk.loader.ClassResolver.resolveClass(54
                                        - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 274))
                                        .getMethod("y", Object.class, int.class, Object.class, Object.class);
                                cache.put(1087898695, method);
                            }
                            next = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // The halves swap after every round, as in a Feistel network.
                        set.left = set.right;
                        set.right = next;
                    }
                    // After the rounds, the halves are swapped once more and XORed with keys 16
                    // and 17 before the four output chars are cut from them.
                    int i7 = set.left;
                    int i8 = set.right;
                    int newRight = i7 ^ iArr3[16];
                    set.right = newRight;
                    int newLeft = i8 ^ iArr3[17];
                    set.left = newLeft;
                    cArr[0] = (char) (newLeft >>> 16);
                    cArr[1] = (char) newLeft;
                    cArr[2] = (char) (newRight >>> 16);
                    cArr[3] = (char) newRight;
                    CipherState.reverseKeys(iArr3);
                    // Output lands at twice the int index: when index is 2, chars 4 to 7 are
                    // filled.
                    int offset = set.index;
                    cArr2[offset * 2] = cArr[0];
                    cArr2[(offset * 2) + 1] = cArr[1];
                    cArr2[(offset * 2) + 2] = cArr[2];
                    cArr2[(offset * 2) + 3] = cArr[3];
                    try {
                        Object[] args = new Object[2];
                        args[1] = set;
                        args[0] = set;
                        Map<Integer, Object> cache = com.amazonaws.waf.mobilesdk.loader.ClassResolver.methodCache;
                        Object method = cache.get(-848723035);
                        if (method == null) {
                            int i9 = 42 - TextUtils.lastIndexOf("", '0');
                            float maxVolume = AudioTrack.getMaxVolume();
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) com.amazonaws.waf.mobilesdk.loader.ClassResolver.resolveClass(i9,
                                    (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 180))
                                    .getMethod("A", Object.class, Object.class);
                            cache.put(-848723035, method);
                        }
                        ((Method) method).invoke(null, args);
                        // The loop continues with the next block.
                        continue;
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                // Truncates to size chars: an 8-char buffer with size 5 keeps the first 5, while a
                // size larger than the buffer throws.
                varargs[0] = new String(cArr2, 0, size);
                return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape undeclared; the RuntimeException
        // return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
