package dispatch;

import java.util.List;
import java.util.Map;

import Js.d_2;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * A serializer lookup from its registrations (kotlinx-serialization's module implementation under
 * this package's names): contextual providers by class; polymorphic serializers by base and
 * subclass, by base and serial name; the default serializer and deserializer providers by base.
 */
public final class DefaultValues extends Resolver {
    public final Map<KClass<?>, Transformer> class2ContextualProvider;
    public final Map<KClass<?>, Map<KClass<?>, d_2>> polyBase2Serializers;
    public final Map<KClass<?>, Function1<Object, d_2>> polyBase2DefaultSerializerProvider;
    public final Map<KClass<?>, Map<String, d_2>> polyBase2NamedSerializers;
    public final Map<KClass<?>, Function1<String, Object>> polyBase2DefaultDeserializerProvider;

    public DefaultValues(Map class2ContextualProvider, Map polyBase2Serializers, Map polyBase2DefaultSerializerProvider,
                         Map polyBase2NamedSerializers, Map polyBase2DefaultDeserializerProvider) {
        this.class2ContextualProvider = class2ContextualProvider;
        this.polyBase2Serializers = polyBase2Serializers;
        this.polyBase2DefaultSerializerProvider = polyBase2DefaultSerializerProvider;
        this.polyBase2NamedSerializers = polyBase2NamedSerializers;
        this.polyBase2DefaultDeserializerProvider = polyBase2DefaultDeserializerProvider;
    }

    /** The contextual serializer registered for the class, built for the type arguments' serializers. */
    @Override
    public d_2 resolve(KClass kClassRef, List arrayList) {
        Transformer provider = class2ContextualProvider.get(kClassRef);
        return provider == null ? null : provider.transform(arrayList);
    }

    /** The serializer registered for the value's class under the base class, else the base's default. */
    @Override
    public d_2 resolveWith(Object obj, KClass kClassRef) {
        if (!kClassRef.isInstance(obj)) {
            return null;
        }
        Map<KClass<?>, d_2> subclasses = polyBase2Serializers.get(kClassRef);
        d_2 registered = subclasses == null ? null : subclasses.get(JvmClassMappingKt.getKotlinClass(obj.getClass()));
        if (registered != null) {
            return registered;
        }
        Function1<Object, d_2> provider = polyBase2DefaultSerializerProvider.get(kClassRef);
        return provider == null ? null : provider.invoke(obj);
    }
}
