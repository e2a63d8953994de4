/*
 * Picks a deserializer for a list block item from the shape of the JSON element, before any
 * decoding starts.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiListBlockItem
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

internal object ApiListBlockItemSerializer : JsonContentPolymorphicSerializer<ApiListBlockItem>(ApiListBlockItem::class) {
    override fun selectDeserializer(element: JsonElement): KSerializer<out ApiListBlockItem> {
        return when {
            // Only string literals match here; numbers, booleans and JSON null fall through to the
            // exception, as do objects.
            element is JsonPrimitive && element.isString -> ApiListBlockItemStringSerializer
            // Each array gets a new list serializer whose items route back through this object, so
            // arrays can nest: ["a", ["b"]] gives a list holding a string and a list.
            element is JsonArray -> ApiListBlockItemListSerializer(ApiListBlockItemSerializer)
            
            else -> throw SerializationException("Cannot determine the type to deserialize: $element")
        }
    }
}
