package com.amazonaws.waf.mobilesdk.publicmodel;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.loader.ClassResolver;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.strings.decoder.DecoderState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

public final class SignedPayloadTypeAdapter extends TypeAdapter {
    // Counters that drive the opaque branch conditions of the string decoder.
    private static int decodeCursor;
    private static int decodeStep = 1;
    private static long decodeKey = -4393519622928163551L;
    // Counters that drive the opaque branch conditions of the adapter methods.
    private static int flowState;
    private static int flowCounter = 1;
    private Gson gson;

    public SignedPayloadTypeAdapter(Gson gson) {
        super();
        this.gson = gson;
    }

    private SignedPayload readPayload(JsonReader reader) throws IOException {
        SignedPayload result = new SignedPayload();
        reader.beginObject();
        String name = null;
        while (reader.hasNext()) {
            JsonToken token = reader.peek();
            if (token == JsonToken.NAME) {
                name = reader.nextName();
                continue;
            }
            if (name != null && token != JsonToken.NULL) {
                int hashCode = name.hashCode();
                int field = 0;
                switch (hashCode) {
                    case 603197846:
                        {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int key = 20011 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            Object[] decoded = new Object[1];
                            decode("", key, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                field = 2;
                                break;
                            }
                            field = -1;
                            break;
                        }
                    case 1402633315:
                        {
                            int key = KeyEvent.getDeadChar(0, 0) + 63029;
                            Object[] decoded = new Object[1];
                            decode("", key, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                break;
                            }
                            field = -1;
                            break;
                        }
                    case 1536908355:
                        {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int key = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 24438;
                            Object[] decoded = new Object[1];
                            decode("", key, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                int next = flowCounter + 23;
                                int state = next % 128;
                                flowState = state;
                                if (next % 2 != 0) {
                                    field = 4;
                                } else {
                                    field = 3;
                                }
                                state += 15;
                                flowCounter = state % 128;
                                break;
                            }
                            field = -1;
                            break;
                        }
                    case 1829500859:
                        {
                            int key = 30241 - Color.red(0);
                            Object[] decoded = new Object[1];
                            decode("", key, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                flowState = (flowCounter + 95) % 128;
                                field = 1;
                                break;
                            }
                            field = -1;
                            break;
                        }
                    default:
                        field = -1;
                        break;
                }
                if (field != 0) {
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                reader.skipValue();
                                continue;
                            }
                            result.text = reader.nextString();
                            continue;
                        }
                        result.kind = Models.Kind.fromString(reader.nextString());
                        continue;
                    }
                    result.number = reader.nextLong();
                    continue;
                }
                result.signedInput = (SignedInput) gson.getAdapter(SignedInput.class).read(reader);
                continue;
            }
            reader.nextNull();
        }
        reader.endObject();
        return result;
    }

    /**
     * Decodes an obfuscated string with reflectively loaded helpers and stores the result in out[0].
     */
    private static void decode(String encoded, int seed, Object[] out) {
        try {
            int step = decodeStep + 1;
            decodeCursor = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecoderState state = new DecoderState();
            state.seed = seed;
            int length = chars.length;
            long[] codes = new long[length];
            state.index = 0;
            while (true) {
                int index = state.index;
                if (index < chars.length) {
                    int branch = decodeCursor + 27;
                    decodeStep = branch % 128;
                    if (branch % 2 == 0) {
                        char c = chars[index];
                        Map<Integer, Object> cache;
                        long code;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) c;
                            cache = ClassResolver.methodCache;
                            Object method = cache.get(1208640641);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolve(67
                                        - TextUtils.indexOf("", '0', 0), (char) TextUtils.getTrimmedLength(""),
                                        ImageFormat.getBitsPerPixel(0) + 388))
                                        .getMethod("", int.class, Object.class, Object.class);
                                cache.put(1208640641, method);
                            }
                            code = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        codes[index] = code * (decodeKey | 0x10cb8ae96c501b64L);
                        // Advances state.index.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = cache.get(584434631);
                            if (method == null) {
                                int classKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 44;
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ClassResolver.resolve(classKey,
                                        (char) (12658 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        -1 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(584434631, method);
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
                    char c = chars[index];
                    Map<Integer, Object> cache;
                    long code;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        cache = ClassResolver.methodCache;
                        Object method = cache.get(1208640641);
                        if (method == null) {
                            int classKey = 68 - TextUtils.getCapsMode("", 0, 0);
                            char classChar = (char) (MotionEvent.axisFromString("") + 1);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ClassResolver.resolve(classKey, classChar,
                                    388 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            cache.put(1208640641, method);
                        }
                        code = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    codes[index] = code ^ (decodeKey ^ 0x10cb8ae96c501b64L);
                    // Advances state.index.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(584434631);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(44
                                    - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (char) (12656 - TextUtils.indexOf("", '0', 0, 0)),
                                    ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(584434631, method);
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
                char[] decodedChars = new char[length];
                state.index = 0;
                while (true) {
                    int position = state.index;
                    if (position < chars.length) {
                        decodedChars[position] = (char) (int) codes[position];
                        // Advances state.index.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map<Integer, Object> cache = ClassResolver.methodCache;
                            Object method = cache.get(584434631);
                            if (method == null) {
                                int classKey = 44 - Color.blue(0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ClassResolver.resolve(classKey,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 12656),
                                        TextUtils.getCapsMode("", 0, 0))).getMethod("", Object.class, Object.class);
                                cache.put(584434631, method);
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
                    out[0] = new String(decodedChars);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void writePayload(JsonWriter writer, SignedPayload payload) throws IOException {
        flowCounter = (flowState + 93) % 128;
        writer.beginObject();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int key = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 63029;
        Object[] decoded = new Object[1];
        decode("", key, decoded);
        writer.name(((String) decoded[0]).intern());
        gson.getAdapter(SignedInput.class).write(writer, payload.signedInput);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int key1 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 30242;
        Object[] decoded1 = new Object[1];
        decode("", key1, decoded1);
        writer.name(((String) decoded1[0]).intern()).value(payload.number);
        float maxVolume = AudioTrack.getMaxVolume();
        int key2 = 20012 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] decoded2 = new Object[1];
        decode("", key2, decoded2);
        writer.name(((String) decoded2[0]).intern()).value(payload.kind.toString());
        int key3 = 24439 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] decoded3 = new Object[1];
        decode("", key3, decoded3);
        writer.name(((String) decoded3[0]).intern()).value(payload.text);
        writer.endObject();
        int next = flowCounter + 13;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 38 / 0;
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        flowCounter = (flowState + 81) % 128;
        SignedPayload payload = readPayload(reader);
        int next = flowCounter + 101;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return payload;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        flowState = (flowCounter + 15) % 128;
        writePayload(writer, (SignedPayload) value);
        flowState = (flowCounter + 31) % 128;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
