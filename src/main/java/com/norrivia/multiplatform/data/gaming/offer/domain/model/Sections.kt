/*
 * Wraps a list of Section items with a separately stored totalCount.
 */
package com.norrivia.multiplatform.data.gaming.offer.domain.model

data class Sections(
    val totalCount: Int,
    val items: List<Section>,
)
