/*
 * Describes Map<K, V> as a reflective ParameterizedType for the given key and value types. The raw
 * type is always Map.class and there is no owner type, so getOwnerType returns null.
 */
package app.feature.responsevalidation;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public final class MapParameterizedType implements ParameterizedType {
    public final Type keyType;
    public final Type valueType;

    public MapParameterizedType(Type keyType, Type valueType) {
        this.keyType = keyType;
        this.valueType = valueType;
    }

    @Override 
    public final Type[] getActualTypeArguments() {
        // The key comes first and the value second, matching Map's type parameters. A new array is
        // built on each call, so changing it does not touch the stored types.
        return new Type[]{this.keyType, this.valueType};
    }

    @Override 
    public final Type getOwnerType() {
        return null;
    }

    @Override 
    public final Type getRawType() {
        return Map.class;
    }
}
