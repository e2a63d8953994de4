/*
 * Decoder that can also return its input as a JsonSerializer or as a JsonElement.
 */
package json2;

public interface JsonTreeNode extends kotlinx.serialization.encoding.Decoder, kotlinx.serialization.encoding.CompositeDecoder {
    JsonSerializer asArray();

    JsonElement asElement();
}
