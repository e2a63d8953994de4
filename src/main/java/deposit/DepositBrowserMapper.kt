/*
 * Maps deposit steps for Rx chains, with variant picking the step. Variant 0 turns the optional
 * PaymentIQ flag config into a deposit request, choosing test type 5 for users in the rollout. Any
 * other variant turns the server's DepositResponseData into browser args. The amount and
 * creditCard given at construction feed both steps.
 */
package deposit

import com.norrivia.user.config.paymentiq.PaymentIqFeatureFlagConfig
import com.norrivia.user.config.paymentiq.PaymentIqPercentageConfig
import com.norrivia.user.data.model.DepositResponseData
import com.norrivia.user.feature.money.browser.model.MoneyTransferBrowserArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import optional.OptionalValue
import restcalls.RestCalls
import rxfunctions.MapFunction
import user.DepositRequestSupplier
import app.consent.UserRepository

class DepositBrowserMapper(
    @JvmField val presenter: DepositPresenter,
    @JvmField val amount: Double,
    @JvmField val creditCard: Boolean,
    @JvmField val variant: Int
) : MapFunction {

    override fun apply(o: Any): Any {
        when (variant) {
            0 -> {
                // Starts the deposit request, picking the PaymentIQ test type for users in the rollout
                val result = o as OptionalValue<*>
                val userManager = presenter.userManager
                val configStore = presenter.configStore
                val userSession = presenter.userSession
                // testType stays null when there is no session, user id, config store or flag
                // config.
                val featureFlagConfig = result.value as PaymentIqFeatureFlagConfig?
                var testType: Int? = null
                if (userSession != null) {
                    val group = userSession.userId
                    if (group != null && configStore != null && featureFlagConfig != null) {
                        val paymentIqPercentage = featureFlagConfig.percentageConfigs?.get("com") as PaymentIqPercentageConfig?
                        var aCondition = false
                        val isForced = paymentIqPercentage?.forcedUserIds?.contains(group) == true
                        val isHeld = paymentIqPercentage?.heldUserIds?.contains(group) == true
                        if (paymentIqPercentage?.percentage != null && paymentIqPercentage.startUserId != null) {
                            // The percentage's fraction is dropped, so 12.9 becomes 12. userId and
                            // startUserId must parse as Int.
                            val percent = checkNotNull(paymentIqPercentage.percentage).toDouble().toInt()
                            // One user in every m is sampled. For example, 25 gives m = 4, and
                            // with startUserId 1000, user 1012 gives b = 12 and 12 % 4 == 0, so it
                            // is in. Integer division makes 30 give m = 3. Zero gives m = 0, so
                            // nobody is sampled, and b > 0 excludes the start user itself.
                            val m = if (percent > 0) 100 / minOf(percent, 100) else 0
                            val userNumber = group.toInt()
                            val b = userNumber - checkNotNull(paymentIqPercentage.startUserId).toInt()
                            if (m > 0 && b > 0 && b % m == 0 && !isHeld) {
                                aCondition = true
                            }
                        }
                        // With the flag enabled, a missing "com" entry puts everyone in. Otherwise
                        // a forced user is in even when held, while being held only blocks sampled
                        // users.
                        if (featureFlagConfig.enabled == true && paymentIqPercentage == null) {
                            testType = 5
                        } else if (featureFlagConfig.enabled == true && (isForced || aCondition)) {
                            testType = 5
                        }
                    }
                }
                val repository = userManager as UserRepository
                val requestSupplier = DepositRequestSupplier(repository, amount, creditCard, testType)
                val deferred = io.reactivex.rxjava3.internal.operators.single.b_2(requestSupplier, 0)
                return RestCalls.withRestHandling(deferred, repository)
            }
            else -> {
                val response = o as DepositResponseData
                val mapper = presenter.mapper
                val title = mapper.formatSpannable("label_deposit_online_title")
                // A null paymentUrl throws IllegalStateException whose message is the localized
                // failure label.
                val paymentUrl = checkNotNull(response.paymentUrl) {
                    mapper.getText("label_deposit_result_failure").toString()
                }
                // creditCard selects DEPOSIT_FENRETIA, otherwise DEPOSIT_ONLINE.
                val data = MoneyTransferBrowserArgsData(title, paymentUrl, if (creditCard) MoneyTransferType.DEPOSIT_FENRETIA else MoneyTransferType.DEPOSIT_ONLINE, amount)
                return data
            }
        }
    }
}
