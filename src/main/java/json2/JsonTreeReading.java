/*
 * Read helpers shared by the element serializers: each checks the decoder or its current element
 * and throws when the check fails.
 */
package json2;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.encoding.Decoder;

/** The element a JSON tree decoder is at: JSON elements are read only from a JSON decoder. */
final class JsonTreeReading {
    private JsonTreeReading() {
    }

    static JsonElement element(Decoder decoder) {
        if (!(decoder instanceof JsonTreeNode)) {
            throw new IllegalStateException("This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got " + decoder.getClass());
        }
        return ((JsonTreeNode) decoder).asElement();
    }

    static JsonPrimitive primitive(Decoder decoder) {
        JsonElement element = element(decoder);
        // The null element passes this check, since it counts as a primitive; callers that need a
        // literal reject it themselves.
        if (!(element instanceof JsonPrimitive)) {
            throw new SerializationException("Unexpected JSON element, expected JsonPrimitive, had " + element.getClass());
        }
        return (JsonPrimitive) element;
    }
}
