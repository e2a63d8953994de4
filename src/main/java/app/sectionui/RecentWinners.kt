/*
 * Pairs a Section, which may be null, with recent wins and reactions.
 */
package app.sectionui

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section

internal data class RecentWinners(
    val section: Section?,
    val wins: List<RecentWinnerModel.Win>,
    val reactions: List<RecentWinnerModel.Reaction>,
) : SectionItem()
