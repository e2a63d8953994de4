package com.google.gson;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

/** The JSON writer the app serializes with: [j] opens a writer, [l] writes a value of a type, [m] writes null. */
public final class b_2 {
    public final Gson gson;

    public b_2(Gson gson) {
        this.gson = gson;
    }

    public b_2() {
        this(new Gson());
    }

    public JsonWriter j(Writer writer) throws IOException {
        return gson.newJsonWriter(writer);
    }

    public void l(Object value, Type type, JsonWriter writer) throws IOException {
        try {
            gson.toJson(value, type, writer);
        } catch (JsonIOException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw e;
        }
    }

    public void m(JsonWriter writer) throws IOException {
        writer.nullValue();
        writer.flush();
    }
}
