/*
 * Checks that SortingComparator orders bonuses by the index of their type in a given list. A type
 * missing from the list, including a null type, gets rank 1, so it ties with the second listed
 * type. Ties keep their input order because sortedWith is stable.
 */
package app.ui.comparators

import com.norrivia.user.data.rest.model.AvailableBonus
import com.norrivia.user.data.rest.model.AvailableBonusType
import org.junit.Assert.assertEquals
import org.junit.Test

class SortingComparatorTest {

    private fun bonus(id: String, type: AvailableBonusType?) = AvailableBonus(id, null, null, type, null)

    @Test
    fun bonusesFollowTheGivenTypeOrderAndAnUnlistedTypeRanksAsTheSecondEntry() {
        val casino = bonus("casino", AvailableBonusType.CASINO)
        val sport = bonus("sport", AvailableBonusType.SPORT)
        val untyped = bonus("untyped", null)

        // Casino ranks 0, while sport and untyped both rank 1. Sport stays ahead of untyped
        // because that is their order in the input.
        val byCasinoFirst = listOf(sport, untyped, casino)
            .sortedWith(SortingComparator(0, listOf(AvailableBonusType.CASINO, AvailableBonusType.SPORT)))
        assertEquals(listOf(casino, sport, untyped), byCasinoFirst)

        // Only SPORT is listed: it ranks 0, while CASINO (not listed) and the untyped bonus both rank 1.
        val bySportOnly = listOf(casino, untyped, sport)
            .sortedWith(SortingComparator(0, listOf(AvailableBonusType.SPORT)))
        assertEquals(listOf(sport, casino, untyped), bySportOnly)
    }
}
