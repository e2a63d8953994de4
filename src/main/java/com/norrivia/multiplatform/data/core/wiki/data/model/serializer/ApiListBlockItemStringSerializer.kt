/*
 * Maps a bare JSON string to ApiListBlockItemString and back; ApiListBlockItemSerializer selects
 * this serializer for string elements.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.norrivia.multiplatform.data.core.wiki.data.model.ApiListBlockItem

internal object ApiListBlockItemStringSerializer : KSerializer<ApiListBlockItem.ApiListBlockItemString> {
    private val lazyStringSerializer = lazy { String.serializer() }
    
    /**
     * Using String's descriptor keeps the wrapper a plain JSON string, which matches the isString
     * check that routes elements here.
     */
    override val descriptor: SerialDescriptor = lazyStringSerializer.value.descriptor
    
    override fun deserialize(decoder: Decoder): ApiListBlockItem.ApiListBlockItemString {
        val string = lazyStringSerializer.value.deserialize(decoder)
        return ApiListBlockItem.ApiListBlockItemString(string)
    }
    
    /**
     * Only the wrapped string is written, so an item holding x is encoded as the JSON string "x"
     * with no surrounding object.
     */
    override fun serialize(encoder: Encoder, value: ApiListBlockItem.ApiListBlockItemString) {
        lazyStringSerializer.value.serialize(encoder, value.string)
    }
}
