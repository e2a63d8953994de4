/*
 * Serializes a list of JSON elements by passing every call to a built-in list serializer, so the
 * descriptor, writing and reading all come from that one delegate, with each item going through
 * the JSON element serializer.
 */
package json2;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** A JSON array: a list of JSON elements, each through {@link JsonElementSerializer}. */
public final class JsonArraySerializer implements Js.d_2<List<JsonElement>> {
    public static final JsonArraySerializer INSTANCE = new JsonArraySerializer();

    /**
     * Built once per instance; since the class is a singleton, this one delegate serves every
     * array read and write.
     */
    private final KSerializer<List<JsonElement>> elements = BuiltinSerializersKt.ListSerializer(JsonElementSerializer.INSTANCE);

    private JsonArraySerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return elements.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, List<JsonElement> value) {
        elements.serialize(encoder, value);
    }

    @Override
    public List<JsonElement> deserialize(Decoder decoder) {
        return elements.deserialize(decoder);
    }
}
