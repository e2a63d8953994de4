/*
 * Bundles three RxJava callbacks in one untyped class. As a predicate it passes a LaunchEvent only
 * when spin checks are enabled and the user is not anonymous. As a bi-predicate it compares two
 * users by id. As a function it turns a pair of club and daily eligibility results into SpinData.
 * The three companion instances are identical, so the interface a caller invokes picks the
 * behaviour.
 */
package freetoplay

import casino.CasinoUser
import com.norrivia.casino.data.freetoplay.model.ApiFreeToPlayEligibleResponse
import app.casino.config.CasinoApiConfig
import events.LaunchEvent
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import common.result.BingoProvider
import app.spin.SpinData

internal class FreeToPlayFunctions : Function<Any, Any>, BiPredicate<Any, Any>, Predicate<Any> {
    override fun test(state: Any): Boolean {
        // Each input is cast to its expected type, so any other type throws ClassCastException.
        state as LaunchEvent
        val config = state.first as CasinoApiConfig
        val user = state.second as CasinoUser
        return config.isSpinCheckEnabled && !user.isAnonymous
    }

    /**
     * Users with equal ids count as the same even if other fields differ.
     */
    override fun test(user1: Any, user2: Any): Boolean {
        return (user1 as CasinoUser).id == (user2 as CasinoUser).id
    }

    override fun apply(obj: Any): Any {
        val (clubResult, dailyResult) = obj as Pair<*, *>
        // A missing result and a null isEligible both give false through the == true check.
        val clubEligible = ((clubResult as BingoProvider<*>)
            .getOrNull() as ApiFreeToPlayEligibleResponse?)?.isEligible == true

        val dailySpinEligible = ((dailyResult as BingoProvider<*>)
            .getOrNull() as ApiFreeToPlayEligibleResponse?)?.isEligible == true

        return SpinData(clubEligible, dailySpinEligible)
    }

    companion object {
        @JvmField
        val eligibilityFilter = FreeToPlayFunctions()

        @JvmField
        val userEquality = FreeToPlayFunctions()

        @JvmField
        val pairCombiner = FreeToPlayFunctions()
    }
}
