/*
 * Chooses between the null and literal serializers by the primitive's runtime type when writing,
 * and reads any primitive, null included, from a JSON tree decoder.
 */
package json2;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Writes {@link JsonNull} through its serializer and any other primitive as a literal. */
public final class JsonPrimitiveSerializer implements Js.d_2<JsonPrimitive> {
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();

    private final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("json2.JsonPrimitive", PrimitiveKind.STRING.INSTANCE);

    private JsonPrimitiveSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, JsonPrimitive value) {
        // Null is checked first so it is written as a null value and never reaches the literal
        // serializer's parsing.
        if (value instanceof JsonNull) {
            encoder.encodeSerializableValue(JsonNullSerializer.INSTANCE, (JsonNull) value);
        } else {
            encoder.encodeSerializableValue(JsonLiteralSerializer.INSTANCE, value);
        }
    }

    @Override
    public JsonPrimitive deserialize(Decoder decoder) {
        // Unlike the literal serializer, this read accepts the null element.
        return JsonTreeReading.primitive(decoder);
    }
}
