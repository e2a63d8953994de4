/*
 * Singleton JSON null primitive. Its content is the unquoted text null, which toString also
 * returns.
 */
package json2;

import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable(with = JsonNullSerializer.class)
public final class JsonNull extends JsonPrimitive {
    @NotNull
    public static final JsonNull INSTANCE = new JsonNull();
    /**
     * Created on the first serializer() call. PUBLICATION mode may run the initializer on several
     * racing threads, but all callers see the first published value.
     */
    public static final kotlin.Lazy lazySerializer = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, JsonNullInitializer.INSTANCE);

    @NotNull
    public final Js.d_2 serializer() {
        return (Js.d_2) lazySerializer.getValue();
    }

    @Override
    public final boolean isQuoted() {
        return false;
    }

    @Override
    public final String getContent() {
        return "null";
    }
}
