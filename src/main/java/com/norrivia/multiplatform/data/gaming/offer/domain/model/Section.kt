package com.norrivia.multiplatform.data.gaming.offer.domain.model

/**
 * context is nullable, so a section may carry no games or prisatia.
 */
data class Section(
    val id: String,
    val title: String,
    val type: SectionType,
    val context: SectionContext?,
)
