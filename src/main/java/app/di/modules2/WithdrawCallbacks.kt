/*
 * Serves three stateless RxJava roles from one object: a consumer that ignores text, a five-input
 * combiner that builds WithdrawInputData, and a filter on money transfer results.
 */
package app.di.modules2

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import withdrawal.presentation.WithdrawInputData
import com.norrivia.user.data.model.WithdrawalEligibilityData
import com.norrivia.user.feature.money.browser.model.MoneyTransferResult
import com.norrivia.user.feature.money.withdraw.model.WithdrawState

/**
 * As an object with no fields, one shared instance carries no state from one subscription to
 * another.
 */
object WithdrawCallbacks : io.reactivex.rxjava3.functions.Consumer<CharSequence>, io.reactivex.rxjava3.functions.Function5<UserSession, WithdrawalEligibilityData, UserFeatureAccountConfig, WithdrawState, Boolean, WithdrawInputData>, io.reactivex.rxjava3.functions.Predicate<MoneyTransferResult> {
    override fun accept(value: CharSequence) {
        // The text itself is not used.
    }

    /**
     * Packs the five latest inputs into one WithdrawInputData in the same order.
     */
    override fun apply(
        user: UserSession,
        data: WithdrawalEligibilityData,
        config: UserFeatureAccountConfig,
        state: WithdrawState,
        transaksEnabled: Boolean,
    ): WithdrawInputData {
        return WithdrawInputData(user, data, config, state, transaksEnabled)
    }

    /**
     * Keeps only results whose type reports isDeposit as false and drops deposits.
     */
    override fun test(value: MoneyTransferResult): Boolean {
        return !value.type.isDeposit
    }
}
