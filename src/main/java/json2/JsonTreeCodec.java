/*
 * Joins the Encoder and CompositeEncoder interfaces without adding any members.
 */
package json2;

public interface JsonTreeCodec extends kotlinx.serialization.encoding.Encoder, kotlinx.serialization.encoding.CompositeEncoder {
}
