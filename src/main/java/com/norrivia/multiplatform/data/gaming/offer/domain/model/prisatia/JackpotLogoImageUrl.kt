/*
 * Holds two logo image URL strings, a light and a dark variant.
 */
package com.norrivia.multiplatform.data.gaming.offer.domain.model.prisatia

data class JackpotLogoImageUrl(
    val light: String,
    val dark: String,
)
