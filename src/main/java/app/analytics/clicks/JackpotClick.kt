/*
 * Represents a jackpot section click as a view action, with value equality over its tab type,
 * section id and section title.
 */
package app.analytics.clicks

import app.ui.compose.CasinoViewAction
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType

class JackpotClick(
    val tabType: JackpotDetailsScreenTabType,
    val sectionId: String,
    val sectionTitle: String,
) : CasinoViewAction() {

    /**
     * Two clicks are equal only when all three fields match; the identity check is just a
     * shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JackpotClick) return false
        if (sectionId != other.sectionId) return false
        if (sectionTitle != other.sectionTitle) return false
        return tabType == other.tabType
    }

    /**
     * Hashes the fields used by equals with multiplier 31, so clicks that are equal always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = sectionId.hashCode()
        result = result * 31 + sectionTitle.hashCode()
        return result * 31 + tabType.hashCode()
    }

    override fun toString(): String =
        "JackpotClick(sectionId=$sectionId, sectionTitle=$sectionTitle, tabType=$tabType)"
}
