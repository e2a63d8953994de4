package app.flow.collectors

import bonus.BonusesStatus

/**
 * Pair order is fixed: login flag first, bonuses status second.
 */
object BoolPairFactory {

    // Builds a pair of the login flag and the bonuses status.
    val PAIR_FACTORY: suspend (Boolean, BonusesStatus) -> Pair<Boolean, BonusesStatus> = ::Pair
}
