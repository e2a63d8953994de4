package json2;

import kotlin.jvm.functions.Function0;

/** Gives {@link JsonNull}'s serializer the first time its lazy value is read. */
public final class JsonNullInitializer implements Function0<Object> {
    public static final JsonNullInitializer INSTANCE = new JsonNullInitializer();

    private JsonNullInitializer() {
    }

    @Override
    public Object invoke() {
        return JsonNullSerializer.INSTANCE;
    }
}
