package json2;

import dispatch.Resolver;

/**
 * A JSON format: its settings and the serializer lookup it resolves contextual and polymorphic
 * serializers from (kotlinx-serialization's Json under this package's names; the list and map
 * tree encoders are its two kinds).
 */
public abstract class JsonSerializer {
    public final JsonConfig configuration;
    public final Resolver serializersModule;

    public JsonSerializer(JsonConfig configuration, Resolver serializersModule) {
        this.configuration = configuration;
        this.serializersModule = serializersModule;
    }
}
