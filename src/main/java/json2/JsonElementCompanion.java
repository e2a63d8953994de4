/*
 * Returns the JsonElementSerializer singleton as the element serializer.
 */
package json2;

import org.jetbrains.annotations.NotNull;

public final class JsonElementCompanion {
    @NotNull
    public final Js.d_2 serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
