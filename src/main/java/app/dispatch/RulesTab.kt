/*
 * Rules tab page, bound to the RULES tab type, holding one URL string.
 */
package app.dispatch

import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType

data class RulesTab(val url: String) : JackpotDetailsTab(JackpotDetailsScreenTabType.RULES) {
    override fun toString(): String = "Rules(url=$url)"
}
