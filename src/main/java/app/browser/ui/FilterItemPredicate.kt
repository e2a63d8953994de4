/*
 * Accepts a CasinoUser only when its activeBonus flag is true.
 */
package app.browser.ui

import events.EventFilter
import casino.CasinoUser

object FilterItemPredicate : EventFilter<CasinoUser> {
    override fun test(t: CasinoUser): Boolean {
        return t.activeBonus
    }
}
