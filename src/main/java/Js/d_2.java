package Js;

import kotlinx.serialization.KSerializer;

/**
 * A serializer, under the name the JSON tree classes (json2), the serializer lookup (dispatch) and
 * ct.CommonUtils give it: kotlinx-serialization's KSerializer.
 */
public interface d_2<T> extends KSerializer<T> {
}
