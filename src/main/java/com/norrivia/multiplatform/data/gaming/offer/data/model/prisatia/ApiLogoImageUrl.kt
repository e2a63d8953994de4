/*
 * Pairs a logo URL for light theme with one for dark, either nullable.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model.prisatia

import kotlinx.serialization.Serializable

@Serializable
data class ApiLogoImageUrl(
    val light: String?,
    val dark: String?,
)
