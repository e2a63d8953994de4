/*
 * Carries the parameters of a games query; searchTerm, offset and limit may be null, verticals may
 * not.
 */
package com.norrivia.multiplatform.data.gaming.offer.domain.model

import com.norrivia.multiplatform.common.model.KmpPlatform

data class GamesRequest(
    val language: String,
    val platform: KmpPlatform,
    val jurisdiction: String,
    val searchTerm: String?,
    val offset: Int?,
    val limit: Int?,
    val verticals: List<Vertical>,
)
