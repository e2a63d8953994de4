/*
 * Writes the null element as a null value, and reads one back only when the decoder is at a null,
 * returning the single null instance.
 */
package json2;

import kotlin.Unit;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Writes {@link JsonNull} as the null literal and reads only a null literal back. */
public final class JsonNullSerializer implements Js.d_2<JsonNull> {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();

    /**
     * Built with the enum kind and no child elements, so the descriptor has no members.
     */
    private final SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor(
            "json2.JsonNull", SerialKind.ENUM.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);

    private JsonNullSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, JsonNull value) {
        encoder.encodeNull();
    }

    @Override
    public JsonNull deserialize(Decoder decoder) {
        // decodeNotNullMark returns true when the next value is not null, so any non-null input
        // fails here before decodeNull consumes the null.
        if (decoder.decodeNotNullMark()) {
            throw new SerializationException("Expected 'null' literal");
        }
        decoder.decodeNull();
        return JsonNull.INSTANCE;
    }
}
