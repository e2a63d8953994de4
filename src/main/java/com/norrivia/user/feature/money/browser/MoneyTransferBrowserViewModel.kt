package com.norrivia.user.feature.money.browser

import android.net.Uri
import app.analytics.user.UserEventLogger
import app.consent.SeonFraudService
import app.consent.UserManager
import app.events.DepositScreenEvents
import app.featureflags3.ConfigProvider
import app.featureflags3.UserFeatureAccountConfig
import app.presentation.base.InteractorPresenter
import com.norrivia.user.data.rest.model.SeonMethodType
import com.norrivia.user.data.rest.model.SeonTransactionType
import com.norrivia.user.feature.money.browser.model.MoneyTransferBrowserArgsData
import com.norrivia.user.feature.money.browser.model.MoneyTransferResult
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.rx3.asObservable
import localization.LocalizationManager

/**
 * The money transfer browser screen's view model as its Koin definition (app.di6.DefinitionFactory 28)
 * builds it from the screen's args: it watches the payment page's URLs for the account config's
 * transaction paths (the success, pending and failed return URLs the payment request names).
 */
class MoneyTransferBrowserViewModel(
    val argsData: MoneyTransferBrowserArgsData,
    val configProvider: ConfigProvider,
    localizationManager: LocalizationManager,
    val seonFraudService: SeonFraudService,
    userEventLogger: UserEventLogger,
    val userManager: UserManager,
) : InteractorPresenter<MoneyTransferBrowserFragment>() {

    var config: UserFeatureAccountConfig? = null

    override fun onFirstResume() {
        disposables += configProvider.configFlow.asObservable().subscribe({ config = it }, {})
    }

    /**
     * A return URL ends the page: a successful transfer is reported to SEON (its query as the
     * payload) and sent back to the screen that opened the page as a MoneyTransferResult; a pending
     * or failed one just closes it. Any other URL loads.
     */
    fun onUrl(url: Uri): Boolean {
        val config = config ?: return false
        val text = url.toString()
        return when {
            text.contains(config.transactionSuccessPath) -> {
                val transactionType = if (argsData.type.isDeposit) SeonTransactionType.DEPOSIT else SeonTransactionType.WITHDRAWAL
                val methodType = if (argsData.type == MoneyTransferType.DEPOSIT_FENRETIA) SeonMethodType.FENRETIA else SeonMethodType.SAFECHARGE
                seonFraudService.trackTransaction(transactionType, methodType, text, userManager.observeUser())
                DepositScreenEvents.send(MoneyTransferResult(argsData.type, argsData.amount, url))
                view.navigateBack()
                true
            }
            text.contains(config.transactionPendingPath) || text.contains(config.transactionFailedPath) -> {
                view.navigateBack()
                true
            }
            else -> false
        }
    }
}
