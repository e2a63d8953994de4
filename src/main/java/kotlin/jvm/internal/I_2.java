package kotlin.jvm.internal;

import kotlin.reflect.KClass;

/** The reflection factory: Kotlin classes of Java classes. */
public final class I_2 {
    public static final I_2 a = new I_2();

    public KClass<?> b(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
