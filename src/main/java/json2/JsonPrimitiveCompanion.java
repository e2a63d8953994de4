/*
 * Returns the JsonPrimitiveSerializer singleton as the primitive type's serializer.
 */
package json2;

import org.jetbrains.annotations.NotNull;

public final class JsonPrimitiveCompanion {
    @NotNull
    public final Js.d_2 serializer() {
        return JsonPrimitiveSerializer.INSTANCE;
    }
}
