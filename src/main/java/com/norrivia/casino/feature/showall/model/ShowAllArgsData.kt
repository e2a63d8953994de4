/*
 * Parcelable arguments for the show-all screen, naming a section by id and title together with its
 * product vertical.
 */
package com.norrivia.casino.feature.showall.model

import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.core.navigator.ScreenArgsData
import kotlinx.parcelize.Parcelize

/**
 * Only sectionType may be null, so a section can arrive without a header type, while the other
 * three values are always required.
 */
@Parcelize
data class ShowAllArgsData(
    val sectionId: String,
    val sectionTitle: String,
    val sectionType: SectionHeaderType?,
    val vertical: ProductVertical,
) : ScreenArgsData
