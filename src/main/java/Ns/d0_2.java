package Ns;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.internal.AbstractPolymorphicSerializerKt;
import kotlinx.serialization.internal.Platform_commonKt;

/** The serialization runtime's lookups and failures as the app's serializer helpers call them. */
public final class d0_2 {

    private d0_2() {
    }

    /** The class a type names, without its arguments. */
    public static KClass<Object> i(KType type) {
        return Platform_commonKt.kclass(type);
    }

    /** Fails: no serializer for [subClassName] is registered under [baseClass]. */
    public static void l(KClass<?> baseClass, String subClassName) {
        AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(subClassName, baseClass);
    }
}
