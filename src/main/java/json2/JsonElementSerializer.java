/*
 * Describes a JSON element as a sealed polymorphic kind with three alternatives, but writes only
 * primitives and throws on anything else. Reading asks the JSON tree reader for the current
 * element, so it works only with a JSON tree decoder.
 */
package json2;

import java.util.Collections;

import kotlin.Unit;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a JSON element through the serializer of its kind (this package's elements are the
 * primitives and {@link JsonNull}); reads the element a JSON decoder is at.
 */
public final class JsonElementSerializer implements Js.d_2<JsonElement> {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();

    /**
     * The sealed alternatives are the primitive, null and literal serializers' descriptors; none
     * is optional and none carries annotations.
     */
    private final SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor(
            "json2.JsonElement", PolymorphicKind.SEALED.INSTANCE, new SerialDescriptor[0], builder -> {
                builder.element("JsonPrimitive", JsonPrimitiveSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
                builder.element("JsonNull", JsonNullSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
                builder.element("JsonLiteral", JsonLiteralSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
                return Unit.INSTANCE;
            });

    private JsonElementSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, JsonElement value) {
        // A non-primitive element fails here with a SerializationException naming its class.
        if (!(value instanceof JsonPrimitive)) {
            throw new SerializationException("No serializer for JSON element " + value.getClass());
        }
        // The primitive serializer then sends null to the null serializer and every other
        // primitive to the literal serializer.
        encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, (JsonPrimitive) value);
    }

    @Override
    public JsonElement deserialize(Decoder decoder) {
        return JsonTreeReading.element(decoder);
    }
}
