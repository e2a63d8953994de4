/*
 * Pairs an InfoType category with its string value.
 */
package com.norrivia.multiplatform.data.gaming.offer.domain.model

data class InfoGroup(
    val type: InfoType,
    val value: String,
)
