/*
 * Starts, at most once per instance, a chain that turns the account config into a deposit
 * eligibility result for one transfer type and delivers it towards typeSubject. The config events
 * pass through a step given ACTIVE_FILTER, so configs with eligibility disabled do not match. They
 * then go through a LambdaAdapter step and a mapping step that uses the transfer type. The
 * observers are chained by hand, from the final subscription outward, and the subscription is kept
 * in disposables.
 */
package deposit

import timber.log.Timber
import accountconfig.UserFeatureAccountConfigProvider
import app.adapter.LambdaAdapter
import errors.ErrorHandler
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import app.remotemessages.DispatchingRunnable
import errors.ErrorHandlerAdapter
import app.core.ConfigFetchFunction
import io.reactivex.rxjava3.internal.operators.observable.Z_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import money.transfer2.DepositEligibilityArgsMapper
import app.emptystate.MultiplexedHandler
import app.consent.UserManager

class DepositTypeObserver(
    @JvmField val userManager: UserManager,
    @JvmField val mapper: DepositEligibilityArgsMapper,
    @JvmField val userFeatureAccountConfigProvider: UserFeatureAccountConfigProvider
) {
    @JvmField val disposables = hr.b_2(0)
    @JvmField val typeSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Any>()
    /**
     * Only observeTransferType sets this flag, and nothing shown here resets it.
     */
    @JvmField var subscribed = false

    fun observeTransferType(moneyTransferType: MoneyTransferType) {
        // Later calls return even with a different type. If DEPOSIT_BANK_TRANSFER is observed
        // first, a later DEPOSIT_ONLINE call does nothing.
        if (subscribed) return
        subscribed = true

        val configEvents = z_2(
            kotlinx.coroutines.rx3.d_2.b(userFeatureAccountConfigProvider.firstFlow)
        )
        val activeConfig = pr.c_2(configEvents, 0, DepositFunctions.ACTIVE_FILTER)

        val ruleSet = pr.c_2(activeConfig, 1, LambdaAdapter(16, this)).a(Br.f_2.c)
        val mapResult = MultiplexedHandler(14, moneyTransferType)
        val fetchConfig = ConfigFetchFunction(mapper, 2, moneyTransferType)
        val onFinish = DispatchingRunnable(3, this)

        // typeSubject is handed to the innermost observer, and errors reaching it go to
        // ErrorHandler.
        val subscription = pr.a_2(ErrorHandlerAdapter(12, typeSubject), ErrorHandler(Timber.Forest, 3))

        // Chains the observers by hand; failures other than NullPointerException are rethrown wrapped
        try {
            // Each observer wraps the one built before it: subscription, then finishObserver, then
            // fetchObserver, then the mapping observer that subscribes to ruleSet.
            val finishObserver = io.reactivex.rxjava3.internal.operators.single.f_2(subscription, onFinish, 2)
            try {
                val fetchObserver = Z_2(finishObserver, 2, fetchConfig)
                ruleSet.b(pr.b_2(fetchObserver, mapResult, 0))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                // An inner failure goes to yb.a_2.P and is then rethrown as a NullPointerException
                // with the original cause. The outer catch passes that exception through
                // unchanged.
                yb.a_2.P(e)
                val wrapped = NullPointerException("subscribeActual failed")
                wrapped.initCause(e)
                throw wrapped
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw org.bouncycastle.crypto.engines.a_2.f(e, "subscribeActual failed", e)
        }

        // The subscription is stored only after the chain is subscribed, so disposing disposables
        // stops a request that is still pending.
        disposables.add(subscription)
    }
}
