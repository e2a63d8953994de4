/*
 * Returns the JsonArraySerializer singleton as the array type's serializer.
 */
package json2;

import org.jetbrains.annotations.NotNull;

public final class JsonArrayCompanion {
    @NotNull
    public final Js.d_2 serializer() {
        return JsonArraySerializer.INSTANCE;
    }
}
