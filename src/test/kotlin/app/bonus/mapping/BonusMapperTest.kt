/*
 * Checks how BonusMapper turns ApiBonus records into typed bonus items. toBonusItems maps a whole
 * list, leaving out records with no acceptedDate and ordering the rest oldest first. toBonusItem
 * maps one record, choosing the item type from its type, config and product, and can return null.
 * Assertions cast to the expected subclass and compare the fields carried over.
 */
package app.bonus.mapping

import bonus.ActiveBonus
import bonus.BetNowBonus
import bonus.BonusWithOdds
import bonus.FreeSpinsBonus
import bonus.HoneyTokenBonus
import com.norrivia.user.data.bonus.v3.domain.model.BonusState
import com.norrivia.user.data.bonus.v3.domain.model.RewardType
import com.norrivia.user.data.rest.model.bonus.ApiBonus
import com.norrivia.user.data.rest.model.bonus.ApiBonusConfig
import com.norrivia.user.data.rest.model.bonus.ApiBonusProduct
import com.norrivia.user.data.rest.model.bonus.ApiBonusState
import com.norrivia.user.data.rest.model.bonus.ApiBonusType
import com.norrivia.user.data.rest.model.bonus.ApiRewardType
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BonusMapperTest {

    private val mapper = BonusMapper()

    @Test
    fun olderListKeepsCompleteBonusesOldestFirstAndDropsThoseWithoutAcceptedDate() {
        // This bonus was accepted a day after the spins one, so it sorts second even though it
        // comes first in the input.
        val casino = ApiBonus(
            id = "casino", title = "Casino", type = ApiBonusType.BONUS, config = ApiBonusConfig.WAGERING,
            product = ApiBonusProduct.GAMING, state = ApiBonusState.IN_PROGRESS, rewardType = ApiRewardType.DYNAMIC,
            amount = 50.0, wageringAmount = 200.0, wageredAmount = 30.0, acceptedDate = DateTime(2026, 3, 2, 0, 0),
        )
        val spins = ApiBonus(
            id = "spins", type = ApiBonusType.FREE_SPINS, state = ApiBonusState.COMPLETE, amount = 5.0,
            bonusAmount = 10.0, minOdds = 100.0, freeSpins = 20, acceptedDate = DateTime(2026, 3, 1, 0, 0),
        )
        // It has no acceptedDate, so it is dropped even though it sits between the other two.
        val undated = ApiBonus(id = "undated", type = ApiBonusType.BONUS, product = ApiBonusProduct.GAMING, amount = 1.0)

        val bonuses = mapper.toBonusItems(listOf(casino, undated, spins))

        assertEquals(listOf("spins", "casino"), bonuses.map { it.bonusId })
        // FREE_SPINS becomes a FreeSpinsBonus: freeSpins becomes count, bonusAmount becomes
        // initialAmount, and the state is kept.
        val freeSpins = bonuses[0] as FreeSpinsBonus
        assertEquals(BonusState.COMPLETE, freeSpins.state)
        assertEquals(20, freeSpins.count)
        assertEquals(10.0, freeSpins.initialAmount)
        val active = bonuses[1] as ActiveBonus
        assertEquals(BonusState.IN_PROGRESS, active.state)
        assertEquals(RewardType.DYNAMIC, active.rewardType)
        // For this wagering bonus, amount 50 becomes amountAvailable and wageringAmount 200 is
        // kept as is.
        assertEquals(50.0, active.amountAvailable)
        assertEquals(200.0, active.wageringAmount)
    }

    @Test
    fun sportsbookBonusIsAFreeBetOnlyWhenNotWagering() {
        // A sportsbook bonus with BONUS_FUNDS config and isWageringBonus false is the free-bet
        // case.
        val base = ApiBonus(
            id = "sport", config = ApiBonusConfig.BONUS_FUNDS, product = ApiBonusProduct.SPORTSBOOK,
            isWageringBonus = false, amount = 20.0, completionAmount = 40.0, maxRewardAmount = 30.0, usedAmount = 10.0,
        )

        val freeBet = mapper.toBonusItem(base, isNew = true) as BetNowBonus
        // The same product with WAGERING config maps to an item with odds instead.
        val wagering = mapper.toBonusItem(
            ApiBonus(id = "sport", config = ApiBonusConfig.WAGERING, product = ApiBonusProduct.SPORTSBOOK, amount = 20.0),
            isNew = true,
        )

        // (30 + 10) / 40 * 100 = 100, so the free bet is used up.
        assertEquals(true, freeBet.isCompleted)
        assertTrue(wagering is BonusWithOdds)
    }

    @Test
    fun honeyTokenNeedsOnlyAnIdAndIsWorthNothing() {
        // A HONEY_TOKEN config plus an id is enough for a HoneyTokenBonus.
        val token = mapper.toBonusItem(ApiBonus(id = "token", config = ApiBonusConfig.HONEY_TOKEN), isNew = true)
            as HoneyTokenBonus

        assertEquals(0.0, token.amountAvailable, 0.0)
        // With no state in the record, the item's state is UNKNOWN.
        assertEquals(BonusState.UNKNOWN, token.state)
        // Without an id, the mapper returns null rather than a token.
        assertNull(mapper.toBonusItem(ApiBonus(config = ApiBonusConfig.HONEY_TOKEN), isNew = true))
    }
}
