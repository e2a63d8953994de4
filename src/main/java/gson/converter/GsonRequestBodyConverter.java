package gson.converter;

import network.Converter;

import http.MediaType;
import app.net.http.RequestBody;

import util.EligibilityChecker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import bytes.Buffer;

import streams.OutputStreamAdapter;

import json.JsonWriter;

public final class GsonRequestBodyConverter implements Converter {

    public static final MediaType MEDIA_TYPE;

    public final TypeAdapter adapter;

    public final Gson gson;

    @Override
    public final Object convert(Object value) {
        // Serialises into memory as UTF-8, matching the charset declared in MEDIA_TYPE.
        Buffer obj = new Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new OutputStreamAdapter(obj, 1), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(outputStreamWriter);
        adapter.write(jsonWriter, value);
        // Closing flushes the writer, so reading the buffer before this could miss bytes.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, obj.readBytes(obj.size));
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    static {
        Pattern pattern = MediaType.PATTERN;
        // Parsed once when the class loads and shared by every request.
        MEDIA_TYPE = EligibilityChecker.parseMediaType("application/json; charset=UTF-8");
    }

}
