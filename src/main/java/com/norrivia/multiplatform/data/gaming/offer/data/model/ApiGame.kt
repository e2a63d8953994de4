/*
 * Describes one game entry as decoded by kotlinx.serialization, with the JSON keys "kind", "id",
 * "title" and "image" mapped onto differently named properties.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing kind falls back to GENERIC, and description and providerId default to null; every
 * other property has no default, so the decoder expects it in the input.
 */
@Serializable
internal data class ApiGame(

    @SerialName("kind")
    val gameKind: ApiGameKind = ApiGameKind.GENERIC,
    @SerialName("id")
    val gameId: String,
    @SerialName("title")
    val name: String,
    val description: String? = null,
    @SerialName("image")
    val backgroundImage: String,
    val logoImage: String?,
    val hasDemo: Boolean,
    val studio: String,
    val minStake: Double?,
    val maxStake: Double?,
    val hasAnonymousDemo: Boolean?,
    val volatility: Int?,
    val rtp: Double,
    val providerId: String? = null,
    val groups: List<ApiInfoGroup>,
)
