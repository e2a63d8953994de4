/*
 * Returns the JsonLiteralSerializer singleton as the literal type's serializer.
 */
package json2;

import org.jetbrains.annotations.NotNull;

public final class JsonLiteralCompanion {
    @NotNull
    public final Js.d_2 serializer() {
        return JsonLiteralSerializer.INSTANCE;
    }
}
