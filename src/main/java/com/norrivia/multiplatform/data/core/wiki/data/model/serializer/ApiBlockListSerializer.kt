package com.norrivia.multiplatform.data.core.wiki.data.model.serializer

import com.norrivia.multiplatform.data.core.wiki.data.model.ApiBlock
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

/**
 * The page's blocks as a bare JSON array. A block whose type is none of ApiBlock.Type's wire names is left out, so
 * one block the app cannot show does not fail the whole page.
 */
internal object ApiBlockListSerializer : JsonTransformingSerializer<List<ApiBlock<ApiBlock.Data>>>(serializer()) {
    private val knownTypes by lazy { ApiBlock.Type.buildSerializer().descriptor.elementNames.toSet() }

    override fun transformDeserialize(element: JsonElement): JsonElement =
        JsonArray(element.jsonArray.filter { it.jsonObject["type"]?.jsonPrimitive?.contentOrNull in knownTypes })
}
