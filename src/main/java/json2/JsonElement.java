package json2;

import org.jetbrains.annotations.NotNull;

/**
 * Serialization of every subclass goes through JsonElementSerializer.
 */
@Js.k_2(with = JsonElementSerializer.class)
public abstract class JsonElement {
    @NotNull
    public static final JsonElementCompanion Companion = new JsonElementCompanion();
}
