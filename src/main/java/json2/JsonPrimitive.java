/*
 * Base for JSON primitives. Subclasses supply the raw content and whether it is quoted, and
 * toString returns that content without adding quotes.
 */
package json2;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable(with = JsonPrimitiveSerializer.class)
public abstract class JsonPrimitive extends JsonElement {
    @NotNull
    public static final JsonPrimitiveCompanion Companion = new JsonPrimitiveCompanion();

    public abstract String getContent();

    public abstract boolean isQuoted();

    @Override
    public String toString() {
        return getContent();
    }
}
