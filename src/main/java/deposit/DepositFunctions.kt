/*
 * Acts as three RxJava callbacks in one class, selected by kind. COMBINER's apply packs five
 * stream values into a DepositDataWrapper. As predicates, ACTIVE_FILTER accepts account configs
 * with deposit eligibility enabled, and DEPOSIT_FILTER accepts transfer results whose type is a
 * deposit. apply never reads kind, and test treats every kind other than 0, including COMBINER's
 * 2, as the result filter.
 */
package deposit

import app.featureflags3.UserFeatureAccountConfig
import common.result.BingoProvider
import com.norrivia.user.data.rest.model.DepositEligibilityData
import com.norrivia.user.feature.money.browser.model.MoneyTransferResult
import com.norrivia.user.feature.money.deposit.model.DepositState
import app.money.DepositDataWrapper
import app.user.session.UserSession

class DepositFunctions(@JvmField val kind: Int) : io.reactivex.rxjava3.functions.Function5<Any, Any, Any, Any, Any, Any>, io.reactivex.rxjava3.functions.Predicate<Any> {
    companion object {
        @JvmField val ACTIVE_FILTER = DepositFunctions(0)
        @JvmField val DEPOSIT_FILTER = DepositFunctions(1)
        @JvmField val COMBINER = DepositFunctions(2)
    }

    /**
     * The five values must arrive in this order: session, config, state, provider, flag. A source
     * in the wrong position makes its cast throw ClassCastException.
     */
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any): Any {
        val userSession = t1 as UserSession
        val config = t2 as UserFeatureAccountConfig
        val depositState = t3 as DepositState
        @Suppress("UNCHECKED_CAST") val bingoProvider = t4 as BingoProvider<DepositEligibilityData>
        val isTransaksEnabled = t5 as Boolean
        return DepositDataWrapper(userSession, config, depositState, bingoProvider, isTransaksEnabled)
    }

    /**
     * Kind 0 expects a UserFeatureAccountConfig and every other kind expects a
     * MoneyTransferResult. An argument of any other class throws on the cast.
     */
    override fun test(t: Any): Boolean {
        return when (this.kind) {
            0 -> {
                val config = t as UserFeatureAccountConfig
                config.depositEligibilityEnabled
            }
            else -> {
                val result = t as MoneyTransferResult
                result.type.isDeposit
            }
        }
    }
}
