/*
 * Serializes a value with the given TypeAdapter into UTF-8 JSON held in an in-memory okio Buffer,
 * then wraps the bytes in an OkHttp RequestBody typed application/json.
 */
package gson.converter;

import retrofit2.Converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okio.Buffer;

import com.google.gson.stream.JsonWriter;

public final class GsonRequestBodyConverter implements Converter {

    public static final MediaType MEDIA_TYPE;

    public final TypeAdapter adapter;

    public final Gson gson;

    @Override
    public final Object convert(Object value) throws java.io.IOException {
        Buffer obj = new Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(obj.outputStream(), StandardCharsets.UTF_8);
        // newJsonWriter applies the Gson instance's own settings, such as null serialization and
        // pretty printing.
        JsonWriter jsonWriter = gson.newJsonWriter(outputStreamWriter);
        adapter.write(jsonWriter, value);
        // Closing flushes the writer's buffered characters into the Buffer; reading before this
        // could leave the body short.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, obj.readByteArray(obj.size()));
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    static {
        MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    }

}
