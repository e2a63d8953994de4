/*
 * Abstract root of the JSON element tree. Companion gives its serializer, JsonElementSerializer.
 */
package json2;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable(with = JsonElementSerializer.class)
public abstract class JsonElement {
    @NotNull
    public static final JsonElementCompanion Companion = new JsonElementCompanion();
}
