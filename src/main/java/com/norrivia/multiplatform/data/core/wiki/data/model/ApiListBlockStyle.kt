package com.norrivia.multiplatform.data.core.wiki.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only lowercase "ordered" and "unordered" decode; any other value fails under default Json
 * settings.
 */
@Serializable
@SerialName("style")
enum class ApiListBlockStyle {
    @SerialName("ordered")
    ORDERED,

    @SerialName("unordered")
    UNORDERED,
    ;

    companion object {
        /** The enum's serializer (its wire names), as the Koin serializer definitions build it. */
        fun buildSerializer(): KSerializer<ApiListBlockStyle> = serializer()
    }
}
