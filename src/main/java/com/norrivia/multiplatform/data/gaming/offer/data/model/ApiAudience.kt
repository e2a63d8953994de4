/*
 * Maps the serialized audience strings "authenticated" and "anonymous" to enum constants, and
 * keeps each one's wire string in value.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiAudience(
    val value: String,
) {
    @SerialName("authenticated")
    AUTHENTICATED("authenticated"),

    @SerialName("anonymous")
    ANONYMOUS("anonymous"),
}
