/*
 * Optional section content; every field is nullable, so missing counts, flags or lists stay null.
 */
package com.norrivia.multiplatform.data.gaming.offer.domain.model

import com.norrivia.multiplatform.data.gaming.offer.domain.model.prisatia.Jackpot

data class SectionContext(
    val totalCount: Int?,
    val hasMore: Boolean?,
    val games: List<Game>?,
    val prisatia: List<Jackpot>?,
)
