package com.norrivia.multiplatform.data.core.wiki.data.model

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
}
