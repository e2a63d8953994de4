package app.boomcity

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.BoomCityResultType

/**
 * Case number of each result kind, indexed by ordinal: 1 to 5 are the bonus-game icons, 6 the
 * animated blank, 7 to 9 the multiplier labels.
 */
object BoomCityResultCases {
    @JvmField
    val caseIndexes: IntArray = IntArray(BoomCityResultType.values().size).also {
        it[BoomCityResultType.LUCKY_DROP.ordinal] = 1
        it[BoomCityResultType.DICE_BATTLE.ordinal] = 2
        it[BoomCityResultType.BOOM_OR_BUST.ordinal] = 3
        it[BoomCityResultType.POWER_UP.ordinal] = 4
        it[BoomCityResultType.BLANK.ordinal] = 6
        it[BoomCityResultType.TIMES_ONE.ordinal] = 7
        it[BoomCityResultType.TIMES_TWO.ordinal] = 8
        it[BoomCityResultType.TIMES_FIVE.ordinal] = 9
    }
}
