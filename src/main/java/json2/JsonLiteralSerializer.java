/*
 * Writes a non-null JSON primitive as the narrowest value type its text parses to, trying the
 * parses in a fixed order. Reads back any primitive from a JSON tree decoder except the null
 * element.
 */
package json2;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a JSON literal: a quoted one as a string, else as the first of long, double and boolean
 * its content reads as (a string when none does).
 */
public final class JsonLiteralSerializer implements Js.d_2<JsonPrimitive> {
    public static final JsonLiteralSerializer INSTANCE = new JsonLiteralSerializer();

    private final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("json2.JsonLiteral", PrimitiveKind.STRING.INSTANCE);

    private JsonLiteralSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, JsonPrimitive value) {
        String content = value.getContent();
        if (value.isQuoted()) {
            encoder.encodeString(content);
            return;
        }
        // Long is tried first, so "42" is written as the whole number 42 rather than 42.0.
        try {
            encoder.encodeLong(Long.parseLong(content));
            return;
        } catch (NumberFormatException notLong) {
            // not a whole number
        }
        // Content such as "3.5" or "1e3" fails the long parse and is written here as a double.
        try {
            encoder.encodeDouble(Double.parseDouble(content));
            return;
        } catch (NumberFormatException notDouble) {
            // not a number
        }
        // The match ignores case, so "TRUE" is written as boolean true; Boolean.parseBoolean also
        // ignores case.
        if (content.equalsIgnoreCase("true") || content.equalsIgnoreCase("false")) {
            encoder.encodeBoolean(Boolean.parseBoolean(content));
            return;
        }
        // Unquoted text that is neither a number nor a boolean, such as "abc", still goes out as a
        // string.
        encoder.encodeString(content);
    }

    @Override
    public JsonPrimitive deserialize(Decoder decoder) {
        JsonPrimitive element = JsonTreeReading.primitive(decoder);
        if (element instanceof JsonNull) {
            throw new SerializationException("Unexpected JSON element, expected JsonLiteral, had JsonNull");
        }
        return element;
    }
}
