/*
 * Decodes a JSON array into an ApiListBlockItemList and encodes it back as an array, passing each
 * element to the given item serializer.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiListBlockItem

internal class ApiListBlockItemListSerializer(
  private val itemSerializer: KSerializer<ApiListBlockItem>,
) : KSerializer<ApiListBlockItem.ApiListBlockItemList> {
    private val lazyItemListSerializer = lazy {
        ListSerializer(itemSerializer)
    }
    
    /**
     * Reading value here builds the list serializer during construction. Because this is the
     * list's descriptor, formats treat the wrapper as a plain array.
     */
    override val descriptor: SerialDescriptor = lazyItemListSerializer.value.descriptor
    
    override fun deserialize(decoder: Decoder): ApiListBlockItem.ApiListBlockItemList {
        val array = lazyItemListSerializer.value.deserialize(decoder)
        return ApiListBlockItem.ApiListBlockItemList(array)
    }
    
    /**
     * Only the inner list is written, so the wrapper adds no object or field to the output.
     */
    override fun serialize(encoder: Encoder, value: ApiListBlockItem.ApiListBlockItemList) {
        lazyItemListSerializer.value.serialize(encoder, value.list)
    }
}
